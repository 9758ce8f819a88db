package studentprofile

import co.valmera.app.ui.base.BaseFragment

/**
 * A student's profile: a plain screen that
 * only holds its injection (ActivityInjector.injectStudentProfileFragment). The first commit's
 * StudentProfileFragment (StudentProfileFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class StudentProfileFragment : BaseFragment()
