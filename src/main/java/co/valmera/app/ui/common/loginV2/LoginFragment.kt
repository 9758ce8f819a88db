/*
 * Fills the country code from the host, falling back to the org's code, and lets the picker change
 * it. On continue, the number is checked locally before the shared presenter is asked for an OTP.
 * A sent OTP moves the host to the OTP page with the typed number; a refusal shows the server's
 * error message.
 */
package co.valmera.app.ui.common.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.country.picker.showCountryPicker
import app.ui.binding.LoginBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.ui.base.ResourceStatus

/**
 * The login sheet's first page: the mobile number, to which LoginV2PrimaryPresenter has the OTP
 * sent; once sent the sheet turns to the OTP page.
 */
class LoginFragment : BaseFragment() {

    private lateinit var binding: LoginBinding
    private lateinit var presenter: LoginV2PrimaryPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getActivityInjector().injectLoginFragment(this)
        val host = requireActivity() as LoginBottomSheetActivity
        binding = LoginBinding.inflate(inflater, container, false)
        // Activity-scoped, so the OTP page reads the same otp result and session id.
        presenter = ViewModelProvider(host, vmFactory)[LoginV2PrimaryPresenter::class.java]
        // Kept on the host, so a code picked earlier survives this view being rebuilt and is the
        // one the OTP page resends with.
        host.countryExt = host.countryExt ?: presenter.dataManager.countryCode
        binding.tvCcInitial.text = host.countryExt?.let { "+$it" }
        binding.tvCcInitial.setOnClickListener {
            showCountryPicker(host, host.countryExt) { picked ->
                picked.countryISO?.let { host.countryExt = it; binding.tvCcInitial.text = "+$it" }
            }
        }
        binding.btnContinue.setOnClickListener {
            val number = binding.etMobile.text.toString().trim()
            // isValidMobile wants 7 to 15 digits with only spaces or dashes besides. For example,
            // "98765 43210" passes and "98765abc" does not.
            if (presenter.isValidMobile(number)) presenter.generateOtp(host.countryExt, number)
            else host.showMessage(getString(R.string.enter_valid_mobile_numer))
        }
        presenter.otp.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> host.showLoading()
                ResourceStatus.SUCCESS -> {
                    host.hideLoading()
                    // The host gets the field's trimmed text as it stands when the OTP arrives;
                    // the OTP page shows it and verifies against it.
                    host.showOtpEntry(binding.etMobile.text.toString().trim())
                }
                ResourceStatus.ERROR -> {
                    host.hideLoading()
                    host.onError((it.error as? ResourceError)?.errorResponse?.errorMessage)
                }
            }
        }
        return binding.root
    }
}
