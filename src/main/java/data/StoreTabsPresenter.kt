package data

import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.ui.base.BaseView2

/**
 * What StoreTabsFragment asks of its presenter: the tabs, the help videos of the store and who
 * the user is. StoreTabsPresenterImpl implements it on BasePresenter.
 */
interface StoreTabsPresenter : BaseView2 {
    fun fetchTabs()

    val helpVideo: ArrayList<HelpVideoData>?

    fun onAttach(mvpView: StoreTabsView)

    fun onDetach()

    fun isCurrentUserTutor(): Boolean
}
