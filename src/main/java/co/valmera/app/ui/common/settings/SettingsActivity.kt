/*
 * Links each switch on the settings screen to a getter and a setter on the presenter. bindSwitch
 * sets the switch's state first and attaches its listener after that. The presenter must be a
 * SettingsPresenter, since every method casts it. After onAttach, the presenter calls back through
 * SettingsOptionsView: resetSmsSwitch and resetGroupStudySwitch read their switches again, and
 * showProgress runs the local sign-out. The same two reset methods fill those switches in
 * onCreate.
 */
package co.valmera.app.ui.common.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.di.settings.SettingsOptionsView
import app.di.settings.SettingsPresenter
import app.di.settings.SettingsView
import app.ui.binding.SettingsBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.customgrading.CustomGradingActivity
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import javax.inject.Inject

/**
 * The settings screen (reached from the drawer): notification sound and vibrate, e-mail and SMS
 * notifications, group study, the org's custom grading (CustomGradingActivity), and signing out,
 * which removes this device's push token on the server before the user is signed out; a guest's
 * sign-up.
 */
class SettingsActivity : BaseActivity(), SettingsOptionsView {

    /** Set by SettingsActivityInjector. */
    @Inject
    @JvmField
    var presenter: SettingsView? = null

    private lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSettingsActivity(this)
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This cast throws if the injected presenter is another type. onAttach gives the presenter
        // this view to call back.
        val presenter = presenter as SettingsPresenter
        presenter.onAttach(this)
        bindSwitch(binding.notificationSoundSwitch, presenter.getNotificationsSoundOn()) { presenter.setNotificationsSoundOn(it) }
        bindSwitch(binding.notificationVibrateSwitch, presenter.getNotificationsVibrateOn()) { presenter.setNotificationsVibrateOn(it) }
        // The e-mail switch reads isDownloadOnWifiOn and writes through setNotificationsEnabled.
        bindSwitch(binding.notificationEmailSwitch, presenter.isDownloadOnWifiOn()) { presenter.setNotificationsEnabled(it) }
        resetSmsSwitch()
        resetGroupStudySwitch()
        // Tapping sign out only calls the presenter. The local sign-out happens later, in
        // showProgress.
        binding.signOutText.setOnClickListener { presenter.refreshSettings() }
        binding.customGradingText.setOnClickListener { startActivity(Intent(this, CustomGradingActivity::class.java)) }
        // A guest's sign-up opens the registration as the drawer's does; others have none.
        if (presenter.getCurrentUserType() != AppConstants.UserType2.GUEST.value) binding.signUpButton.visibility = View.GONE
        else binding.signUpButton.setOnClickListener {
            // Opens the deeplink screen "UTIL_LOGIN_REGISTRATION" with paramOne "level_0", as a
            // guest user.
            DeeplinkNavigator.navigate(this, DeeplinkModel().apply { screen = "UTIL_LOGIN_REGISTRATION"; paramOne = "level_0" }, AppConstants.UserType2.GUEST.value)
        }
    }

    /**
     * The old listener is cleared before the state is set. Without that, showing the stored value
     * would call onChange and write it straight back.
     */
    private fun bindSwitch(switch: SwitchCompat, checked: Boolean, onChange: ((Boolean) -> Unit)) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
    }

    override fun resetSmsSwitch() {
        val presenter = presenter as SettingsPresenter
        // The SMS switch reads isAutoPlayOn and writes through setDownloadOnWifiOn.
        bindSwitch(binding.notificationSmsSwitch, presenter.isAutoPlayOn()) { presenter.setDownloadOnWifiOn(it) }
    }

    override fun resetGroupStudySwitch() {
        val presenter = presenter as SettingsPresenter
        // The switch is on only when the stored flag equals YesNoFlag.YES. Any other value shows
        // it off.
        val groupStudy = presenter.dataManager.isGroupStudyEnabled() == AppConstants.YesNoFlag.YES.value
        bindSwitch(binding.groupStudySwitch, groupStudy) { presenter.setAutoPlayOn(it) }
    }

    /** The device's token is removed: the user is signed out and the login opens. */
    override fun showProgress() {
        // Order matters here: the presenter marks the user as logged out, the login details are
        // cleared, and only then is the login screen opened and this one finished.
        binding.loaderLayout.visibility = View.VISIBLE
        (presenter as SettingsPresenter).setUserAsLoggedOut()
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        startActivity(LoginLandingActivity.createIntent(this))
        finish()
    }

    override fun hideProgress() {
        binding.loaderLayout.visibility = View.GONE
    }

    /**
     * Does nothing, so the screen has no empty state or error display of its own.
     */
    override fun showEmptyState() {}

    override fun showErrorMessage() {}

    /**
     * Messages from the presenter are shown with the base activity's showMessage.
     */
    override fun showToast(resId: Int) = showMessage(resId)

    /**
     * The safe cast (as?) skips onDetach when the presenter is null or of another type.
     */
    override fun onDestroy() {
        (presenter as? SettingsPresenter)?.onDetach()
        super.onDestroy()
    }
}
