/*
 * Exercises the tutor wallet screen under Robolectric with a stub server seeded from SEED. Each
 * test signs in as a tutor and builds the wallet activity from the deeplink intent for
 * SCREEN_WALLET. It then waits for the balance text before acting, because the credits reply comes
 * asynchronously. Adding money goes through the order path and then the status path, and the
 * failed status shows a dialog fragment tagged payment_status, which both tests look up by that
 * tag.
 */
package co.valmera.app.ui.tutor.wallet

import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wallet.PaymentStatusDialog

/**
 * The tutor's wallet: the drawer's wallet item (its deeplink) shows the balance; adding
 * money creates an order for the amount in paise, whose status the stand-in answers unpaid, so
 * the failure sheet shows and the balance is not read again; its Retry closes it and orders again;
 * the history row opens the transactions, which are asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class WalletActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheBalanceAndAnUnpaidOrderFails() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_WALLET" })
            val screen = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
            await { screen.binding.availableBalanceTextEl.text.isNotEmpty() }
            // 310.5 is the seeded balance, shown as the reply gave it.
            assertEquals("310.5", screen.binding.availableBalanceTextEl.text.toString())

            // 12.5 is entered so that the order's amount reads 1250, i.e. times 100.
            screen.binding.amountEditTextEl.setText("12.5")
            fingerTap(screen.binding.addButtonEl)
            await { screen.supportFragmentManager.findFragmentByTag("payment_status") != null }
            // single also asserts that exactly one order was created before the sheet appeared.
            val order = server.requestsTo("/wallet/v1/recharge/create/order").single().json.asJsonObject
            assertEquals(1250L, order["amount"].asLong)
            // The order also carries the balance read on opening; delta 0.0 asks for an exact
            // match.
            assertEquals(310.5, order["availableCredits"].asDouble, 0.0)
            // The status check asks for "ord-7", the orderId the order reply returned.
            assertEquals("ord-7", server.requestsTo("/wallet/v1/status/order").single().query["orderId"])
            val sheet = screen.supportFragmentManager.findFragmentByTag("payment_status") as PaymentStatusDialog
            assertEquals(app.getString(R.string.payment_failed_exclaim), sheet.binding.titleText.text.toString())
            // The one credits request is the one made on opening, so the failure made no second
            // balance read.
            assertEquals(1, server.requestsTo("/wallet/v1/credits").size)

            assertEquals(app.getString(R.string.retry), sheet.binding.applyButton.text.toString())
            fingerTap(sheet.binding.applyButton)
            // The wait needs a payment_status fragment that is a different instance from the first
            // sheet, the one shown for the repeated order.
            await { screen.supportFragmentManager.findFragmentByTag("payment_status").let { it != null && it !== sheet } }
            // The old sheet is removed and only one status dialog remains, so Retry does not stack
            // sheets.
            assertFalse(sheet.isAdded)
            assertEquals(1, screen.supportFragmentManager.fragments.count { it is PaymentStatusDialog })
            // Two orders: the first add and the retry.
            assertEquals(2, server.requestsTo("/wallet/v1/recharge/create/order").size)

            screen.binding.transactionHistoryLayoutEl.performClick()
            val history = shadowOf(screen).nextStartedActivity
            // The history activity is built from the recorded intent, since Robolectric does not
            // launch it.
            Robolectric.buildActivity(TransactionsHistoryActivity::class.java, history).setup()
            await { server.requestsTo("/wallet/v1/transactions").isNotEmpty() }
            // The transactions are asked for with a limit of 20.
            assertEquals("20", server.requestsTo("/wallet/v1/transactions").single().query["limit"])
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theStatusSheetClosesWhenTheWalletIsRecreated() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_WALLET" })
            val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
            await { controller.get().binding.availableBalanceTextEl.text.isNotEmpty() }
            controller.get().binding.amountEditTextEl.setText("12.5")
            fingerTap(controller.get().binding.addButtonEl)
            // Waiting for the sheet's view means the sheet is really shown before the recreation.
            await { controller.get().supportFragmentManager.findFragmentByTag("payment_status")?.view != null }

            // recreate destroys and rebuilds the activity, and the new instance loads its balance
            // again.
            val screen = controller.recreate().get()
            await { screen.binding.availableBalanceTextEl.text.isNotEmpty() }
            // No payment_status fragment is found in the rebuilt activity's fragment manager.
            assertNull(screen.supportFragmentManager.findFragmentByTag("payment_status"))
        }
    }

    companion object {
        /**
         * Seeds keyed by path; the empty transactions answer is enough for the history request to
         * be recorded.
         */
        val SEED = """{"/wallet/v1/credits": {"balance": 310.5},
            "/wallet/v1/recharge/create/order": {"orderId": "ord-7"},
            "/wallet/v1/status/order": {"status": "failure"},
            "/wallet/v1/transactions": {}}"""
    }
}
