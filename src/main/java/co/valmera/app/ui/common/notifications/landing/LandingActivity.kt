/*
 * Shows the landing pages loaded by the injected presenter as radio buttons and returns the one
 * the user picked. onCreate attaches the presenter and calls onRefresh. The presenter answers
 * through showLandingScreen, which rebuilds the radio group from the model. A button click stores
 * its page in picked, and Done reads picked.
 */
package co.valmera.app.ui.common.notifications.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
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
 * when the screen opens, one is picked, and Done hands it back ([PARAM_LANDING_NAME],
 * [PARAM_LANDING_DEEPLINK]).
 */
class LandingActivity : BaseActivity(), LandingListener {

    @Inject
    @JvmField
    var presenter: LandingView? = null

    /** The landing pages last loaded. */
    var landingScreen: LandingScreenResponseModel? = null
        private set

    /**
     * Set only by a radio button click, and null until a button is clicked.
     */
    private var picked: LandingScreenResponseModel.LandingPage? = null
    private lateinit var binding: LandingScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectLandingActivity(this)
        super.onCreate(savedInstanceState)
        binding = LandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.landing_page)
        binding.btnDone.setOnClickListener {
            // With nothing picked, no result is set, so the caller receives Android's default
            // RESULT_CANCELED.
            picked?.let { setResult(RESULT_OK, Intent().putExtra(PARAM_LANDING_NAME, it.name).putExtra(PARAM_LANDING_DEEPLINK, it.deeplink)) }
            finish()
        }
        (presenter as LandingScreenPresenterImpl).onAttach(this)
        presenter?.onRefresh()
    }

    override fun onDestroy() {
        (presenter as LandingScreenPresenterImpl).onDetach()
        super.onDestroy()
    }

    override fun showLandingScreen(model: LandingScreenResponseModel?) {
        landingScreen = model
        // A new RadioGroup on each call lets only one of these pages be checked at a time.
        val pages = RadioGroup(this)
        // A null model or a null page list gives an empty group, which is still shown.
        model?.landingPages?.forEach { page ->
            pages.addView(RadioButton(this).apply {
                text = page.name
                setOnClickListener { picked = page }
            })
        }
        // Clearing first means a later call replaces the old group instead of stacking a second
        // group under it.
        binding.llLandingScreenGroups.removeAllViews()
        binding.llLandingScreenGroups.addView(pages)
        binding.llLandingScreenGroups.visibility = View.VISIBLE
    }

    companion object {
        const val PARAM_LANDING_NAME = "PARAM_LANDING_NAME"
        const val PARAM_LANDING_DEEPLINK = "PARAM_LANDING_DEEPLINK"
    }
}
