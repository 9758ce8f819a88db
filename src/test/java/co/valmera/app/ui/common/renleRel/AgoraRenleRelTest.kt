package co.valmera.app.ui.common.renleRel

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.dialog.TimePickerDialogFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.utils.AppConstants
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
import org.robolectric.shadows.ShadowToast

/**
 * L1: a tutor schedules a live class of a course (a duplicate of one of its upcoming classes, as
 * the course overview opens it): the course's assignees and the suggested slot load; go live with
 * no title is refused, a time the server refuses as overlapping shows its message, and the class
 * with its title, time and assignee reaches the server and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AgoraRenleRelTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
    }

    @Test
    fun aClassWithoutTitleOrOnATakenSlotIsRefusedAndATitledOneIsScheduled() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/course/live/assignees": {"assigneeDataList": [{"userId": 11, "tutorId": 3, "assigneeName": "Asha"}, {"userId": 12, "tutorId": 4, "assigneeName": "Ravi"}]},
            "/wl/v1/liveClass/availableSlots": {"slots": ["10:00 AM - 11:00 AM"]},
            "/v2/live/create/new": []}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            // As the course overview opens it (launchLiveClass, duplicating upcoming class 41 of course 9).
            val intent = AgoraRenleRelActivity.createIntent(app, AppConstants.CourseType.MULTIPLE_COURSE.value.toString(),
                "41", AppConstants.LiveClassType.HMS.liveClassType, null, true, false).putExtra("PARAM_ENTITY_ID", 9)
            val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, intent).setup().get()
            waitFor { screen.assignees.size == 2 && screen.binding.tvSuggestedTime.text.isNotEmpty() }
            assertEquals("10:00 AM - 11:00 AM", screen.binding.tvSuggestedTime.text.toString())
            assertEquals("9", server.requestsTo("/v2/course/live/assignees").single().query["courseIds"]?.trim('[', ']'))

            screen.binding.goLive.performClick()
            assertEquals(app.getString(R.string.enter_live_class_title), ShadowToast.getTextOfLatestToast())

            screen.binding.etTitle.setText("Algebra revision")
            screen.binding.llAssignee.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            screen.binding.tvTimeDisplay.performClick()
            idle()
            (screen.supportFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG) as TimePickerDialogFragment).listener.onTimeSet(9, 15)

            server.failPath("/v2/live/create/new", 400, "Another class is scheduled at this time")
            screen.binding.goLive.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "Another class is scheduled at this time" }
            assertEquals("Another class is scheduled at this time", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)

            server.clearFailure("/v2/live/create/new")
            screen.binding.goLive.performClick()
            waitFor { screen.isFinishing }
            val body = server.requestsTo("/v2/live/create/new").last().json.asJsonObject
            assertEquals("Algebra revision", body["title"].asString)
            assertEquals(9, body["entityId"].asInt)
            assertEquals(1, body["isSchedule"].asInt)
            assertEquals(screen.scheduledTime, body["scheduleTime"].asLong)
            assertEquals(12, body["assigneeUserId"].asInt)
            assertFalse(body.has("liveSessionId"))
            assertTrue(screen.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }
}
