/*
 * One choice of a survey question: its id, shown name and picked state.
 */
package co.valmera.app.data.model.kycSurvey

import com.google.gson.annotations.SerializedName

class SurveyQuestionOptions {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("isSelected")
    var isSelected: Boolean = false
}
