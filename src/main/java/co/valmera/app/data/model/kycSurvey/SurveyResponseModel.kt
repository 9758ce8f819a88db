/*
 * Wraps the survey's questions, read as a list under the "data" key.
 */
package co.valmera.app.data.model.kycSurvey

import com.google.gson.annotations.SerializedName

class SurveyResponseModel {
    @SerializedName("data")
    var data: ArrayList<SurveyQuestionModel>? = null
}
