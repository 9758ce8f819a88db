package co.valmera.app.ui.common.chatV2.selectrecipient

import app.chat.users.ChatUsersView
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.ui.base.BaseActivity

/**
 * Picks the recipients of a chat, by filters (batches, courses, user types) or by name.
 */
class SelectRecipientActivity : BaseActivity(), ChatUsersView {

    @JvmField
    var presenter: SelectRecipientContract<*>? = null

    /** The users shown, page after page. */
    val users = ArrayList<Any?>()

    override fun showFilters(fromCache: Boolean, filters: FiltersData?) {}

    override fun showFilteredList(fromSearch: Boolean, itemList: ArrayList<*>?, totalCount: Int, offset: Int, limitReached: Boolean) {
        if (!fromSearch) users.clear()
        itemList?.let { users.addAll(it) }
    }

    override fun resetFilters() {
        users.clear()
    }

    override fun showToast(message: String?) {
        message?.let { showMessage(it) }
    }

    override fun onParticipantsUpdated() {
        finish()
    }
}
