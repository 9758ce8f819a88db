/*
 * Drives a native test's instructions screen under Robolectric against a StubServer.
 * openInstructions seeds a batch with a single live class tab and one native test row, signs in a
 * tutor, opens BatchDetailsActivity on that tab and taps the row. It then builds
 * InstructionsActivity from the intent that tap started. One test seeds the instructions answer
 * and checks the token header, the shown texts and the Attempt hand-off to CMSWebviewActivity. The
 * other makes the instructions path fail with a message and checks the toast. Each test closes its
 * server through use, so no seed carries over to the next test.
 */
package co.valmera.app.ui.student.cms.instructions

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.liveclass2.LiveClassListFragment
import app.ui.binding.LiveStreamContentBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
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
 * A native test in a batch's live classes tab opens its instructions (InstructionsActivity, request
 * 69): the test's name, length, questions and sections from the CMS server, asked for with the
 * test's CMS token; Attempt opens its page in CMSWebviewActivity. A refused call shows the server's
 * message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class InstructionsActivityTest {

    /**
     * A getter, not a stored value, so each read returns the application Robolectric created for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    @Test
    fun aNativeTestShowsItsInstructionsAndIsAttempted() {
        // The instructions answer for test 41, the testId the seeded live class row carries. The
        // Geometry section's 8 questions are what the later question count check formats.
        val seed = """{"/test/41/instructions": {"name": "Unit test 1", "duration": 30, "totalQuestions": 20, "instructions": "<b>No calculators</b>",
            "sections": [{"name": "Algebra", "totalQuestions": 12}, {"name": "Geometry", "totalQuestions": 8}], "testUrl": "https://cms.example.org/t/41"}}"""
        StubServer.startWith(seed).use { server ->
            val instructions = openInstructions(server)
            val name = instructions.findViewById<TextView>(R.id.tv_test_name)
            // The answer is bound asynchronously, so await polls until the name shows before
            // anything else is checked.
            await { name.text.toString() == "Unit test 1" }
            // The header must be the tapped row's cmsAccessToken. single also fails if the
            // instructions were asked for more than once.
            assertEquals("cms-41", server.requestsTo("/test/41/instructions").single().headers["x-cms-access-token"])
            // A RecyclerView creates its rows only during layout, so the window is laid out before
            // its texts are gathered.
            laidOut(instructions.window.decorView)
            // The duration and question count are formatted through the same string resources the
            // screen uses, so resource wording can change without breaking the test. The bold
            // markup must show as plain text.
            assertTrue(texts(instructions.window.decorView).containsAll(listOf(app.getString(R.string.test_duration_minutes, 30),
                "No calculators", "Algebra", app.getString(R.string.number_of_questions_count, 8))))

            instructions.findViewById<TextView>(R.id.btn_attempt_test).performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so a second read would
            // not return it again.
            val attempt = shadowOf(instructions).nextStartedActivity
            assertEquals(CMSWebviewActivity::class.java.name, attempt.component?.className)
            assertEquals("https://cms.example.org/t/41", attempt.getStringExtra("PARAM_CMS_URL"))
            // Attempt both opens the test's page and finishes the instructions screen.
            assertTrue(instructions.isFinishing)
        }
    }

    @Test
    fun aRefusedCallShowsTheServersMessage() {
        // An empty seed: the instructions path is answered only by the failure set on the next
        // line.
        StubServer.startWith("{}").use { server ->
            server.failPath("/test/41/instructions", 403, "Test not started yet")
            val instructions = openInstructions(server)
            // The 403 message reaches the user as a toast. The ?. covers polls made before any
            // toast exists.
            await { ShadowToast.getTextOfLatestToast()?.contains("Test not started yet") == true }
            // A refused call binds nothing, so the name stays empty.
            assertTrue(instructions.findViewById<TextView>(R.id.tv_test_name).text.isEmpty())
        }
    }

    /** A tutor opens the batch's live classes tab and taps its one native test. */
    private fun openInstructions(server: StubServer): InstructionsActivity {
        // Seeds the overview, a single active Live Classes tab and exactly one native test row, so
        // the list has one item to tap.
        server.seed("""{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026", "ownerId": 9},
            "/v2/batch/tabs/B5": [{"id": 7, "label": "Live Classes", "isActive": 1}],
            "/v2/live/classes/list/videos": {"list": [{"id": 31, "name": "Unit test 1", "testId": 41, "isTestNative": 1, "cmsAccessToken": "cms-41"}],
              "totalCount": 1, "totalStudents": 3, "canGoLive": 1}}""")
        // Signs in before any activity is built, so the batch screen starts as a signed-in tutor.
        signInAsTutor(app, server)
        // The extras choose batch B5 (id 5) and ask the batch screen to open on its live classes
        // tab.
        val intent = Intent(app, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5")
            .putExtra("PARAM_BATCH_ID", 5).putExtra("param_open_tab", "live classes")
        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        // setup does not wait for the tab's fragment, so this polls until a resumed
        // LiveClassListFragment is present.
        await { screen.supportFragmentManager.fragments.any { it is LiveClassListFragment && it.isResumed } }
        // Binds the fragment's own view to reach its list. single fails if more than one such
        // fragment exists.
        val list: RecyclerView = LiveStreamContentBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<LiveClassListFragment>().single().requireView()).rvList
        await { (list.adapter?.itemCount ?: 0) == 1 }
        // Layout creates the view holder for position 0, which the next line's !! needs.
        laidOut(screen.window.decorView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap starts the instructions screen for a result, and Robolectric does not launch it.
        // A new InstructionsActivity is therefore built from the started intent.
        return Robolectric.buildActivity(InstructionsActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
    }
}
