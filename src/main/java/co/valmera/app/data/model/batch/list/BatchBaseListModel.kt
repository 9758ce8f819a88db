package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to a batch list call: the batches are in data.responseData.
 */
class BatchBaseListModel {
    @SerializedName("data")
    var data: BatchListData = BatchListData()

    class BatchListData {
        @SerializedName("responseData")
        var responseData: ArrayList<BatchBaseModel> = ArrayList()
    }
}
