/*
 * Runs StudentAttendancePresenter over stubDataManager and a StubServer with in-place schedulers,
 * recording what reaches the view. Each test builds a presenter for a user type, and that type
 * picks the attendance path. Type 1 reads the chosen student's page under tab/student, and type 3
 * reads the viewed child's page under tab. The server is started before every test and stopped
 * after it.
 */
package attendance

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.stubs.StubServer
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A student's attendance history and class feedback, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class StudentAttendancePresenterTest {

    private lateinit var server: StubServer
    private val view = RecordingView()
    /**
     * Two attendances, one of them present, serve as the reply on both attendance paths.
     */
    private val page = JsonParser.parseString(
        """{"studentAttendances": [{"attendanceId": 1, "isPresent": 1}, {"attendanceId": 2, "isPresent": 0}], "totalAttendance": 2, "totalPresentCount": 1}"""
    )

    @Before
    fun setUp() {
        server = StubServer.startWith("{}")
        server.put("/v2/attendance/tab/student/5", page)
        server.put("/v2/attendance/tab/5", page)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * parentChildId defaults to -1 for callers that are not parents. Every presenter sees 10 March
     * 2024 and student 12.
     */
    private fun presenter(userType: Int, parentChildId: Int = -1): StudentAttendancePresenter {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val dataManager = stubDataManager(app, server, mapOf("getCurrentUserType" to userType, "getParentCurrentViewingStudentId" to parentChildId))
        return StudentAttendancePresenter(dataManager, InPlaceSchedulers, CompositeDisposable()).also {
            it.onAttach(view)
            // Calendar.MARCH is 2 in java.util.Calendar, yet the request below carries month "3",
            // so the month is sent one-based.
            it.setCalendar(Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10) })
            it.setStudent(StudentBaseModel().apply { studentId = 12 })
        }
    }

    @Test
    fun tutorSeesTheChosenStudentsMonth() {
        presenter(userType = 1).loadAttendance(5, true)

        val request = server.requestsTo("/v2/attendance/tab/student/5").single()
        assertEquals("12", request.query["studentId"])
        assertEquals("3", request.query["month"])
        assertEquals("2024", request.query["year"])
        // The pair (2, true) means two rows shown, replacing the list as loadAttendance's true
        // argument asked.
        assertEquals(listOf(2 to true), view.loaded)
    }

    @Test
    fun parentSeesTheChildBeingViewed() {
        presenter(userType = 3, parentChildId = 77).loadAttendance(5, true)

        // For a parent, the student 77 from preferences is sent, not the 12 set on the presenter.
        assertEquals("77", server.requestsTo("/v2/attendance/tab/5").single().query["studentId"])
        assertEquals(listOf(2 to true), view.loaded)
    }

    @Test
    fun aFailedPageLetsTheNextPageLoad() {
        server.failPath("/v2/attendance/tab/student/5", 500, "down")
        server.failPath("/v2/attendance/tab/5", 500, "down")
        for (userType in listOf(1, 3)) {
            val presenter = presenter(userType).apply { loadAttendance(5, true) }
            // With both paths answering 500, loading must have finished for either user type, so a
            // later page is not blocked.
            assertFalse(presenter.isLoading())
        }
    }

    @Test
    fun feedbackIsSentAndTheSheetClosesEvenWhenItFails() {
        val presenter = presenter(userType = 2)
        server.put("/v2/attendance/feedback", JsonParser.parseString("{}"))
        presenter.submitFeedback(5, StudentAttendance().apply { attendanceId = 8; rating = 4; feedback = "Clear" })

        val body = server.requestsTo("/v2/attendance/feedback").single().json.asJsonObject
        assertEquals(8, body["attendanceId"].asInt)
        assertEquals(4, body["rating"].asInt)
        assertEquals("Clear", body["feedback"].asString)
        assertEquals(5, body["batchId"].asInt)
        // The body copies the attendance's id, rating and feedback and adds the batch id given.
        // The dialog closes once.
        assertEquals(1, view.closed)

        server.failPath("/v2/attendance/feedback", 500, "down")
        presenter.submitFeedback(5, null)
        // With the path failing and no attendance given, the dialog is still closed, which brings
        // the count to 2.
        assertEquals(2, view.closed)
    }

    private class RecordingView : AttendanceView {
        val loaded = mutableListOf<Pair<Int, Boolean>>()
        var closed = 0

        override fun showLoading() {}

        override fun hideLoading() {}

        override fun onAttendanceLoaded(data: StudentAttendanceModel.AttendanceData?, shouldReplace: Boolean) {
            // -1 stands for null data or a null list, so it is never mistaken for an empty page.
            loaded += (data?.studentAttendances?.size ?: -1) to shouldReplace
        }

        override fun closeFeedbackDialog() {
            closed++
        }

        override fun isNotRefreshing(): Boolean = true

        override fun refreshData() {}
    }
}
