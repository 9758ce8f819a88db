/*
 * Tests the student's TESTS tab on a phone-sized screen against a StubServer built from a base
 * seed file plus this test's seed. It selects the second bottom-navigation item, waits for
 * BatchTestsFragment, and checks the first batch's total, row and layout. It then picks another
 * batch through SelectSingleItemActivity, which is started by hand from the intent the home fired.
 * The picker's result is handed back to the home, after which the list shows the picked batch's
 * tests. rowTexts reads the first row after laying the list out.
 */
package app.student.tests

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.selectsingle.SelectSingleItemFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.studentHome
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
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

/**
 * The student's tests dashboard, the home's TESTS tab: the total and the first batch's
 * offline tests with their marks and chart, on screen on a phone; the batch row opens the
 * single-item picker, whose picked batch's tests are shown next. A row starts with no attempt button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentTestsDashboardTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTestsTabShowsTheFirstBatchsTestsThenThePickedBatchs() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The tabs come Home then Tests; each batch's tests are fetched by its batchCode in the
        // path, and B6's only test has no scoredMarks.
        val seed = """{"/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Home", "type": "HOME", "query": "{ homeCards }"}, {"name": "Tests", "type": "TESTS"}]},
            "/students/dashboard": {"totalTests": 3, "batchList": [{"id": 5, "batchCode": "B5", "name": "Algebra"}, {"id": 6, "batchCode": "B6", "name": "Physics"}]},
            "/students/dashboard/batches/B5": [{"id": 1, "testName": "Unit 1", "testType": 2, "startTime": "2026-03-01T10:00:00.000Z", "scoredMarks": 18, "maxMarks": 20},
              {"id": 2, "testName": "Quiz", "testType": 1, "endTime": "2026-03-02T10:00:00.000Z", "scoredMarks": 7, "maxMarks": 10}],
            "/students/dashboard/batches/B6": [{"id": 3, "testName": "Optics", "testType": 2, "startTime": "2026-03-03T10:00:00.000Z", "maxMarks": 30}]}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val home = studentHome(application, server)
            val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_view)
            // Menu item 1 is the Tests tab, second in the seeded tabs.
            tabs.selectedItemId = tabs.menu.getItem(1).itemId
            await { home.supportFragmentManager.fragments.any { it is BatchTestsFragment && it.isResumed } }
            val dashboard = home.supportFragmentManager.fragments.filterIsInstance<BatchTestsFragment>().single().requireView()
            val list = dashboard.findViewById<RecyclerView>(R.id.rv_tests)
            // Polling until the adapter has rows means the B5 answer has been bound.
            await { (list.adapter?.itemCount ?: 0) > 0 }
            // On a phone the total, the batch row, the chart and the first test lie within the tab's page
            // (the home's pager scrolls to it by an animation, which doesn't run here).
            laidOut(home.window.decorView)
            val total = dashboard.findViewById<TextView>(R.id.tv_total_tests)
            // Each view must be on screen and also end above the dashboard's bottom edge.
            assertTrue(listOf<View>(total, dashboard.findViewById(R.id.batch_selector), dashboard.findViewById(R.id.lc_performance), list.getChildAt(0))
                .all { onScreen(dashboard, it) && place(dashboard, it).bottom <= dashboard.height })
            // A row holds no attempt button (it has no words and does nothing).
            assertFalse(list.getChildAt(0).findViewById<View>(R.id.btnAttemptTest).isShown)
            assertEquals(application.getString(R.string.total_tests), labelOf(total))

            // "3" is the seeded totalTests, not the number of rows shown.
            assertEquals("3", dashboard.findViewById<TextView>(R.id.tv_total_tests).text.toString())
            assertEquals("Algebra", dashboard.findViewById<TextView>(R.id.tv_batch_name).text.toString())
            // Marks 18 of 20 show as "18.0" and "/20.0": decimal text, with the total after a
            // leading slash.
            assertEquals(listOf("Unit 1", "18.0", "/20.0"), rowTexts(list))

            dashboard.findViewById<View>(R.id.batch_selector).performClick()
            // The batch row starts the picker; the test takes that intent from the home's shadow.
            val pickerIntent = shadowOf(home).nextStartedActivity
            val picker = Robolectric.buildActivity(SelectSingleItemActivity::class.java, pickerIntent).setup().get()
            val fragment = picker.supportFragmentManager.findFragmentByTag(SelectSingleItemFragment.TAG) as SelectSingleItemFragment
            await { fragment.adapter.itemCount == 2 }
            fragment.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 480, 800) }
            // Position 1 is Physics, batch B6.
            fragment.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            fragment.binding.doneButton.performClick()
            // Robolectric doesn't route the picker's result back by itself, so the test hands the
            // picker's result intent to the home.
            shadowOf(home).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

            await { rowTexts(list).firstOrNull() == "Optics" }
            assertEquals("Physics", dashboard.findViewById<TextView>(R.id.tv_batch_name).text.toString())
            // Without scoredMarks the row shows the absent text and an empty total, even though
            // maxMarks is 30.
            assertEquals(listOf("Optics", application.getString(R.string.absent), ""), rowTexts(list))
        }
    }

    /** The first row's test name, marks and total. */
    private fun rowTexts(list: RecyclerView): List<String> {
        // Unspecified specs, then a 1080 by 2000 layout, so the bound rows exist as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // With no row yet the result is an empty list, which keeps the await above polling.
        val row = list.getChildAt(0) ?: return emptyList()
        return listOf(R.id.tv_test_name, R.id.tv_marks_obtained, R.id.tv_total_marks).map { row.findViewById<TextView>(it).text.toString() }
    }
}
