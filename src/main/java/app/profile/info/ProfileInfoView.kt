package app.profile.info

import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.ui.base.BaseView2

/**
 * The profile info tab, as its presenter reports to it.
 */
interface ProfileInfoView : BaseView2 {
    /**
     * fullScreen false shows the tab's own small progress instead of the screen's.
     */
    fun showProgress(fullScreen: Boolean)

    fun hideProgress(fullScreen: Boolean)

    fun showProgress()

    fun hideProgress()

    fun onDataReceived(infoResponseModel: InfoResponseModel)

    fun showMessage(message: String)

    /**
     * The info changed on the server: it is loaded again.
     */
    fun refresh()
}
