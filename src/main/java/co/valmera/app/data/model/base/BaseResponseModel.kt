package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The plain reply of a call: its status and the server's message.
 */
open class BaseResponseModel {
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null
}
