package co.valmera.app.ui.common.videostore.recommendCourse

import app.injection.RecommendCourseView
import co.valmera.app.ui.base.BaseActivity

/**
 * The screen that recommends a course to students: its presenter, set by
 * RecommendCourseActivity_MembersInjector.
 */
class RecommendCourseActivity : BaseActivity() {
    lateinit var presenter: RecommendCourseView
}
