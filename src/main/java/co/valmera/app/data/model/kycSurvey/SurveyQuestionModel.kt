package co.valmera.app.data.model.kycSurvey

import com.google.gson.annotations.SerializedName

/**
 * One survey question: its text and description, its kind (AppConstants.FieldType2), whether an
 * answer is required, its options or the text answered, and the question it depends on.
 */
class SurveyQuestionModel {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("isRequired")
    var isRequired: Boolean = false

    @SerializedName("placeholder")
    var placeholder: String? = null

    @SerializedName("answerText")
    var answerText: String? = null

    @SerializedName("parentId")
    var parentId: String? = null

    @SerializedName("options")
    var options: ArrayList<SurveyQuestionOptions> = ArrayList()
}
