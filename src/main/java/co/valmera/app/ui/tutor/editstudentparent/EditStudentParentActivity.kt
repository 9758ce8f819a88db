package co.valmera.app.ui.tutor.editstudentparent

import co.valmera.app.ui.base.BaseActivity

/**
 * The edit student parent screen. The first commit holds only its injection (ActivityInjector.injectEditStudentParentActivity),
 * so it shows nothing of its own.
 */
class EditStudentParentActivity : BaseActivity()
