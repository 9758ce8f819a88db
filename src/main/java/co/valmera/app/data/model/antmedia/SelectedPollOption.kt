package co.valmera.app.data.model.antmedia

/** This user's answer to a poll: the option's position and whether it was right (AppConstants.YesNo). */
class SelectedPollOption(private val selection: Int?, private val pollId: String?, private val correct: Int?) {
    fun getSelection(): Int? = selection
    fun getPollId(): String? = pollId
    fun isCorrect(): Int? = correct
}
