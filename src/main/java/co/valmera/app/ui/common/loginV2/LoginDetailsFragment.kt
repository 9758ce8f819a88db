/*
 * Shares the host activity's LoginV2PrimaryPresenter and SignUpViewModel, so the OTP session
 * requested on the number page is the one read here. The number and country code come from the
 * host's fields, which the first page sets before it turns to this one. Verify sends the OTP with
 * that session id. The sign-up result either opens home through the host or shows the refusal
 * text, and resend asks the shared presenter for a new OTP.
 */
package co.valmera.app.ui.common.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.otp2.OtpTarget
import app.otp2.SignUpViewModel
import app.ui.binding.FragmentOtpBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants

/**
 * The login sheet's OTP page: SignUpViewModel signs in (or signs up, as a student) with the OTP
 * sent to the number of the first page. A refused OTP keeps the page with its error shown.
 */
class LoginDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentOtpBinding
    private lateinit var primaryPresenter: LoginV2PrimaryPresenter
    private lateinit var viewModel: SignUpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getActivityInjector().injectLoginDetailsFragment(this)
        val host = requireActivity() as LoginBottomSheetActivity
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        // This is scoped to the activity, not the fragment, so it is the same instance
        // LoginFragment requested the OTP on, and its otp value holds the session.
        primaryPresenter = ViewModelProvider(host, vmFactory)[LoginV2PrimaryPresenter::class.java]
        viewModel = ViewModelProvider(host, vmFactory)[SignUpViewModel::class.java]
        binding.tvSendAgain.setOnClickListener { primaryPresenter.generateOtp(host.countryExt, host.mobile) }
        binding.llVerifyOtp.setText(true, getString(R.string.verify_otp), R.drawable.ic_lock_new)
        binding.llVerifyOtp.setOnClickListener {
            val otp = binding.etEnterOtp.text.toString().trim()
            // An entry shorter than 4 characters is refused here without a server call.
            if (otp.length < 4) return@setOnClickListener showOtpRefused()
            binding.tvErrorInfo.visibility = View.GONE
            // The session id comes from the last OTP response and is null if that response had no
            // data.
            viewModel.signUp(
                AppConstants.UserType2.STUDENT.value, null, host.countryExt, host.mobile, null, otp,
                primaryPresenter.otp.value?.data?.sessionId, null, null, 0
            )
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> host.showLoading()
                ResourceStatus.SUCCESS -> {
                    host.hideLoading()
                    // Any success result other than OPEN_HOME is treated as a refused OTP.
                    if (it.data == OtpTarget.OPEN_HOME) host.openHome() else showOtpRefused()
                }
                // An error only hides the spinner; this page shows no message for it.
                ResourceStatus.ERROR -> host.hideLoading()
            }
        }
        return binding.root
    }

    /** Shown as the current page: the number the OTP went to, the entry cleared. */
    override fun onResume() {
        super.onResume()
        val host = requireActivity() as LoginBottomSheetActivity
        // This is refilled on each resume because the user may go back and send an OTP to another
        // number while the pager keeps this page.
        binding.tvEnterNumberEmail.text = primaryPresenter.formatMobile(host.mobile, host.countryExt)
        binding.tvErrorInfo.visibility = View.GONE
        binding.etEnterOtp.setText("")
    }

    private fun showOtpRefused() {
        binding.tvErrorInfo.visibility = View.VISIBLE
        binding.tvErrorInfo.text = getString(R.string.invalid_otp_try_again)
    }
}
