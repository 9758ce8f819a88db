package co.valmera.app.ui.tutor.smsrecharge

import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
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
 * Recharge (FE6) from the tutor's drawer: the SMS recharge data loads, picking e-mail loads its
 * own, and paying for two packs goes to the payment gateway, whose unpaid answer is shown and
 * registers no recharge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SmsRechargeActivityTest {

    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun anUnpaidRechargeIsShownAndNothingIsRecharged() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val recharge = """{"/v2/org/details/smsRecharge": {}, "/v2/org/details/emailRecharge": {},
            "/v2/org/details/rechargeSmsEmail/diy": {}, "/v2/org/emailRecharge/coins/diy": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(FEES).seed(recharge).use { server ->
            val screen = Robolectric.buildActivity(SmsRechargeActivity::class.java, openFromDrawer(app, server, HomeActivity::class.java, TUTOR, option = 1)).setup().get()
            await { screen.binding.buttonPay.isEnabled }
            assertTrue(screen.binding.llPrimaryChoice.isSelected)
            assertEquals(1, server.requestsTo("/v2/org/details/rechargeSmsEmail/diy").size)

            screen.binding.llSecondaryChoice.performClick()
            await { screen.binding.buttonPay.isEnabled && server.requestsTo("/v2/org/details/emailRecharge").isNotEmpty() }
            screen.binding.tvMinSms2x.performClick()
            assertEquals(screen.getString(R.string.recharge_packs_picked, 2L), screen.binding.tvSmsUnits.text.toString())
            screen.binding.buttonPay.performClick()
            assertEquals(screen.getString(R.string.payment_not_completed), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/v2/org/emailRecharge/coins/diy").isEmpty())
            assertFalse(screen.isFinishing)
        }
    }
}
