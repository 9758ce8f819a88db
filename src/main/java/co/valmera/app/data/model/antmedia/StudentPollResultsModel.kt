package co.valmera.app.data.model.antmedia

/** This user's answers to the class's polls, one a poll. */
class StudentPollResultsModel {
    private val pollOptionsList = ArrayList<SelectedPollOption>()

    fun getPollOptionsList(): ArrayList<SelectedPollOption> = pollOptionsList
}
