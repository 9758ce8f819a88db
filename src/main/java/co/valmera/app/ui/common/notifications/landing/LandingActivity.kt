package co.valmera.app.ui.common.notifications.landing

import android.os.Bundle
import co.valmera.app.data.model.notifications.landing.LandingScreenResponseModel
import co.valmera.app.ui.base.BaseActivity
import notifications.landing.LandingListener
import notifications.landing.LandingView

/**
 * A notification's landing page; it is loaded when the screen opens.
 */
class LandingActivity : BaseActivity(), LandingListener {

    @JvmField
    var presenter: LandingView? = null

    /** The landing page last loaded. */
    var landingScreen: LandingScreenResponseModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.onRefresh()
    }

    override fun showLandingScreen(model: LandingScreenResponseModel?) {
        landingScreen = model
    }
}
