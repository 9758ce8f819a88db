package co.valmera.app.ui.common.chatV2.selectrecipient

import co.valmera.app.ui.base.BaseView2

/**
 * What the recipient picker (and its filters screen) asks of its presenter.
 */
interface SelectRecipientContract<V> : BaseView2 {
    /**
     * The filter values of one kind (type "1" batches, "2" courses; none for the filter kinds
     * themselves), page by page.
     */
    fun loadFilters(reset: Boolean, type: String?, searchKey: String?)

    /**
     * The users matching the chosen filters, page by page.
     */
    fun loadChatUsers(
        type: String?, reset: Boolean, searchKey: String?, batchId: HashSet<Int>, courseId: HashSet<Int>,
        appDownloadsId: HashSet<Int>, userType: HashSet<Int>, truncateUserGroups: Boolean
    )

    fun hasMore(): Boolean

    fun isLoading(): Boolean

    /**
     * Adds (action 1) or removes (action 0) the chosen users to or from the conversation.
     */
    fun createGroup(id: String?, participantsList: HashMap<Int, Any?>?, action: Int)
}
