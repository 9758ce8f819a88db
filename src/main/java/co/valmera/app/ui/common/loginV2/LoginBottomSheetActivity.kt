package co.valmera.app.ui.common.loginV2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.LoginSheetBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.splash.KSplashActivity

/**
 * The login sheet a guest opens to sign up (UTIL_LOGIN_REGISTRATION with a "level_" paramOne):
 * its pager shows the mobile number (LoginFragment), then the OTP (LoginDetailsFragment); back
 * goes from the OTP to the number, and from the number closes the sheet.
 */
class LoginBottomSheetActivity : BaseActivity() {

    lateinit var binding: LoginSheetBinding

    /** The number the OTP was sent to. */
    var mobile: String = ""

    /** The dialling code the number is sent with: the org's, or the country picked. */
    var countryExt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectLoginBottomSheetActivity(this)
        super.onCreate(savedInstanceState)
        binding = LoginSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2

            override fun getItem(position: Int): Fragment = if (position == 0) LoginFragment() else LoginDetailsFragment()
        }
        binding.backButton.setOnClickListener {
            if (binding.viewPager.currentItem > 0) binding.viewPager.currentItem = 0 else finish()
        }
    }

    fun showOtpEntry(mobile: String) {
        this.mobile = mobile
        binding.viewPager.currentItem = 1
    }

    /** Signed in: the start fetches the user's home tabs and opens the home of the user's type. */
    fun openHome() {
        startActivity(Intent(this, KSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
