package co.valmera.app.ui.student.testdetails.givetest

import co.valmera.app.ui.base.BaseActivity

/**
 * A ProProfs online test, opened for a result with the test ("PARAM_TEST") and its address
 * ("PARAM_URL"). A plain screen: the first commit holds only the screens that open it.
 */
class WebTestActivity : BaseActivity()
