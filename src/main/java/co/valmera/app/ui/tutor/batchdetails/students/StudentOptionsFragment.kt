package co.valmera.app.ui.tutor.batchdetails.students

import co.valmera.app.ui.base.BaseFragment

/**
 * The student options fragment. The first commit holds only its injection (ActivityInjector.injectStudentOptionsFragment),
 * so it shows nothing of its own.
 */
class StudentOptionsFragment : BaseFragment()
