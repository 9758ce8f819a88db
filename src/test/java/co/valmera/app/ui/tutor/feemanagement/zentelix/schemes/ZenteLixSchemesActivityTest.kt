/*
 * Robolectric test of ZenteLixSchemesActivity. It opens the screen through its deeplink, waits for
 * the two seeded schemes and lays the list out so rows exist. It then checks that the first scheme
 * is expanded, with its figures following their labels. It also checks the second row's name and
 * EMI count, and that its missing processing fee shows as "-".
 */
package co.valmera.app.ui.tutor.feemanagement.zentelix.schemes

import android.view.View
import app.ui.binding.ZentelixSchemeItemBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The EMI schemes: the deeplink opens the list of the lender's schemes from the server, the
 * open one's figures read by their labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ZenteLixSchemesActivityTest {

    @Test
    fun listsTheSchemes() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_EMI_SCHEMES" })
            val screen = Robolectric.buildActivity(ZenteLixSchemesActivity::class.java, intent).setup().get()
            // Waits for both seeded schemes.
            await { screen.adapter.itemCount == 2 }
            // Lays the list out so both rows are created and bound.
            screen.list.measure(0, 0)
            screen.list.layout(0, 0, 1000, 2000)
            // The first scheme is open: each of its figures is read by the label just before it.
            val first = ZentelixSchemeItemBinding.bind(screen.list.getChildAt(0))
            assertEquals(View.VISIBLE, first.llBottom.visibility)
            // texts reads llBottom in order, as label and value pairs; take(6) keeps the first
            // three pairs.
            assertEquals(listOf("Down payment", "0", "Number of EMIs", "6", "Processing fee", "199"), texts(first.llBottom).take(6))
            val row = ZentelixSchemeItemBinding.bind(screen.list.getChildAt(1))
            assertEquals("Twelve months", row.tvInstallmentName.text.toString())
            assertEquals("12", row.tvTotalEmi.text.toString())
            // The second scheme has no processingFee, and the row shows "-" in its place.
            assertEquals("-", row.tvProcessingFee.text.toString())
        }
    }

    companion object {
        /**
         * Only the first scheme sends a processingFee.
         */
        val SEED = """{"/v2/fees/ezCred/emi/schemes": {"schemes": [
            {"name": "Six months", "scheme": "6/0", "effective_tenure": 6, "totalEMI": 6, "downpayment": 0, "processingFee": "199"},
            {"name": "Twelve months", "scheme": "12/1", "effective_tenure": 12, "totalEMI": 12, "downpayment": 1}]}}"""
    }
}
