/*
 * Tests the timetable presenter and the adapter that lists a day's events. User type and the
 * viewed student's id are stored with data.pref before the presenter is built. Replies and errors
 * are queued on FakeDataLayer, and recorded arguments are read back by position. The adapter and
 * window checks run against the real clock and today's date, so their times are built relative to
 * the current moment.
 */
package tests

import app.injection.test.TestLinkPresenter
import app.injection.test.TestLinkView
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.injection.test.TimetableAdapter
import co.valmera.app.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The timetable: a day's events paged by 30, a parent sees the child's, a test's link,
 * deleting an event, and how the day's list shows each event's state.
 */
@RunWith(RobolectricTestRunner::class)
class TimetablePresenterTest {

    private val data = FakeDataLayer()

    /**
     * Wraps an error Response with the given status code and a "{}" body with no media type.
     */
    private fun httpError(code: Int) = co.valmera.app.data.network.retrofit.RetrofitException.httpError("http://localhost/",
        retrofit2.Response.error<Any>(code, okhttp3.ResponseBody.Companion.run { "{}".toResponseBody(null) }), null)

    /**
     * The recording view logs each event list with its size and reset flag. onTestAdded is logged
     * as "deleted" because the delete flow reports success through it.
     */
    private class Day : TestLinkView {
        val events = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(message: String?) { events += "error" }
        override fun showTestLinks(events: java.util.ArrayList<TimetableEvent>?, date: String?, reset: Boolean?) { this.events += "events:${events?.size}:$reset" }
        override fun showTestDetails(testLink: TestLinkModel.TestLink?, baseModel: TestBaseModel?) { events += "link:${testLink?.url}" }
        override fun onTestAdded() { events += "deleted" }
        override fun loadInitialEvents() {}
    }

    /**
     * Builds a presenter and attaches the given view at once.
     */
    private fun presenter(view: Day) = TestLinkPresenter<Day>(data.dataManager, data.schedulers, CompositeDisposable()).apply { onAttach(view) }

    private fun page(n: Int) = """{"data":{"events":[${(1..n).joinToString(",") { """{"id":$it,"type":"batch"}""" }}]}}"""

    @Test
    fun aParentPagesThroughTheChildsDayByThirty() {
        // As a parent viewing student 41, the request carries 41 at position 2.
        data.pref("getCurrentUserType", AppConstants.UserType2.PARENT.value)
        data.pref("getParentCurrentViewingStudentId", 41)
        val view = Day()
        val presenter = presenter(view)

        data.reply("getTimeTableEventsApiCall", page(30))
        presenter.loadTimetableEvents("2024-03-05", null, hashSetOf(), 0, true)
        // A full page of 30 events leaves hasMore true.
        assertTrue(presenter.getHasMore())
        data.reply("getTimeTableEventsApiCall", page(4))
        presenter.loadTimetableEvents("2024-03-05", "math", null, 1, false)
        // Page 1 is sent as offset 30 at position 4. Its 4 events end paging, and the loading flag
        // is cleared once the reply has been handled.
        assertFalse(presenter.getHasMore())
        assertFalse(presenter.isLoading())

        val calls = data.argsOf("getTimeTableEventsApiCall")
        assertEquals(listOf(0, 30), calls.map { it[4] })
        assertEquals(41, calls[0][2])
        // An empty type set is sent as null at position 6, and the query "math" goes at position 5
        // on the second call.
        assertNull(calls[0][6])
        assertEquals("math", calls[1][5])
        // The reset flag passed in reaches the view: true for the first page and false for the
        // appended one.
        assertEquals(listOf("events:30:true", "events:4:false"), view.events)
    }

