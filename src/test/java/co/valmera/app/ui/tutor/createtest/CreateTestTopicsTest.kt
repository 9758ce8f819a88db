/*
 * Two tests seed the same chapters (11 and 12) and chapter 12's topics: one topic of the tutor's
 * and two others. The first test checks the chapter request, the refusal when no chapter is
 * picked, the two topic tabs' counts, and the test model the schedule step receives. The second
 * test goes forward to the schedule step, then back twice through the activity's back dispatcher.
 * It checks that each step loads again, that the chapter step holds a single list, and that a new
 * pick still moves on. Steps are found by the fragment tags "b" and "f", with the main looper
 * idled after each fragment change.
 */
package co.valmera.app.ui.tutor.createtest

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.presenter.TestScheduleFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.texts
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Creating a test of a batch lists the chapters the server holds for it; done with no
 * chapter picked is refused; the picked chapter's topics come in two tabs (the tutor's and all,
 * with their counts), and a test picked from all topics goes on to its schedule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateTestTopicsTest {

    /**
     * Runs pending main-looper work such as fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A fixed-size layout that binds the rows, returning the list so calls can chain on it.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun chaptersAndBothTopicListsComeFromTheServerAndNoChapterIsRefused() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/tests/chapters?batchId=5": {"list": [{"id": 11, "name": "Algebra"}, {"id": 12, "name": "Geometry"}]},
            "/tests/chapters/12/batchId/5": {"tutorTopics": [{"id": 31, "name": "Triangles", "onlineTestType": 1}],
              "otherTopics": [{"id": 41, "name": "Circles", "onlineTestType": 1}, {"id": 42, "name": "Polygons", "onlineTestType": 1}]}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            app.dataManager.setCurrentUserName("Asha")

            val batch = BatchBaseModel().apply { id = 5; batchCode = "B5"; name = "Class 9" }
            val intent = Intent(app, CreateTestActivity::class.java).putExtra("param_batch_details", batch)
            val screen = Robolectric.buildActivity(CreateTestActivity::class.java, intent).setup().get()
            screen.findViewById<View>(R.id.b_done).performClick() // the type step: online
            shadowOf(Looper.getMainLooper()).idle()
            val fragments = screen.supportFragmentManager

            val chapters = fragments.findFragmentByTag("b")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // Waits for exactly two rows, one for each seeded chapter.
            await { (chapters.adapter?.itemCount ?: 0) == 2 }
            // The chapter list is asked for with the batch's id as a query parameter.
            assertEquals("5", server.requestsTo("/v2/tests/chapters").single().query["batchId"])
            assertTrue(texts(chapters.laidOut()).containsAll(listOf("Algebra", "Geometry")))

            screen.findViewById<View>(R.id.done_button).performClick()
            // The refusal is a snackbar: one an earlier test left on screen is dismissed first, which takes its animation's time.
            val refused = app.getString(R.string.text_select_chapterr)
            await(Duration.ofMillis(100)) { texts(screen.window.decorView).contains(refused) }
            assertTrue(texts(screen.window.decorView).contains(refused))
            // After the refusal, no topics step has been added.
            assertNull(fragments.findFragmentByTag("f"))

            // Row 1 is Geometry (id 12), the chapter whose topics are seeded.
            chapters.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            screen.findViewById<View>(R.id.done_button).performClick()
            idle()
            val topics = fragments.findFragmentByTag("f")!!
            val tabs = topics.requireView().findViewById<TabLayout>(R.id.tab_layout)
            // The tab counts are filled in after the topics load, so the test waits for both the
            // request and the count.
            await { server.requestsTo("/tests/chapters/12/batchId/5").isNotEmpty() && tabs.getTabAt(1)?.text?.endsWith("(2)") == true }
            // The tabs count their own lists: 1 tutor topic and 2 other topics, so the second tab
            // shows "(2)", not 3.
            assertEquals(listOf("Your topics (1)", "All topics (2)"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

            tabs.getTabAt(1)!!.select()
            idle()
            // The second child fragment is the all-topics list shown by the selected tab.
            val all = topics.childFragmentManager.fragments[1].requireView().findViewById<RecyclerView>(R.id.recycler_view).laidOut()
            assertTrue(texts(all).containsAll(listOf("Circles", "Polygons")))
            // Row 1 of the all-topics list is Polygons (id 42).
            all.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            topics.requireView().findViewById<View>(R.id.b_done).performClick()
            idle()
            val schedule = fragments.findFragmentByTag(TestScheduleFragment.TAG) as TestScheduleFragment
            // The schedule's model holds the topic's id as batchTestId, along with the topic's
            // name and the picked chapter.
            assertEquals(42, schedule.testModel.batchTestId)
            assertEquals("Polygons", schedule.testModel.testName)
            assertEquals(12, schedule.testModel.chapterId)
        }
    }

    @Test
    fun backFromTheScheduleAndFromTheTopicsBothStepsLoadAgainAndStillPick() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/tests/chapters?batchId=5": {"list": [{"id": 11, "name": "Algebra"}, {"id": 12, "name": "Geometry"}]},
            "/tests/chapters/12/batchId/5": {"tutorTopics": [{"id": 31, "name": "Triangles", "onlineTestType": 1}],
              "otherTopics": [{"id": 41, "name": "Circles", "onlineTestType": 1}, {"id": 42, "name": "Polygons", "onlineTestType": 1}]}}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            app.dataManager.setCurrentUserName("Asha")
            val batch = BatchBaseModel().apply { id = 5; batchCode = "B5"; name = "Class 9" }
            val intent = Intent(app, CreateTestActivity::class.java).putExtra("param_batch_details", batch)
            val screen = Robolectric.buildActivity(CreateTestActivity::class.java, intent).setup().get()
            screen.findViewById<View>(R.id.b_done).performClick()
            idle()
            val fragments = screen.supportFragmentManager
            // Looked up on every call rather than held, so each lookup follows whatever fragment
            // holds the tag after going back.
            fun chapters() = fragments.findFragmentByTag("b")!!
            // Waits for both chapter rows, lays the list out, picks Geometry, presses done and
            // lets the topics step be added.
            fun pickGeometry() {
                await { (chapters().requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) == 2 }
                chapters().requireView().findViewById<RecyclerView>(R.id.recycler_view).laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                chapters().requireView().findViewById<View>(R.id.done_button).performClick()
                idle()
            }
            fun topicTabs() = fragments.findFragmentByTag("f")!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
            pickGeometry()
            // The topics are loaded once the second tab shows its count.
            await { topicTabs().getTabAt(1)?.text?.endsWith("(2)") == true }
            // The first child fragment is the tutor's list, and its row 0 is Triangles.
            val tutor = fragments.findFragmentByTag("f")!!.childFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view).laidOut()
            tutor.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            fragments.findFragmentByTag("f")!!.requireView().findViewById<View>(R.id.b_done).performClick()
            idle()
            // The schedule step is now the resumed one.
            assertTrue(fragments.findFragmentByTag(TestScheduleFragment.TAG)!!.isResumed)

            // Back on the topics, their lists load again; back on the chapters, one list is shown and a pick goes on.
            screen.onBackPressedDispatcher.onBackPressed()
            idle()
            // Going back to the topics makes them load again, and their tab count comes back.
            await { topicTabs().getTabAt(1)?.text?.endsWith("(2)") == true }
            screen.onBackPressedDispatcher.onBackPressed()
            idle()
            // Back on the chapter step it holds exactly one child fragment, so going back has not
            // added a second list.
            assertEquals(1, chapters().childFragmentManager.fragments.size)
            pickGeometry()
            // A fresh pick after going back still reaches the topics step.
            assertTrue(fragments.findFragmentByTag("f")!!.isResumed)
        }
    }
}
