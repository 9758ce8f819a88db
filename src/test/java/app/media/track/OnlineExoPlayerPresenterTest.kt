/*
 * Checks which signed-url endpoint the online player's presenter calls for each mix of ids, and
 * how the answer reaches the attached view. A live id selects the live-class call. Otherwise a
 * batch id selects the batch call, and failing that the second id decides between the two
 * remaining calls. The view appends each callback to one list, so the order of calls is checked
 * too.
 */
package app.media.track

import co.valmera.app.data.model.jwplayer.DrmUrls
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import loaders.SubscriberUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.HashMap

/**
 * Playing a video online: the signed url the player asks for, through the online player's
 * presenter.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineExoPlayerPresenterTest {

    private val data = FakeDataLayer()
    private val shown = mutableListOf<String>()
    private val presenter = OnlineExoPlayerPresenter(data.dataManager, data.schedulers, CompositeDisposable(), SubscriberUpdater(data.dataManager)).apply {
        onAttach(object : DrmView {
            override fun onDeviceIpAddressFetched(config: JsonObject?, map: HashMap<*, *>?) {}
            // Records only the manifest url, which is enough to tell a DRM answer from a plain
            // url.
            override fun onDrmUrlsFetched(drmUrls: DrmUrls?) { shown += "drm:${drmUrls?.manifestUrl}" }
            override fun onSignedUrlFetched(url: String?) { shown += "url:$url" }
            override fun showError(str: String?) { shown += "error:$str" }
        })
    }

    @Test
    fun liveClassWinsThenDrmUrlsPlainUrlOrTheServersError() {
        data.reply("getJWSignedUrlForLiveClass", """{"drmUrls":{"manifestUrl":"m.mpd","licenseUrl":"l"}}""")
        presenter.fetchSignedUrl("v1", "s1", "live-9", "b1")
        data.reply("getJWSignedUrlForBatchVideo", """{"url":"plain.m3u8"}""")
        presenter.fetchSignedUrl("v1", "s1", null, "b1")
        data.reply("getJWSignedUrlNew", """{"drmUrls":{"manifestUrl":"m.mpd"}}""")
        presenter.fetchSignedUrl("v1", "s1", null, null)
        // This answer carries both an error and a url; the error is what the view gets.
        data.reply("getJWSignedUrl", """{"error":"Video limit reached","url":"x"}""")
        presenter.fetchSignedUrl("v1", null, null, null)

        // a DRM answer without its licence url gives the player nothing
        assertEquals(listOf("drm:m.mpd", "url:plain.m3u8", "error:Video limit reached"), shown)
        assertEquals("live-9", data.argsOf("getJWSignedUrlForLiveClass").single()[1])
        // With only the video id given, the call receives it, then null, then false, after its
        // first argument.
        assertEquals(listOf("v1", null, false), data.argsOf("getJWSignedUrl").single().drop(1))
    }
}
