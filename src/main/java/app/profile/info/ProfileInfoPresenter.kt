package app.profile.info

import co.valmera.app.ui.base.BaseView2

/**
 * What the profile info tab asks of its presenter.
 */
interface ProfileInfoPresenter : BaseView2, profileinfo.ProfileInfoView {
    /** Keeps a non-blank bio as the logged-in user's. */
    fun updateBio(bio: String)

    fun updateName(name: String)

    /** The info sections of the user's tab. */
    fun fetchTabs(userId: Int, tabId: Int)

    fun shouldShowInfoHint(): Boolean

    fun setToShowInfoHint(show: Boolean)

    fun deleteParent(studentId: Int, parentId: Int)
}
