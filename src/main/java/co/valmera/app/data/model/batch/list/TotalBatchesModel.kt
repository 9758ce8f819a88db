package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName

/** A tutor's batches (v2/batches/details), as the fee students list's batch filter reads them. */
class TotalBatchesModel {
    @SerializedName("data")
    var totalBatches: TotalBatches? = null

    class TotalBatches {
        @SerializedName("batchList")
        var batchesList: ArrayList<BatchList>? = null
    }
}
