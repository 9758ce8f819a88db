package co.valmera.app.data.model.tests.stats

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer of the batch test stats calls (getTestStats, getTestStatsV2): the statistics with
 * one page of the students.
 */
class BatchStatsModel : BaseResponseModel() {
    @SerializedName("data")
    var batchStats: BatchStats? = null
}
