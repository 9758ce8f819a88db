/*
 * Drives the tutor's add-class form for batch B5 against a stub server that lists one faculty and
 * one subject for it. Both tests start from open, which signs in and builds the activity with the
 * batch id and code as extras. It then waits until the subject fetch has filled in. Times are set
 * through pickTime, which clicks a time row and confirms its dialog. The weekly test then reads
 * back the single request posted to the class path.
 */
package co.valmera.app.ui.tutor.createclass

import co.valmera.app.testing.await
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.texts
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A tutor adds a weekly class to a batch: the batch's only subject and faculty are picked for them,
 * an end time before the start is refused, and the class on the picked days reaches the server.
 * Each field is read by its label; a one-time class asks for its date instead of the days.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateClassActivityTest {

    @Test
    fun aWeeklyClassIsAddedOnThePickedDaysOnceItEndsAfterItStarts() {
        StubServer.startWith(SEED).use { server ->
            val screen = open(server)
            // The seed lists exactly one coowner for B5, and that coowner is what the faculty
            // field shows.
            assertEquals("Ravi", screen.findViewById<TextView>(R.id.tv_select_faculty).text.toString())

            screen.findViewById<View>(R.id.monText).performClick()
            // Monday and Wednesday are sent below as days 1 and 3.
            screen.findViewById<View>(R.id.wedText).performClick()
            pickTime(screen.findViewById(R.id.ll_start_time), 10, 0)
            // 9:30 ends before the 10:00 start, so the done tap must post nothing and keep the
            // form open.
            pickTime(screen.findViewById(R.id.ll_select_end_time), 9, 30)
            screen.findViewById<View>(R.id.b_done).performClick()
            assertTrue(server.requestsTo("/v2/batch/class").isEmpty())
            assertFalse(screen.isFinishing)

            // Only the end time is picked again. The days and the start time carry over.
            pickTime(screen.findViewById(R.id.ll_select_end_time), 11, 0)
            screen.findViewById<View>(R.id.b_done).performClick()
            // The form finishes after the class is posted, so waiting for that means the request
            // is there to read.
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/batch/class").single().json.asJsonObject
            // The ids come from the extras and the seed: batch 5, subject 4 and faculty 3.
            assertEquals(5, body["batchId"].asInt)
            assertEquals(4, body["subjectId"].asInt)
            assertEquals(3, body["facultyId"].asInt)
            assertEquals(listOf(1, 3), body["timings"].asJsonArray.map { it.asJsonObject["day"].asInt })
            // The first day's first slot starts at the picked 10:00, written as hours and minutes.
            assertEquals("10:00", body["timings"].asJsonArray[0].asJsonObject["classTimings"].asJsonArray[0].asJsonObject["start"].asString)
        }
    }

    @Test
    fun eachFieldIsReadByItsLabelAndAOneTimeClassAsksForItsDate() {
        StubServer.startWith(SEED).use { server ->
            val screen = open(server)
            assertEquals(listOf("Subject", "Faculty", "Start time", "End time"),
                listOf(R.id.tv_select_subject, R.id.tv_select_faculty, R.id.tv_start_time, R.id.tv_select_end_time).map { labelOf(screen.findViewById(it)) })
            // The days row's texts include its heading ahead of the seven days.
            assertEquals(listOf("Select days", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), texts(screen.findViewById(R.id.llDaysLayout)))
            // The date row is hidden while the class is weekly, which is the default.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_select_date).visibility)

            // Choosing one-time swaps the days row for the date row.
            screen.findViewById<View>(R.id.rb_one_time_class).performClick()
            assertEquals(View.GONE, screen.findViewById<View>(R.id.llDaysLayout).visibility)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_select_date).visibility)
            assertEquals(listOf("Date", "Class name"), listOf(R.id.tv_select_date, R.id.tv_class_name).map { labelOf(screen.findViewById(it)) })
        }
    }

    /** The class form for the batch B5 (id 5), once the batch's subject shows. */
    private fun open(server: StubServer): CreateClassActivity {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        CouponListingTest.signInAsTutor(application, server)
        // The code B5 matches the seed's coowner path, and the id 5 is the batchId that gets
        // posted.
        val intent = Intent(application, CreateClassActivity::class.java).putExtra("PARAM_BATCH_ID", 5).putExtra("PARAM_BATCH_CODE", "B5")
        val screen = Robolectric.buildActivity(CreateClassActivity::class.java, intent).setup().get()
        // Maths shows once the subject list answers. With only one subject, it is filled in
        // without a pick.
        await { screen.findViewById<TextView>(R.id.tv_select_subject).text.toString() == "Maths" }
        return screen
    }

    private fun pickTime(row: View, hour: Int, minute: Int) {
        row.performClick()
        // The dialog is read straight after the row's click, and the latest one shown must be a
        // time picker.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    companion object {
        /**
         * The class path's entry is an empty object. The tests read what was posted to it, not
         * what it answers.
         */
        const val SEED = """{"/v2/batch/coowner/B5": {"list": [{"name": "Ravi", "id": 3}]},
            "/v2/batch/subjects": {"list": [{"name": "Maths", "id": 4}]}, "/v2/batch/class": {}}"""
    }
}
