/*
 * Drives a tutor through three screens in one Robolectric run: BatchDetailsActivity, the
 * DrasaVexActivity that its toolbar settings icon starts, and the BatchTabsSettingsActivity
 * started from that screen's reorder-tabs row. Each screen is built from the intent its
 * predecessor started. The stub server is seeded with the batch overview and two active tabs, then
 * made to refuse and later accept the tabs PATCH, so one switch flip is saved twice. The sign-in
 * state written to dataManager has to be in place before the first activity is built, because the
 * access token is checked on the saved request.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import app.ui.binding.ActivityBatchTabsSettingsBinding
import app.ui.binding.BatchDetailsBinding
import app.ui.binding.DrasaVexBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A tutor opens a batch's settings from the batch screen's settings icon and its "reorder tabs"
 * row: the batch's tabs are listed; a tab switched off is saved. A save the server refuses keeps
 * the screen open; one it takes closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchTabsSettingsActivityTest {

    private val application get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Both tabs start active (isActive 1), so turning Homework off should send [1, 0] in tab
     * order.
     */
    private val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026", "ownerId": 9},
        "/v2/batch/tabs/B5": [{"id": 1, "label": "Overview", "isActive": 1}, {"id": 2, "label": "Homework", "isActive": 1}]}"""

    @Test
    fun aSwitchedOffTabIsSavedOnceTheServerTakesIt() {
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            // The batch list opens the batch with its code and id.
            val opened = Intent(application, BatchDetailsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_BATCH_ID", 5)
            val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java, opened).setup().get()
            // The click only records the started intent on the batch screen's shadow, so the next
            // activity has to be built from nextStartedActivity by hand.
            BatchDetailsBinding.bind(content(batch)).ivToolbarSettings.performClick()
            val settings = Robolectric.buildActivity(DrasaVexActivity::class.java, shadowOf(batch).nextStartedActivity).setup().get()
            DrasaVexBinding.bind(content(settings)).llReorderTabs.performClick()

            val screen = Robolectric.buildActivity(BatchTabsSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            val binding = ActivityBatchTabsSettingsBinding.bind(content(screen))
            // The tabs arrive from the server asynchronously, so rows exist only once the adapter
            // reports both seeded tabs.
            await { (binding.rvTabsOrder.adapter?.itemCount ?: 0) == 2 }
            val rows = binding.rvTabsOrder
            // Exact measure specs followed by a layout give the list real bounds so that it
            // creates child views; without this step getChildAt would have nothing to return.
            rows.measure(exactly(1080), exactly(2000))
            rows.layout(0, 0, 1080, 2000)
            val homework = rows.getChildAt(1)
            assertEquals("Homework", homework.findViewById<TextView>(R.id.tv_batch_tabs_label).text.toString())
            homework.findViewById<Switch>(R.id.switch_batch_tab).performClick()

            // The first save is refused with status 400: a toast must appear and the screen must
            // stay open.
            server.failPath("/v2/batch/tabs/B5", 400, "Not allowed")
            save(binding)
            await { ShadowToast.getLatestToast() != null }
            assertTrue(ShadowToast.getLatestToast() != null)
            assertFalse(screen.isFinishing)

            server.clearFailure("/v2/batch/tabs/B5")
            save(binding)
            await { screen.isFinishing }
            assertTrue(screen.isFinishing)
            // Two PATCHes are expected, the refused one and the accepted one, so a failed save
            // does not stop a second save from being sent.
            assertEquals(2, server.requestsTo("/v2/batch/tabs/B5").count { it.method == "PATCH" })
            val sent = server.requestsTo("/v2/batch/tabs/B5").last { it.method == "PATCH" }.json.asJsonObject
            // Only Homework changed: Overview keeps 1 and Homework goes from 1 to 0.
            assertEquals(listOf(1, 0), sent.getAsJsonArray("data").map { it.asJsonObject["isActive"].asInt })
            assertEquals("token-1", server.requestsTo("/v2/batch/tabs/B5").last().headers["x-access-token"])
        }
    }

    /**
     * Fires the toolbar's first menu item, so this helper relies on save being item 0.
     */
    private fun save(binding: ActivityBatchTabsSettingsBinding) {
        binding.toolbar.menu.performIdentifierAction(binding.toolbar.menu.getItem(0).itemId, 0)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Child 0 of android.R.id.content is the view the activity set as its content, which is what
     * the generated binding classes bind to.
     */
    private fun content(activity: android.app.Activity): View =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
}
