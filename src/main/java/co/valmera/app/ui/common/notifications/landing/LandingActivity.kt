package co.valmera.app.ui.common.notifications.landing

import android.os.Bundle
import android.view.View
import app.ui.binding.LandingScreenBinding
import co.valmera.app.R
import co.valmera.app.data.model.notifications.landing.LandingScreenResponseModel
import co.valmera.app.ui.base.BaseActivity
import notifications.landing.LandingListener
import notifications.landing.LandingScreenPresenterImpl
import notifications.landing.LandingView
import javax.inject.Inject

/**
 * The landing pages a notification can open, opened from the compose screen; they are loaded
 * when the screen opens, and Done closes it.
 */
class LandingActivity : BaseActivity(), LandingListener {

    @Inject
    @JvmField
    var presenter: LandingView? = null

    /** The landing pages last loaded. */
    var landingScreen: LandingScreenResponseModel? = null
        private set

    private lateinit var binding: LandingScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectLandingActivity(this)
        super.onCreate(savedInstanceState)
        binding = LandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.landing_page)
        binding.btnDone.setOnClickListener { finish() }
        (presenter as LandingScreenPresenterImpl).onAttach(this)
        presenter?.onRefresh()
    }

    override fun onDestroy() {
        (presenter as LandingScreenPresenterImpl).onDetach()
        super.onDestroy()
    }

    override fun showLandingScreen(model: LandingScreenResponseModel?) {
        landingScreen = model
        binding.llLandingScreenGroups.visibility = View.VISIBLE
    }
}
