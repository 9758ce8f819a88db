package co.valmera.app.ui.common.settings

import app.di.settings.SettingsView
import co.valmera.app.ui.base.BaseActivity

/**
 * The settings screen. The first commit holds only its injection (ActivityInjector.injectSettingsActivity),
 * so it shows nothing of its own.
 */
class SettingsActivity : BaseActivity() {

    /** Set by SettingsActivityInjector. */
    @JvmField
    var presenter: SettingsView? = null
}
