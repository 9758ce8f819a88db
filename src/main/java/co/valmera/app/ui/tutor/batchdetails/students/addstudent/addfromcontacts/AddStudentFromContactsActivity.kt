package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import co.valmera.app.ui.base.BaseActivity

/**
 * The add student from contacts screen. The first commit holds only its injection (ActivityInjector.injectAddStudentFromContactsActivity),
 * so it shows nothing of its own.
 */
class AddStudentFromContactsActivity : BaseActivity()
