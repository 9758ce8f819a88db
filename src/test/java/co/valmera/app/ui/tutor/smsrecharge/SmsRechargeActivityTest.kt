/*
 * Opens SmsRechargeActivity from the tutor drawer through the shared PaymentsActivityTest helpers.
 * The StubServer is layered from the start file, FEES and RECHARGE, with a later seed replacing an
 * earlier reply for the same path. Each test picks a kind and a pack count by tapping, then pays
 * through the PaymentGateway stub. The stub records every checkout as a product and amount pair
 * and only reports a payment as made after answerNextCheckout(true). Results are read from the
 * screen's text, from the toasts and from the recharge requests the server recorded.
 */
package co.valmera.app.ui.tutor.smsrecharge

import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.FEES
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.TUTOR
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivityTest.Companion.openFromDrawer
import co.valmera.app.ui.tutor.home.HomeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Recharge from the tutor's drawer: what is left of each kind and the SMS price per pack
 * show; picking e-mail shows its own price, paying for two packs checks out their total at the
 * payment gateway, whose unpaid answer is shown and registers no recharge, and a paid one registers
 * the e-mail plan's packs; five SMS packs paid register their total, paise and all. A refused plan
 * load or recharge shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SmsRechargeActivityTest {

    /**
     * Removes the stored login and the org details, so the next test does not start with this
     * one's session.
     */
    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anUnpaidRechargeIsShownAndNothingIsRecharged() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // RECHARGE is seeded last, so its plans and balances are the ones the screen loads.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).seed(RECHARGE).use { server ->
            val screen = Robolectric.buildActivity(SmsRechargeActivity::class.java, openFromDrawer(app, server, HomeActivity::class.java, TUTOR, option = 1)).setup().get()
            // Pay is enabled only after a plan has loaded, and the balances come from a separate
            // request, so the test waits for both.
            await { screen.binding.buttonPay.isEnabled && screen.binding.tvPrimaryLeftText.text.isNotEmpty() }
            // SMS is the kind picked when the screen opens.
            assertTrue(screen.binding.llPrimaryChoice.isSelected)
            // The balances are fetched exactly once when the screen opens.
            assertEquals(1, server.requestsTo("/v2/org/details/rechargeSmsEmail/diy").size)
            assertEquals(listOf("120 SMS left", "40 e-mails left", "300 live minutes left", "SMS valid for 25 more days"),
                listOf(screen.binding.tvPrimaryLeftText, screen.binding.tvSecondaryLeftText, screen.binding.tvLastLeftText, screen.binding.tvSmsDaysLeft).map { it.text.toString() })
            assertEquals("₹100 per pack", screen.binding.tvPrice.text.toString())

            fingerTap(screen.binding.llSecondaryChoice)
            await { screen.binding.buttonPay.isEnabled && server.requestsTo("/v2/org/details/emailRecharge").isNotEmpty() }
            // Picking e-mail fetches its own plan and shows its ₹50 price.
            assertEquals("₹50 per pack", screen.binding.tvPrice.text.toString())
            fingerTap(screen.binding.tvMinSms2x)
            assertEquals(screen.getString(R.string.recharge_packs_picked, 2L), screen.binding.tvSmsUnits.text.toString())
            // Two e-mail packs at ₹50 give a subtotal of ₹100.00, 18% GST of ₹18.00 and a total of
            // ₹118.00.
            assertEquals(listOf("₹100.00", "GST 18%", "₹18.00", "₹118.00"),
                listOf(screen.binding.tvSubtotalSms, screen.binding.gstText, screen.binding.tvGstSms, screen.binding.tvTotalSms).map { it.text.toString() })
            // The gateway's checkout is not answered as paid here, so the screen shows "not
            // completed", stays open and registers nothing.
            fingerTap(screen.binding.buttonPay)
            assertEquals(screen.getString(R.string.payment_not_completed), ShadowToast.getTextOfLatestToast())
            // The checkout still went out, named for the e-mail recharge and for the full ₹118
            // total.
            assertEquals("recharge_email" to 118.0, PaymentGateway.checkouts.last())
            assertTrue(server.requestsTo("/v2/org/emailRecharge/coins/diy").isEmpty())
            assertFalse(screen.isFinishing)

            // Only the next checkout is answered as paid.
            PaymentGateway.answerNextCheckout(true)
            fingerTap(screen.binding.buttonPay)
            await { screen.isFinishing }
            val recharge = server.requestsTo("/v2/org/emailRecharge/coins/diy").single().json.asJsonObject
            // The recharge uses the e-mail plan's id, 12, and the two packs picked.
            assertEquals(12L, recharge["orgIdProductIdMapId"].asLong)
            assertEquals(2L, recharge["quantity"].asLong)
        }
    }

    /** At ₹125 a pack the GST has paise, which the GST, the total, the checkout and the recharge keep. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun paidSmsPacksRegisterTheirTotal() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // This seed replaces the SMS plan from RECHARGE with one at ₹125 a pack.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).seed(RECHARGE)
            .seed("""{"/v2/org/details/smsRecharge": {"orgIdProductIdMapId": 11, "price": 125, "gst": 18}}""").use { server ->
            val screen = Robolectric.buildActivity(SmsRechargeActivity::class.java, openFromDrawer(app, server, HomeActivity::class.java, TUTOR, option = 1)).setup().get()
            await { screen.binding.buttonPay.isEnabled }
            // One pack costs ₹125, plus 18% GST of ₹22.50, for a total of ₹147.50.
            assertEquals(listOf("₹22.50", "₹147.50"), listOf(screen.binding.tvGstSms, screen.binding.tvTotalSms).map { it.text.toString() })
            fingerTap(screen.binding.tvMinSms5x)
            // Five packs cost 5 × 125 = ₹625, plus ₹112.50 GST, for a total of ₹737.50.
            assertEquals("₹737.50", screen.binding.tvTotalSms.text.toString())

            PaymentGateway.answerNextCheckout(true)
            fingerTap(screen.binding.buttonPay)
            await { screen.isFinishing }
            assertEquals("recharge_sms" to 737.5, PaymentGateway.checkouts.last())
            val recharge = server.requestsTo("/v2/org/smsRecharge").single().json.asJsonObject
            // A delta of 0.0 requires the exact amount, paise included.
            assertEquals(737.5, recharge["totalAmount"].asDouble, 0.0)
            // rechargedSMS carries the five packs picked.
            assertEquals(5L, recharge["rechargedSMS"].asLong)
        }
    }

    /** A refused plan load shows the server's message, and so does a refused recharge, once. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun refusalsShowTheirMessage() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).seed(RECHARGE).use { server ->
            server.failPath("/v2/org/details/smsRecharge", 403, "SMS packs are not sold to this org")
            val screen = Robolectric.buildActivity(SmsRechargeActivity::class.java, openFromDrawer(app, server, HomeActivity::class.java, TUTOR, option = 1)).setup().get()
            await { ShadowToast.getTextOfLatestToast() == "SMS packs are not sold to this org" }
            assertFalse(screen.binding.buttonPay.isEnabled)

            // The e-mail plan is still served, so picking e-mail enables pay again.
            fingerTap(screen.binding.llSecondaryChoice)
            await { screen.binding.buttonPay.isEnabled }
            server.failPath("/v2/org/emailRecharge/coins/diy", 403, "E-mail recharges are paused")
            PaymentGateway.answerNextCheckout(true)
            // The toast count is taken before paying, so that exactly one new toast can be
            // required.
            val shown = ShadowToast.shownToastCount()
            fingerTap(screen.binding.buttonPay)
            // After the refused recharge, pay is enabled again and the server's message is the
            // latest toast.
            await { screen.binding.buttonPay.isEnabled && ShadowToast.getTextOfLatestToast() == "E-mail recharges are paused" }
            assertEquals(shown + 1, ShadowToast.shownToastCount())
            assertFalse(screen.isFinishing)
        }
    }

    companion object {
        /** The org's balances, each kind's plan (its id, price per pack and GST %) and the recharges. */
        const val RECHARGE = """{"/v2/org/details/rechargeSmsEmail/diy": {"smsLeft": 120, "emailLeft": 40, "liveMinutesLeft": 300, "smsDaysLeft": 25},
            "/v2/org/details/smsRecharge": {"orgIdProductIdMapId": 11, "price": 100, "gst": 18},
            "/v2/org/details/emailRecharge": {"orgIdProductIdMapId": 12, "price": 50, "gst": 18},
            "/v2/org/emailRecharge/coins/diy": {}, "/v2/org/smsRecharge": {}}"""
    }
}
