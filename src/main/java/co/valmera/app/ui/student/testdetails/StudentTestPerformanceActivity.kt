package co.valmera.app.ui.student.testdetails

import co.valmera.app.ui.base.BaseActivity

/**
 * A student's performance in a test. The first commit holds only its injection
 * (ActivityInjector.injectStudentTestPerformanceActivity) and how the batch tests list opens it, so it is a
 * plain screen that shows nothing of its own.
 */
class StudentTestPerformanceActivity : BaseActivity() {

    companion object {
        /** The extra saying whether the test is an online test. */
        @JvmStatic
        fun getOnlineTestExtraKey(): String = "param_is_online_test"
    }
}
