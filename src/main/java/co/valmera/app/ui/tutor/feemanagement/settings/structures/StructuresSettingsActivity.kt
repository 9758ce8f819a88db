package co.valmera.app.ui.tutor.feemanagement.settings.structures

import co.valmera.app.ui.base.BaseActivity

/**
 * The structures settings screen. The first commit holds only its injection (ActivityInjector.injectStructuresSettingsActivity),
 * so it shows nothing of its own.
 */
class StructuresSettingsActivity : BaseActivity()
