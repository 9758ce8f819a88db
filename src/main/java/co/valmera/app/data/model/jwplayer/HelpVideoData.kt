package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

/** A help video the org shows on a screen: the address of the video it plays. */
class HelpVideoData {
    @SerializedName("videoUrl")
    var videoUrl: String? = null
}
