package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the server's replies: the message it sends with the data.
 */
open class BaseResponseModel {
    @SerializedName("message")
    var message: String? = null
}
