package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary
import com.google.gson.annotations.SerializedName

/**
 * A page of a batch's tests, with the batch's student count and, for students, the peer
 * challenge scoreboard and win card.
 */
class BatchTestModel : BaseResponseModel() {
    @SerializedName("data")
    var batchTests: BatchTests? = null

    class BatchTests {
        @SerializedName("tests")
        var tests: ArrayList<TestBaseModel> = arrayListOf()

        @SerializedName("studentCount")
        var studentCount: Int = 0

        @SerializedName("scoreboardSummary")
        var scoreboardSummary: ScoreBoardSummary? = null

        @SerializedName("canWinCard")
        var canWinCard: FooterCard? = null
    }
}
