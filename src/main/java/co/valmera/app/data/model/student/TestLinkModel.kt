package co.valmera.app.data.model.student

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Where a student takes a test: the test's link, its online engine and whether it opens in the
 * app's own test screen.
 */
class TestLinkModel : BaseResponseModel() {
    @SerializedName("data")
    var testLink: TestLink? = null

    class TestLink {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("onlineTestType")
        var onlineTestType: Int? = null

        @SerializedName("isNative")
        var isNative: Int? = null

        @SerializedName("testId")
        var testId: Int? = null

        @SerializedName("cmsAccessToken")
        var cmsAccessToken: String? = null
    }
}
