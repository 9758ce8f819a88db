/*
 * Runs BatchListPresenter against the real data layer from stubDataManager, which talks to a
 * StubServer, with InPlaceSchedulers so each fetchBatches call has finished, view updates
 * included, by the time it returns. Pages are read back from the server's recorded requests
 * through their offset and limit query values, and RecordingView keeps each page's size with its
 * clear flag. Every test gets a fresh server in setUp and stops it in tearDown.
 */
package app.batches

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.stubs.StubServer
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

/** The tutor's batch list paging in steps of 30 against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class BatchListPresenterTest {

    private lateinit var server: StubServer
    private lateinit var presenter: BatchListPresenter
    private val view = RecordingView()

    @Before
    fun setUp() {
        // Starts with an empty seed; each test puts the page it needs before fetching.
        server = StubServer.startWith("{}")
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        presenter = BatchListPresenter(stubDataManager(app, server), InPlaceSchedulers, CompositeDisposable())
        presenter.onAttach(view)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun fullPageAsksForTheNextOneAndShortPageEndsPaging() {
        // A full page of 30 out of 42 leaves more to load.
        server.put("/v2/batches/details", page(30, total = 42))
        presenter.fetchBatches(true, null, null, 0)

        assertTrue(presenter.canLoadMore())
        assertFalse(presenter.isLoading())
        assertEquals(listOf(30 to true), view.shown)

        // The second page holds 12, short of 30, and 30 + 12 reaches the total of 42, so paging
        // stops.
        server.put("/v2/batches/details", page(12, total = 42))
        // A clear flag of false asks for the next page, at offset 30.
        presenter.fetchBatches(false, null, null, 0)

        assertFalse(presenter.canLoadMore())
        assertEquals(listOf("0", "30"), server.requestsTo("/v2/batches/details").map { it.query["offset"] })
        assertEquals("30", server.requestsTo("/v2/batches/details")[0].query["limit"])
        assertEquals(listOf(30 to true, 12 to false), view.shown)
    }

    @Test
    fun clearingStartsAgainFromTheFirstPage() {
        server.put("/v2/batches/details", page(30, total = 90))
        presenter.fetchBatches(true, null, null, 0)
        presenter.fetchBatches(false, null, null, 0)
        // A clearing fetch asks for offset 0 again, even after two pages were requested.
        presenter.fetchBatches(true, null, null, 0)

        assertEquals(listOf("0", "30", "0"), server.requestsTo("/v2/batches/details").map { it.query["offset"] })
    }

    @Test
    fun failedCallHidesLoadingAndEndsLoading() {
        // Answers the path with HTTP 500.
        server.failPath("/v2/batches/details", 500, "down")
        presenter.fetchBatches(true, null, null, 0)

        // hideLoading runs once, no batches reach the view, and the loading flag is reset.
        assertEquals(1, view.hidden)
        assertTrue(view.shown.isEmpty())
        assertFalse(presenter.isLoading())
    }

    /**
     * Builds a page of size batches numbered from 1, so size 2 gives batchIds 1 and 2, with total
     * as totalBatchesCount.
     */
    private fun page(size: Int, total: Int) = com.google.gson.JsonParser.parseString(
        """{"batchList": [${(1..size).joinToString(",") { """{"batchId": $it, "name": "Batch $it"}""" }}], "totalBatchesCount": $total}"""
    )

    private class RecordingView : BatchListView {
        val shown = mutableListOf<Pair<Int, Boolean>>()
        var hidden = 0

        override fun showLoading() {}

        override fun hideLoading() {
            hidden++
        }

        override fun showBatches(batches: BatchesListingModel.TotalBatchesNew, clear: Boolean) {
            // A null batchList counts as 0.
            shown += (batches.batchList?.size ?: 0) to clear
        }
    }
}
