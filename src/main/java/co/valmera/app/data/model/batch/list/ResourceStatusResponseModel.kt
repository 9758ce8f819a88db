package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName

/**
 * Whether a YouTube video can be used as a resource; youtubeKey is the video it was asked for.
 */
class ResourceStatusResponseModel {
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    var youtubeKey: String? = null
}
