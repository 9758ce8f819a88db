/*
 * Drives the offline-test flow with Robolectric against a stub server. The stub server is seeded
 * in layers: the start seed, then the batch's tests, then the create endpoint and the org details.
 * The batch screen's add button starts the create screen, which is built by hand from that intent.
 * Its type step, schedule fragment and sections list are then worked in turn. At the end, the one
 * request the stub recorded for the create endpoint is checked field by field.
 */
package co.valmera.app.ui.tutor.createtest

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.calendar.presenter.TestScheduleFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testlist.BatchTestsTabTest.Companion.batchSeed
import testlist.BatchTestsTabTest.Companion.openTestsTab

/**
 * In a DIY org (as the org's details the start reads say) the tutor adds an offline test from
 * the batch's tests tab: the type step refuses it without a name; named, it is scheduled, then given
 * two sections whose marks make up its maximum marks, and is assigned with them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateOfflineTestTest {

    @Test
    fun anOfflineTestIsNamedScheduledAndAssignedWithItsSections() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The tests tab's seed: one existing test and a student count, handed to batchSeed.
        val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1}], "studentCount": 3}"""
        // The create endpoint answers with batchTestId 902, and the org details mark the org as
        // DIY, which brings in the maximum-marks and sections step after scheduling.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests))
            .seed("""{"/wl/v1/batches/tests": {"batchTestId": 902}, "/v2/org/details": {"organizationDetails": {"orgId": "7", "isDiyOrg": true}}}""").use { server ->
            val (batchScreen, _) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
            app.dataManager.setCurrentUserName("Asha")
            batchScreen.findViewById<View>(R.id.button_add_test_header).performClick()
            // Robolectric does not launch a started activity by itself, so the create screen is
            // built from the intent the batch screen started for result, extras included.
            val screen = Robolectric.buildActivity(CreateTestActivity::class.java, shadowOf(batchScreen).nextStartedActivityForResult.intent).setup().get()

            // With a class test checked but no name, Done only shows the enter-test-name toast and
            // the flow stays on the type step.
            screen.findViewById<RadioButton>(R.id.classTest).isChecked = true
            screen.findViewById<View>(R.id.b_done).performClick()
            assertEquals(app.getString(R.string.enter_test_name), ShadowToast.getTextOfLatestToast())
            screen.findViewById<EditText>(R.id.et_name).setText("Unit test 3")
            screen.findViewById<View>(R.id.b_done).performClick()
            // Runs the pending fragment transaction, so the schedule fragment can be found by its
            // tag.
            shadowOf(Looper.getMainLooper()).idle()

            val schedule = screen.supportFragmentManager.findFragmentByTag(TestScheduleFragment.TAG) as TestScheduleFragment
            // The date is in the next calendar year, so it lies in the future on any day the test
            // runs.
            schedule.onDateSet(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 10)
            schedule.setTime(10, 30)
            schedule.requireView().findViewById<View>(R.id.b_done).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // Enabling sections shows the sections list that the rows below fill in.
            screen.findViewById<CheckBox>(R.id.cb_class_test_enable_sections).isChecked = true
            // The RecyclerView binds no rows until it is measured and laid out, and getChildAt
            // would return null without this fixed 1080x2000 box.
            val sections = screen.findViewById<RecyclerView>(R.id.rv_sections).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            listOf("Algebra" to "40", "Geometry" to "60").forEachIndexed { i, (name, marks) ->
                sections.getChildAt(i).findViewById<EditText>(R.id.et_section_name).setText(name)
                sections.getChildAt(i).findViewById<EditText>(R.id.et_section_marks).setText(marks)
            }
            // The test's marks are the sum of the section marks: 40 + 60 = 100.
            assertEquals("100", screen.findViewById<EditText>(R.id.et_test_marks).text.toString())
            screen.findViewById<View>(R.id.b_assign_test).performClick()
            // Assigning is asynchronous, so the test polls until the screen finishes.
            await { screen.isFinishing }

            // single() fails if the endpoint got no request or more than one.
            val body = server.requestsTo("/wl/v1/batches/tests").single().json.asJsonObject
            // The class-test radio is sent as testType "offline", and totalMarks is sent as a
            // string.
            assertEquals(listOf("offline", "Unit test 3", "B5", "100"), listOf("testType", "testName", "batchCode", "totalMarks").map { body[it].asString })
            // Compared as raw JSON text, so the key order and the string-typed marks must match
            // exactly.
            assertEquals("""[{"marks":"40","name":"Algebra"},{"marks":"60","name":"Geometry"}]""", body["sections"].toString())
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }
}
