package co.valmera.app.ui.tutor.studentDetails.addparent

import co.valmera.app.ui.base.BaseActivity

/**
 * The add parent from contacts screen. The first commit holds only its injection (ActivityInjector.injectAddParentFromContactsActivity),
 * so it shows nothing of its own.
 */
class AddParentFromContactsActivity : BaseActivity()
