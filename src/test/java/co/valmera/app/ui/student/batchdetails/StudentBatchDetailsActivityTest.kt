package co.valmera.app.ui.student.batchdetails

import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.studentHome
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialogFragment
import app.model.BatchUpdateEvent
import app.ui.binding.FragmentBatchListBinding
import app.ui.binding.BatchDetailsBinding
import batches.BatchListFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.student.home.StudentHomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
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
 * A signed-in student picks the batches tab of the home and taps a batch: the batch screen opens
 * with the intent the list built, shows the batch the server holds for the student in its header
 * and the batch's shown tabs in their order; on a phone (360x640dp) the six tabs keep a scrolling tab's
 * width (their titles are not squeezed) and the tab bar scrolls to the ones past the screen's edge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentBatchDetailsActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTappedBatchOfTheStudentsListOpensWithItsHeaderAndShownTabs() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val batches = """{"/v2/batches/details": {"batchList": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}], "totalBatchesCount": 1},
            "/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026"},
            "/v2/batch/tabs/B5": [{"id": 1, "label": "Overview", "isActive": 1}, {"id": 2, "label": "Tests", "isActive": 0},
              {"id": 3, "label": "Homework", "isActive": 1}, {"id": 4, "label": "Attendance", "isActive": 1},
              {"id": 5, "label": "Announcements", "isActive": 1}, {"id": 6, "label": "Study material", "isActive": 1},
              {"id": 7, "label": "Videos", "isActive": 1}]}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batches).use { server ->
            val home = openBatchesTab(application, server)
            val list = home.supportFragmentManager.fragments.filterIsInstance<BatchListFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.rv_batches)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            list.getChildAt(0).findViewById<View>(R.id.batch_layout).performClick()

            val screen = Robolectric.buildActivity(StudentBatchDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val binding = BatchDetailsBinding.bind((screen.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0))
            await { binding.tabLayoutBatchDetails.tabCount > 0 }

            assertEquals("Algebra 2026", binding.tvToolbarBatchName.text.toString())
            assertEquals(listOf("Overview", "Homework", "Attendance", "Announcements", "Study material", "Videos"),
                (0 until binding.tabLayoutBatchDetails.tabCount).map { binding.tabLayoutBatchDetails.getTabAt(it)!!.text.toString() })
            laidOut(binding.root.rootView)
            val tabs = binding.tabLayoutBatchDetails
            val room = tabs.resources.getDimensionPixelSize(com.google.android.material.R.dimen.design_tab_scrollable_min_width)
            assertTrue((0 until tabs.tabCount).all { tabs.getTabAt(it)!!.view.width >= room })
            assertTrue(tabs.canScrollHorizontally(1))
            assertEquals("token-1", server.requestsTo("/v2/batches/B5/overview").first().headers["x-access-token"])
        }
    }

    /**
     * A student with no batch yet taps "Enter batch code" on the batches tab and types a code:
     * the join request reaches the server for that batch and its answer is shown.
     */
    @Test
    fun aStudentAsksToJoinABatchByItsCode() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/batches/details": {"batchList": [], "totalBatchesCount": 0}, "/students/batches/b9/requests": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val home = openBatchesTab(application, server)
            val list = home.supportFragmentManager.fragments.filterIsInstance<BatchListFragment>().single()
            await { server.requestsTo("/v2/batches/details").isNotEmpty() }
            val join = list.requireView().findViewById<Button>(R.id.bt_batch_action)
            assertEquals(application.getString(R.string.enter_batch_code), join.text.toString())
            join.performClick()

            var dialog: InputDialogFragment? = null
            await { dialog = list.childFragmentManager.findFragmentByTag(InputDialogFragment.TAG) as? InputDialogFragment; dialog?.view != null }
            dialog!!.requireView().findViewById<EditText>(R.id.et_input).setText("B9")
            dialog!!.requireView().findViewById<View>(R.id.b_option_right).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Success" }
            assertEquals("POST", server.requestsTo("/students/batches/b9/requests").single().method)
        }
    }

    /** A batch update posted on the app's event bus reloads the list with the search the student typed. */
    @Test
    fun aBatchUpdateKeepsTheTypedSearch() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/batches/details": {"batchList": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}], "totalBatchesCount": 1}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val list = openBatchesTab(application, server).supportFragmentManager.fragments.filterIsInstance<BatchListFragment>().single()
            await { server.requestsTo("/v2/batches/details").isNotEmpty() }
            FragmentBatchListBinding.bind(list.requireView()).layoutBatch.searchView.setQuery("Alg", false)
            await { server.requestsTo("/v2/batches/details").any { it.query["search"] == "Alg" } }
            val asked = server.requestsTo("/v2/batches/details").size
            application.getEventBus().post(BatchUpdateEvent())
            await { server.requestsTo("/v2/batches/details").size > asked }
            assertEquals("Alg", server.requestsTo("/v2/batches/details").last().query["search"])
        }
    }

    /** A signed-in student goes from the splash to the home and picks its batches tab. */
    private fun openBatchesTab(application: ValmeraApplication, server: StubServer): StudentHomeActivity {
        val home = studentHome(application, server)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
        tabs.selectedItemId = tabs.menu.getItem(1).itemId
        await { home.supportFragmentManager.fragments.any { it is BatchListFragment && it.isResumed } }
        return home
    }
}
