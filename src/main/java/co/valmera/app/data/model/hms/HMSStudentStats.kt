package co.valmera.app.data.model.hms

/**
 * The figures "stats for nerds" shows of a live class, as text: the video's size, frame rate and
 * bitrates, the packets lost and the jitter (per track where the room reports them), and for the
 * HLS player its dropped frames and bitrate.
 */
data class HMSStudentStats(
    val video_width: String = "",
    val video_height: String = "",
    val frame_rate: String = "",
    val dropped_frames: String = "",
    val bitrate: String = "",
    val bitrateV: String = "",
    val bitrateA: String = "",
    val packetsLost: String = "",
    val jitterV: String = "",
    val jitterA: String = "",
    val packetsLostA: String = "",
    val packetsLostV: String = ""
)
