/*
 * Reads the reply's data as SessionDataModel: the overlapping sessions and the free slots.
 */
package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

class SuggestedSessionsLiveClassResponseModel {
    @SerializedName("data")
    val sessionData: SessionDataModel? = null
}
