package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/** A poll or quiz the tutor created in a live class, with its options (and, as results, their votes). */
class CreatedPollData {
    @SerializedName("pollId")
    private var pollId: String? = null
    @SerializedName("question")
    private var question: String? = null
    @SerializedName("kind")
    private var kind: String? = null
    @SerializedName("correctAnswer")
    private var correctAnswer: Int? = null
    @SerializedName("options")
    private var options: List<OptionData>? = null

    fun getPollId(): String? = pollId
    fun getQuestion(): String? = question
    fun getKind(): String? = kind
    fun getCorrectAnswer(): Int? = correctAnswer
    fun getOptionList(): List<OptionData>? = options
}
