package co.valmera.app.ui.common.renleRel.courseList

import co.valmera.app.ui.base.BaseActivity

/**
 * The course list live screen. The first commit holds only its injection (ActivityInjector.injectCourseListLiveActivity),
 * so it shows nothing of its own.
 */
class CourseListLiveActivity : BaseActivity()
