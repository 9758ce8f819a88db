package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to adding a video resource (to a batch or to the free resources): what the
 * app may offer to share about the new resource.
 */
data class AddBatchVideoResponseModel(
    @SerializedName("data")
    val data: Data? = null
) : BaseResponseModel() {

    class Data {
        @SerializedName("shareabilityData")
        var shareabilityData: JsonObject? = null
    }
}
