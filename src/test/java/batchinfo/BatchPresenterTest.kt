/*
 * Drives the presenter that TutorPresenterFactory builds against a StubServer, with in-place
 * schedulers so each reply reaches the view before the call returns. The data manager comes from
 * stubDataManager over that server, with getCurrentUserType answering 1. RecordingView turns the
 * callbacks the tests check into strings, so the tests can compare both their order and the list
 * sizes the view received. Each test checks the request the server saw as well as what the view
 * was told.
 */
package batchinfo

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.stubs.StubServer
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A student's batches tab in the profile: its batches, and switching a student active/inactive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class BatchPresenterTest {

    /**
     * Started before each test and stopped after it; each test registers its own routes with put.
     */
    private lateinit var server: StubServer
    /**
     * Shared by every presenter a test builds, so the events from two presenters add up in one
     * list.
     */
    private val view = RecordingView()

    @Before
    fun setUp() {
        server = StubServer.startWith("{}")
    }

    @After
    fun tearDown() = server.stop()

    private fun presenter(): BatchDetailsView {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val dataManager = stubDataManager(app, server, mapOf("getCurrentUserType" to 1))
        // Each presenter gets its own CompositeDisposable and is attached to the recording view
        // before any call, so it has somewhere to report.
        return TutorPresenterFactory.newInstance(dataManager, InPlaceSchedulers, CompositeDisposable()).also { it.onAttach(view) }
    }

    @Test
    fun theTabShowsTheStudentsBatchesOrTheEmptyView() {
        // Two empty objects in responseData make a list of size 2, hence the event "tab 2".
        server.put("/v2/profiles/users/data", JsonParser.parseString("""{"responseData": [{}, {}]}"""))
        presenter().loadBatchTab(12, 4)

        // single() also checks that the tab was fetched by exactly one request; both ids arrive as
        // query strings.
        val request = server.requestsTo("/v2/profiles/users/data").single()
        assertEquals("12", request.query["userId"])
        assertEquals("4", request.query["tabCategoryId"])
        assertEquals(listOf("tab 2"), view.events)

        // With the route now answering an empty list, a new presenter calls showEmptyView instead
        // of showTabData, and that event is appended after the first one.
        server.put("/v2/profiles/users/data", JsonParser.parseString("""{"responseData": []}"""))
        presenter().loadBatchTab(12, 4)
        assertEquals(listOf("tab 2", "empty"), view.events)
    }

    @Test
    fun confirmingTheStatusSheetSendsTheOtherStatus() {
        server.put("/v2/batches/student/changeStatus", JsonParser.parseString("{}"))
        // The current status 1 is active, so the request must carry the other status, 0.
        presenter().toggleStudentActive(7, "abc", 1)

        val body = server.requestsTo("/v2/batches/student/changeStatus").single().json.asJsonObject
        assertEquals("abc", body["batchCode"].asString)
        assertEquals(7, body["studentId"].asInt)
        assertEquals(0, body["isActive"].asInt)
        assertEquals(listOf("status changed"), view.events)
    }

    /**
     * Callbacks the tests don't check do nothing.
     */
    private class RecordingView : BatchListView {
        val events = mutableListOf<String>()

        override fun showBatches(batches: ArrayList<BatchBaseModel>?) {}

        override fun showTabData(result: ArrayList<BatchProgressModel>?) {
            events += "tab ${result?.size}"
        }

        override fun onStudentStatusChanged() {
            events += "status changed"
        }

        override fun onStudentAdded() {}

        override fun onStudentDeleted() {}

        override fun showEmptyView() {
            events += "empty"
        }

        override fun showLoading() {}

        override fun hideLoading() {}

        override fun showToast(message: String?) {}

        override fun showRefreshing() {}

        override fun hideRefreshing() {}
    }
}
