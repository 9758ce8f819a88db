package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

/** A list of the tutor's batches (the announcement recipients). */
class GetBatchesModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<BatchBaseModel>? = null
}
