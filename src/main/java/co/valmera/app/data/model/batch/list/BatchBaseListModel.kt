/*
 * Gson reads the reply's data array into a list of batches, on top of BaseResponseModel's own
 * fields.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

/**
 * The batches of a tutor.
 */
class BatchBaseListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<BatchBaseModel>? = null
}
