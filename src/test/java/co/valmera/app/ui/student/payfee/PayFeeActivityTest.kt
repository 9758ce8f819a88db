/*
 * Builds PayFeeActivity directly from the intent the payments tab's pay button would send,
 * carrying one instalment that Gson parses. The test then runs two checkouts against a StubServer
 * and the PaymentGateway stub. The first tap, made before any gateway answer is set, ends unpaid
 * and must leave the pay path unasked. PaymentGateway.answerNextCheckout(true) then makes the next
 * checkout paid, after which one pay request reaches the server and the screen finishes with
 * RESULT_OK. The order matters: the paid answer is set only after the unpaid tap has been checked.
 */
package co.valmera.app.ui.student.payfee

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.stubs.StubServer
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A student pays an instalment from the payments tab's pay button (its intent): the gateway's
 * unpaid answer keeps the screen and registers nothing; a paid checkout is registered with the
 * server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class PayFeeActivityTest {

    @Test
    fun anUnpaidCheckoutRegistersNothingAndAPaidOneIsRegistered() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Only the pay path is seeded, with an empty answer, so the paid checkout's registration
        // is answered.
        StubServer.startWith("""{"/students/fees/transactions/pay": {}}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            // Parsed as the server would send it: 1000 with tax type 2 and a tax value of 18.
            val instalment = Gson().fromJson("""{"id": 31, "transactionName": "Term 1", "discountedAmount": 1000,
                "taxType": 2, "taxValue": 18, "isActive": 1}""", FeeTransaction::class.java)
            val intent = Intent(app, PayFeeActivity::class.java).putParcelableArrayListExtra("PARAM_TRANSACTIONS", arrayListOf(instalment))
            val screen = Robolectric.buildActivity(PayFeeActivity::class.java, intent).setup().get()
            assertEquals("Term 1", screen.findViewById<TextView>(R.id.tv_pay_fee_instalments).text.toString())
            // 1000 plus 18 percent is 1180, shown with a thousands separator. The check needs only
            // that part of the text.
            assertTrue(screen.findViewById<TextView>(R.id.tv_pay_fee_amount).text.toString().contains("1,180"))

            screen.findViewById<TextView>(R.id.btn_pay_fee).performClick()
            // The unpaid answer's toast is read right after the click, with no wait.
            assertEquals(screen.getString(R.string.payment_not_completed), ShadowToast.getTextOfLatestToast())
            // An unpaid checkout sends nothing to the server.
            assertTrue(server.requestsTo("/students/fees/transactions/pay").isEmpty())

            // Only the next checkout is answered as paid.
            PaymentGateway.answerNextCheckout(true)
            screen.findViewById<TextView>(R.id.btn_pay_fee).performClick()
            // Registration is asynchronous. The screen finishing marks that it is done.
            await { screen.isFinishing }
            // single requires exactly one pay request, confirming that the unpaid attempt sent
            // none.
            val body = server.requestsTo("/students/fees/transactions/pay").single().json.asJsonObject
            assertEquals(1180, body["amount"].asInt)
            // The instalments array carries instalment ids. 31 is the parsed instalment's id.
            assertEquals(31, body["instalments"].asJsonArray[0].asInt)
            // RESULT_OK tells the screen that started this one that the payment went through.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }
}
