/*
 * Runs CategoryOptionsPresenter and CloudMessagePresenter against FakeDataLayer, which answers
 * each named data manager call with a canned JSON reply and records its arguments. The view fake
 * logs what is posted and shown into events, so each test checks both the request sent and what
 * reached the view.
 */
package people

import app.options.CategoryOptionsPresenter
import app.options.CategoryOptionsView
import co.valmera.app.cloudmessaging.handle.CloudMessagePresenter
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picking organisation categories and keeping the push token registered (FCM). */
@RunWith(RobolectricTestRunner::class)
class ChatOptionsAndPushPresentersTest {

    /**
     * JUnit 4 makes a new instance for each test, so canned replies, recorded arguments and events
     * do not carry over between tests.
     */
    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val optionsView = object : CategoryOptionsView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun openDeeplink(type: String?, deeplink: DeeplinkModel?) { events += "posted:$type" }
        override fun showCategories(categoriesList: CategoryResponseModel.CategoryResponse?) { events += "categories" }
    }

    private fun category(id: Int, hasSubCategory: Int) = Category().also {
        it.id = id
        it.hasSubCategory = hasSubCategory
    }

    @Test
    fun onlyCategoriesWithoutSubCategoriesAreSaved() {
        val presenter = CategoryOptionsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(optionsView)
        data.reply("postSelectedCategories", """{"message":"Saved","data":{}}""")
        // Category 1 has sub-categories, so only 2 and 3 are sent. The ids are compared as a set
        // because a HashSet has no fixed order.
        presenter.postSelectedCategories(hashSetOf(category(1, 1), category(2, 0), category(3, 0)))
        val body = data.argsOf("postSelectedCategories")[0][1] as JsonObject
        assertEquals(setOf(2, 3), body["categoryIds"].asJsonArray.map { it.asInt }.toSet())
        // The server's message Saved is passed to openDeeplink as its type.
        assertEquals(listOf("posted:Saved"), events)
    }

    @Test
    fun subCategoriesAreAskedForUnderTheChosenOnes() {
        val presenter = CategoryOptionsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(optionsView)
        data.reply("fetchCategories", """{"data":{}}""")
        presenter.fetchCategories(hashSetOf())
        presenter.fetchCategories(hashSetOf(category(7, 1)))
        // The second argument holds the chosen ids as text: the empty set sends [] and category 7
        // sends [7]. Each reply reaches showCategories once.
        assertEquals(listOf("[]", "[7]"), data.argsOf("fetchCategories").map { it[1] })
        assertEquals(listOf("categories", "categories"), events)
    }

    @Test
    fun aNewPushTokenIsKeptAndRegisteredOnlyForALoggedInUser() {
        val presenter = CloudMessagePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        data.reply("registerDeviceTokenApiCall", """{"message":"ok"}""")
        // With an empty access token, registering token-a makes no API call.
        data.pref("getAccessToken", "")
        presenter.registerDeviceToken("token-a")
        assertEquals(0, data.argsOf("registerDeviceTokenApiCall").size)

        data.pref("getAccessToken", "access-1")
        presenter.registerDeviceToken("token-b")
        // With a token the call runs once, with the access token as its first argument and a JSON
        // body that carries the push token as deviceId.
        val (accessToken, body) = data.argsOf("registerDeviceTokenApiCall").single()
        assertEquals("access-1", accessToken)
        assertEquals("token-b", (body as JsonObject)["deviceId"].asString)
        assertEquals("token-b", data.dataManager.fcmDeviceId)
    }
}
