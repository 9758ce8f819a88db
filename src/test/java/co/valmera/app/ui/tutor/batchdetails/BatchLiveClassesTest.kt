package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import android.widget.TextView
import app.liveclass2.LiveClassListFragment
import app.ui.binding.LiveStreamContentBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * L4: a tutor opens a batch's live classes tab (the batch list's intent naming the tab): the
 * batch's recorded live classes are asked for and listed with their count, without the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchLiveClassesTest {

    @Test
    fun theLiveClassesTabListsTheBatchRecordings() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026", "ownerId": 9},
            "/v2/batch/tabs/B5": [{"id": 1, "label": "Homework", "isActive": 1}, {"id": 7, "label": "Live Classes", "isActive": 1}],
            "/v2/live/classes/list/videos": {"list": [{"id": 31, "name": "Fractions recap", "duration": "45 min"}, {"id": 32, "name": "Ratios"}],
              "totalCount": 2, "totalStudents": 3, "canGoLive": 1}}"""
        StubServer.startWith(seed).use { server ->
            signInAsTutor(app, server)
            // As the batch list opens a batch on a named tab (openBatchDetails).
            val intent = Intent(app, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")
                .putExtra("PARAM_BATCH_ID", 5).putExtra("param_open_tab", "live classes")
            val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
            await { screen.supportFragmentManager.fragments.any { it is LiveClassListFragment && it.isResumed } }
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<LiveClassListFragment>().single()
            val list = LiveStreamContentBinding.bind(tab.requireView())
            await { (list.rvList.adapter?.itemCount ?: 0) == 2 }
            laidOut(screen.window.decorView)
            assertEquals("Fractions recap", list.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content_name).text.toString())
            assertTrue(listOf(list.rvList.getChildAt(1), list.tvTotalCount).all { it.isShown && it.height > 0 })
            assertFalse(list.tvEmptyTitle.isShown || list.btnGoLiveEmpty.isShown)
            assertEquals(app.getString(R.string.total_count).format(2), list.tvTotalCount.text.toString())
            val request = server.requestsTo("/v2/live/classes/list/videos").last()
            assertEquals("5", request.query["entityId"])
            assertEquals("1", request.query["type"])
        }
    }
}
