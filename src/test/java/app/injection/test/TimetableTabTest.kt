/*
 * Signs a tutor in under Robolectric against a stub server, opens a tutor home whose only tab is
 * the timetable, and checks the day's event list, an event's options and the filter sheet.
 * openTimetable seeds the server and writes the network config and login state. It also marks the
 * network online, builds the splash screen, then builds the home from the intent the splash
 * starts, and waits for the one seeded event. options and deleteFromOptions walk an event's bottom
 * sheet and its confirmation dialog. The tests then compare the server's recorded requests and the
 * toasts shown.
 */
package app.injection.test

import co.valmera.app.testing.onScreen
import co.valmera.app.testing.laidOut
import android.widget.TextView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MessageDialogFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import dayselector.VerticalDayAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The tutor home's timetable tab lists today's events; an event's options delete it (a
 * refused delete leaves the day as it was, a done one reloads it) or open it in CreateEventActivity
 * for editing; its filter reloads the day with the picked types and the my-classes choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class TimetableTabTest {

    /**
     * Deleting and editing both start from the first row's options sheet.
     */
    @Test
    fun theTabListsTheDayAndItsOptionsDeleteOrEditAnEvent() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            val home = openTimetable(application, server)
            val list = home.findViewById<RecyclerView>(R.id.rv_timetable)
            list.measure(0, 0)
            // Laying out the list creates its rows, so texts can read them.
            list.layout(0, 0, 1080, 2000)
            assertTrue(texts(list).contains("Parents meeting"))
            // No spinner stays over the rows that came.
            assertFalse(home.findViewById<View>(R.id.layout_progressbar).isShown)
            // The expected date uses today's clock in the default locale; single also checks that
            // the day has been fetched only once so far.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            assertEquals(today, server.requestsTo("/v2/events").single().query["date"])

            // A refused delete shows the error and leaves the day as it was.
            server.failPath("/tutors/events/5", 500)
            // The first delete is refused with 500.
            deleteFromOptions(home, list)
            await { server.requestsTo("/tutors/events/5").isNotEmpty() }
            await { ShadowToast.shownToastCount() > 0 }
            // The toast starts with the status code of the refused delete.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("500"))
            // Still one events request: a refused delete does not reload the day.
            assertEquals(1, server.requestsTo("/v2/events").size)

            server.clearFailure("/tutors/events/5")
            deleteFromOptions(home, list)
            // A done delete reloads the day, which the second events request shows.
            await { server.requestsTo("/v2/events").size == 2 }
            // The delete goes out as an HTTP DELETE to the event's path.
            assertEquals("DELETE", server.requestsTo("/tutors/events/5").last().method)
            assertEquals(application.getString(R.string.label_event_delete_success), ShadowToast.getTextOfLatestToast())

            // Option 1 opens the event for editing, started for a result.
            options(list).findViewById<View>(R.id.tv_option_1).performClick()
            val edit = shadowOf(home).nextStartedActivityForResult
            assertEquals(CreateEventActivity::class.java.name, edit.intent.component?.className)
            assertEquals(true, edit.intent.getBooleanExtra("PARAM_IS_UPDATING", false))
            // The event's id and name travel in the extras, with 0 as the fallback if the id is
            // missing.
            assertEquals(5, edit.intent.getIntExtra("PARAM_EVENT_ID", 0))
            assertEquals("Parents meeting", edit.intent.getStringExtra("PARAM_EVENT_NAME"))
        }
    }

    /**
     * Runs on a 360x640dp phone so the day strip and the sheet fit a narrow width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theFilterReloadsTheDayWithThePickedTypesAndMyClassesOnly() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            val home = openTimetable(application, server)
            // single fails unless exactly one TimetableFragment is attached.
            val timetable = home.supportFragmentManager.fragments.filterIsInstance<TimetableFragment>().single().requireView()
            // Several days show side by side in the strip, and a finger's tap on another loads it.
            val strip = timetable.findViewById<RecyclerView>(R.id.rv_date_select)
            // The screen width in pixels bounds which days count as fully shown.
            val screen = application.resources.displayMetrics.widthPixels
            val days = { (0 until strip.childCount).map { strip.getChildAt(it) }.filter { day ->
                IntArray(2).also { day.getLocationOnScreen(it) }[0].let { it >= 0 && it + day.width <= screen } } }
            await { days().size > 1 }
            val other = days().first { strip.getChildAdapterPosition(it) != 30 }
            // The picked day's date is read from the adapter so it can be matched against the
            // request's date query.
            val date = (strip.adapter as VerticalDayAdapter).items[strip.getChildAdapterPosition(other)].date
            fingerTap(other)
            // A finger waits for the day's loading dialog to close: until then a tap lands on it.
            await { server.requestsTo("/v2/events").any { it.query["date"] == date } && ShadowDialog.getShownDialogs().none { it.isShowing } }
            // The filter row says what it is, and a finger's tap on its word opens the sheet.
            val filter = timetable.findViewById<TextView>(R.id.tv_filter)
            assertEquals(application.getString(R.string.filter), filter.text.toString())
            fingerTap(filter)
            // The sheet is the newest dialog shown.
            val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last()
            val mine = sheet.findViewById<RadioButton>(R.id.rb_my_classes)!!
            // The my-classes choice is checked by its label, read from the same string resource.
            assertEquals(application.getString(R.string.my_classes_caps), mine.text.toString())
            val clearAll = sheet.findViewById<TextView>(R.id.tv_clear_all)!!
            // The Clear all button must lie inside its laid-out parent.
            assertTrue(onScreen(laidOut(clearAll.parent as View), clearAll))
            assertEquals(application.getString(R.string.clear_all), clearAll.text.toString())
            sheet.findViewById<View>(R.id.cb_class)!!.performClick()
            mine.performClick()
            // The class type and my-classes are picked before the sheet is applied.
            sheet.findViewById<View>(R.id.btn_apply)!!.performClick()

            val list = timetable.findViewById<RecyclerView>(R.id.rv_timetable)
            // The wait ends only when no dialog is still showing, a request with myClasses=1 has
            // gone out, and the list has one row.
            await { ShadowDialog.getShownDialogs().none { it.isShowing } && server.requestsTo("/v2/events").any { it.query["myClasses"] == "1" } && (list.adapter?.itemCount ?: 0) == 1 }
            // The picked type goes out as the filter query [1].
            assertEquals("[1]", server.requestsTo("/v2/events").last().query["filter"])
            // Reopened and applied unchanged, the sheet keeps the my-classes choice.
            val sent = server.requestsTo("/v2/events").size
            fingerTap(filter)
            val again = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last()
            again.findViewById<View>(R.id.btn_apply)!!.performClick()
            await { server.requestsTo("/v2/events").size > sent }
            // The request sent after reapplying still carries myClasses=1.
            assertEquals("1", server.requestsTo("/v2/events").last().query["myClasses"])
        }
    }

    /** Signs a tutor in whose home has only the timetable tab, and waits for the day's one event. */
    private fun openTimetable(application: ValmeraApplication, server: StubServer): FragmentActivity {
        // The home tabs answer lists only the timetable. The events answer holds one event with id
        // 5, which both the delete path and the edit extras use.
        server.seed("""{"/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Timetable", "type": "TIMETABLE"}]},
          "/v2/events": {"events": [{"id": 5, "type": "custom", "name": "Parents meeting", "batchName": "Class 9",
            "startDate": "2026-01-01", "startTime": "10:00:00"}]},
          "/tutors/events": [{"id": 5}]}""")
        // Points the app at the stub server for organisation 7.
        SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
        application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
        // A logged-in tutor with an access token lets the splash screen move on to the home.
        application.dataManager.accessToken = "token-1"
        // The device is online (Robolectric's network has no internet capability of its own).
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        // awaitStarted waits for the intent the splash starts, and the home is built from it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv_timetable)
        // The home counts as open once the list shows the single seeded event.
        await { (list.adapter?.itemCount ?: 0) == 1 }
        return home
    }

    /** The options sheet of the list's first event. */
    private fun options(list: RecyclerView): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).findViewById<View>(R.id.iv_options).performClick()
        // rootView of option 2 is the sheet's content root, so option 1 can also be found from it.
        return (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.tv_option_2)!!.rootView
    }

    private fun deleteFromOptions(home: FragmentActivity, list: RecyclerView) {
        options(list).findViewById<View>(R.id.tv_option_2).performClick()
        // Idling the main looper runs the pending work, so the confirmation fragment is attached
        // before it is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = home.supportFragmentManager.findFragmentByTag(MessageDialogFragment.TAG) as MessageDialogFragment
        // The right button confirms the delete.
        confirm.rightButton.performClick()
    }
}
