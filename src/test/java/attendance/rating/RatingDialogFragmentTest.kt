/*
 * Checks the rating sheet in a bare AppCompatActivity under Robolectric by reading what reaches
 * its listener. The show helper builds the sheet for a present or absent student, hooks a listener
 * that appends every submission to the shared submitted list, and returns the sheet's view once it
 * exists. The tests then click and set views on that view and check the toast, the visibility of
 * the feedback and main areas, and the recorded pairs.
 */
package attendance.rating

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.R
import co.valmera.app.data.DataLayerTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Rating an attended class: no star is refused, a rating goes out with the feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class RatingDialogFragmentTest {

    /**
     * Holds every (rating, feedback) pair the listener receives, in order. JUnit builds a new test
     * instance for each test method, so each test starts with an empty list.
     */
    private val submitted = mutableListOf<Pair<Int, String?>>()

    private fun show(present: Boolean): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RatingDialogFragment.newInstance(null, present)
        sheet.setListener(object : RatingDialogFragment.RatingDialogListener {
            override fun onRatingSubmitted(rating: Int, feedback: String?) {
                submitted += rating to feedback
            }
        })
        sheet.show(activity.supportFragmentManager, RatingDialogFragment.TAG)
        // The show transaction is only queued until it is executed. Running it here creates the
        // sheet's view, so the requireView call below does not throw.
        activity.supportFragmentManager.executePendingTransactions()
        return sheet.requireView()
    }

    @Test
    fun noStarIsRefusedAndAChosenRatingIsSentWithTheFeedback() {
        val view = show(present = true)
        val done = view.findViewById<View>(R.id.b_done)

        // With no star chosen, Done must not reach the listener. It only shows a toast, and the
        // feedback area stays hidden.
        done.performClick()
        assertTrue(submitted.isEmpty())
        assertEquals("Select a rating", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_feedback_doubt).visibility)

        // The float 4f set on the bar is expected to reach the listener as the Int 4.
        view.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_feedback_doubt).visibility)
        view.findViewById<EditText>(R.id.et_feedback).setText("Clear")
        done.performClick()

        assertEquals(listOf(4 to "Clear"), submitted)
    }

    @Test
    fun anAbsentStudentGetsNoRatingArea() {
        val view = show(present = false)

        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_main).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.b_done).visibility)
    }
}
