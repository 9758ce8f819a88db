package co.valmera.app.data.model.batch.list

<<<<<<< HEAD
=======
import co.valmera.app.data.model.base.BaseResponseModel
>>>>>>> main
import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

/**
<<<<<<< HEAD
 * The answer to a batch list call: the batches are in data.responseData.
 */
class BatchBaseListModel {
    @SerializedName("data")
    var data: BatchListData = BatchListData()

    class BatchListData {
        @SerializedName("responseData")
        var responseData: ArrayList<BatchBaseModel> = ArrayList()
    }
=======
 * The batches of a tutor.
 */
class BatchBaseListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<BatchBaseModel>? = null
>>>>>>> main
}
