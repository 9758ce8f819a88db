package co.valmera.app.data.model.kycSurvey

import com.google.gson.annotations.SerializedName

/**
 * The options of the next level of a multi-level drop-down, for the option picked on this one.
 */
class MultiLevelDropDownModel {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("options")
        var options: ArrayList<SurveyQuestionOptions>? = null
    }
}
