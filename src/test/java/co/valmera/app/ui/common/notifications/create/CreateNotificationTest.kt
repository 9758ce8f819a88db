/*
 * Both tests clear any stored login, sign in as a tutor against a stub server, and reach the
 * compose screen through openCompose. That helper walks from the tutor home to the inbox to
 * compose, building each screen from the intent the one before started. The first test types an
 * SMS and checks the measuring requests and the count they produce. It then presses Done once with
 * the send failing and once with it going through. The second test fills recipients, landing page,
 * schedule and attachment from their own screens, handing each result back with receiveResult, and
 * checks that the posted body carries them all.
 */
package co.valmera.app.ui.common.notifications.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File
import java.util.Calendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tutor's notifications inbox has a compose button: the SMS text is measured as it is typed
 * (the count shows),
 * and Done sends the notification; a send the server refuses keeps the screen open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateNotificationTest {

    /**
     * The fixed 1080 by 1920 pixel screen gives the layout real bounds for the on-screen check of
     * the count.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorComposesAndSendsAnSms() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The inbox list is seeded under its query string, apart from the bare path the
        // notification is posted to.
        val seed = """{"/v2/notifications?type=received": {"notifications": []}, "/v2/notifications": [],
            "/v3/utilities/sms_length": {"smsCount": 2}}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val screen = openCompose()

            // The SMS box is ticked before typing, so the text typed next is measured.
            screen.findViewById<CheckBox>(R.id.cb_send_sms_homework_old).isChecked = true
            screen.findViewById<EditText>(R.id.et_notification_title).setText("Holiday")
            screen.findViewById<EditText>(R.id.et_notification_text).setText("No class on Monday")
            // The wait needs a request carrying the full message, besides the count being visible.
            await { screen.findViewById<View>(R.id.sms_unit_info_tv).visibility == View.VISIBLE &&
                server.requestsTo("/v3/utilities/sms_length").any { it.json.asJsonObject["message"]?.asString == "No class on Monday" } }
            // Requests without a message field are skipped, and the latest one that has it is
            // taken.
            val measured = server.requestsTo("/v3/utilities/sms_length").map { it.json.asJsonObject }.last { it.has("message") }
            assertEquals("No class on Monday", measured["message"].asString)
            assertEquals("SMS", measured["type"].asString)
            // The count the server measured shows on the screen.
            val count = screen.findViewById<TextView>(R.id.sms_unit_info_tv)
            // The shown count is the seeded smsCount of 2, formatted into its string.
            assertEquals(screen.getString(R.string.sms_count_of_text, 2), count.text.toString())
            assertTrue(onScreen(laidOut(screen.window.decorView), count))
            // Unticked, the count goes with the tick; ticked again, it is measured and shows again.
            val sms = screen.findViewById<CheckBox>(R.id.cb_send_sms_homework_old)
            sms.isChecked = false
            // isShown is false while the view or any of its ancestors is hidden.
            await { !count.isShown }
            sms.isChecked = true
            await { count.isShown }

            // With the send path failing with 500, Done must leave the screen open.
            server.failPath("/v2/notifications", 500)
            screen.findViewById<View>(R.id.b_done).performClick()
            // Waiting for loading to end as well as for the POST means the failure has been
            // handled before isFinishing is read.
            await { server.requestsTo("/v2/notifications").any { it.method == "POST" } && !screen.isLoading }
            assertFalse(screen.isFinishing)

            server.clearFailure("/v2/notifications")
            screen.findViewById<View>(R.id.b_done).performClick()
            await { screen.isFinishing }
            // last picks the second POST, the one sent after the failure was cleared.
            val sent = server.requestsTo("/v2/notifications").last { it.method == "POST" }.json.asJsonObject
            assertEquals("Holiday", sent["title"].asString)
            assertEquals("No class on Monday", sent["message"].asString)
            assertEquals("SMS", sent["type"].asString)
        }
    }

    /** The recipients and the landing page picked on their screens, the time scheduled and the image uploaded go with the notification. */
    @Test
    fun theNotificationCarriesWhatItsScreensPicked() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Batches 4 and 5 feed the recipients screen, and one landing page with the
        // SCREEN_PAYMENTS deeplink feeds the landing screen.
        val seed = """{"/v2/notifications?type=received": {"notifications": []}, "/v2/notifications": [],
            "/v2/notifications/receivers/data": {"batches": [{"id": 4, "name": "Algebra"}, {"id": 5, "name": "Physics"}]},
            "/v2/notifications/landingPages": {"landingPages": [{"name": "Fees", "deeplink": {"screen": "SCREEN_PAYMENTS"}}]}}"""
        StubServer.startWith(seed).use { server ->
            server.seed("""{"POST /v2/users/getS3SignedUrl": [{"uploadSignedUrl": "${server.baseUrl}uploads/poster.png?sig=1", "key": "uploads/poster.png"}]}""")
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val screen = openCompose()

            screen.findViewById<View>(R.id.ll_select_recipients).performClick()
            // The started intent is kept because receiveResult needs it to pair the result with
            // its request.
            val picked = awaitStarted(screen)
            val recipients = Robolectric.buildActivity(RecipientDetailsActivity::class.java, picked).setup().get()
            val batches = recipients.findViewById<RecyclerView>(R.id.rv_all_recipients)
            await { batches.adapter?.itemCount == 2 }
            // Row 0 is Algebra, id 4, the only batch id the body must carry.
            laidOut(batches).getChildAt(0).performClick()
            recipients.findViewById<View>(R.id.b_done).performClick()
            // Activities built separately do not pass results to each other, so the recipients'
            // result intent is delivered to compose by hand.
            shadowOf(screen).receiveResult(picked, Activity.RESULT_OK, shadowOf(recipients).resultIntent)
            await { texts(laidOut(screen.findViewById(R.id.rv_recipients))) == listOf("Algebra") }

            screen.findViewById<View>(R.id.tvChangeLanding).performClick()
            val opened = awaitStarted(screen)
            val landing = Robolectric.buildActivity(LandingActivity::class.java, opened).setup().get()
            val pages = landing.findViewById<ViewGroup>(R.id.llLandingScreenGroups)
            // Only one page, Fees, means the landing reply has loaded.
            await { texts(pages) == listOf("Fees") }
            (pages.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
            landing.findViewById<View>(R.id.btnDone).performClick()
            shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, shadowOf(landing).resultIntent)
            await { screen.findViewById<TextView>(R.id.tvLanding).text.toString() == "Fees" }

            // June 1 next year at 10:00 is always ahead of the run date; the current seconds and
            // milliseconds stay in the value.
            val time = Calendar.getInstance().apply { set(get(Calendar.YEAR) + 1, Calendar.JUNE, 1, 10, 0) }
            screen.findViewById<CompoundButton>(R.id.sw_later_schedule).isChecked = true
            // Idling the main looper lets the date picker fragment be added before it is looked up
            // by tag.
            shadowOf(Looper.getMainLooper()).idle()
            (screen.supportFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) as DatePickerDialogFragment).listener
                .onDateSet(time[Calendar.YEAR], Calendar.JUNE, 1)
            // Idling again lets the time picker that follows the date be added.
            shadowOf(Looper.getMainLooper()).idle()
            (screen.supportFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG) as TimePickerDialogFragment).listener.onTimeSet(10, 0)
            await { screen.findViewById<TextView>(R.id.tv_data_time_schedule).text.isNotEmpty() }

            // The file's name, poster.png, is what the attachment label must show.
            val image = File(app.cacheDir, "poster.png").apply { writeText("png") }
            screen.findViewById<View>(R.id.tv_add_attachment).performClick()
            // The picker's started intent gets back a result whose data is the file's URI.
            shadowOf(screen).receiveResult(awaitStarted(screen), Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            await { screen.findViewById<TextView>(R.id.tv_add_attachment).text.toString() == "poster.png" }

            screen.findViewById<View>(R.id.b_done).performClick()
            await { screen.isFinishing }
            val sent = server.requestsTo("/v2/notifications").last { it.method == "POST" }.json.asJsonObject
            assertEquals(listOf(4), sent["batchIds"].asJsonArray.map { it.asInt })
            assertEquals("SCREEN_PAYMENTS", sent["deeplink"].asJsonObject["screen"].asString)
            // Dividing by 60_000 compares whole minutes, so the leftover seconds cannot fail it:
            // 10:00:37 and 10:00:00 give the same minute.
            assertEquals(time.timeInMillis / 60_000, sent["scheduleTime"].asLong / 60_000)
            // The image URL is the server base followed by the seeded key.
            assertEquals(server.baseUrl + "uploads/poster.png", sent["imageUrl"].asString)
        }
    }

    /** The tutor's home, its notifications inbox, and the inbox's compose button. */
    private fun openCompose(): CreateNotificationsActivity {
        // The tutor home is built first; each later screen is built from the intent the screen
        // before it started.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.iv_notification_panel).performClick()
        val inbox = Robolectric.buildActivity(NotificationPanelActivity::class.java, awaitStarted(home)).setup().get()
        inbox.findViewById<View>(R.id.fab_notification).performClick()
        // visible() attaches the compose screen's window, so its views can be laid out and checked
        // for being shown.
        return Robolectric.buildActivity(CreateNotificationsActivity::class.java, awaitStarted(inbox)).setup().visible().get()
    }
}
