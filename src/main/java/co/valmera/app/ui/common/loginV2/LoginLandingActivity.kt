/*
 * Runs the same two steps as the login sheet, but on one screen, by swapping its content view from
 * the number layout to the OTP layout. The OTP presenter is built by its own factory with its own
 * disposables and base view, while SignUpViewModel comes from the shared ViewModelFactory; both
 * are scoped to this activity. The number, the country code and the session of the last OTP
 * response live in fields here. Every sign-in path ends in openHome, which restarts the task at
 * the splash screen.
 */
package co.valmera.app.ui.common.loginV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.country.picker.showCountryPicker
import app.otp2.OtpTarget
import app.otp2.SignUpViewModel
import app.ui.binding.FragmentOtpBinding
import app.ui.binding.LoginBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import co.valmera.app.utils.AppConstants
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.NumberUtils
import factories.LoginV2PresenterFactory
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider

/**
 * Where a signed-out user lands: the mobile number (LoginV2PrimaryPresenter sends the OTP), then
 * the OTP (SignUpViewModel signs in with it). A refused OTP keeps the OTP entry open with its
 * error shown; a sign-in opens the home screen of the user's type, and so does opening this
 * screen while signed in.
 */
class LoginLandingActivity : BaseActivity() {

    private lateinit var loginBinding: LoginBinding
    private lateinit var otpBinding: FragmentOtpBinding
    private lateinit var primaryPresenter: LoginV2PrimaryPresenter
    private lateinit var signUpViewModel: SignUpViewModel

    /**
     * The number last sent for an OTP. Resend and verify use it, not the field's current text.
     */
    private var mobile: String = ""
    private var countryExt: String? = null
    /**
     * The session of the last OTP sent, passed with the OTP on verify; it is null until an OTP is
     * sent.
     */
    private var sessionId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = ValmeraApplication.getInstance()
        val factory = ViewModelFactory(application.dataManager, AppSchedulerProvider(), application)
        // This factory makes only LoginV2PrimaryPresenter; the cast to T holds because this
        // provider is asked for no other class.
        primaryPresenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Each presenter gets its own disposables, which its onCleared clears.
                val compositeDisposable = CompositeDisposable()
                val schedulerProvider = AppSchedulerProvider()
                return LoginV2PresenterFactory.newInstance(
                    application.dataManager, compositeDisposable, schedulerProvider, NumberUtils(),
                    BaseView(application.dataManager, schedulerProvider, compositeDisposable, application)
                ) as T
            }
        })[LoginV2PrimaryPresenter::class.java]
        signUpViewModel = ViewModelProvider(this, factory)[SignUpViewModel::class.java]
        // Starts as the org's code from DataManager, which may be null, and is then changed by the
        // picker.
        countryExt = application.dataManager.countryCode
        // A signed-in user (a parent who switched the child viewed) goes on to the home screen.
        if (signUpViewModel.isCurrentUserLoggedIn()) {
            // Returning before any layout is set means the login views are never built for a
            // signed-in user.
            openHome()
            return
        }

        loginBinding = LoginBinding.inflate(layoutInflater)
        // Inflated with no parent, so it can later become the content view.
        otpBinding = FragmentOtpBinding.inflate(layoutInflater, null, false)
        setContentView(loginBinding.root)
        loginBinding.tvCcInitial.text = countryExt?.let { "+$it" }
        loginBinding.tvCcInitial.setOnClickListener {
            showCountryPicker(this, countryExt) { picked ->
                picked.countryISO?.let { countryExt = it; loginBinding.tvCcInitial.text = "+$it" }
            }
        }
        loginBinding.btnContinue.setOnClickListener { onContinueClick() }
        otpBinding.llVerifyOtp.setOnClickListener { onVerifyClick() }
        otpBinding.llVerifyOtp.setText(true, getString(R.string.verify_otp), R.drawable.ic_lock_new)
        otpBinding.tvSendAgain.setOnClickListener { primaryPresenter.generateOtp(countryExt, mobile) }
        // Observers are registered last, after both bindings exist, because their callbacks touch
        // the views.
        observe()
    }

    private fun observe() {
        primaryPresenter.otp.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Stored before the OTP entry shows, so verify can send it; a resend replaces
                    // it.
                    sessionId = it.data?.sessionId
                    showOtpEntry()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError((it.error as? ResourceError)?.errorResponse?.errorMessage)
                }
            }
        }
        signUpViewModel.liveData.observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Any success other than OPEN_HOME is shown as a refused OTP.
                    if (it.data == OtpTarget.OPEN_HOME) openHome() else showOtpRefused()
                }
                // An error only hides the spinner here.
                ResourceStatus.ERROR -> hideLoading()
            }
        }
        // Only text messages from the view model's base view are shown; every other event is
        // ignored.
        signUpViewModel.base.uiEvents.observe(this) {
            when (it) {
                is BaseView.UiEvent.Message.TextMessage -> showMessage(it.text)
                else -> {}
            }
        }
    }

    private fun onContinueClick() {
        val number = loginBinding.etMobile.text.toString().trim()
        if (!primaryPresenter.isValidMobile(number)) {
            showMessage(getString(R.string.enter_valid_mobile_numer))
            return
        }
        // Saved only after it passes the check, so a rejected number never replaces the one an OTP
        // went to.
        mobile = number
        primaryPresenter.generateOtp(countryExt, mobile)
    }

    private fun showOtpEntry() {
        // The content is swapped only the first time. A resend reuses the attached OTP view and
        // just clears its error and entry.
        if (otpBinding.root.parent == null) setContentView(otpBinding.root)
        otpBinding.tvEnterNumberEmail.text = primaryPresenter.formatMobile(mobile, countryExt)
        otpBinding.tvErrorInfo.visibility = View.GONE
        otpBinding.etEnterOtp.setText("")
    }

    private fun onVerifyClick() {
        val otp = otpBinding.etEnterOtp.text.toString().trim()
        // An entry shorter than 4 characters is refused locally, with no call.
        if (otp.length < 4) {
            showOtpRefused()
            return
        }
        otpBinding.tvErrorInfo.visibility = View.GONE
        // A new number signs up as a student; a known one signs in as the user the server holds.
        signUpViewModel.signUp(
            AppConstants.UserType2.STUDENT.value, null, countryExt, mobile, null, otp, sessionId,
            null, null, 0
        )
    }

    /** The OTP entry stays, with the error under it. */
    private fun showOtpRefused() {
        otpBinding.tvErrorInfo.visibility = View.VISIBLE
        otpBinding.tvErrorInfo.text = getString(R.string.invalid_otp_try_again)
    }

    /** Signed in: the start fetches the user's home tabs and opens the home of the user's type. */
    private fun openHome() {
        // The home intent serves only to check that the user type has a home. The splash screen is
        // what opens, with the task cleared so back can't return to the login.
        val intent = DeeplinkNavigator.getHomeIntent(this, signUpViewModel.dataManager.currentUserType)
        if (intent != null) {
            startActivity(Intent(this, KSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        } else {
            // With no home for the user's type, the user stays here and sees an error.
            onError(getString(R.string.error_logging_in))
        }
    }

    companion object {
        /** Opens the login afresh: every other screen of the task is closed. */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, LoginLandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
