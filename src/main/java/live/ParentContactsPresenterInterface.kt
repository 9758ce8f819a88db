package live

import co.valmera.app.ui.base.BaseView2

/**
 * What the add/edit-parent screen asks of its presenter.
 */
interface ParentContactsPresenterInterface : BaseView2 {
    fun addParent2(name: String, mobile: String, email: String, studentId: Int)

    fun editProfile(name: String, mobile: String, email: String, userId: Int, userType: Int)
}
