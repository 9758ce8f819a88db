package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The answer to assigning a test: the batch test made, with what sharing it offers.
 */
class CreateTestOkModel : BaseResponseModel() {
    @SerializedName("data")
    var createTest: CreateTest? = null

    class CreateTest {
        @SerializedName("batchTestId")
        var batchTestId: Int = 0

        @SerializedName("appShareabilityData")
        var appShareabilityData: JsonObject? = null
    }
}
