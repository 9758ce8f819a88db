package co.valmera.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.home2.HomePresenter
import app.home2.SplashPresenterFactory
import app.ui.binding.SplashBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.utils.DeeplinkNavigator
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import schedulers.AppSchedulerProvider

/**
 * The launcher. It reads the org's settings (HomePresenter), checks whether the org is in
 * reviewer mode, then sends a signed-out user to the login and a signed-in one, once the home
 * tabs are fetched, to the home screen of the user's type. A failed start shows the retry view.
 * Started with ACTION_KILL (Context.killApp) it closes every screen of the task and ends the
 * process, so the next start begins afresh.
 */
class KSplashActivity : BaseActivity() {

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    private lateinit var binding: SplashBinding
    private lateinit var presenter: HomePresenter
    private lateinit var base: BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSplashActivity(this)
        super.onCreate(savedInstanceState)
        if (intent?.action == ACTION_KILL) {
            finishAffinity()
            Process.killProcess(Process.myPid())
            return
        }
        val application = ValmeraApplication.getInstance()
        // The start reads the network config (Environment) before the first server call.
        application.getEnvironment()
        val dataManager = dataManager!!
        val schedulerProvider = AppSchedulerProvider()
        base = BaseView(dataManager, schedulerProvider, CompositeDisposable(), application)
        presenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SplashPresenterFactory.newInstance(dataManager, CompositeDisposable(), schedulerProvider, base, application) as T
        })[HomePresenter::class.java]
        base.attachViewModel(startCallbacks)

        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.retryLayout.root.visibility = View.GONE
        binding.retryLayout.root.setOnClickListener { fetchOrgSettings() }
        observe()
        fetchOrgSettings()
    }

    private fun observe() {
        presenter.orgSettings.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> presenter.runWithReviewerCheck { onSettingsLoaded() }
                ResourceStatus.ERROR -> showRetry()
                else -> {}
            }
        }
        presenter.bottomTabs.observe(this) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    LoginManagerSingleton.INSTANCE.storeTabsValue(it.data)
                    lifecycleScope.launch {
                        awaitLoginDetails()
                        openHome()
                    }
                }
                ResourceStatus.ERROR -> showRetry()
                else -> {}
            }
        }
        base.uiEvents.observe(this) {
            when (it) {
                is BaseView.UiEvent.Message.TextMessage -> {
                    showMessage(it.text)
                    showRetry()
                }
                BaseView.UiEvent.OpenLogin -> openLogin()
                else -> {}
            }
        }
    }

    private fun fetchOrgSettings() {
        binding.retryLayout.root.visibility = View.GONE
        presenter.fetchOrgSettings(this, CredentialProvider.orgId.toIntOrNull() ?: 0, CredentialProvider.orgCode)
    }

    private fun onSettingsLoaded() {
        if (presenter.isLoggedInMode()) {
            ValmeraApplication.getInstance().prefetchLoginDetails()
            presenter.fetchBottomTabs()
        } else {
            openLogin()
        }
    }

    /** Until the org's and the user's details the start asked for have come (or failed). */
    private suspend fun awaitLoginDetails() {
        val details = LoginManagerSingleton.INSTANCE
        combine(details.orgDetailsResponse, details.orgDetailsResponseErrorState, details.userLoginDetailsResponse,
            details.userDetailsResponseErrorState) { org, orgFailed, user, userFailed ->
            (org != null || orgFailed == true) && (user != null || userFailed == true)
        }.first { it }
    }

    private fun showRetry() {
        binding.retryLayout.root.visibility = View.VISIBLE
    }

    private fun openLogin() {
        startActivity(LoginLandingActivity.createIntent(this))
        finish()
    }

    private fun openHome() {
        val intent = DeeplinkNavigator.getHomeIntent(this, presenter.getDataManager().currentUserType)
        if (intent == null) {
            // A signed-in user of no known type signs in again.
            base.setUserAsLoggedOut(true)
            return
        }
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Where the start's failed calls come back: a network failure shows the retry view, and a
     * call made again with a fresh token goes back to the presenter.
     */
    private val startCallbacks = object : BaseView4 {
        override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
            if (tag == "FETCH_BOTTOM_TABS") presenter.fetchBottomTabs() else presenter.onAuthTokenRefresh(bundle, tag)
        }

        override fun doRetry(bundle: Bundle?, tag: String?) = showRetry()

        override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) = base.handleError(error, bundle, tag)

        override fun getOrgDetails(forceServerCall: Boolean) = base.getOrgDetails(forceServerCall)
    }

    companion object {
        const val ACTION_KILL = "ACTION_KILL"
    }
}
