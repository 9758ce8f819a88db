package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/**
 * A question of a live-class survey and the user's answer to it.
 */
data class LiveClassSurveyQuestionModel(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isRequired")
    val isRequired: Boolean?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("answerText")
    var answerText: String? = null
)
