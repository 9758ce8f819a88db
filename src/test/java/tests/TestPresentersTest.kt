/*
 * Tests four presenters: leaderboard, grading, event and calendar. Each is built over
 * FakeDataLayer's data manager and schedulers with a new CompositeDisposable, and those that have
 * a view get a small recording view. The recording views turn each callback into a string, so the
 * order of progress, hide and content calls can be checked as one list. The grading test queues an
 * HTTP 401 followed by success. To show the update is sent again after renewal, the stored refresh
 * token and the refresh reply are set up before the call.
 */
package tests

import analytics.EventPresenter
import analytics.EventView
import app.calendar.presenter.CalendarPresenter
import app.grading.GradingPresenter
import app.grading.GradingView
import app.leaderboard.inject.LeaderboardDetailView
import app.leaderboard.inject.LeaderboardPresenter
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.util.Calendar
import java.util.TimeZone

/** Rules of the test screens' presenters: leaderboard paging, custom grading, timetable events, test scheduling. */
@RunWith(RobolectricTestRunner::class)
class TestPresentersTest {

    private val data = FakeDataLayer()

    /**
     * Wraps an error Response with the given status code and a "{}" JSON body, so each test can
     * pick the failure path by status code alone.
     */
    private fun httpError(code: Int) = RetrofitException.httpError("http://localhost/",
        Response.error<Any>(code, "{}".toResponseBody("application/json".toMediaType())), null)

    private class Board : LeaderboardDetailView {
        val events = mutableListOf<String>()
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun hideList() { events += "hideList" }
        override fun setRefreshEnabled(enabled: Boolean) {}
        override fun showBatches(batches: java.util.ArrayList<*>?) { events += "batches:${batches?.size}" }
        override fun showPage(isFirstPage: Boolean, items: java.util.ArrayList<*>?) { events += "page:$isFirstPage:${items?.size}" }
    }

    /**
     * Builds n leaderboard rows with names S1 to Sn and ranks 1 to n.
     */
    private fun rows(n: Int) = (1..n).joinToString(",") { """{"name":"S$it","rank":$it}""" }

