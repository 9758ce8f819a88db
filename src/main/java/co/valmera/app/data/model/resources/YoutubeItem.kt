package co.valmera.app.data.model.resources

import com.google.gson.annotations.SerializedName

/**
 * One YouTube video as YouTube describes it: its snippet (title, thumbnails, whether it is a live
 * broadcast) and its content details (duration).
 */
class YoutubeItem {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("snippet")
    var snippet: Snippet? = null

    @SerializedName("contentDetails")
    var contentDetails: ContentDetails? = null

    class Snippet {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("thumbnails")
        var thumbnails: Thumbnails? = null

        /** "live", "upcoming" or "none" ([LIVE_VIDEO_OPTIONS]). */
        @SerializedName("liveBroadcastContent")
        var liveBroadcastContent: String? = null
    }

    class Thumbnails {
        @SerializedName("medium")
        var mediumVal: Thumbnail? = null
    }

    class Thumbnail {
        @SerializedName("url")
        var url: String? = null
    }

    class ContentDetails {
        /** The length, as YouTube gives it in ISO 8601 ("PT4M13S"). */
        @SerializedName("duration")
        var duration: String = ""
    }

    /** The values of the snippet's liveBroadcastContent. */
    enum class LIVE_VIDEO_OPTIONS(val value: String) {
        LIVE("live"),
        UPCOMING("upcoming"),
        NONE("none")
    }
}
