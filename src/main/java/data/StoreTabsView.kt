package data

import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.ui.base.BaseView2

/** The tutor store screen as StoreTabsPresenterImpl drives it. */
interface StoreTabsView : BaseView2 {
    fun showProgress()

    fun hideProgress()

    fun showTabList(tabList: ArrayList<TabModel>?)

    fun showError(message: String?)
}
