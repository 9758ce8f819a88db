/*
 * Tests LiveClassPresenter paging through live-class assignees against a StubServer started empty,
 * whose answer for the assignees path is replaced before each fetch. The presenter is attached to
 * RecordingView, which logs the size of each page it is handed. Its work runs on
 * InPlaceSchedulers, and each assertion follows its fetch directly. The server's request log then
 * shows the offset and course ids each call sent.
 */
package app.renlerel

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.antmedia.CreateSessionErrorModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel
import co.valmera.app.data.model.renleRel.LiveDataResponseModel
import co.valmera.app.data.model.renleRel.SessionDataModel
import co.valmera.app.data.model.renleRel.SessionResponse
import co.valmera.app.data.model.renleRel.SlotsLiveClassSuggestionDataModel
import co.valmera.app.stubs.StubServer
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Scheduling a live class: the assignees it can be given to, page by page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class LiveClassPresenterTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, stopped in
     * tearDown.
     */
    private val server = StubServer.startWith("{}")

    @After
    fun tearDown() = server.stop()

    @Test
    fun assigneesArePagedUntilAShortPage() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val view = RecordingView()
        val presenter = LiveClassPresenter(stubDataManager(app, server), InPlaceSchedulers, CompositeDisposable())
        // The view is attached before any fetch so loaded pages have a view to reach.
        presenter.onAttach(view)
        // page(n) builds n assignees with userIds 1..n; 20 makes a full page here and 3 a short
        // one.
        val page = { n: Int -> JsonParser.parseString("""{"assigneeDataList": [${(1..n).joinToString { """{"userId": $it}""" }}]}""") }

        server.put("/v2/course/live/assignees", page(20))
        // true starts the list afresh, sent with offset 0.
        presenter.fetchAssignees(arrayListOf(5, 6), true)
        assertEquals(listOf(20), view.pages)
        // A full page of 20 leaves more to fetch.
        assertTrue(presenter.isHasMore())

        server.put("/v2/course/live/assignees", page(3))
        // false asks for the next page, sent with offset 20 after the first 20 rows.
        presenter.fetchAssignees(arrayListOf(5, 6), false)
        assertEquals(listOf(20, 3), view.pages)
        // A page of 3, shorter than 20, ends the paging.
        assertFalse(presenter.isHasMore())
        assertEquals(listOf("0", "20"), server.requestsTo("/v2/course/live/assignees").map { it.query["offset"] })
        // The course ids go as one bracketed list without spaces.
        assertEquals("[5,6]", server.requestsTo("/v2/course/live/assignees").first().query["courseIds"])
    }

    private class RecordingView : LiveClassView {
        val pages = mutableListOf<Int>()
        /**
         * A null page is recorded as -1 so it can't pass for an empty one.
         */
        override fun onSessionsLoaded(data: java.util.ArrayList<*>?) { pages += data?.size ?: -1 }
        override fun onExistingSessionLoaded(data: ExistingData?) {}
        override fun onSessionDataLoaded(data: SessionDataModel?) {}
        override fun onSlotsSuggestionLoaded(data: SlotsLiveClassSuggestionDataModel?) {}
        override fun onCreateSessionError(data: CreateSessionErrorModel?) {}
        override fun onSessionCreated(data: CreateData?) {}
        override fun onSessionResponse(data: SessionResponse?) {}
        override fun onNoSessions() {}
        override fun hideProgress() {}
        override fun onLiveDataLoaded(data: LiveDataResponseModel?) {}
        override fun onLiveSessionCreated(body: CreateLiveSessionResponseModel?) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(message: String?) {}
    }
}
