/*
 * Same shape as GetLiveSessionDetailsResponse: its data is read as a SessionResponse.
 */
package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

class GetLiveSessionV3Response {
    @SerializedName("data")
    val data: SessionResponse? = null
}