    @Test
    fun anEventIsDeletedAgainOnceTheTokenIsRenewedAndATestOpensItsLink() {
        data.pref("getCurrentUserType", AppConstants.UserType2.TUTOR.value)
        val view = Day()
        val presenter = presenter(view)

        var deletes = 0
        // Counts delete calls: the first fails with 401 and the second succeeds.
        data.answer("deleteEvent") {
            deletes++
            if (deletes == 1) io.reactivex.Observable.error<Any>(httpError(401))
            else io.reactivex.Observable.just(co.valmera.app.data.model.base.BaseResponseModel())
        }
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"9"}}""")
        presenter.deleteEvent(77)
        // The delete is sent again with the same id, 77, after the token refresh. The view hears
        // of success once.
        assertEquals(listOf(77, 77), data.argsOf("deleteEvent").map { it[1] })
        assertEquals(listOf("deleted"), view.events)

        data.reply("getStudentTestLink", """{"data":{"url":"https://tests.invalid/t/5","onlineTestType":1}}""")
        presenter.loadTestLink(Gson().fromJson("""{"batchTestId":5}""", TestBaseModel::class.java))
        // The test's batchTestId is sent at position 1, and the reply's url is handed to
        // showTestDetails.
        assertEquals(5, data.argsOf("getStudentTestLink").single()[1])
        assertEquals("link:https://tests.invalid/t/5", view.events.last())
    }

    @Test
    fun anEventIsOngoingOnlyInsideItsWindowOnItsDays() {
        val presenter = presenter(Day())
        val now = Calendar.getInstance()
        // Formats the current time shifted by the given minutes as HH:mm.
        fun at(minutes: Int) = SimpleDateFormat("HH:mm", Locale.getDefault()).format((now.clone() as Calendar).apply { add(Calendar.MINUTE, minutes) }.time)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now.time)
        // HH:mm strings compare correctly only within one day. For example, at 23:50 the window
        // runs from "23:20" to "00:20", and the start would sort after the end, so the window
        // checks are skipped then.
        if (at(-30) < at(30)) {
            // A window from 30 minutes ago to 30 minutes ahead contains now. One that starts in 5
            // minutes does not yet.
            assertTrue(presenter.validateTest(today, at(-30), at(30), null, null, "yyyy-MM-dd", true))
            assertFalse(presenter.validateTest(today, at(5), at(30), null, null, "yyyy-MM-dd", true))
        }
        assertTrue(presenter.isToday(today, "yyyy-MM-dd"))
        assertTrue(presenter.isBeforeToday("2001-01-01", "yyyy-MM-dd"))
        assertFalse(presenter.isBeforeToday(today, "yyyy-MM-dd"))
        // 2001-01-01 falls before the event's 2001-01-02 to 2001-01-03 range, so validateTest
        // gives false.
        assertFalse(presenter.validateTest("2001-01-01", at(-30), at(30), "2001-01-02", "2001-01-03", "yyyy-MM-dd", false))
    }

    @Test
    fun theDaysListShowsEachEventsStateAndOffersDeletingOnlyATutorsOwnEvents() {
        data.pref("getCurrentUserType", AppConstants.UserType2.TUTOR.value)
        val context = androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The adapter starts empty; updateEvents fills it with a day and its events below.
        val adapter = TimetableAdapter(context, presenter(Day()), ArrayList())
        fun event(json: String) = Gson().fromJson(json, TimetableEvent::class.java)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        // Every row is created with view type 0 and then bound at the position.
        fun row(position: Int) = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        adapter.updateEvents(today, true, arrayListOf(
            event("""{"id":1,"type":"custom","name":"Revision","startTime":"00:00:00","endTime":"23:59:59"}"""),
            event("""{"id":2,"type":"batch","name":"Physics","startDate":"2030-01-01","endDate":"2030-01-01","startTime":"09:00:00","endTime":"10:00:00"}""")))
        val custom = row(0)
        // The custom event runs from 00:00:00 to 23:59:59 today, so it reads as ongoing except in
        // the day's last second. It is labelled "EVENT", shows the options icon and hides the
        // footer.
        assertEquals("Event ongoing", custom.text(R.id.tv_time_left_event))
        assertEquals("EVENT", custom.text(R.id.tv_event_type))
        assertEquals(View.VISIBLE, custom.findViewById<View>(R.id.iv_options).visibility)
        assertEquals(View.GONE, custom.findViewById<View>(R.id.common_layout_footer).visibility)
        val batch = row(1)
        // The batch event is the opposite: no options icon and a visible footer.
        assertEquals(View.GONE, batch.findViewById<View>(R.id.iv_options).visibility)
        assertEquals(View.VISIBLE, batch.findViewById<View>(R.id.common_layout_footer).visibility)

        adapter.updateEvents("2020-01-01", true, arrayListOf(event("""{"id":3,"type":"offlineTest","name":"Unit test","startTime":"09:00:00"}""")))
        val past = row(0)
        // On a day long past, the offline test reads as completed and is labelled "OFFLINE TEST".
        assertEquals("Event completed", past.text(R.id.tv_time_left_event))
        assertEquals("OFFLINE TEST", past.text(R.id.tv_event_type))
        // An event without dates is shown on the picked day.
        assertEquals("Starts at 01 Jan, 09:00 AM", past.text(R.id.tv_event_time))
        adapter.updateEvents("2999-01-01", true, arrayListOf(event("""{"id":4,"type":"batch","startTime":"09:00:00"}""")))
        // For a future day the time-left text is INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        assertEquals(View.INVISIBLE, row(0).findViewById<View>(R.id.tv_time_left_event).visibility)
    }
}
