package co.valmera.app.ui.common.videostore.coursedetail

import co.valmera.app.ui.base.BaseActivity

/**
 * The course detail screen. The first commit holds only its injection (ActivityInjector.injectCourseDetailActivity),
 * so it shows nothing of its own.
 */
class CourseDetailActivity : BaseActivity()
