package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

/**
 * A help video the org shows on a screen: the address of the video it plays, the place it is
 * shown in (`AppConstants.HelpVideoPosition`) and the text of the button that opens it.
 */
class HelpVideoData {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("buttonText")
    var buttonText: String? = null

    @SerializedName("videoUrl")
    var videoUrl: String? = null
}
