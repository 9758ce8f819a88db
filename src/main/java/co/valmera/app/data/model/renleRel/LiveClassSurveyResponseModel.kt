package co.valmera.app.data.model.renleRel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The live-class surveys active for the user.
 */
class LiveClassSurveyResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: LiveClassSurveyData? = null
}
