/*
 * Robolectric tests of AddResourceViewModel against a StubServer. The server returns "{}" for any
 * path without a response of its own. setUp wires the model with InPlaceSchedulers to a
 * DataManager pointed at that server and sets the batch whose code forms the resource path. Each
 * test puts canned bodies, calls the model, and then reads what the server recorded and what the
 * LiveData holds. The tests do this right after the calls, without waiting.
 */
package addresource

import app.batches.InPlaceSchedulers
import app.batches.stubDataManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Adding a YouTube video to a batch: the look-up, the body sent, a link YouTube does not know. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AddResourceViewModelTest {

    private lateinit var server: StubServer
    private lateinit var model: AddResourceViewModel

    @Before
    fun setUp() {
        // Starts the server with "{}" as the default body for every path.
        server = StubServer.startWith("{}")
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val dataManager = stubDataManager(app, server)
        model = AddResourceViewModel(dataManager, CompositeDisposable(), InPlaceSchedulers,
            BaseView(dataManager, InPlaceSchedulers, CompositeDisposable(), app))
        // Batch code B1 is why the add request goes to /batches/B1/resources.
        model.batch = BatchBaseModel().apply { batchCode = "B1" }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theLookedUpVideoIsAddedWithItsTitleKeyAndDuration() {
        server.put("/v2/youtubeCheck", JsonParser.parseString(
            """{"items": [{"snippet": {"title": "Intro", "liveBroadcastContent": "live",
               "thumbnails": {"medium": {"url": "https://img/t.jpg"}}},
               "contentDetails": {"duration": "PT1H2M3S"}}]}"""))
        server.put("/batches/B1/resources", JsonParser.parseString("""{"shareabilityData": {"text": "Watch"}}"""))
        val url = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"

        model.fetchYoutubeMetadata(url)
        model.addResource(url)

        // The look-up sends the whole link, unchanged, as its id.
        assertEquals(url, server.requestsTo("/v2/youtubeCheck").single().json.asJsonObject["id"].asString)
        val body = server.requestsTo("/batches/B1/resources").single().json.asJsonObject
        assertEquals("Intro", body["title"].asString)
        assertEquals("dQw4w9WgXcQ", body["key"].asString)
        assertEquals("01:02:03", body["duration"].asString)
        assertEquals("youtube_live", body["type"].asString)
        assertEquals("https://img/t.jpg", body["thumbnailUrl"].asString)
        assertEquals(-1, body["parentFolderId"].asInt)
        assertFalse(body.has("tags"))
        assertEquals(ResourceStatus.SUCCESS, model.addResourceLiveData.value?.status)
    }

    @Test
    fun aLinkYouTubeReturnsNoVideoForIsAnError() {
        // An empty items list means YouTube knows no such video.
        server.put("/v2/youtubeCheck", JsonParser.parseString("""{"items": []}"""))
        model.fetchYoutubeMetadata("https://youtu.be/nothing")

        assertEquals(ResourceStatus.ERROR, model.youtubeItemLiveData.value?.status)
        // The model turns the empty result into an error status with this exact message.
        assertEquals("Invalid video link url", model.youtubeItemLiveData.value?.error?.message)
    }
}
