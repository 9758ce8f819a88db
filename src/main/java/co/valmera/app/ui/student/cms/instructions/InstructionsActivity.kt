package co.valmera.app.ui.student.cms.instructions

import co.valmera.app.ui.base.BaseActivity

/**
 * A native test's instructions, opened from the course content lists with the test's id
 * ("PARAM_TEST_ID") and CMS access token ("PARAM_CMS_ACT"). A plain screen: the first commit holds
 * only the screens that open it, so it shows nothing of its own.
 */
class InstructionsActivity : BaseActivity()
