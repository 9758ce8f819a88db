package co.valmera.app.ui.tutor.enquiry.create

import co.valmera.app.ui.base.BaseActivity

/**
 * The assign lead screen. The first commit holds only its injection (ActivityInjector.injectAssignLeadActivity),
 * so it shows nothing of its own.
 */
class AssignLeadActivity : BaseActivity()
