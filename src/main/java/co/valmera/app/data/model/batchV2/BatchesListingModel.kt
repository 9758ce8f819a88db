package co.valmera.app.data.model.batchV2

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of a tutor's batches: the batches and how many there are in all.
 */
class BatchesListingModel {

    @SerializedName("data")
    val totalBatches: TotalBatchesNew? = null

    class TotalBatchesNew {
        @SerializedName("batchList")
        var batchList: ArrayList<BatchNew>? = null

        @SerializedName("totalBatchesCount")
        var totalBatchesCount: Int? = null
    }

    /**
     * A batch as the list shows it: name, label, owner, student count and the first students.
     */
    class BatchNew {
        @SerializedName("batchId")
        var batchId: Int? = null

        @SerializedName("batchCode")
        var batchCode: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("labelDesc")
        var labelDesc: String? = null

        @SerializedName("ownerName")
        var ownerName: String? = null

        @SerializedName("tutorImageUrl")
        var tutorImageUrl: String? = null

        @SerializedName("currentStudentsCount")
        var currentStudentsCount: Int? = null

        @SerializedName("requestedStudentsCount")
        var requestedStudentsCount: Int? = null

        @SerializedName("students")
        var students: ArrayList<StudentBaseModel>? = null
    }
}
