package co.valmera.app.data.model.batch.settings

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A batch's settings as the assign-test screen reads them (kept as the server sends them).
 */
class BatchSettingsModel : BaseResponseModel() {
    @SerializedName("data")
    var batchSettings: JsonObject? = null
}
