package app.hms

import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import org.webrtc.SurfaceViewRenderer

/** Which operation of a live room an [RtcErrorModel] comes from. */
enum class RtcErrorType {
    HMS_STANDARD_ERR,
    HMS_ERR_END_ROOM,
    HMS_ERR_SWITCH_CAMERA,
    HMS_ERR_EVENT_RECONN
}

/** A message broadcast in the room, as read by the RTC manager. */
data class RtcMessageModel(val messageAction: MessageActionModel)

/** A room role, independent of the SDK. */
data class HmsRoleModel(val name: String)

enum class HmsPeerUpdateType {
    PEER_JOINED,
    PEER_LEFT,
    BECAME_DOMINANT_SPEAKER,
    NO_DOMINANT_SPEAKER,
    ROLE_CHANGED,
    NAME_CHANGED,
    METADATA_CHANGED,
    NETWORK_QUALITY_UPDATED,
    HAND_RAISED_CHANGED
}

/** A video track that can be shown in a renderer view. */
interface VideoTrackRenderer {
    fun addSurfaceView(surfaceView: SurfaceViewRenderer)
    fun removeSurfaceView(surfaceView: SurfaceViewRenderer)
}

/** A remote audio track whose playback volume can be set. */
interface AudioTrack2 {
    fun setVolume(volume: Double)
}
