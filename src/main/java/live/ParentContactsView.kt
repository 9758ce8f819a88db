package live

import co.valmera.app.ui.base.BaseView2

/**
 * The add/edit-parent screen, as its presenter reports to it.
 */
interface ParentContactsView : BaseView2 {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    /** The parent was saved: the screen closes. */
    fun close()

    /** The dialling code the user picked, sent with the parent's number. */
    fun getCountryCode(): String?
}
