/*
 * Runs the online-test path from the chapter step to the schedule step on a phone-sized
 * Robolectric screen. It does not go through the tests tab: it writes the stub's URL into the
 * saved network config, initialises Environment and logs in a tutor with a token, then builds the
 * create screen from an intent holding a batch. The chapter and topic steps are found by the
 * fragment tags "b" and "f", and each is worked through pickFirstRow. The one request sent is
 * parsed, and its scheduled time is compared with the picked local time converted to UTC.
 */
package co.valmera.app.ui.tutor.createtest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.calendar.presenter.TestScheduleFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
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
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A tutor creating a test of a batch picks its chapter and topic, then schedules it: done with
 * no date is refused, and the test set on a date and time is assigned to the batch on the server
 * and handed back to the batch's tests tab. Laid out on a phone (360x640dp), "Assign test" is on
 * screen and the step scrolls to its date and time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
class CreateTestScheduleTest {

    /** Ticks the first row of the list shown in [fragment], once the server's rows are in. */
    private fun pickFirstRow(fragment: Fragment) {
        // The step's list lives in the view of the fragment passed in.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows arrive asynchronously from the server, so the helper polls until the adapter has at
        // least one.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list binds its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun aTestWithoutADateIsRefusedAndAScheduledOneIsAssignedToTheBatch() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/tests/chapters?batchId=5": {"list": [{"id": 11, "name": "Algebra"}]},
            "/tests/chapters/11/batchId/5": {"tutorTopics": [{"id": 31, "name": "Linear equations", "onlineTestType": 1}], "otherTopics": []},
            "/v2/batches/tests": {"batchTestId": 901}}"""
        // The seed answers the chapter list, chapter 11's topics and the create call.
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            // This token is later expected in the create request's x-access-token header.
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            app.dataManager.setCurrentUserName("Asha")

            // As the batch's tests tab opens it.
            val batch = BatchBaseModel().apply { id = 5; batchCode = "B5"; name = "Class 9" }
            val intent = Intent(app, CreateTestActivity::class.java).putExtra("param_batch_details", batch)
            val screen = Robolectric.buildActivity(CreateTestActivity::class.java, intent).setup().get()
            screen.findViewById<View>(R.id.b_done).performClick() // the type step: online
            shadowOf(Looper.getMainLooper()).idle()
            val fragments = screen.supportFragmentManager

            // The chapter step hosts its list in a single child fragment, and single() fails if
            // there are more.
            pickFirstRow(fragments.findFragmentByTag("b")!!.childFragmentManager.fragments.single())
            screen.findViewById<View>(R.id.done_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The topics step's first child fragment holds the tutor's own topics, which is where
            // topic 31 is seeded.
            val topics = fragments.findFragmentByTag("f")!!
            pickFirstRow(topics.childFragmentManager.fragments.first())
            topics.requireView().findViewById<View>(R.id.b_done).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val schedule = fragments.findFragmentByTag(TestScheduleFragment.TAG) as TestScheduleFragment
            val done = schedule.requireView().findViewById<Button>(R.id.b_done)
            // On a phone "Assign test" is on screen, and the step scrolls to its date and time.
            val root = laidOut(screen.window.decorView)
            assertTrue(onScreen(root, done) && done.text.toString() == app.getString(R.string.assign_test))
            val scroll = schedule.requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view)
            // Each picker is scrolled to its own top and must then be visible.
            for (picker in listOf(R.id.tv_select_date, R.id.tv_select_time).map { schedule.requireView().findViewById<View>(it) }) {
                scroll.scrollTo(0, picker.top)
                assertTrue(onScreen(root, picker))
            }
            // Done with no date shows a toast and sends no request.
            done.performClick()
            assertEquals(app.getString(R.string.select_date_time), ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/v2/batches/tests").isEmpty())

            // Next year keeps the picked date in the future.
            val year = Calendar.getInstance().get(Calendar.YEAR) + 1
            schedule.onDateSet(year, Calendar.MARCH, 10)
            schedule.setTime(10, 30)
            done.performClick()
            await { screen.isFinishing }

            val sent = server.requestsTo("/v2/batches/tests").single()
            val body = JsonParser.parseString(sent.body).asJsonObject
            // Local 10:30 on March 10 with seconds zeroed; the format below drops the
            // milliseconds.
            val at = Calendar.getInstance().apply { set(year, Calendar.MARCH, 10, 10, 30, 0) }
            // The request carries the time in UTC, so in a UTC+5:30 zone, for example, 10:30 local
            // becomes 05:00:00 on the same day.
            val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            assertEquals("token-1", sent.headers["x-access-token"])
            assertEquals("online", body["testType"].asString)
            // testId is the picked topic's id (31), not the chapter's (11).
            assertEquals(31, body["testId"].asInt)
            assertEquals("B5", body["batchCode"].asString)
            assertEquals(utc.format(at.time), body["testTime"].asString)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val created = shadowOf(screen).resultIntent.getParcelableExtra<TestBaseModel>("param_test")!!
            // batchTestId comes from the server's answer (901), and testName from the topic's
            // name.
            assertEquals(901, created.batchTestId)
            assertEquals("Linear equations", created.testName)
        }
    }
}
