package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import categories2.MultiItemSelectView
import co.valmera.app.ui.base.BaseActivity

/**
 * The sub-category picker of the course editor: its presenter, set by
 * MultiItemSelectActivityInjector.
 */
class MultiItemSelectActivity : BaseActivity() {
    lateinit var presenter: MultiItemSelectView
}
