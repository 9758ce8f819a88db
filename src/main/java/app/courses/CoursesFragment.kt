package app.courses

import co.valmera.app.ui.base.BaseFragment

/**
 * The courses fragment. The first commit holds only its injection (ActivityInjector.injectCoursesFragment),
 * so it shows nothing of its own.
 */
class CoursesFragment : BaseFragment()
