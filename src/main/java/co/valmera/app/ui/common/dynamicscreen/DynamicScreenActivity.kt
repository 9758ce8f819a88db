package co.valmera.app.ui.common.dynamicscreen

import app.di.dynamicscreen.DynamicScreenView
import co.valmera.app.ui.base.BaseActivity

/**
 * The dynamic screen screen. The first commit holds only that it is injected
 * (ActivityInjector.injectDynamicScreenActivity), so it shows nothing of its own.
 */
class DynamicScreenActivity : BaseActivity() {

    /** Set by DynamicScreenMembersInjector. */
    @JvmField
    var presenter: DynamicScreenView? = null
}
