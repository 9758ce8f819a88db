package co.valmera.app.ui.tutor.createtest.assignTest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.calendar.presenter.TestScheduleFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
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
import testlist.BatchTestsTabTest.Companion.batchSeed
import testlist.BatchTestsTabTest.Companion.openTestsTab

/**
 * A tutor adds an offline test from the batch's tests tab and, at its type step, has it go to
 * picked students: once scheduled, the batch's students are listed, two are picked, the test
 * reaches the server for those two, and the new test is handed back to the tests tab. In a DIY org
 * the test's maximum marks go with the picked students.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AssignTestToStudentsTest {

    private val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1}], "studentCount": 3}"""

    private fun server(seed: String) = StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests))
        .seed("""{"/wl/v1/B5/batchTest/students": {"studentsCount": 3, "students": [
          {"studentId": 11, "name": "Asha"}, {"studentId": 12, "name": "Ravi"}, {"studentId": 13, "name": "Meena"}]}}""").seed(seed)

    /** The tests tab's add: an offline test [name] set to go to picked students, scheduled. */
    private fun scheduledForPicked(app: ValmeraApplication, server: StubServer, name: String): CreateTestActivity {
        val (batchScreen, _) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
        app.dataManager.setCurrentUserName("Asha")
        batchScreen.findViewById<View>(R.id.button_add_test_header).performClick()
        val create = Robolectric.buildActivity(CreateTestActivity::class.java, started(batchScreen, CreateTestActivity::class.java)).setup().get()

        create.findViewById<View>(R.id.ll_assign_to_students).performClick()
        assertEquals(app.getString(R.string.assign_to_specific), create.findViewById<TextView>(R.id.tv_student_test_count).text.toString())
        create.findViewById<RadioButton>(R.id.classTest).isChecked = true
        create.findViewById<EditText>(R.id.et_name).setText(name)
        create.findViewById<View>(R.id.b_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val schedule = create.supportFragmentManager.findFragmentByTag(TestScheduleFragment.TAG) as TestScheduleFragment
        schedule.onDateSet(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 10)
        schedule.setTime(10, 30)
        schedule.requireView().findViewById<View>(R.id.b_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return create
    }

    /** The students screen [create] opened: the first and the last of its three picked, then done. */
    private fun pickFirstAndLast(create: CreateTestActivity): Pair<Intent, AssignTestToStudentsActivity> {
        val opened = started(create, AssignTestToStudentsActivity::class.java)
        val screen = Robolectric.buildActivity(AssignTestToStudentsActivity::class.java, opened).setup().get()
        val list = screen.binding.list
        await { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        screen.binding.doneButton.performClick()
        await { screen.isFinishing }
        return opened to screen
    }

    /**
     * The intent of the last [screen] started. Robolectric keeps every screen's starts in one list, the last first, so
     * a start another screen made later (on an answer that came late) is passed over.
     */
    private fun started(from: Activity, screen: Class<out Activity>): Intent =
        generateSequence { shadowOf(from).nextStartedActivityForResult }.first { it.intent.component?.className == screen.name }.intent

    @Test
    fun assignsTheTestToThePickedStudents() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        server("""{"/v2/batches/tests": []}""").use { server ->
            val create = scheduledForPicked(app, server, "Unit test 1")
            val (opened, screen) = pickFirstAndLast(create)

            val body = server.requestsTo("/v2/batches/tests").single().json.asJsonObject
            assertEquals("Unit test 1", body["testName"].asString)
            assertEquals("B5", body["batchCode"].asString)
            assertEquals(setOf("11", "13"), body["selectedIdArray"].asJsonArray.map { it.asString }.toSet())
            assertEquals(AppConstants.YesNo.NO.value, body["isAllSelected"].asInt)
            shadowOf(create).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
            assertEquals("Unit test 1", shadowOf(create).resultIntent.getParcelableExtra<TestBaseModel>("param_test")?.testName)
        }
    }

    /** In a DIY org the maximum marks step comes first, and its marks go with the picked students. */
    @Test
    fun inADiyOrgTheMaxMarksGoWithThePickedStudents() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        server("""{"/wl/v1/batches/tests": {"batchTestId": 902}, "/v2/org/details": {"organizationDetails": {"orgId": "7", "isDiyOrg": true}}}""").use { server ->
            val create = scheduledForPicked(app, server, "Unit test 2")
            create.findViewById<EditText>(R.id.et_test_marks).setText("50")
            create.findViewById<View>(R.id.b_assign_test).performClick()
            pickFirstAndLast(create)

            val body = server.requestsTo("/wl/v1/batches/tests").single().json.asJsonObject
            assertEquals("50", body["totalMarks"].asString)
            assertEquals(setOf("11", "13"), body["selectedIdArray"].asJsonArray.map { it.asString }.toSet())
        }
    }
}
