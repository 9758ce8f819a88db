package co.valmera.app.data.model.videostore.overview

import com.google.gson.annotations.SerializedName

/**
 * The answer to liking or unliking a course: the server's message and the like status now.
 */
class LikeResponseModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("status")
        var status: Int = 0
    }
}
