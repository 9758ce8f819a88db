package co.valmera.app.ui.tutor.studentDetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The student details screen. The first commit holds only its injection (ActivityInjector.injectStudentDetailsActivity),
 * so it shows nothing of its own.
 */
class StudentDetailsActivity : BaseActivity()
