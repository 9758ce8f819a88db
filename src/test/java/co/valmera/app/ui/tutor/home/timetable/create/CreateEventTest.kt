/*
 * Tests CreateEventActivity's checks and the event request it sends. The first test starts from
 * the tutor home's timetable tab, opens the screen from the intent the home started for a result,
 * and then picks a batch in a dialog. It sets the date and time by calling the picker fragments'
 * listeners directly, running the main looper between steps so that each posted dialog appears.
 * The second test builds the screen on its own and sets only a date. Both read the outcome from
 * the toast and from the requests the StubServer recorded.
 */
package co.valmera.app.ui.tutor.home.timetable.create

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A tutor creates a timetable event from the home's timetable (its title and pickers read as
 * such): done with no name is refused;
 * the named event, for the batch picked from the tutor's batches and a date and time, reaches the
 * server and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateEventTest {

    /**
     * Runs the tasks pending on the main looper, so that dialogs and picker fragments posted by a
     * click exist before they are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anUnnamedEventIsRefusedAndANamedOneIsSentForThePickedBatch() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Two batches are seeded so that picking the second shows the request uses the chosen
        // batch; the home tabs reply opens on the timetable.
        val seed = """{"/tutors/batches": [{"id": 5, "batchCode": "B5", "name": "Class 9"}, {"id": 6, "batchCode": "B6", "name": "Class 10"}],
            "/tutors/events": [], "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Timetable", "type": "TIMETABLE"}]}}"""
        // The file seed is loaded first and this seed is layered on top of it.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            // The tutor home's timetable offers to create an event.
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            val create = home.findViewById<TextView>(R.id.bt_create_event)
            assertEquals(View.VISIBLE, create.visibility)
            create.performClick()
            // The screen is built from the intent the home started for a result, which lets the
            // result code be checked at the end.
            val screen = Robolectric.buildActivity(CreateEventActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
            await { screen.batches.size >= 2 }

            // The toolbar and the two pickers say what they are.
            assertEquals(listOf("Create event", "Select batches", "Select time"), listOf(screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title,
                (screen.binding.selectBatchText as TextView).text, (screen.binding.selectTimeText as TextView).text).map { it.toString() })
            // With no name entered, done must show the name prompt and send nothing.
            screen.binding.doneButton.performClick()
            assertEquals(app.getString(R.string.enter_event_name), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/tutors/events").isEmpty())

            screen.binding.eventNameEditText.setText("Parents meeting")
            screen.binding.selectBatchText.performClick()
            val batches = ShadowDialog.getLatestDialog() as AlertDialog
            // Checks the row at position 1, "Class 10"; the positive button then confirms the
            // choice.
            batches.listView.performItemClick(null, 1, 1)
            batches.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Lets the confirmation's posted work run before the button's label is read.
            idle()
            assertEquals("Class 10", (screen.binding.selectBatchText as TextView).text.toString())

            // Next year keeps the picked date in the future, whenever the test runs.
            val year = Calendar.getInstance().get(Calendar.YEAR) + 1
            screen.binding.selectTimeText.performClick()
            idle()
            (screen.supportFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment).listener.onDateSet(year, Calendar.MARCH, 10)
            idle()
            (screen.supportFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG) as TimePickerDialogFragment).listener.onTimeSet(9, 15)
            screen.binding.doneButton.performClick()
            await { screen.isFinishing }

            val body = JsonParser.parseString(server.requestsTo("/tutors/events").single().body).asJsonObject
            // The expected start is built in the device's time zone, with seconds set to 0;
            // milliseconds are left as they are, but the format below drops them.
            val at = Calendar.getInstance().apply { set(year, Calendar.MARCH, 10, 9, 15, 0) }
            // startTime must be that local moment written in UTC; for example, 09:15 on 10 March
            // at UTC+5:30 is sent as 03:45:00 on the same day.
            val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            assertEquals("Parents meeting", body["name"].asString)
            // The request lists batch codes, not names: B6 for "Class 10".
            assertEquals(listOf("B6"), body["batchCode"].asJsonArray.map { it.asString })
            assertEquals(utc.format(at.time), body["startTime"].asString)
            // Finishing with RESULT_OK is what tells the home an event was created.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }

    /** A date picked without a time is no time: done asks for one and sends nothing. */
    @Test
    fun aDateWithoutATimeIsNotSent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Only the batches are seeded; the screen is built on its own with no home.
        StubServer.startWith("""{"/tutors/batches": [{"id": 5, "batchCode": "B5", "name": "Class 9"}]}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            app.dataManager.accessToken = "token-1"
            val screen = Robolectric.buildActivity(CreateEventActivity::class.java, Intent(app, CreateEventActivity::class.java)).setup().get()
            await { screen.batches.isNotEmpty() }
            // Selects the batch through its model flag instead of the dialog, so that only the
            // missing time is under test.
            screen.batches[0].isSelected = true
            screen.binding.eventNameEditText.setText("Parents meeting")
            screen.binding.selectTimeText.performClick()
            idle()
            (screen.supportFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment).listener.onDateSet(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 10)
            idle()
            screen.binding.doneButton.performClick()
            // Done asks for a date and time, and no event request goes out.
            assertEquals(app.getString(R.string.select_date_time), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/tutors/events").isEmpty())
        }
    }
}
