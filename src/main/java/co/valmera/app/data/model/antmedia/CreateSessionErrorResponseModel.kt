/*
 * Wraps the error body's data object; null when the response omits it.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class CreateSessionErrorResponseModel {
    @SerializedName("data")
    val data: CreateSessionErrorModel? = null
}
