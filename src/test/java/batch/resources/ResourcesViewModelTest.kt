/*
 * Tests ResourcesViewModel against a StubServer, with InPlaceSchedulers given as its schedulers.
 * Each test asserts right after a fetch call returns. setUp makes a fresh server and a model for
 * batch B1, and tearDown stops that server. The tests cover three things: how offset and
 * hasMorePages move with the size of a page, which tags are sent and which stay selected after the
 * tags reload, and what a failed page leaves behind.
 */
package batch.resources

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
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

/** A batch's video resources: paging by folders plus videos, tag filter, a failed page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class ResourcesViewModelTest {

    private lateinit var server: StubServer
    private lateinit var model: ResourcesViewModel

    @Before
    fun setUp() {
        server = StubServer.startWith("{}")
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val dataManager = stubDataManager(app, server, mapOf("getHelpVideosData" to ArrayList<Any>()))
        model = ResourcesViewModel(dataManager, CompositeDisposable(), InPlaceSchedulers,
            BaseView(dataManager, InPlaceSchedulers, CompositeDisposable(), app), app)
        model.batch = BatchBaseModel().apply { batchCode = "B1" }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun fullPageMovesTheOffsetAndShortPageEndsPaging() {
        // Twelve folders plus eight videos make 20 items, equal to the limit of 20 that is sent.
        // The page counts as full, so offset moves to 20 and more pages remain.
        server.put("/v2/resourcesV2/B1/0", page(folders = 12, videos = 8))
        model.fetchBatchResources()

        assertTrue(model.hasMorePages)
        assertEquals(20, model.offset)
        assertEquals(8, model.batchResourcesLiveData.value?.data?.data?.videos?.size)

        // A page of 5 items falls short of 20. Paging ends and the offset stays at 20.
        server.put("/v2/resourcesV2/B1/0", page(folders = 0, videos = 5))
        model.fetchBatchResources()

        assertFalse(model.hasMorePages)
        assertEquals(20, model.offset)
        val bodies = server.requestsTo("/v2/resourcesV2/B1/0").map { it.json.asJsonObject }
        // Both fetches post to the same path and carry the offset in the body: 0 first, then 20.
        assertEquals(listOf(0, 20), bodies.map { it["offset"].asInt })
        assertEquals(20, bodies[0]["limit"].asInt)
    }

    @Test
    fun onlySelectedTagsAreSentAndTheSelectionOutlivesAReloadOfTags() {
        // Only Maths, id 3, is ticked, so the request's tags value is "3" and Physics is left out.
        model.selectedTags = arrayListOf(NameId("Maths", 3).apply { isSelected = true }, NameId("Physics", 5))
        server.put("/v2/resourcesV2/B1/0", page(folders = 0, videos = 0))
        model.fetchBatchResources()
        assertEquals("3", server.requestsTo("/v2/resourcesV2/B1/0").single().json.asJsonObject["tags"].asString)

        // The reload lists Chem (7) and Maths (3). Physics (5) disappears and Maths keeps its
        // tick, and the result is ordered 3 then 7 although the server sent 7 first.
        server.put("/v2/tags", JsonParser.parseString("""{"list": [{"id": 7, "name": "Chem"}, {"id": 3, "name": "Maths"}]}"""))
        model.fetchTags()

        assertEquals(listOf(3 to true, 7 to false), model.selectedTags.map { it.id to it.isSelected })
        assertEquals("B1", server.requestsTo("/v2/tags").single().query["batchCode"])
    }

    @Test
    fun failedPageIsAnErrorAndEndsTheRefresh() {
        server.failPath("/v2/resourcesV2/B1/0", 500, "down")
        // Setting isRefreshing first lets the test see the failure clear it.
        model.isRefreshing = true
        model.fetchBatchResources()

        assertEquals(ResourceStatus.ERROR, model.batchResourcesLiveData.value?.status)
        assertFalse(model.isRefreshing)
        // A failed page leaves the offset at 0.
        assertEquals(0, model.offset)
    }

    /**
     * Builds a page with the given counts, with ids starting at 1. A count of 0 gives an empty
     * array, since 1..0 is an empty range.
     */
    private fun page(folders: Int, videos: Int) = JsonParser.parseString(
        """{"folders": [${(1..folders).joinToString(",") { """{"id": $it, "name": "Folder $it"}""" }}],
           "videos": [${(1..videos).joinToString(",") { """{"id": $it, "title": "Video $it"}""" }}]}"""
    )
}
