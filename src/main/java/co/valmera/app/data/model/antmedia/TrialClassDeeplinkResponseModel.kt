package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** The answer to joining a trial live class: the deeplink into the class, and its course. */
class TrialClassDeeplinkResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: TrialClassDeeplink? = null

    class TrialClassDeeplink {
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

        @SerializedName("courseId")
        var courseId: Int? = null
    }
}
