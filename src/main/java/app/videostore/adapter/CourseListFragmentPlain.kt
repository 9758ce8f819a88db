package app.videostore.adapter

import co.valmera.app.ui.base.BaseFragment

/**
 * A store tab's course list: a plain screen that
 * only holds its injection (ActivityInjector.injectCourseListFragment). The first commit's
 * CourseListFragment (CourseListFragment.kt beside this file) is not built yet (README, Left out of the build);
 * it replaces this class when it is.
 */
class CourseListFragment : BaseFragment()
