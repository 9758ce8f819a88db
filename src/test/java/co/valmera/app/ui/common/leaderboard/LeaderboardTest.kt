/*
 * The test signs in as a tutor against a stub server whose only seeded reply is the stats path for
 * test 12. It builds the leaderboard screen from a hand-made intent and reads the binding of its
 * single LeaderboardFragment. Test id 12 goes into the request path, while batch test id 31
 * travels as the batchTestId query value. The reply's leaderboard rows and batches fill the list
 * and the filter text.
 */
package co.valmera.app.ui.common.leaderboard

import android.content.Intent
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A test's leaderboard, opened with the intent a test's stats builds, asks the server for the
 * batch test's ranks and shows them with the batches it may be filtered by.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LeaderboardTest {

    @Test
    fun showsTheBatchTestsRanks() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/leaderboard/batches/tests/stats/12": {
            "leaderboard": [{"name": "Asha", "rank": 1, "scoredMarks": 48.5}, {"name": "Ravi", "rank": 2, "scoredMarks": 40}],
            "batches": [{"id": 5, "name": "Class 9"}]}}""").use { server ->
            signInAsTutor(app, server)
            // As TestStatsFragment.openLeaderBoard builds it (TestStatsTest reaches it from the start).
            val intent = Intent(app, LeaderboardActivity::class.java).putExtra("PARAM_BATCH_TEST_ID", 31)
                .putExtra("PARAM_TEST_ID", 12).putExtra("PARAM_TYPE", "TYPE_BATCH_ONLY")
            val screen = Robolectric.buildActivity(LeaderboardActivity::class.java, intent).setup().get()
            // single fails unless the activity holds exactly one fragment.
            val page = screen.supportFragmentManager.fragments.single() as LeaderboardFragment
            val list = page.binding.leaderboardList
            // The elvis counts a list with no adapter yet as zero rows.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
            // laid out 4000 pixels high, room for both rows.
            list.layout(0, 0, 1080, 4000)
            assertEquals("Asha", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_student_name).text.toString())
            assertEquals("Ravi", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_student_name).text.toString())
            // The filter text shows the name of the one seeded batch.
            assertEquals("Class 9", page.binding.filtersText.text.toString())
            // The value is compared as the string "31" because query parameters arrive as text.
            assertEquals("31", server.requestsTo("/v2/leaderboard/batches/tests/stats/12").single().query["batchTestId"])
        }
    }
}
