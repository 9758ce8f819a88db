package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import co.valmera.app.ui.base.BaseActivity

/**
 * The add students screen. The first commit holds only its injection (ActivityInjector.injectAddStudentsActivity),
 * so it shows nothing of its own.
 */
class AddStudentsActivity : BaseActivity()
