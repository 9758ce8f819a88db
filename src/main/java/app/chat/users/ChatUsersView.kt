package app.chat.users

/**
 * The recipient picker, as its presenter reports to it.
 */
interface ChatUsersView : FiltersView {
    fun showLoading()

    fun hideLoading()

    fun showToast(message: String?)

    /**
     * The conversation's participants were changed as asked.
     */
    fun onParticipantsUpdated()
}
