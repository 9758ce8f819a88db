/*
 * Buys a store course from its overview with a StubServer that answers the cart, gateways, signed
 * payload and subscribe paths. Each purchase follows one fixed order: tap buy, which posts the
 * cart order, then find PaymentMethodBottomSheet by its tag and tap its first method, which
 * requests a signed payload for that method, and then checkout goes through PaymentGateway.
 * PaymentGateway.answerNextCheckout decides whether the next checkout is paid; only a paid
 * checkout posts subscribe and reloads the overview. The first test shares the server's failure
 * switches across a refused and two accepted orders, so request counts build up across the steps.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheets.PaymentMethodBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Buying a course from its overview (its buy, then a payment method): a student opens the course from
 * the store; buy makes the cart's order (a refused order shows the server's message), the gateways
 * come up in PaymentMethodBottomSheet, the picked one's payload is signed and the gateway stand-in
 * takes the payment: unpaid is shown and records nothing, paid is recorded and the overview loads
 * again. The coupon the overview shows goes with the order and the paid record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CoursePurchaseTest {

    /**
     * One refused order, then one unpaid and one paid checkout, all against course 51 and its
     * payable amount of 70000.
     */
    @Test
    fun theOverviewsBuyOrdersAndPaysThroughThePickedGateway() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val course = """{"metadata": {"id": 51, "isLiked": 0, "showSignUp": 0}, "details": {"name": "Organic chemistry"},
            "installments": {"purchasedViaInstallment": 0}, "priceDetails": {"isPreview": 0, "coursePrice": 700, "totalPayableAmount": 70000}}"""
        StubServer.startWith(StoreCourse.seed(51, "Organic chemistry", course), """{"/v2/course/cart/addNew": {"orderId": "ord-51"},
            "/v2/course/payment/gateways": [{"methodName": "UPI"}], "/v2/course/cart/signedPayload": {"orderId": "ord-51", "payload": "signed"},
            "/v2/course/cart/subscribe": {}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Organic chemistry")
            val buy = screen.findViewById<View>(R.id.btn_bottom)
            assertTrue(onScreen(laidOut(screen.window.decorView), buy))
            // The cart path answers 406 with this message until clearFailure below; the toast must
            // show the server's text exactly.
            server.failPath("/v2/course/cart/addNew", 406, "Sales are closed")
            buy.performClick()
            await { ShadowToast.getTextOfLatestToast() == "Sales are closed" }
            server.clearFailure("/v2/course/cart/addNew")

            // Each call makes a fresh order and picks the first gateway; it is run twice, so it
            // holds no state between runs.
            val pay = {
                buy.performClick()
                var sheet: PaymentMethodBottomSheet? = null
                await { sheet = screen.supportFragmentManager.findFragmentByTag("PaymentMethodBottomSheet") as? PaymentMethodBottomSheet; sheet?.isResumed == true }
                val methods = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_payment_method)
                StoreCourse.layOut(methods)
                methods.getChildAt(0).performClick()
            }
            // No paid answer has been queued yet, so this checkout ends unpaid.
            pay()
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.payment_not_completed) }
            // An unpaid checkout must never reach subscribe.
            assertTrue(server.requestsTo("/v2/course/cart/subscribe").isEmpty())
            // last() is needed because the refused order was also recorded on this path.
            val cart = server.requestsTo("/v2/course/cart/addNew").last().json.asJsonObject
            assertEquals(51, cart["courseList"].asJsonArray.single().asInt)
            // The order carries only course 51, with the overview's payable amount of 70000.
            assertEquals(70000L, cart["currentAmount"].asLong)
            // single() holds because the refused order never got as far as the payload step.
            assertEquals("UPI", server.requestsTo("/v2/course/cart/signedPayload").single().json.asJsonObject["methodName"].asString)

            // The overview request count is taken before paying, so that the reload after payment
            // can be seen as an increase.
            val overviews = server.requestsTo("/v2/course/51").size
            PaymentGateway.answerNextCheckout(true)
            pay()
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.courses_purchased) }
            // After one unpaid and one paid checkout, exactly one subscribe must exist, with the
            // order id from the cart answer and the same 70000.
            val paid = server.requestsTo("/v2/course/cart/subscribe").single().json.asJsonObject
            assertEquals("ord-51", paid["orderId"].asString)
            assertEquals(70000L, paid["totalAmount"].asLong)
            await { server.requestsTo("/v2/course/51").size > overviews }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theCouponShownGoesWithTheOrderAndThePaidRecord() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The payable amount is 63000 here, against 70000 in the test above; the coupon fields are
        // what the test checks.
        val course = """{"metadata": {"id": 51, "isLiked": 0, "showSignUp": 0}, "details": {"name": "Organic chemistry"},
            "installments": {"purchasedViaInstallment": 0}, "priceDetails": {"isPreview": 0, "coursePrice": 700, "totalPayableAmount": 63000}}"""
        // replaceFirst puts a coupon answer, NEW10 with redemption r-5, first in the seed's
        // graph-api array; if the seed lacked that exact text, nothing would be inserted and the
        // coupon wait below would fail.
        val seed = StoreCourse.seed(51, "Organic chemistry", course).replaceFirst("\"/cams/graph-api\": [",
            """"/cams/graph-api": [{"match": "coursePrice(courseIds", "data": {"label": {"text": "NEW10", "redeemId": "r-5"}}},""")
        StubServer.startWith(seed, """{"/v2/course/cart/addNew": {"orderId": "ord-51"}, "/v2/course/payment/gateways": [{"methodName": "UPI"}],
            "/v2/course/cart/signedPayload": {"orderId": "ord-51", "payload": "signed"}, "/v2/course/cart/subscribe": {}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Organic chemistry")
            // The coupon must be on screen before buying, so that the order is made with it.
            await { screen.findViewById<TextView>(R.id.tvCouponCode).text.toString() == "NEW10" }
            PaymentGateway.answerNextCheckout(true)
            fingerTap(screen.findViewById(R.id.btn_bottom))
            var sheet: PaymentMethodBottomSheet? = null
            await { sheet = screen.supportFragmentManager.findFragmentByTag("PaymentMethodBottomSheet") as? PaymentMethodBottomSheet; sheet?.isResumed == true }
            val methods = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_payment_method)
            // Instead of laying the list out directly, this waits until the first method row
            // exists and has a height, so that tapping it can land.
            await { methods.childCount > 0 && methods.getChildAt(0).height > 0 }
            fingerTap(methods.getChildAt(0))
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.courses_purchased) }
            // Both the order and the paid record must carry the same three coupon fields.
            for (sent in listOf(server.requestsTo("/v2/course/cart/addNew").single(), server.requestsTo("/v2/course/cart/subscribe").single())) {
                val body = sent.json.asJsonObject
                assertEquals(1, body["isCouponApplied"].asInt)
                assertEquals("NEW10", body["couponCode"].asString)
                assertEquals("r-5", body["redemptionId"].asString)
            }
        }
    }
}
