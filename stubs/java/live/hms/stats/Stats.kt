// Stand-in for the 100ms HLS player stats library (live.hms.stats, artifact
// live.100ms:hls-player-stats), which is not served: every interval it reads the figures of the
// ExoPlayer it was given and hands them to its listener.
package live.hms.stats

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import live.hms.stats.model.InitConfig
import live.hms.stats.model.PlayerStatsModel
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSSDK

interface PlayerStatsListener {
    fun onError(error: HMSException)
    fun onEventUpdate(playerStatsModel: PlayerStatsModel)
}

class PlayerEventsCollector(private val hmsSDK: HMSSDK, private val initConfig: InitConfig) {
    private val handler = Handler(Looper.getMainLooper())
    private var player: ExoPlayer? = null
    private var listener: PlayerStatsListener? = null

    private val tick = object : Runnable {
        override fun run() {
            val exo = player ?: return
            val format = exo.videoFormat
            val counters = exo.videoDecoderCounters
            // Bandwidth is always reported as zero here, whereas the 100ms stats library reports
            // the player's measured bandwidth.
            listener?.onEventUpdate(
                PlayerStatsModel(
                    PlayerStatsModel.Bandwidth(0L, 0L),
                    PlayerStatsModel.VideoInfo(
                        format?.height ?: 0,
                        format?.width ?: 0,
                        format?.averageBitrate ?: 0,
                        format?.frameRate ?: 0f
                    ),
                    PlayerStatsModel.FrameInfo(
                        counters?.droppedBufferCount ?: 0,
                        counters?.renderedOutputBufferCount ?: 0
                    ),
                    exo.totalBufferedDuration,
                    if (exo.isCurrentMediaItemLive) exo.currentLiveOffset else 0L
                )
            )
            handler.postDelayed(this, initConfig.eventRate)
        }
    }

    fun setExoPlayer(exoPlayer: ExoPlayer?) {
        player = exoPlayer
    }

    fun addStatsListener(playerStatsListener: PlayerStatsListener) {
        listener = playerStatsListener
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, initConfig.eventRate)
    }

    fun removeStatsListener() {
        handler.removeCallbacks(tick)
        listener = null
    }
}
