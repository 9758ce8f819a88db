package co.valmera.app.ui.tutor.feemanagement.settings.caretaker

import co.valmera.app.ui.base.BaseActivity

/**
 * The caretaker settings screen. The first commit holds only its injection (ActivityInjector.injectCaretakerSettingsActivity),
 * so it shows nothing of its own.
 */
class CaretakerSettingsActivity : BaseActivity()
