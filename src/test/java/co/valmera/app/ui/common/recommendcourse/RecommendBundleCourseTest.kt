/*
 * Opens a student's home from a stub server whose home card holds a stats tile with a deeplink to
 * bundle course 41, finds the tile by its text and clicks its nearest clickable ancestor. On the
 * bundle screen the test adds course 7 and checks that the coupon query now names both courses. It
 * then buys twice through the payment method sheet. The first checkout is unpaid, so only the cart
 * order is made. After PaymentGateway is told to answer the next checkout as paid, the second
 * checkout records the subscription with the order and redemption ids, and the screen finishes.
 */
package co.valmera.app.ui.common.recommendcourse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheets.PaymentMethodBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.studentHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Buying a recommended bundle with a payment method: a feed tile's deeplink opens the
 * course's bundle; a picked course is priced with its coupon, buying makes the order, the sheet's
 * picked gateway takes the payment: an unpaid one is shown and records nothing, a paid one is
 * recorded and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class RecommendBundleCourseTest {

    /**
     * Returns the view and all its descendants, depth first with each parent before its children.
     * A view that is not a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Exact specs of 1080 × 4000 pixels give every child a size, and the tall height leaves room
     * for a list's rows to be laid out.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    fun aPickedCourseIsPricedOrderedAndPaidThroughThePickedGateway() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The tile JSON is escaped because it travels as a string inside the card's renderedData
        // field in the seed.
        val tiles = """{\"statsTilesItem\":[{\"heading\":\"Bundle offer\",\"deeplink\":{\"screen\":\"SCREEN_BUNDLE_COURSE\",\"paramOne\":\"41\"}}]}"""
        // The graph-api answers include one for the homeCards query and one for the redeems query.
        // The redeems answer prices the courses at 1500 and the amount to pay at 1200, with coupon
        // NEW20. ${'$'} puts a literal dollar sign into the raw string, giving $courseIds.
        val seed = """{"/v2/org/settings/login": {"countryCode": "91", "countryISO": "IN"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Home", "type": "HOME", "query": "{ homeCards }"}]},
            "/cams/graph-api": [{"match": "homeCards", "data": {"isFromRenderedData": 1, "withAuth": {"cards": [
                {"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "offers", "renderedData": "$tiles"}]}}},
              {"match": "redeems(courseIds: ${'$'}courseIds", "data": {"label": {"code": "NEW20", "redeemId": "r-1"},
                "coupons": [{"priceDetails": [{"label": "Courses", "value": "1500"}, {"label": "To pay", "value": "1200"}]}]}}],
            "/v2/course/recommended/courses?courseId=41": {"course": {"id": 41, "name": "Physics", "finalPrice": 1000},
              "heading": {"text": "Buy together"}, "keys": [[{"id": 7, "name": "Chemistry", "finalPrice": 500}]],
              "divisionEmblem": {"text": "or"}, "value": [[{"id": 8, "name": "Maths", "finalPrice": 400}]]},
            "/v2/course/cart/addNew": {"orderId": "ord-9"},
            "/v2/course/payment/gateways": [{"methodName": "UPI"}],
            "/v2/course/cart/subscribe": {}}"""
        StubServer.startWith(seed).use { server ->
            val home = studentHome(app, server)
            var tile: View? = null
            // Each poll lays the window out again, since a RecyclerView creates its rows only
            // during layout. The wait ends when a TextView reading Bundle offer exists.
            await { layOut(home.window.decorView); tile = views(home.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Bundle offer" }; tile != null }
            // The text view itself has no click listener, so the loop climbs to the first ancestor
            // that has one.
            while (!tile!!.hasOnClickListeners()) tile = tile!!.parent as View
            tile!!.performClick()

            val screen = Robolectric.buildActivity(RecommendBundleCourseActivity::class.java, awaitStarted(home)).setup().get()
            val list = screen.binding.rvCourseList
            // The screen counts as loaded once it shows four adapter items and the seeded to-pay
            // price of 1200.
            await { list.adapter?.itemCount == 4 && screen.binding.tvPrice.text.toString() == "1200" }
            layOut(list)
            // Position 1's cart-status button picks a course. The request checked below shows it
            // was Chemistry, id 7.
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_course_cart_status).performClick()
            // Two redeems queries mean the price was asked for again after the pick, the first
            // having priced the screen at 1200.
            await { server.requestsTo("/cams/graph-api").count { it.body.contains("redeems") } == 2 }
            val variables = server.requestsTo("/cams/graph-api").last().json.asJsonObject["variables"].asJsonObject
            // Course ids are sent as strings, with the bundle's course 41 first.
            assertEquals("""["41","7"]""", variables["courseIds"].toString())

            // pay taps the bottom button, waits until the payment sheet is resumed, lays out its
            // method list and taps the first method, the seeded UPI.
            val pay = {
                screen.binding.btnBottom.performClick()
                var sheet: PaymentMethodBottomSheet? = null
                await { sheet = screen.supportFragmentManager.findFragmentByTag("PaymentMethodBottomSheet") as? PaymentMethodBottomSheet; sheet?.isResumed == true }
                val methods = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_payment_method)
                layOut(methods)
                methods.getChildAt(0).performClick()
            }
            pay()
            // The first checkout is not answered as paid, so the screen shows the
            // payment-not-completed toast.
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.payment_not_completed) }
            assertTrue(server.requestsTo("/v2/course/cart/subscribe").isEmpty())
            // The order is made before payment even when payment fails: one cart request with both
            // courses.
            val cart = server.requestsTo("/v2/course/cart/addNew").single().json.asJsonObject
            assertEquals(setOf(41, 7), cart["courseList"].asJsonArray.map { it.asInt }.toSet())
            // currentAmount is the courses price of 1500, not the 1200 to pay.
            assertEquals(1500L, cart["currentAmount"].asLong)
            assertEquals("NEW20", cart["couponCode"].asString)

            // Only the next checkout is answered as paid.
            PaymentGateway.answerNextCheckout(true)
            pay()
            await { screen.isFinishing }
            // The subscription carries ord-9 from the cart answer and r-1 from the coupon answer.
            val paid = server.requestsTo("/v2/course/cart/subscribe").single().json.asJsonObject
            assertEquals("ord-9", paid["orderId"].asString)
            assertEquals("r-1", paid["redemptionId"].asString)
            // The transaction id must be present and non-empty.
            assertTrue(paid["paymentTransactionId"].asString.isNotEmpty())
        }
    }
}
