package co.valmera.app.data.model.base

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** The survey the signed-in student has to answer now, if any: the deeplink that opens it. */
class ActiveSurveysResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: ActiveSurvey? = null

    class ActiveSurvey {
        @SerializedName("deeplink")
        val deeplink: DeeplinkModel? = null
    }
}
