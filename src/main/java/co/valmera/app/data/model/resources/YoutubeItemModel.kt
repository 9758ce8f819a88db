package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a YouTube video look-up: the videos YouTube returned for the id asked
 * (none for a link that is not a video).
 */
class YoutubeItemModel : BaseResponseModel() {
    @SerializedName("data")
    var items: Items? = null

    class Items {
        @SerializedName("items")
        var youtubeItems: ArrayList<YoutubeItem>? = null
    }
}
