package co.valmera.app.ui.common.videostore.editCourse

import app.ixdetor.EditCourseView
import co.valmera.app.ui.base.BaseActivity

/**
 * Edits a course's plans, price and categories through its presenter.
 */
class EditCourseActivity : BaseActivity() {

    @JvmField
    var presenter: EditCourseView? = null
}
