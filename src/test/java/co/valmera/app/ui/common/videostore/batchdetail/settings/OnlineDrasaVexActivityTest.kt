package co.valmera.app.ui.common.videostore.batchdetail.settings

import android.view.View
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse
import co.valmera.app.utils.AppConstants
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
 * Deleting an online batch from its settings, opened by a tutor's feed tile with the link
 * SCREEN_ONLINE_BATCH_SETTINGS: the screen shows its title and its delete row; a refusal shows the
 * server's message and keeps the screen; a delete the server takes closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OnlineDrasaVexActivityTest {

    @Test
    fun deletesTheBatchOnceTheServerTakesIt() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(StoreCourse.tileSeed("HOME", "Batch settings", "SCREEN_ONLINE_BATCH_SETTINGS", 77),
            """{"/batches/77": {"id": "77"}}""").use { server ->
            val intent = StoreCourse.tap(app, server, "Batch settings", AppConstants.UserType2.TUTOR.value)
            val screen = Robolectric.buildActivity(OnlineDrasaVexActivity::class.java, intent).setup().get()
            // The reorder row is gone here: this screen does not set it up.
            assertEquals(listOf(screen.getString(R.string.settings), screen.getString(R.string.delete), screen.getString(R.string.reorder_batch_tabs)),
                texts(screen.findViewById<View>(android.R.id.content)))
            assertFalse(screen.findViewById<View>(R.id.ll_reorder_tabs).isShown)

            server.failPath("/batches/77", 406, "Batch has students")
            screen.findViewById<View>(R.id.ll_delete).performClick()
            await { !screen.isLoading && server.requestsTo("/batches/77").isNotEmpty() }
            assertEquals("Batch has students", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)

            server.clearFailure("/batches/77")
            screen.findViewById<View>(R.id.ll_delete).performClick()
            await { screen.isFinishing }
            assertEquals(listOf("DELETE", "DELETE"), server.requestsTo("/batches/77").map { it.method })
            assertEquals(screen.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast())
        }
    }
}
