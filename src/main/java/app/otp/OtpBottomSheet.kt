package app.otp

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.ui.base.BaseBottomSheet
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.ViewModelFactory
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.SmsHashProvider
import app.media.NetworkUtils
import app.ui.binding.BottomsheetOtpVerifyBinding
import app.viewmodel.EmailUpdateViewModel
import app.common.isGreaterThan
import app.common.isNotEmpty
import app.common.setLoading
import app.common.toVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import editprofile.StateView

/**
 * Bottom sheet that asks for a one-time code sent to a mobile number or email and verifies it. A
 * non-empty mobile selects the mobile path throughout; otherwise the email is used. The countdown
 * and verify results are reported through bottomSheetCallback.
 */
class OtpBottomSheet(
    private var vmFactory: ViewModelFactory, private var email: String?,
    private var bottomSheetCallback: StateView, private var countryCode: String?,
    private var mobile: String? = null, private var extraParams: HashMap<String, String>? = null
) : BaseBottomSheet() {

    /**
     * Set in onCreateView before anything else touches the views, so every other method assumes
     * onCreateView has run.
     */
    private lateinit var otpBinding: BottomsheetOtpVerifyBinding
    private lateinit var viewModel: EmailUpdateViewModel

    /**
     * Set in onPause so that onResume knows a running countdown was interrupted and needs
     * restarting.
     */
    private var timerPaused = false
    /**
     * Incremented each time a countdown runs out and reset to 0 whenever setupOtpViews runs.
     */
    private var resendCount: Int = 0
    /**
     * Taken from the GenerateOtpResponse on a successful send and passed to both verify calls, so
     * it stays 0 until the first send succeeds.
     */
    private var sessionId = 0L
    private var timerRunnable: Runnable? = null
    private var timerHandler: Handler? = null
    private var userType = AppConstants.YesNo.NO.value
    /**
     * Seconds left on the resend countdown; resetCountdown sets it and each startCountdown call
     * lowers it by one.
     */
    private var remainingSeconds = 46

    /**
     * Re-checks the verify button after every edit, which also clears a wrong-code error once the
     * user types again.
     */
    private val otpTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            updateVerifyButton()
        }
    }
    private fun observeViewModel() {
        // Tracks the send and resend request; a successful send restarts the countdown from its
        // full length.
        viewModel.otpLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    // While the request is loading, either a no-internet message is shown or the
                    // send-again link is hidden and a sending message appears.
                    if (!NetworkUtils.isNetworkConnected(requireContext())) {
                        showMessage(getString(R.string.no_internet_error))
                    } else {
                        setResendVisible(false)
                        showMessage(getString(R.string.lbl_otp_generate_msg))
                    }
                }
                ResourceStatus.ERROR -> {
                    showError(it.error?.message)
                    // Brings back the send-again link so the user can try again after a failed
                    // send.
                    setResendVisible(true)
                }
                ResourceStatus.SUCCESS -> {

                    // A response of another type leaves the previous sessionId in place, but the
                    // countdown still restarts.
                    val response: GenerateOtpResponse? = it.data as? GenerateOtpResponse
                    response?.let {
                        sessionId = it.sessionId
                    }
                    resetCountdown(false)
                    startCountdown(false)
                }
                else -> {}
            }
        }

        // Tracks the verify request started from the verify button.
        viewModel.updateLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    showProgress()
                }
                ResourceStatus.ERROR -> {
                    hideProgress()
                    val error = it.error

                    // Only ResourceError values carry an error code, so any other error only hides
                    // the progress indicator.
                    if (error is ResourceError) {
                        val errorResponse = error.errorResponse
                        errorResponse?.let { error ->
                            when (error.errorCode) {
                                400 -> {
                                    // Wrong OTP: show the inline error and outline the field in red
                                    otpBinding.tvErrorInfo.visibility = View.VISIBLE
                                    val background = ErrorLogger.getDrawable(
                                        R.drawable.shape_rectangle_red_outline, context
                                    )
                                    otpBinding.etEnterOtp.background = background
                                }
                                // For 406 the sheet closes first and the error is then shown
                                // outside it.
                                406 -> {
                                    dismissSheet()
                                    showError(error.errorMessage)
                                }
                                else -> {
                                    showError(error.errorMessage)
                                }
                            }
                        }
                    }
                }
                // On success the sheet closes; the mobile path then calls showLoading on the
                // callback, and the email path calls onRetry.
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    if (mobile.isNotEmpty()) {
                        dismissSheet();bottomSheetCallback.showLoading()
                    } else {
                        dismissSheet()
                        bottomSheetCallback.onRetry()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the send-again link and asks for a new code for the mobile number if one is set,
     * otherwise for the email. The org id becomes null when it is not numeric, and a missing
     * country ISO is sent as an empty string.
     */
    private fun sendOtp() {
        otpBinding.tvSendAgain.visibility = View.GONE
        if (mobile.isNotEmpty()) {
            viewModel.retryOtp(
                mobile, viewModel.getOrganizationData()?.orgId?.toIntOrNull(), AppConstants.AnalyticsEvent2.LOGIN_EVENT
                    .eventType, viewModel.getOrganizationDetails()?.countryISO
                    ?: "", mobile.isNotEmpty(), countryCode
            )
        } else {
            viewModel.retryOtp(
                email, viewModel.getOrganizationData()?.orgId?.toIntOrNull(),
                AppConstants.AnalyticsEvent2.LOGIN_EVENT
                    .eventType, viewModel.getOrganizationDetails()?.countryISO
                    ?: "", mobile.isNotEmpty(), countryCode
            )
        }
    }

    // Retrying via call uses a shorter countdown than resending the code
    private fun resetCountdown(ttsEnabled: Boolean) {
        // startCountdown lowers the value once before its first tick, so the first number shown is
        // 15 or 45.
        remainingSeconds = if (ttsEnabled) 16 else 46
    }

    private fun setupOtpViews() {
        // With a mobile of the length that passes isGreaterThan(9), replaceRange(2, 8) masks
        // indexes 2 to 7. For example, "9876543210" becomes "98******10". A mobile that fails the
        // check shows a prompt for a valid number instead.
        otpBinding.tvLoginHeading.text =
            getString(if (mobile.isNotEmpty()) R.string.verify_your_identity else R.string.verify_your_email_address)
        otpBinding.tvEnterNumberEmail.text =
            if (mobile.isNotEmpty()) {
                if (mobile?.length.isGreaterThan(9)) {
                    val maskedMobileNumber =
                        mobile?.replaceRange(startIndex = 2, endIndex = 8, replacement = "******")
                    getString(
                        R.string.enter_a_otp_sent_to_mobile_number_for_verification,
                        maskedMobileNumber
                    )
                } else {
                    getString(R.string.enter_valid_mobile_numer)
                }
            }
            else
                getString(R.string.please_enter_a_otp_to_updated_emailaddress_for_verification, email)
        // Clears the field and resets the verify button to its idle state each time the views are
        // set up.
        otpBinding.etEnterOtp.requestFocus()
        otpBinding.etEnterOtp.setText("")
        resendCount = 0
        otpBinding.llVerifyOtp.setLoading(false)
        otpBinding.llVerifyOtp.setText(false, getString(R.string.verify_otp), R.drawable.ic_lock_new)
        // The watcher is removed before it is added so that running setup again cannot register it
        // twice.
        otpBinding.etEnterOtp.removeTextChangedListener(otpTextWatcher)
        otpBinding.etEnterOtp.addTextChangedListener(otpTextWatcher)
    }

    /**
     * Each call lowers remainingSeconds, cancels any pending tick, and posts a new tick one second
     * later. That tick shows the value and calls startCountdown again. Starting at 46, the ticks
     * show 45, 44 and so on down to 1. The tick after that sees 0 and shows the send-again link.
     */
    private fun startCountdown(isTtsEnabled: Boolean) {
        remainingSeconds--
        timerRunnable?.let { timerHandler?.removeCallbacks(it) }
        // The single main-thread Handler is reused, so onPause can cancel the one pending tick.
        timerHandler = timerHandler ?: Handler(Looper.getMainLooper())
        timerRunnable = Runnable {
            // When the fragment is not resumed, the tick does nothing and the chain stops while
            // timerRunnable stays set. onResume relies on this to restart it.
            if(isAdded && isResumed) {
                if (remainingSeconds <= 0) {
                    resendCount++
                    timerRunnable = null
                    setResendVisible(true)
                } else {
                    otpBinding.tvResendCta.visibility = View.VISIBLE
                    otpBinding.tvResendCta.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray100))
                    if (isTtsEnabled) {
                        otpBinding.tvResendCta.text = getString(
                            R.string.retry_via_call_in_seconds,
                            remainingSeconds.toString()
                        )
                    } else {
                        otpBinding.tvResendCta.text =
                            getString(R.string.resend_code_in, remainingSeconds.toString())
                    }
                    startCountdown(isTtsEnabled)
                }
            }
        }
        timerRunnable?.let { timerHandler?.postDelayed(it, 1000) }
    }

    /**
     * Passing true swaps the countdown text for the send-again link. Passing false only hides the
     * link and leaves the countdown text as it is.
     */
    private fun setResendVisible(isEnabled: Boolean) {
        if (isEnabled)
            otpBinding.tvResendCta.visibility = View.GONE
        otpBinding.tvSendAgain.visibility = isEnabled.toVisibleOrGone()
    }

    private fun setClickListeners() {
        otpBinding.tvSendAgain.setOnClickListener {
            // Any visible wrong-code error is cleared before the new code is requested.
            clearErrorState();sendOtp()
        }
        otpBinding.etEnterOtp.setOnClickListener {
            it.requestFocus()
        }
        otpBinding.llVerifyOtp.setOnClickListener {
            // An empty code is ignored here even though updateVerifyButton already disables the
            // button below four characters.
            if(otpBinding.etEnterOtp.text.toString().isEmpty()){
                return@setOnClickListener
            }
            if (mobile.isNotEmpty()) {
                viewModel.verifyIdentity(
                    sessionId, otpBinding.etEnterOtp.text.toString(),
                    mobile, viewModel.getOrganizationDetails()?.countryISO ?: ""
                )
            } else {
                try {
                    // The bank extra parameters are sent with the email verify call only when they
                    // include an IFSC code.
                    if (extraParams?.get(AppConstants.BankField.IFSC_CODE.value).isNotEmpty())
                        viewModel.verifyEmailUpdate(
                            sessionId,
                            otpBinding.etEnterOtp.text.toString(), email, extraParams)
                    else
                        viewModel.verifyEmailUpdate(
                            sessionId,
                            otpBinding.etEnterOtp.text.toString(), email)
                } catch (e: Exception) {
                    // An exception from either verify call is only printed, so the sheet stays
                    // open with no feedback.
                    e.printStackTrace()
                }
            }
        }
        otpBinding.ivVerifyBack.setOnClickListener {
            dismissSheet()
        }
    }

    /**
     * The keyboard is hidden before dismissing, while the view and its window token still exist.
     */
    private fun dismissSheet() {
        hideKeyboard()
        dismiss()
    }

    /**
     * The button is enabled only for four or more characters. For example, "123" leaves it
     * disabled and "1234" enables it.
     */
    private fun updateVerifyButton() {
        val length = otpBinding.etEnterOtp.text.toString().length
        val isValid = length > 0 && otpBinding.etEnterOtp.text.length >= 4
        otpBinding.llVerifyOtp.isEnabled = isValid
        clearErrorState()
    }

    private fun getSmsHash(): String? = SmsHashProvider(requireContext()).getHashes().firstOrNull()

    private fun hideKeyboard() {
        // This does nothing once the view has been destroyed.
        view?.let {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(otpBinding.rlContainer.windowToken, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Restores the normal field outline only when the error label is showing and the field has
     * text. This keeps a red outline on an empty field.
     */
    fun clearErrorState() {
        if (otpBinding.tvErrorInfo.isVisible && otpBinding.etEnterOtp.text.isNotEmpty()) {
            otpBinding.tvErrorInfo.visibility = View.GONE
            val background = ErrorLogger.getDrawable(
                R.drawable.shape_rectangle_filled_white_outline_gray_r6, context
            )
            otpBinding.etEnterOtp.background = background
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Tapping outside the sheet or cancelling it cannot close it. The back key is routed
        // through dismissSheet so the keyboard is hidden as well.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismissSheet()
                    true
                }
                else -> {
                    false
                }
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheet = dialog.behavior
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onResume() {
        super.onResume()

        // Restarts only a countdown that was still running. The restart always uses the
        // resend-code wording and lowers the remaining seconds by one more.
        if (timerPaused && timerRunnable != null) {
            timerPaused = false
            startCountdown(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending tick so no view updates happen while the fragment is paused.
        timerRunnable?.let { timerHandler?.removeCallbacks(it) }
        timerPaused = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        otpBinding = BottomsheetOtpVerifyBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this, vmFactory
        )[EmailUpdateViewModel::class.java]
        // The SMS hash is stored on the view model before the first code request.
        viewModel.otpHash = getSmsHash()
        // The first code is requested as soon as the view is created. The observers are registered
        // afterwards, and as LiveData observers they still receive the latest value once they
        // become active.
        viewModel.generateOtp(
            if (mobile.isNotEmpty()) mobile else email,
            viewModel.getOrganizationData()?.orgId?.toIntOrNull(),
            AppConstants.AnalyticsEvent2.LOGIN_EVENT
                .eventType, viewModel.getOrganizationDetails()?.countryISO ?: "",
            mobile.isNotEmpty(), countryCode
        )
        observeViewModel()
        setClickListeners()
        setupOtpViews()
        return otpBinding.root
    }
}
