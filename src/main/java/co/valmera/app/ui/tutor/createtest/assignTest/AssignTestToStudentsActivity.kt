package co.valmera.app.ui.tutor.createtest.assignTest

import co.valmera.app.ui.base.BaseActivity

/**
 * The assign test to students screen. The first commit holds only its injection (ActivityInjector.injectAssignTestToStudentsActivity),
 * so it shows nothing of its own.
 */
class AssignTestToStudentsActivity : BaseActivity()
