package co.valmera.app.ui.common.videostore.batchdetail.settings

import android.content.Intent
import android.view.View
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Deleting an online batch (C10) from its settings: a refusal shows the server's message and
 * keeps the screen; a delete the server takes closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OnlineDrasaVexActivityTest {

    @Test
    fun deletesTheBatchOnceTheServerTakesIt() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/batches/OB-77": {"id": "OB-77"}}""").use { server ->
            signInAsTutor(app, server)
            val intent = Intent(app, OnlineDrasaVexActivity::class.java).putExtra("PARAM_BATCH_CODE", "OB-77")
            val screen = Robolectric.buildActivity(OnlineDrasaVexActivity::class.java, intent).setup().get()

            server.failPath("/batches/OB-77", 406, "Batch has students")
            screen.findViewById<View>(R.id.ll_delete).performClick()
            await { !screen.isLoading && server.requestsTo("/batches/OB-77").isNotEmpty() }
            assertEquals("Batch has students", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)

            server.clearFailure("/batches/OB-77")
            screen.findViewById<View>(R.id.ll_delete).performClick()
            await { screen.isFinishing }
            assertEquals(listOf("DELETE", "DELETE"), server.requestsTo("/batches/OB-77").map { it.method })
            assertEquals(screen.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast())
        }
    }
}
