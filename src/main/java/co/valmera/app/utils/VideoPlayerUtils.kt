package co.valmera.app.utils

/**
 * What the video screens share about players.
 */
object VideoPlayerUtils {

    /** The players a video can be set to play in, as the server names them. */
    enum class PlayerType(val type: String) {
        YOUTUBE_NEW("YOUTUBE_NEW"),
        YOUTUBE_HTML("YOUTUBE_HTML"),
        YOUTUBE_EXO("YOUTUBE_EXO")
    }
}
