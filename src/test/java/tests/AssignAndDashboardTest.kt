/*
 * Tests AssignTestViewModel and StudentDashboardPresenter against FakeDataLayer, which serves
 * stubbed preferences and replies keyed by method name and records the arguments of each call. The
 * assign tests read the request body passed to `assignTestToStudents`, and the id the view model
 * publishes afterwards. The dashboard test switches the viewing-student preference between calls
 * to show which student id each request carries.
 */
package tests

import app.student.tests.DashboardView
import app.student.tests.StudentDashboardPresenter
import app.test.assign.AssignTestViewModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.student.dashboard.StudentDashboard
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

/** Assigning a test to a batch and the student's test dashboard. */
@RunWith(RobolectricTestRunner::class)
class AssignAndDashboardTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts with a fresh fake and no
     * recorded calls.
     */
    private val data = FakeDataLayer()

    /**
     * The preferences are seeded before the view model is constructed, so whatever it reads from
     * them at that point is already there.
     */
    private fun assignModel(): AssignTestViewModel {
        data.pref("getCurrentUserId", 5)
        data.pref("getCurrentUserName", "Tutor")
        data.pref("isDiyOrg", false)
        return AssignTestViewModel(data.dataManager, CompositeDisposable(), data.schedulers,
            BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication()))
    }

    private fun test(json: String) = Gson().fromJson(json, TestBaseModel::class.java)

    @Test
    fun anOfflineTestIsSentByNameAndTheAssignedTestGetsItsNewId() {
        val model = assignModel()
        data.reply("assignTestToStudents", """{"data":{"batchTestId":88}}""")
        // An offline test with `sendSMS` true and two selected ids. The checks show the flag sent
        // as 1, the ids sent as strings under `selectedIdArray`, and no totalMarks or testId.
        model.assignTest(test("""{"testType":${AppConstants.TestType.Offline.value},"testName":"Unit 1","batchCode":"B-1","sendSMS":true,"selectedIds":[3,4]}"""), null, 40)

        // Argument 1 of the recorded call is the JSON body.
        val body = data.argsOf("assignTestToStudents").single()[1] as JsonObject
        assertEquals("offline", body["testType"].asString)
        assertEquals("Unit 1", body["testName"].asString)
        assertEquals("B-1", body["batchCode"].asString)
        assertEquals(1, body["sendSMS"].asInt)
        assertEquals(listOf("3", "4"), body["selectedIdArray"].asJsonArray.map { it.asString })
        assertFalse(body.has("totalMarks"))
        assertFalse(body.has("testId"))
        assertEquals(AppConstants.YesNoFlag.NO.value, body["isSectionEnabled"].asInt)

        // The published pair's test picks up the batchTestId of 88 from the reply.
        val assigned = model.getAssignTestDataSource().value?.data as Pair<*, *>
        assertEquals(88, (assigned.first as TestBaseModel).batchTestId)
    }

    @Test
    fun aCmsOnlineTestSendsItsIdAttemptsAndStartInUtc() {
        val zone = TimeZone.getDefault()
        // With the default zone fixed at UTC+5:30, a local 04:30 PM, which is 16:30, becomes 16:30
        // minus 5:30, that is 11:00 UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val model = assignModel()
            data.reply("assignTestToStudents", "{}")
            model.assignTest(test("""{"testType":${AppConstants.TestType.Online.value},"onlineTestType":${AppConstants.OnlineTestType.CLP_CMS.value},
                "batchTestId":12,"numberOfAttempts":2,"startTime":"05 Mar 2024 04:30 PM","endTime":"06 Mar 2024 04:30 PM"}"""), null, 40)

            val body = data.argsOf("assignTestToStudents").single()[1] as JsonObject
            assertEquals("online", body["testType"].asString)
            // For a CMS online test the body's testId is the model's batchTestId.
            assertEquals(12, body["testId"].asInt)
            assertEquals(2, body["numberOfAttempts"].asInt)
            assertEquals("2024-03-05 11:00:00", body["startTestTime"].asString)
            assertEquals("2024-03-06 11:00:00", body["testTime"].asString)
        } finally {
            // The default zone is restored in `finally` so that later tests are not affected by
            // the change.
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Keeps the last items and the last dashboard the presenter shows. Progress calls do nothing,
     * and it always reports that it is not refreshing.
     */
    private class Dashboard : DashboardView {
        var dashboard: StudentDashboard? = null
        var items: ArrayList<StudentBatchTest>? = null
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showItems(items: ArrayList<StudentBatchTest>?) { this.items = items }
        override fun showDashboard(studentDashboard: StudentDashboard?) { dashboard = studentDashboard }
        override fun isNotRefreshing() = true
    }

    @Test
    fun aParentSeesTheChildsDashboardAndAStudentTheirOwn() {
        val presenter = StudentDashboardPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Dashboard()
        presenter.onAttach(view)

        // A viewing student id of -1 means the dashboard request goes out with a null student
        // argument, so the student sees their own dashboard.
        data.pref("getParentCurrentViewingStudentId", -1)
        data.reply("getStudentDashboardDetails", """{"data":{"totalTests":7,"batchList":[{"batchCode":"B-2","name":"Two"}]}}""")
        presenter.loadDashboard()
        assertNull(data.argsOf("getStudentDashboardDetails")[0][1])
        assertEquals(7, view.dashboard?.totalTests)

        // With a child id of 41, the batch-tests request carries 41 after the batch code.
        data.pref("getParentCurrentViewingStudentId", 41)
        data.reply("getStudentBatchTestDetails", """{"data":[{"testName":"Quiz","testType":1,"startTime":"2024-03-05T11:00:00.000Z"}]}""")
        presenter.loadBatchTests("B-2")
        assertEquals(listOf("B-2", 41), data.argsOf("getStudentBatchTestDetails")[0].drop(1))
        assertEquals("Quiz", view.items?.single()?.testName)
    }
}
