package co.valmera.app.ui.common.videostore.courseListing

import co.valmera.app.ui.base.BaseActivity

/**
 * The course listing screen. The first commit holds only its injection (ActivityInjector.injectCourseListingActivity),
 * so it shows nothing of its own.
 */
class CourseListingActivity : BaseActivity()
