package co.valmera.app.ui.parent.linkstudent

import co.valmera.app.ui.base.BaseActivity

/**
 * Where a parent finds their child by number and links the child to the account (part P6); the
 * drawer opens it with "param_can_go_back" true when no child is linked yet.
 */
class SearchStudentActivity : BaseActivity()
