package co.valmera.app.data.model.offline

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The answer of the offline-activity sync: one entry per content sent. */
class OfflineActivityResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: List<OfflineActivity>? = null
}
