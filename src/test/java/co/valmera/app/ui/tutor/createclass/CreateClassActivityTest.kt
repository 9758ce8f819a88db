package co.valmera.app.ui.tutor.createclass

import co.valmera.app.testing.await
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
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateClassActivityTest {

    @Test
    fun aWeeklyClassIsAddedOnThePickedDaysOnceItEndsAfterItStarts() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/batch/coowner/B5": {"list": [{"name": "Ravi", "id": 3}]},
            "/v2/batch/subjects": {"list": [{"name": "Maths", "id": 4}]}, "/v2/batch/class": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(application, server)
            val intent = Intent(application, CreateClassActivity::class.java).putExtra("PARAM_BATCH_ID", 5).putExtra("PARAM_BATCH_CODE", "B5")
            val screen = Robolectric.buildActivity(CreateClassActivity::class.java, intent).setup().get()
            await { screen.findViewById<TextView>(R.id.tv_select_subject).text.toString() == "Maths" }
            assertEquals("Ravi", screen.findViewById<TextView>(R.id.tv_select_faculty).text.toString())

            screen.findViewById<View>(R.id.monText).performClick()
            screen.findViewById<View>(R.id.wedText).performClick()
            pickTime(screen.findViewById(R.id.ll_start_time), 10, 0)
            pickTime(screen.findViewById(R.id.ll_select_end_time), 9, 30)
            screen.findViewById<View>(R.id.b_done).performClick()
            assertTrue(server.requestsTo("/v2/batch/class").isEmpty())
            assertFalse(screen.isFinishing)

            pickTime(screen.findViewById(R.id.ll_select_end_time), 11, 0)
            screen.findViewById<View>(R.id.b_done).performClick()
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/batch/class").single().json.asJsonObject
            assertEquals(5, body["batchId"].asInt)
            assertEquals(4, body["subjectId"].asInt)
            assertEquals(3, body["facultyId"].asInt)
            assertEquals(listOf(1, 3), body["timings"].asJsonArray.map { it.asJsonObject["day"].asInt })
            assertEquals("10:00", body["timings"].asJsonArray[0].asJsonObject["classTimings"].asJsonArray[0].asJsonObject["start"].asString)
        }
    }

    private fun pickTime(row: View, hour: Int, minute: Int) {
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
