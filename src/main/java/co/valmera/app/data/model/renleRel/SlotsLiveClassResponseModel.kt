/*
 * Reads the reply's data as the free slots suggested for a live class.
 */
package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

class SlotsLiveClassResponseModel {
    @SerializedName("data")
    val slotsData: SlotsLiveClassSuggestionDataModel? = null
}
