package co.valmera.app.utils

/**
 * What the resource screens know about a video resource: the kinds ("type") the server gives a
 * batch's or the free videos, which pick the player a video opens in.
 */
object VideoUtils {

    enum class BatchMode(val type: String) {
        YOUTUBE(VideoConstants.HostType.YOUTUBE.type),
        YOUTUBE_HTML(VideoPlayerUtils.PlayerType.YOUTUBE_HTML.type),
        YOUTUBE_LIVE("youtube_live"),
        EXO_HOSTED(VideoConstants.HostType.EXO_HOSTED.type)
    }
}
