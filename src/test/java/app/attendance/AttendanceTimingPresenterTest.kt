package app.attendance

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.stubs.StubServer
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The attendance tab's classes of a day, against the server stand-in (job B8). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class AttendanceTimingPresenterTest {

    private lateinit var server: StubServer
    private lateinit var presenter: AttendanceTimingPresenter
    private val view = RecordingView()

    @Before
    fun setUp() {
        server = StubServer.startWith("{}")
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        presenter = AttendanceTimingPresenter(stubDataManager(app, server), InPlaceSchedulers, CompositeDisposable())
        presenter.onAttach(view)
        presenter.setSelectedDay(VerticalDayModelSelected("Tue", 2, "2024-01-02", false))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun dayClassesAreShownWithTheCountsAndAShortPageEndsPaging() {
        server.put("/v2/attendance/tab/7", day(classes = 2, dates = listOf("2024-01-02")))

        presenter.updateSlot(7, true, false, null)

        assertEquals(listOf(Triple(false, 5, 9)), view.slots)
        assertEquals(2, presenter.getSlots().size)
        assertFalse(presenter.isPastDate())
        assertFalse(presenter.isEditable())
        assertEquals(listOf("show", "hide"), view.dialog)
        val request = server.requestsTo("/v2/attendance/tab/7").single()
        assertEquals("2024-01-02", request.query["attDate"])
        assertEquals("50", request.query["limit"])
    }

    @Test
    fun laterPagesAddTheirMarkedDatesOnce() {
        server.put("/v2/attendance/tab/7", day(classes = 50, dates = listOf("2024-01-02", "2024-01-03")))
        presenter.updateSlot(7, true, false, null)
        assertTrue(presenter.isPastDate())

        server.put("/v2/attendance/tab/7", day(classes = 3, dates = listOf("2024-01-03", "2024-01-04")))
        presenter.updateSlot(7, false, false, null)

        assertEquals(listOf("2024-01-02", "2024-01-03", "2024-01-04"), presenter.getVerticalDays())
        assertEquals(listOf("0", "50"), server.requestsTo("/v2/attendance/tab/7").map { it.query["offset"] })
    }

    @Test
    fun dayWithoutClassesAndFailedCallShowTheEmptyState() {
        server.put("/v2/attendance/tab/7", JsonParser.parseString("""{"totalStudentCount": 4}"""))
        presenter.updateSlot(7, true, false, null)
        assertEquals(listOf(Triple(4, -1, false)), view.selected)

        server.failPath("/v2/attendance/tab/7", 500, "down")
        presenter.updateSlot(7, true, false, null)
        assertEquals(Triple(-1, -1, true), view.selected.last())
        assertEquals("hide", view.dialog.last())
        assertTrue(view.slots.isEmpty())
    }

    private fun day(classes: Int, dates: List<String>) = JsonParser.parseString(
        """{"timings": [${(1..classes).joinToString(",") { """{"id": $it, "start": "10:00", "end": "11:00"}""" }}],
            "selectedDates": [${dates.joinToString(",") { "\"$it\"" }}], "totalStudentCount": 5, "totalStudentInBatch": 9}"""
    )

    private class RecordingView : ScheduleView {
        val slots = mutableListOf<Triple<Boolean, Int?, Int?>>()
        val selected = mutableListOf<Triple<Int?, Int?, Boolean?>>()
        val dialog = mutableListOf<String>()

        override fun showSlots(fromCache: Boolean, startTime: Int?, endTime: Int?) {
            slots += Triple(fromCache, startTime, endTime)
        }

        override fun setTimeRange(startTime: Int, endTime: Int) {}

        override fun onSlotSelected(startTime: Int?, endTime: Int?, available: Boolean?) {
            selected += Triple(startTime, endTime, available)
        }

        override fun showDialog() {
            dialog += "show"
        }

        override fun hideDialog() {
            dialog += "hide"
        }
    }
}
