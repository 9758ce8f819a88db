package co.valmera.app.data.model.tests.subjectiveTest

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer of a subjective test submission: the deeplink that previews what was submitted.
 */
class SubmitTestResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: SubmitTestData = SubmitTestData()

    class SubmitTestData {
        @SerializedName("previewDeeplink")
        var previewDeeplink: String? = null
    }
}
