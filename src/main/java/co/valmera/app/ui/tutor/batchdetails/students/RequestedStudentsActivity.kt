package co.valmera.app.ui.tutor.batchdetails.students

import co.valmera.app.ui.base.BaseActivity

/**
 * The requested students screen. The first commit holds only its injection (ActivityInjector.injectRequestedStudentsActivity),
 * so it shows nothing of its own.
 */
class RequestedStudentsActivity : BaseActivity()
