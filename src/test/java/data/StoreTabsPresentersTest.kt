/*
 * Tests the tutor and student store-tab presenters against FakeDataLayer. Tests queue replies, or
 * an answer function, per call name and set preferences with pref. They then check what the
 * presenter sent and what the recording view showed. The tutor test covers a plain reply, a 406
 * whose JSON message is shown, and a 401 that leads to a token refresh and one repeat with the new
 * token. The student test covers the query and student id sent and which retry key repeats a
 * fetch.
 */
package data

import android.os.Bundle
import app.injection.batch.ClassListView
import app.injection.batch.StoreTabsPresenter as StudentStorePresenter
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The store's tabs: what each store asks for, what it shows, and its retries. */
@RunWith(RobolectricTestRunner::class)
class StoreTabsPresentersTest {

    private val data = FakeDataLayer()
    private val shown = mutableListOf<String>()

    /**
     * Builds a RetrofitException for an HTTP error with the given status code and JSON body, as a
     * failed network call produces.
     */
    private fun httpError(code: Int, body: String) = RetrofitException.httpError("http://localhost/",
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())), null)

    @Test
    fun tutorStoreShowsItsTabsTheServersMessageOn406AndFetchesAgainAfterATokenRefresh() {
        val presenter = StoreTabsPresenterImpl(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : StoreTabsView {
            override fun showProgress() { shown += "progress" }
            override fun hideProgress() { shown += "hide" }
            override fun showTabList(tabList: ArrayList<TabModel>?) { shown += "tabs:" + tabList?.joinToString { it.tabName.toString() } }
            override fun showError(message: String?) { shown += "error:$message" }
        })

        data.reply("getTabs", """{"data":{"tabs":[{"tabName":"Maths","tabCategory":"7"},{"tabName":"Physics"}]}}""")
        presenter.fetchTabs()
        // The 406 is shown as the body's message field.
        data.reply("getTabs", error = httpError(406, """{"message":"Store closed today"}"""))
        presenter.fetchTabs()
        assertEquals(listOf("progress", "hide", "tabs:Maths, Physics", "progress", "hide", "error:Store closed today"), shown)

        shown.clear()
        // The refresh needs a stored refresh token; the refresh reply gives token-2.
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"99"}}""")
        var calls = 0
        // The first getTabs fails with 401 and later ones succeed, so the presenter must refresh
        // and call again.
        data.answer("getTabs") {
            calls++
            if (calls == 1) io.reactivex.Observable.error<Any>(httpError(401, "{}"))
            else io.reactivex.Observable.just(com.google.gson.Gson().fromJson("""{"data":{"tabs":[]}}""", co.valmera.app.data.model.videostore.storetabs.TabsListModel::class.java))
        }
        presenter.fetchTabs()
        // The last two getTabs calls carry the old token and then the refreshed one as their first
        // argument.
        assertEquals(listOf("token-1", "token-2"), data.argsOf("getTabs").takeLast(2).map { it[0] })
        // The 401 itself shows no error; a second progress cycle and an empty tab list follow.
        assertEquals(listOf("progress", "hide", "progress", "hide", "tabs:"), shown)
    }

    @Test
    fun studentStoreAsksForTheViewedStudentAndRetriesTheSameQuery() {
        // User type 3 and viewed student 42 are set before the presenter is built, and 42 is then
        // sent as the string "42".
        data.pref("getCurrentUserType", 3)
        data.pref("getParentCurrentViewingStudentId", 42)
        val presenter = StudentStorePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : ClassListView {
            override fun showItems(data: ArrayList<co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel>?) {
                shown += "items:" + data?.joinToString { it.name.toString() }
            }
        })

        // The tabs sit under data.withAuth.storeTabs in the reply.
        data.reply("fetchStoreTabs", """{"data":{"withAuth":{"storeTabs":[{"name":"Courses","query":"{ c }","showSearch":true}]}}}""")
        presenter.fetchStoreTabs("{ storeTabs }")
        val body = data.argsOf("fetchStoreTabs").single()[0] as JsonObject
        assertEquals("{ storeTabs }", body["query"].asString)
        assertEquals("42", body["variables"].asJsonObject["studentId"].asString)
        assertEquals("token-1", body["variables"].asJsonObject["token"].asString)
        assertEquals(listOf("items:Courses"), shown)

        // Only the FETCH_STORE_CARDS_API key repeats the fetch, using the bundle's query; the
        // OTHER key sends nothing.
        presenter.doRetry(Bundle().apply { putString("FETCH_TAB_QUERY", "{ again }") }, "FETCH_STORE_CARDS_API")
        presenter.doRetry(Bundle().apply { putString("FETCH_TAB_QUERY", "{ other }") }, "OTHER")
        assertEquals(listOf("{ storeTabs }", "{ again }"), data.argsOf("fetchStoreTabs").map { (it[0] as JsonObject)["query"].asString })
    }
}
