package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually

import co.valmera.app.ui.base.BaseActivity

/**
 * The add contact manually screen. The first commit holds only its injection (ActivityInjector.injectAddContactManuallyActivity),
 * so it shows nothing of its own.
 */
class AddContactManuallyActivity : BaseActivity()
