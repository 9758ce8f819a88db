/*
 * Drives ContentPresenter against FakeDataLayer, which replays canned replies per method name and
 * records each call's arguments. The attached view records each page's size and each error. One
 * test loads a full folder page, then a short one, then a refused one. It checks the paging flag,
 * the arguments sent and the loading flag.
 */
package app.coursecontent

import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * Browsing a course content folder through the content presenter.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPresenterTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()
    private val presenter = ContentPresenter(data.dataManager, data.schedulers, CompositeDisposable()).apply {
        onAttach(object : ContentView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showContent(batchContent: GetBatchContentModel.BatchContentModel?) { events += "page:${batchContent?.contentList?.size}" }
            override fun showError(message: String?) { events += "error:$message" }
            override fun showPurchaseSuccess() { events += "purchased" }
        })
    }

    /**
     * page(n) builds a reply with n contents whose ids run from 1 to n.
     */
    private fun page(count: Int) = """{"data":{"contents":[${(1..count).joinToString(",") { "{\"id\":$it}" }}]}}"""

    @Test
    fun folderPagesUntilAShortPageAndTellsServerRefusals() {
        data.reply("getOnlineBatchContent", page(20))
        // Folder -1, course 7, free flag 0. A full page of 20 leaves more to load.
        presenter.loadContent(-1, 7, 0)
        assertTrue(presenter.getHasMore())
        data.reply("getOnlineBatchContent", page(4))
        // Folder 12 with free flag 1. Its 4 items are fewer than 20, so paging stops.
        presenter.loadContent(12, 7, 1)
        assertFalse(presenter.getHasMore())
        assertEquals(listOf("page:20", "page:4"), events)
        val (first, second) = data.argsOf("getOnlineBatchContent")
        // token, folder (-1: none), page size, offset, filter, course, free content (only 1 is sent)
        assertEquals(listOf(null, 20, 0, null, 7, null), first.drop(1))
        // The offset is 20 because one full page has already been loaded.
        assertEquals(listOf(12, 20, 20, null, 7, 1), second.drop(1))

        // A 406 whose body holds a message is shown through showError with that message.
        data.reply("getOnlineBatchContent", error = RetrofitException.httpError("http://localhost/",
            Response.error<Any>(406, """{"message":"Course expired"}""".toResponseBody("application/json".toMediaType())), null))
        // The free flag may be null.
        presenter.loadContent(12, 7, null)
        assertEquals("error:Course expired", events.last())
        // Loading is cleared after the failure.
        assertFalse(presenter.isLoading())
    }
}
