/*
 * Holds an existing-session reply's "data" as an ExistingData, which is null when absent.
 */
package co.valmera.app.data.model.antmedia.getExistingSession

import com.google.gson.annotations.SerializedName

class GetExistingSessionResponseModel {
    @SerializedName("data")
    val existingData: ExistingData? = null
}
