package co.valmera.app.ui.tutor.batchdetails.students

import co.valmera.app.ui.base.BaseFragment

/**
 * The students fragment. The first commit holds only its injection (ActivityInjector.injectStudentsFragment),
 * so it shows nothing of its own.
 */
class StudentsFragment : BaseFragment()
