package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the server's answers: a message for the user.
 */
open class BaseResponseModel {
    @SerializedName("message")
    var message: String? = null
}