    @Test
    fun leaderboardPagesByFullPagesAndSendsTheChosenBatches() {
        val presenter = LeaderboardPresenter<Board>(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Board()
        presenter.onAttach(view)

        data.reply("getleaderBoard", """{"data":{"leaderboard":[${rows(2)}],"batches":[{"name":"A","id":3}],"sharingDialogData":{"sharingText":"Top"}}}""")
        // The first page brings 2 rows, which leaves hasMore true. The title comes from
        // sharingDialogData.sharingText.
        presenter.loadLeaderboard(true, 11, -1, hashSetOf(3, 7), 2)
        assertTrue(presenter.getHasMore())
        assertEquals("Top", presenter.getLeaderboardTitle())

        data.reply("getleaderBoard", """{"data":{"leaderboard":[${rows(1)}]}}""")
        presenter.loadLeaderboard(false, 11, 5, hashSetOf(), -1)
        // One row on the next page clears hasMore.
        assertFalse(presenter.getHasMore())

        val calls = data.argsOf("getleaderBoard")
        // The offset at position 3 moves from 0 to 2, the number of rows already received, and
        // position 2 holds 2 in both calls.
        assertEquals(listOf(0, 2), calls.map { it[3] })
        assertEquals(listOf(2, 2), calls.map { it[2] })
        // A batch id of −1 is sent as null at position 4, and the set {3, 7} as comma-joined text
        // at position 5. On the second call, 5 becomes "5" and the empty set becomes null.
        assertEquals(setOf("3", "7"), (calls[0][5] as String).split(",").toSet())
        assertNull(calls[0][4])
        assertEquals("5", calls[1][4])
        assertNull(calls[1][5])
        // Batches are shown only once, on the first page, whose reply included a batches list.
        assertEquals(listOf("progress", "hide", "batches:1", "page:true:2", "progress", "hide", "page:false:1"), view.events)
    }

    @Test
    fun leaderboardKeepsItsListOnRefusalAndDropsItOnOtherFailures() {
        val presenter = LeaderboardPresenter<Board>(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Board()
        presenter.onAttach(view)

        data.reply("getleaderBoard", error = httpError(406))
        presenter.loadLeaderboard(true, 11, -1, hashSetOf(), -1)
        // A 406 refusal only toggles progress and leaves the list as it was.
        assertEquals(listOf("progress", "hide"), view.events)

        data.reply("getleaderBoard", error = httpError(500))
        presenter.loadLeaderboard(true, 11, -1, hashSetOf(), -1)
        // A 500 also hides the list, after the progress is hidden.
        assertEquals(listOf("progress", "hide", "progress", "hide", "hideList"), view.events)
    }

    private class Grading : GradingView {
        val events = mutableListOf<String>()
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showGrades(grades: java.util.ArrayList<JsonObject>?) { events += "grades:${grades?.map { it["grade"].asString }}" }
        override fun onGradesSaved() { events += "saved" }
    }

    @Test
    fun gradesAreShownAndAnUpdateIsSentAgainAfterTheTokenIsRenewed() {
        val presenter = GradingPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Grading()
        presenter.onAttach(view)

        data.reply("getCustomGrades", """{"data":[{"grade":"A","min":90},{"grade":"B","min":75}]}""")
        presenter.fetchGrades()
        // The view is given every grade from the reply, in order.
        assertEquals(listOf("progress", "hide", "grades:[A, B]"), view.events)

        val body = JsonObject().apply { addProperty("grade", "A+") }
        // The stored refresh token and the refresh call's reply must both be set before the
        // update, because the 401 leads to a refresh.
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"9"}}""")
        var updates = 0
        // Counts the update calls: the first fails with 401 and the second succeeds.
        data.answer("updateGrades") { _ ->
            updates++
            if (updates == 1) io.reactivex.Observable.error<Any>(httpError(401))
            else io.reactivex.Observable.just(co.valmera.app.data.model.base.BaseResponseModel())
        }
        presenter.updateGrades2(body)

        // Two update calls were made, the repeat carried the same body at position 1, and the view
        // heard "saved" last.
        assertEquals(2, updates)
        assertEquals(body, data.argsOf("updateGrades")[1][1])
        assertEquals("saved", view.events.last())
    }

    private class Event : EventView {
        val events = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showBatches(batches: java.util.ArrayList<BatchBaseModel>?) { events += "batches:${batches?.size}" }
        override fun onEventCreated(smsSent: Boolean, hasBatches: Boolean) { events += "created:$smsSent" }
        override fun onEventUpdated() { events += "updated" }
        override fun showInvalidRequest() { events += "invalid" }
    }

    private fun batch(code: String, name: String, selected: Boolean) = BatchBaseModel().apply {
        batchCode = code; this.name = name; isSelected = selected
    }

    @Test
    fun anEventIsCreatedOnlyForTheTickedBatches() {
        val presenter = EventPresenter<Event>(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Event()
        presenter.onAttach(view)

        presenter.createEvent2("Revision", arrayListOf(batch("b1", "One", false)), "2026-01-02", true)
        // With no batch ticked, the view gets "invalid" and no createEvent call is made, which is
        // why the body read below comes from the first recorded call.
        assertEquals(listOf("invalid"), view.events)

        data.reply("createEvent", "{}")
        val batches = arrayListOf(batch("b1", "One", true), batch("b2", "Two", false), batch("b3", "Three", true))
        presenter.createEvent2("Revision", batches, "2026-01-02", true)
        val body = data.argsOf("createEvent")[0][1] as JsonObject
        // Only ticked batches are sent, in list order (b1, b3), and the SMS flag true is sent as
        // 1.
        assertEquals(listOf("b1", "b3"), body["batchCode"].asJsonArray.map { it.asString })
        assertEquals(1, body["sendSMS"].asInt)
        assertEquals(listOf("invalid", "created:true"), view.events)
        assertEquals("One, Three", presenter.getSelectedBatchNames(batches))
        // getSelectedBatchNames joins the ticked names with ", " and gives "" when none is ticked.
        assertEquals("", presenter.getSelectedBatchNames(arrayListOf(batch("b2", "Two", false))))
    }

    @Test
    fun scheduleChecksCompareToTheMinuteAndReadServerTimesAsUtc() {
        val presenter = CalendarPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        // Calendar.getInstance keeps the current seconds and milliseconds, so the two values can
        // also differ below the minute; they differ by one minute in the minute field.
        val from = Calendar.getInstance().apply { set(2030, 0, 5, 10, 30) }
        val to = Calendar.getInstance().apply { set(2030, 0, 5, 10, 31) }
        // isAfter(a, b) holds when b is later than a. A clone of the same time does not count.
        assertTrue(presenter.isAfter(from, to))
        assertFalse(presenter.isAfter(to, from))
        assertFalse(presenter.isAfter(from, from.clone() as Calendar))
        assertFalse(presenter.isInPast(to))

        val past = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // Yesterday at 23:59 is already in the past.
        assertTrue(presenter.isTimeInPast(past, 23, 59))

        // clear() zeroes every field, so the expected value is exactly 03:04:05.678 UTC. The
        // string's trailing Z must be read as UTC.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2020, 0, 2, 3, 4, 5); set(Calendar.MILLISECOND, 678) }
        assertEquals(utc.timeInMillis, presenter.parseDateToMillis("2020-01-02T03:04:05.678Z"))
    }
}
