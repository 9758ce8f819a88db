/*
 * Reads the reply's data object as a SessionResponse, which is null when absent.
 */
package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

class GetLiveSessionDetailsResponse {
    @SerializedName("data")
    val data: SessionResponse? = null
}
