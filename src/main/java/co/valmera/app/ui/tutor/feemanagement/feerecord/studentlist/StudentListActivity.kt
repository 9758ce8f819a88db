package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import co.valmera.app.ui.base.BaseActivity

/**
 * The student list screen. The first commit holds only its injection (ActivityInjector.injectStudentListActivity),
 * so it shows nothing of its own.
 */
class StudentListActivity : BaseActivity()
