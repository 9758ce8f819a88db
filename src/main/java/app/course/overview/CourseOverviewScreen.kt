package app.course.overview

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseFragment

/**
 * The course overview screen as the DI root names it. A plain screen that only holds its
 * injection (ActivityInjector.injectCourseOverviewFragment): the first commit's screen,
 * CourseOverviewFragment.kt, is not built yet (see build/not-built.txt), and this file goes when
 * it is.
 */
class CourseOverviewFragment : BaseFragment() {

    /** Set by VideoContentMembersInjector. */
    @JvmField
    var dataManager: DataManager? = null

    /** Set by VideoContentMembersInjector. */
    @JvmField
    var presenter2: VideoContentView? = null
}
