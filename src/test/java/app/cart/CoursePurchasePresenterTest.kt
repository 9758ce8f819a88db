/*
 * Tests CoursePurchasePresenter against FakeDataLayer, whose reply sets the next answer of a named
 * call and whose argsOf returns the arguments of each call made to it. The attached view turns
 * every outcome callback into a short string in events, so each test checks the order and content
 * of what the presenter reported with one list. Request bodies are read back as JsonObject
 * arguments to check what the presenter sent.
 */
package app.cart

import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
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

/** Buying a recommended bundle: the bundle, its coupons, the cart's order, the payment record. */
@RunWith(RobolectricTestRunner::class)
class CoursePurchasePresenterTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()
    /**
     * setDefaultState, showLoading and hideLoading record nothing, so events holds only outcomes.
     */
    private val presenter = CoursePurchasePresenter(data.dataManager, data.schedulers, CompositeDisposable()).also {
        it.onAttach(object : CoursePurchaseView {
            override fun setDefaultState(state: GetOverviewModel.States?) {}
            override fun onBundleCourseFetched(bundle: BaseBundleModel?) { events += "bundle:${bundle?.data?.keys?.size}" }
            override fun onBundleCourseEmpty() { events += "empty" }
            override fun onCourseCouponsFetched(coupons: CourseCouponsModel?) { events += "coupon:${coupons?.data?.label?.code}" }
            override fun onCartCreated(orderId: String?, status: Int?) { events += "order:$orderId:$status" }
            override fun onCourseSubscribed() { events += "subscribed" }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showError(message: String?) { events += "error:$message" }
        })
    }

    @Test
    fun bundleWithSectionsIsShownAndOneWithoutIsEmpty() {
        // Two key groups report bundle:2.
        data.reply("getBundleCourse", """{"data":{"keys":[[{}],[{}]]}}""")
        presenter.fetchBundleCourse("41")
        // An empty keys list calls onBundleCourseEmpty.
        data.reply("getBundleCourse", """{"data":{"keys":[]}}""")
        presenter.fetchBundleCourse("41")
        // An errors array reaches showError with its message.
        data.reply("getBundleCourse", """{"errors":[{"message":"Bundle closed"}]}""")
        presenter.fetchBundleCourse("41")
        assertEquals(listOf("bundle:2", "empty", "error:Bundle closed"), events)
    }

    @Test
    fun couponsAreAskedForThePrimaryCourseAndTheChosenOnes() {
        data.reply("courseCoupons", """{"data":{"label":{"code":"NEW20"}}}""")
        presenter.fetchCourseCoupons("41", hashSetOf(7))
        // The first argument of the first call is the request body whose variables are checked.
        val variables = (data.argsOf("courseCoupons")[0][0] as JsonObject)["variables"].asJsonObject
        // The primary course comes first, then the chosen id 7, both as strings.
        assertEquals("""["41","7"]""", variables["courseIds"].toString())
        assertEquals("41", variables["primaryCourseId"].asString)
        assertEquals(listOf("coupon:NEW20"), events)
    }

    @Test
    fun anOrderIsPaidOnlyWhenThePaymentIsRecorded() {
        data.reply("addToCart", """{"data":{"orderId":"ord-9"},"status":1}""")
        // A set of two course ids becomes a two-item courseList; the order id and status come back
        // through onCartCreated.
        presenter.addToCart2(hashSetOf(41, 7), null, "r-1", 120000L, "NEW20", 1)
        assertEquals(listOf("order:ord-9:1"), events)
        // The cart body is the second argument of the first addToCart call.
        val cart = data.argsOf("addToCart")[0][1] as JsonObject
        assertEquals("NEW20", cart["couponCode"].asString)
        assertEquals(2, cart["courseList"].asJsonArray.size())

        // An HTTP 402 failure from subscribeToCart adds nothing to events: neither subscribed nor
        // an error.
        data.reply("subscribeToCart", error = RetrofitException.httpError("http://localhost/",
            Response.error<Any>(402, "{}".toResponseBody("application/json".toMediaType())), null))
        presenter.subscribeToCart2("ord-9", "pay-1", 120000L, "KA", 1, "r-1", "NEW20")
        assertEquals(listOf("order:ord-9:1"), events)

        data.reply("subscribeToCart", "{}")
        // The same payment, now answered, reports subscribed.
        presenter.subscribeToCart2("ord-9", "pay-1", 120000L, "KA", 1, "r-1", "NEW20")
        assertEquals(listOf("order:ord-9:1", "subscribed"), events)
        // The second subscribeToCart call's body carries the transaction id and the amount as they
        // were passed in.
        val paid = data.argsOf("subscribeToCart")[1][1] as JsonObject
        assertEquals("pay-1", paid["paymentTransactionId"].asString)
        assertEquals(120000L, paid["totalAmount"].asLong)
    }
}
