/*
 * Robolectric tests of a tutor's batch attendance tab against a StubServer seeded per path.
 * openBatch stores the network and org config, initialises Environment and signs in a tutor whose
 * id matches the batch's ownerId. It then opens BatchDetailsActivity and waits for its tabs, and
 * attendanceTab waits for the attendance fragment's view. The tests cover the listed classes and
 * the marking flow, a refused fetch, and the date picker's range. tearDown clears the login and
 * org details, which live in singletons and would otherwise carry into other tests.
 */
package app.attendance

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialogFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import android.widget.DatePicker
import android.widget.FrameLayout
import app.dialog.DatePickerDialogFragment
import app.ui.binding.BatchDetailsBinding
import co.valmera.app.R
import app.ui.binding.TutorAttendanceBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.texts
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkFragment
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.prefs.LoginManagerSingleton
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor opens a batch whose first tab is attendance: the tab asks the server for the day's
 * classes and lists them; a tapped class opens the attendance marking with that class: its
 * students, one marked absent with a remark, are saved (a refused save stays) and the tab reloads.
 * A refused fetch leaves the tab on its empty view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchAttendanceFragmentTest {

    /**
     * A getter, so each use fetches the application anew.
     */
    private val application get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Batch B5 has id 5 and ownerId 9, which matches the tutorId set in openBatch. Attendance is
     * the first tab. There is one class, id 12, and two students, with empty bodies for a
     * successful mark and remark.
     */
    private val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra", "ownerId": 9, "createdDate": "2026-01-01T00:00:00.000Z"},
        "/v2/batch/tabs/B5": [{"id": 1, "label": "Attendance", "isActive": 1}, {"id": 2, "label": "Students", "isActive": 1}],
        "/v2/attendance/tab/5": {"timings": [{"id": 12, "subjectName": "Physics", "facultyName": "Asha", "start": "10:00", "end": "11:00"}],
          "selectedDates": [], "totalStudentCount": 3, "totalStudentInBatch": 3},
        "/v2/batches/attendance/history/5": {"students": [{"studentId": 21, "name": "Asha"}, {"studentId": 22, "name": "Ben"}]},
        "/v2/batches/markAttendance/5": {}, "/v2/batches/attendance/remarks": {}}"""

    @After
    fun tearDown() {
        // Login state and org details are held in singletons. Without this reset they would leak
        // into later tests.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    /** Signs the tutor (the batch's owner) in and opens the batch screen as the batch list does. */
    private fun openBatch(server: StubServer): BatchDetailsActivity {
        // The org id and code are saved with the base URL, and Environment reads them in init.
        SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
        Environment(application).init()
        application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        // This token must come back as the x-access-token header, which the first test checks.
        application.dataManager.accessToken = "token-1"
        application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
        application.dataManager.tutorId = 9
        val intent = Intent(application, BatchDetailsActivity::class.java)
            .putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_BATCH_ID", 5)
        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        // The screen's root layout is the first child of the content frame, so it is bound
        // directly.
        val binding = BatchDetailsBinding.bind((screen.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0))
        // Tabs appear only after /v2/batch/tabs/B5 answers.
        await { binding.tabLayoutBatchDetails.tabCount > 0 }
        return screen
    }

    private fun attendanceTab(screen: BatchDetailsActivity): TutorAttendanceBinding {
        // A lambda, so each call looks the fragment up again until it has been created and has a
        // view.
        val tab = { screen.supportFragmentManager.fragments.filterIsInstance<BatchAttendanceFragment>().firstOrNull()?.view }
        await { tab() != null }
        return TutorAttendanceBinding.bind(tab()!!)
    }

    @Test
    fun theAttendanceTabListsTheDayClassesAndATappedClassOpensMarking() {
        StubServer.startWith(seed).use { server ->
            val screen = openBatch(server)
            val tab = attendanceTab(screen)
            // Waits until the timings response has filled the list. Layout follows so the rows
            // exist as children.
            await { (tab.rvEvents.adapter?.itemCount ?: 0) > 0 }
            tab.rvEvents.measure(0, 0)
            tab.rvEvents.layout(0, 0, 1080, 2000)
            assertTrue(texts(tab.rvEvents).contains("Physics"))
            val request = server.requestsTo("/v2/attendance/tab/5").last()
            assertEquals("token-1", request.headers["x-access-token"])

            tab.rvEvents.getChildAt(0).performClick()
            // Returns the intent the tapped class started.
            val marking = awaitStarted(screen)
            assertEquals(AttendanceActivity::class.java.name, marking.component?.className)
            // The class reaches the marking screen as a Serializable Timing extra.
            assertEquals("Physics", (marking.getSerializableExtra("PARAM_EVENT") as co.valmera.app.data.model.batch.overview.Timing).subjectName)

            val attendance = Robolectric.buildActivity(AttendanceActivity::class.java, marking).setup().get()
            assertEquals("Physics", attendance.findViewById<TextView>(R.id.tv_subject).text.toString())
            val list = attendance.findViewById<RecyclerView>(R.id.rv_attendance)
            await { list.adapter?.itemCount == 2 }
            val asked = server.requestsTo("/v2/batches/attendance/history/5").single().query
            // The student history is asked for class 12, the id of the tapped timing, on the date
            // the tab passed in PARAM_DATE.
            assertEquals(listOf("12", marking.getStringExtra("PARAM_DATE")), listOf(asked["classId"], asked["attDate"]))
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            // Child 1 is the second student in the history response.
            val ben = list.getChildAt(1)
            assertEquals("Ben", ben.findViewById<TextView>(R.id.tv_student_name).text.toString())
            ben.findViewById<View>(R.id.radio_button_absent).performClick()
            // The feedback icon opens InputDialogFragment in ViewMarkFragment's child fragment
            // manager, which is why the search goes through marks.
            ben.findViewById<View>(R.id.iv_feedback).performClick()
            val marks = attendance.supportFragmentManager.fragments.single() as ViewMarkFragment
            val remark = await2 { marks.childFragmentManager.findFragmentByTag(InputDialogFragment.TAG) as? InputDialogFragment }
            remark.inputField.setText("Late")
            remark.rightButton.performClick()
            await { server.requestsTo("/v2/batches/attendance/remarks").isNotEmpty() }
            // The remark is sent on its own, carrying the second student's id and the typed text.
            assertEquals(listOf("22", "Late"), server.requestsTo("/v2/batches/attendance/remarks").single().json.asJsonObject.let { listOf(it["studentId"].asString, it["remark"].asString) })

            // While the failure is set, the save answers 422. The screen shows the message as a
            // toast and stays open, so a second tap after clearFailure can succeed.
            server.failPath("/v2/batches/markAttendance/5", 422, "Try again")
            attendance.findViewById<View>(R.id.button_attendance).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Try again" }
            server.clearFailure("/v2/batches/markAttendance/5")
            attendance.findViewById<View>(R.id.button_attendance).performClick()
            await { attendance.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(attendance).resultCode)
            val marked = server.requestsTo("/v2/batches/markAttendance/5").last().json.asJsonObject
            // In list order: the first student stays present (1) and the second is absent (0).
            assertEquals(listOf(1, 0), marked["students"].asJsonArray.map { it.asJsonObject["isPresent"].asInt })
            val fetched = server.requestsTo("/v2/attendance/tab/5").size
            // Delivering RESULT_OK to the batch screen must make the tab fetch its classes again,
            // which the growing request count proves.
            shadowOf(screen).receiveResult(marking, Activity.RESULT_OK, null)
            await { server.requestsTo("/v2/attendance/tab/5").size > fetched }
        }
    }

    @Test
    fun aRefusedFetchLeavesTheEmptyView() {
        StubServer.startWith(seed).use { server ->
            server.failPath("/v2/attendance/tab/5", 500)
            val tab = attendanceTab(openBatch(server))
            // Waits for both the request and the end of refreshing, so the visibilities checked
            // below are final.
            await { server.requestsTo("/v2/attendance/tab/5").isNotEmpty() && !tab.swipeRefreshLayout.isRefreshing }
            assertEquals(View.VISIBLE, tab.emptyView.root.visibility)
            assertEquals(View.GONE, tab.rvEvents.visibility)
        }
    }

    /** The tab's date picker offers the days from the batch's creation to today only. */
    @Test
    fun theDatePickerKeepsToTheDaysOfTheBatch() {
        StubServer.startWith(seed).use { server ->
            val screen = openBatch(server)
            val tab = attendanceTab(screen)
            // Tapping the date row opens DatePickerDialogFragment in the attendance fragment's
            // child fragment manager.
            tab.llDate.performClick()
            val picker = { screen.supportFragmentManager.fragments.filterIsInstance<BatchAttendanceFragment>().single()
                .childFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment? }
            await { picker()?.view != null }
            val calendar = picker()!!.requireView().findViewById<DatePicker>(R.id.datePickerDialog)
            // The earliest day is the day of the batch's createdDate in the seed.
            assertEquals("2026-01-01", day(calendar.minDate))
            assertEquals(day(System.currentTimeMillis()), day(calendar.maxDate))

            // Picking a day inside the range and pressing OK makes the tab fetch again, with
            // attDate in yyyy-MM-dd form.
            calendar.updateDate(2026, Calendar.JANUARY, 2)
            picker()!!.requireView().findViewById<View>(R.id.datePickerDialogOk).performClick()
            await { server.requestsTo("/v2/attendance/tab/5").last().query["attDate"] == "2026-01-02" }
        }
    }

    /**
     * Formats a time in the default time zone as yyyy-MM-dd, matching the form of attDate and the
     * seed's creation day.
     */
    private fun day(millis: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
}
