/*
 * Drives the live-class scheduling screen (AgoraRenleRelActivity) end to end under Robolectric.
 * Each test seeds a StubServer with JSON answers keyed by path and signs a tutor in. It then opens
 * course 9's overview, builds the scheduling screen from the intent the overview started, and
 * checks both what the form shows and which requests reach the server. The helpers share that
 * path: overview opens the signed-in course screen, pick and overlapDialog wait on the time picker
 * and the overlap dialog, and deleteFromItsWords runs the edit-then-delete path for two tests.
 * Bodies and queries are read back through server.requestsTo. failPath and clearFailure switch a
 * path between an error answer and its seeded one, so a retry in the same test gets the normal
 * answer.
 */
package co.valmera.app.ui.common.renleRel

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import app.dialog.TimePickerDialogFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.scrollTo
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonParser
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
 * A tutor schedules a live class of a course from its overview's schedule button (the live
 * card's AGORA_NEW link): the course's assignees and the suggested slot load; go live with no
 * title is refused, a time over other classes shows them in the overlap dialog (Back to editing,
 * Proceed anyway), a time the server refuses as overlapping shows its message, and the class
 * with its title, time and assignee reaches the server and the screen closes. A class of the new
 * live service is asked about and sent for the courses of its ParamList, with its end and assignee. An upcoming class
 * of the overview opens in the same screen for its edit, filled with the class the server holds;
 * its Duplicate opens it filled the same way, and go live sends it as a new class. At 360x640dp the
 * form scrolls to its time and its last row, and "Show on the web" (on at first) sends what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AgoraRenleRelTest {

    /**
     * One day (86,400,000 ms) after the test class is built, so class 41's scheduleTime is always
     * in the future; the edit test compares the time the form shows against this same value.
     */
    private val classAt = System.currentTimeMillis() + 86_400_000

    /** Course 9's overview: its live card's schedule button, and upcoming class 41 its tutor may edit. */
    private val course = """"/v2/course/9": {"course": {"metadata": {"id": 9}, "details": {"name": "Algebra"},
        "goLiveCard": {"text": "Live classes", "isLiveClassEligible": 1,
          "cta2": {"text": "Schedule", "deeplink": {"screen": "AGORA_NEW", "paramOne": "9", "paramTwo": "2"}}},
        "upcomingRenleRel": {"text": "Upcoming classes", "upcomingRenleRel": [
          {"id": 41, "title": "Algebra revision", "scheduleTime": $classAt, "metadata": {"canEdit": 1}, "liveCard": {"isAgora": 2}}]}}}"""

    /** Course 9 of an org on the MM service: its upcoming class 41 carries its ParamList (the new service's session 77). */
    private val mmCourse = """$course, "/mm/v3/tutor/courseOverview?courseId=9": {"upcomingRenleRel": {"text": "Upcoming classes", "upcomingRenleRel": [
          {"id": 41, "title": "Algebra revision", "scheduleTime": $classAt, "metadata": {"canEdit": 1}, "upcomingDotMenu": {"canDuplicate": 1},
           "liveCard": {"isAgora": 2, "cta": {"deeplink": {"paramList": {"sessionId": 77, "entityName": "Algebra", "stackType": "hms",
             "entityIds": ["9"], "entityType": "course"}}}}}]}}"""

    /** Signs the tutor in and opens course 9's overview, as the store's course link does (COURSE_DETAILS). */
    private fun overview(app: ValmeraApplication, server: StubServer, mmService: Int? = null): OnlineBatchDetailActivity {
        // Reuses the tutor sign-in from CouponListingTest's companion against this server, so
        // every request below carries the signed-in tutor's state.
        signInAsTutor(app, server)
        // The org's settings as the home caches them (the MM service's flag).
        mmService?.let { app.dataManager.cachedOrgSettings = OrgSettingsResponse(OrgSettingsResponse.OrgSettings(mmServiceEnabledOnCourses = it)) }
        // paramOne "9" must match the "/v2/course/9" key seeded in course, or the overview gets no
        // course to show.
        val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "9" })
        // setup() drives the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        val screen = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
        // Waits until the seeded course name is bound, which shows the overview's answer has
        // arrived before any card or button is tapped.
        await { screen.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Algebra" }
        return screen
    }

    /** Sets the open time picker to [hour]:[minute] and taps its OK. */
    private fun pick(screen: AgoraRenleRelActivity, hour: Int, minute: Int) {
        // The cast throws if no picker is showing under that tag, so a tap that opened no picker
        // fails here.
        val picker = screen.supportFragmentManager.findFragmentByTag(TimePickerDialogFragment.TAG) as TimePickerDialogFragment
        // Waits until OK is on screen, so the time set next lands on a picker that is laid out.
        await { picker.okButton?.isShown == true }
        // TimePicker.hour runs from 0 to 23, so pick(screen, 23, 30) means 11:30 PM.
        picker.rootView.findViewById<TimePicker>(R.id.timePickerDialog).apply { this.hour = hour; this.minute = minute }
        fingerTap(picker.okButton)
    }

    /** The overlap dialog go live shows, once it is up. */
    private fun overlapDialog(): AlertDialog {
        var dialog: AlertDialog? = null
        // Polls until the latest dialog is a showing AlertDialog that holds btnProceedAnyway, so
        // any other dialog that is latest meanwhile (such as a loader) is passed over.
        await { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true && dialog?.findViewById<View>(R.id.btnProceedAnyway) != null }
        // The !! cannot fail, because await returns only once the check above has found the
        // dialog.
        return dialog!!
    }

    /**
     * Runs at 360x640dp, where the form is taller than the screen, so each row is scrolled into
     * view before it is tapped.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aClassWithoutTitleOrOnATakenSlotIsRefusedAndATitledOneIsScheduled() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Two assignees and one suggested slot. The scheduled check for courseIds=[9] answers with
        // two classes and two free slots, and create answers an empty list; the course overview is
        // spliced in last.
        val seed = """{"/v2/course/live/assignees": {"assigneeDataList": [{"userId": 11, "tutorId": 3, "assigneeName": "Asha"}, {"userId": 12, "tutorId": 4, "assigneeName": "Ravi"}]},
            "/wl/v1/liveClass/availableSlots": {"slots": ["10:00 AM - 11:00 AM"]},
            "/wl/v1/liveClass/scheduled?courseIds=[9]": {"sessions": [{"title": "Geometry", "tutorName": "Asha", "sessionTime": "9:30 AM - 10:30 AM"},
                {"title": "Physics", "tutorName": "Ravi", "sessionTime": "9:00 AM - 10:00 AM"}],
              "slots": ["11:00 AM - 12:00 PM", "2:00 PM - 3:00 PM"]},
            "/v2/live/create/new": [], $course}"""
        // use closes the server after the block, even when an assertion fails.
        StubServer.startWith(seed).use { server ->
            val overview = overview(app, server)
            // The live card's schedule button, whose AGORA_NEW link carries paramOne "9" and
            // paramTwo "2".
            overview.findViewById<TextView>(R.id.tv_schedule_live).performClick()
            // nextStartedActivity hands over the intent the overview launched, so the scheduling
            // screen gets the extras that link built.
            val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
            // The assignees and the suggested time come from separate requests, so the test waits
            // for both.
            await { screen.assignees.size == 2 && screen.binding.tvSuggestedTime.text.isNotEmpty() }
            assertEquals("10:00 AM - 11:00 AM", screen.binding.tvSuggestedTime.text.toString())
            // trim strips the brackets, so the course id is checked whether it is sent as "[9]" or
            // "9".
            assertEquals("9", server.requestsTo("/v2/course/live/assignees").single().query["courseIds"]?.trim('[', ']'))

            // With no title, go live is refused with a toast.
            screen.binding.goLive.performClick()
            assertEquals(app.getString(R.string.enter_live_class_title), ShadowToast.getTextOfLatestToast())

            screen.binding.etTitle.setText("Algebra revision")
            // Item 1 of the assignee list is Ravi (userId 12), the assigneeUserId checked at the
            // end.
            screen.binding.llAssignee.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            // For a new class these two switches and the delete row stay hidden.
            assertFalse(screen.binding.switchToggleView.isShown || screen.binding.switchAllowEveryoneJoin.isShown)
            assertFalse(screen.binding.tvDeleteLiveCourse.isShown)
            // The web switch starts checked; the tap below turns it off, so isWeb and
            // showVideoOnWeb go out as 0.
            assertTrue(screen.binding.switchToggleViewWeb.isChecked)
            scrollTo(screen.binding.switchToggleViewWeb)
            fingerTap(screen.binding.switchToggleViewWeb)
            assertFalse(screen.binding.switchToggleViewWeb.isChecked)
            scrollTo(screen.binding.tvTimeDisplay)
            fingerTap(screen.binding.tvTimeDisplay)
            // Start at 9:15 and end at 10:00 give 45 minutes, so endTime is 45 × 60,000 =
            // 2,700,000 ms after scheduledTime.
            pick(screen, 9, 15)
            scrollTo(screen.binding.llEndTimeSelector)
            fingerTap(screen.binding.llEndTimeSelector)
            pick(screen, 10, 0)
            assertEquals(screen.scheduledTime!! + 45 * 60_000, screen.endTime)
            // The end row shows the end's date and time in the two DateUtils formats, joined by a
            // space.
            assertEquals(DateUtils.format(screen.endTime!!, DateUtils.DATE_FORMAT) + " " + DateUtils.format(screen.endTime!!, DateUtils.TIME_FORMAT),
                screen.binding.tvEndTimeDisplay.text.toString())
            // The free slots are listed under their heading.
            await { texts(screen.binding.rvSuggestedSlots).size == 2 }
            // These are the "slots" of the scheduled-check answer, not the suggested slot shown
            // above.
            assertEquals(listOf("11:00 AM - 12:00 PM", "2:00 PM - 3:00 PM"), texts(screen.binding.rvSuggestedSlots))
            assertEquals(app.getString(R.string.free_slots), labelOf(screen.binding.rvSuggestedSlots))
            assertTrue(screen.findViewById<View>(R.id.tv_free_slots).isShown)
            // single() also requires that setting both times led to exactly one scheduled check.
            val asked = server.requestsTo("/wl/v1/liveClass/scheduled").single().query
            // Both times go out as epoch milliseconds in text, and the course as "[9]".
            assertEquals(listOf(screen.scheduledTime.toString(), screen.endTime.toString(), "[9]"),
                listOf(asked["scheduleTime"], asked["expectedEndTime"], asked["courseIds"]))

            // Go live shows the two classes at that time; Back to editing closes the dialog with nothing sent.
            scrollTo(screen.binding.goLive)
            fingerTap(screen.binding.goLive)
            val overlap = overlapDialog()
            // Each seeded class fills a row as title, time, then tutor, in the order the server
            // sent them.
            assertEquals(listOf("Geometry", "9:30 AM - 10:30 AM", "Asha", "Physics", "9:00 AM - 10:00 AM", "Ravi"),
                texts(overlap.findViewById(R.id.rvClassScheduleTimings)!!))
            assertEquals(listOf("Back to editing", "Proceed anyway"),
                listOf(R.id.btnBackToEditing, R.id.btnProceedAnyway).map { overlap.findViewById<TextView>(it)!!.text.toString() })
            // Back to editing closes the dialog and sends no create request.
            fingerTap(overlap.findViewById(R.id.btnBackToEditing)!!)
            await { !overlap.isShowing }
            assertTrue(server.requestsTo("/v2/live/create/new").isEmpty())

            // Proceed anyway sends the class.
            server.failPath("/v2/live/create/new", 400, "Another class is scheduled at this time")
            // With failPath set, create answers 400 with that message; the toast shows the
            // server's own text, and the screen stays open.
            fingerTap(screen.binding.goLive)
            fingerTap(overlapDialog().findViewById(R.id.btnProceedAnyway)!!)
            await { ShadowToast.getTextOfLatestToast() == "Another class is scheduled at this time" }
            assertEquals("Another class is scheduled at this time", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)

            // Restores the seeded empty answer, so the third go live succeeds.
            server.clearFailure("/v2/live/create/new")
            fingerTap(screen.binding.goLive)
            // The overlap dialog comes up on every go live, since the scheduled check still lists
            // the two classes.
            fingerTap(overlapDialog().findViewById(R.id.btnProceedAnyway)!!)
            await { screen.isFinishing }
            // last() takes the successful request, because the refused one also reached create.
            val body = server.requestsTo("/v2/live/create/new").last().json.asJsonObject
            assertEquals("Algebra revision", body["title"].asString)
            // 9 is the course id from the link's paramOne.
            assertEquals(9, body["entityId"].asInt)
            assertEquals(1, body["isSchedule"].asInt)
            assertEquals(screen.scheduledTime, body["scheduleTime"].asLong)
            assertEquals(screen.endTime, body["expectedEndTime"].asLong)
            // 12 is Ravi's userId, picked as item 1 above.
            assertEquals(12, body["assigneeUserId"].asInt)
            // Both are 0 because the web switch was turned off before saving.
            assertEquals(0, body["isWeb"].asInt)
            assertEquals(0, body["showVideoOnWeb"].asInt)
            // A new class carries no liveSessionId; only edits send one.
            assertFalse(body.has("liveSessionId"))
            assertTrue(screen.isFinishing)
            // The screen returns RESULT_OK to the overview that opened it.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anUpcomingClassOpensForItsEditWithItsDetails() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Class 41 as the server holds it, with Ravi as its assignee and isWeb 0.
        val seed = """{"/v2/course/live/assignees": {"assigneeDataList": [{"userId": 12, "tutorId": 4, "assigneeName": "Ravi"}]},
            "/v2/live/get/existing/41": {"title": "Algebra revision", "scheduleTime": $classAt,
              "assignee": {"userId": 12, "tutorId": 4, "assigneeName": "Ravi"}, "isWeb": 0}, $course}"""
        StubServer.startWith(seed).use { server ->
            val overview = overview(app, server)
            var card: View? = null
            // The upcoming card exists only once the overview's upcoming list is bound, so the
            // lookup is polled.
            await { card = overview.findViewById(R.id.ll_upcoming_overview); card != null }
            card!!.performClick()
            val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
            await { screen.binding.etTitle.text.toString() == "Algebra revision" }
            assertEquals("Algebra revision", screen.binding.etTitle.text.toString())
            assertEquals("Ravi", screen.binding.tvAssigneeText.text.toString())
            // Built from classAt in the same two formats, joined by a space, as the form uses.
            assertEquals(DateUtils.format(classAt, DateUtils.DATE_FORMAT) + " " + DateUtils.format(classAt, DateUtils.TIME_FORMAT),
                screen.binding.tvTimeDisplay.text.toString())
            // The delete icon shows only when an existing class is edited; the duplicate test
            // expects GONE.
            assertEquals(View.VISIBLE, screen.binding.ivDeleteLive.visibility)
            // "2" comes from class 41's liveCard isAgora in course.
            assertEquals("2", server.requestsTo("/v2/live/get/existing/41").single().query["isAgora"])
            scrollTo(screen.binding.radioBtnLiveClass)
            fingerTap(screen.binding.radioBtnLiveClass)
            assertTrue(screen.binding.radioBtnLiveClass.isChecked)

            // A class off the web shows so, and its untouched save keeps it off.
            assertFalse(screen.binding.switchToggleViewWeb.isChecked)
            // The form is saved untouched apart from the radio button, so the loaded isWeb 0 must
            // survive the save.
            scrollTo(screen.binding.goLive)
            fingerTap(screen.binding.goLive)
            await { screen.isFinishing }
            // An edit goes to schedule/update rather than create, and single() requires exactly
            // one save.
            val body = server.requestsTo("/v2/live/schedule/update").single().json.asJsonObject
            // 41 is the id of the upcoming card that opened the screen.
            assertEquals(41, body["liveSessionId"].asInt)
            assertEquals(0, body["isWeb"].asInt)
            assertEquals(0, body["showVideoOnWeb"].asInt)
        }
    }

    /** Opens upcoming class 41 of the overview for its edit and taps its "Delete live class". */
    private fun deleteFromItsWords(app: ValmeraApplication, server: StubServer, mmService: Int? = null) {
        // mmService is passed to overview, so the org's MM flag is cached before the course screen
        // opens.
        val overview = overview(app, server, mmService)
        var card: View? = null
        await { card = overview.findViewById(R.id.ll_upcoming_overview); card != null }
        card!!.performClick()
        val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        await { screen.binding.etTitle.text.toString() == "Algebra revision" }
        scrollTo(screen.binding.tvDeleteLiveCourse)
        // The delete row's text is checked against the string resource before it is tapped.
        assertEquals(app.getString(R.string.delete_live_class), screen.binding.tvDeleteLiveCourse.text.toString())
        fingerTap(screen.binding.tvDeleteLiveCourse)
        // A completed delete closes the screen with RESULT_OK.
        await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anEditedClassIsDeletedFromItsWords() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Only the existing-class lookup and the v2 delete path are seeded, so deleting sends
        // DELETE to /v2/live/delete/41.
        val seed = """{"/v2/live/get/existing/41": {"title": "Algebra revision", "scheduleTime": $classAt}, "/v2/live/delete/41": {}, $course}"""
        StubServer.startWith(seed).use { server ->
            deleteFromItsWords(app, server)
            assertEquals("DELETE", server.requestsTo("/v2/live/delete/41").single().method)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aClassOfTheMMServiceIsDeletedThere() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // mmCourse adds the MM course overview, whose class 41 carries a paramList with sessionId
        // 77.
        val seed = """{"/v2/live/get/existing/41": {"title": "Algebra revision", "scheduleTime": $classAt}, "/mm/v3/session": [], $mmCourse}"""
        StubServer.startWith(seed).use { server ->
            deleteFromItsWords(app, server, 1)
            // The requests are filtered to DELETE, and single() requires exactly one of them.
            val body = server.requestsTo("/mm/v3/session").single { it.method == "DELETE" }.json.asJsonObject
            // Both values come from class 41's paramList in mmCourse.
            assertEquals(77, body["sessionId"].asInt)
            assertEquals("Algebra", body["entityName"].asString)
            // An MM class is deleted only through /mm/v3/session, never the v2 path.
            assertTrue(server.requestsTo("/v2/live/delete/41").isEmpty())
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aClassRefusedForAnOngoingOneEndsItWhenAskedAndIsSentAgain() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/live/get/existing/41": {"title": "Algebra revision", "scheduleTime": $classAt},
            "/mm/v3/session": [], "/mm/v3/session/forceEnd": {}, $mmCourse}"""
        StubServer.startWith(seed).use { server ->
            val overview = overview(app, server, 1)
            // The dot menu shows only after the MM upcoming list is bound.
            await { overview.findViewById<View>(R.id.iv_upcoming_menu)?.isShown == true }
            overview.findViewById<View>(R.id.iv_upcoming_menu).performClick()
            // tv_option_2 of the dot menu opens a duplicate of class 41, as in the duplicate test.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_option_2).performClick()
            val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
            await { screen.binding.etTitle.text.toString() == "Algebra revision" }
            // Fails the next send with 409, the server's message and a body with showPopup true.
            server.failPath("/mm/v3/session", 409, "A class is live now", JsonParser.parseString("""{"showPopup": true}"""))
            scrollTo(screen.binding.goLive)
            fingerTap(screen.binding.goLive)
            var popup: AlertDialog? = null
            await { popup = ShadowDialog.getLatestDialog() as? AlertDialog; popup?.isShowing == true }
            // The popup's message is the server's text.
            assertEquals("A class is live now", popup!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Nothing is force-ended before the tutor confirms.
            assertTrue(server.requestsTo("/mm/v3/session/forceEnd").isEmpty())

            // The failure is cleared before confirming, so the resend after forceEnd gets the
            // seeded answer.
            server.clearFailure("/mm/v3/session")
            fingerTap(popup!!.getButton(AlertDialog.BUTTON_POSITIVE))
            await { screen.isFinishing }
            // Confirming posts forceEnd once.
            assertEquals("POST", server.requestsTo("/mm/v3/session/forceEnd").single().method)
            val sent = server.requestsTo("/mm/v3/session")
            // Two sends: the refused one and the resend after forceEnd.
            assertEquals(2, sent.size)
            assertEquals("Algebra revision", sent.last().json.asJsonObject["title"].asString)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anEditedClassOfTheMMServiceAsksForItsCoursesAndSendsItsEndAndAssignee() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The overlapping check answers with no sessions and no slots, so go live later brings up
        // no overlap dialog.
        val seed = """{"/v2/live/get/existing/41": {"title": "Algebra revision", "scheduleTime": $classAt},
            "/v2/course/live/assignees": {"assigneeDataList": [{"userId": 12, "tutorId": 4, "assigneeName": "Ravi"}]},
            "/mm/v3/session/scheduled/overlapping": {"sessions": [], "slots": []}, "/mm/v3/session": {}, $mmCourse}"""
        StubServer.startWith(seed).use { server ->
            val overview = overview(app, server, 1)
            var card: View? = null
            await { card = overview.findViewById(R.id.ll_upcoming_overview); card != null }
            card!!.performClick()
            val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
            await { screen.binding.etTitle.text.toString() == "Algebra revision" && screen.assignees.size == 1 }
            // "[9]" matches the entityIds ["9"] of class 41's paramList.
            assertEquals("[9]", server.requestsTo("/v2/course/live/assignees").single().query["courseIds"])
            scrollTo(screen.binding.llAssignee)
            // Item 0 is Ravi (userId 12), the only assignee seeded.
            fingerTap(screen.binding.llAssignee)
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            scrollTo(screen.binding.llEndTimeSelector)
            fingerTap(screen.binding.llEndTimeSelector)
            // Ends at 23:30; setting the end sends the overlapping check.
            pick(screen, 23, 30)
            // its answer handled: the loader over the form, which takes a finger's taps while it shows, is gone
            await { server.requestsTo("/mm/v3/session/scheduled/overlapping").isNotEmpty() && ShadowDialog.getShownDialogs().none { it.isShowing } }
            // The overlap check on the MM path also asks for course 9.
            assertEquals("[9]", server.requestsTo("/mm/v3/session/scheduled/overlapping").single().query["courseIds"])

            scrollTo(screen.binding.goLive)
            fingerTap(screen.binding.goLive)
            await { screen.isFinishing }
            // An MM edit is sent as PATCH to /mm/v3/session.
            val body = server.requestsTo("/mm/v3/session").single { it.method == "PATCH" }.json.asJsonObject
            // The MM path sends the end as text formatted by DateUtils2, whereas the v2 create
            // sends epoch milliseconds.
            assertEquals(DateUtils2.formatDateTime(screen.endTime, true), body["expectedEndTime"].asString)
            // 12 is Ravi, picked above.
            assertEquals(12, body["assigneeUserId"].asInt)
        }
    }

    /**
     * Without a qualifier, the default screen size applies, and go live is clicked without
     * scrolling.
     */
    @Test
    fun aDuplicatedClassOpensFilledAndIsSavedAsANewOne() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The replace puts upcomingDotMenu with canDuplicate 1 just before class 41's liveCard, so
        // its dot menu offers Duplicate.
        val seed = """{"/v2/live/get/existing/41": {"title": "Algebra revision", "scheduleTime": $classAt},
            "/v2/live/create/new": [], ${course.replace("\"liveCard\"", "\"upcomingDotMenu\": {\"canDuplicate\": 1}, \"liveCard\"")}}"""
        StubServer.startWith(seed).use { server ->
            val overview = overview(app, server)
            await { overview.findViewById<View>(R.id.iv_upcoming_menu)?.isShown == true }
            overview.findViewById<View>(R.id.iv_upcoming_menu).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_option_2).performClick()
            val screen = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
            await { screen.binding.etTitle.text.toString() == "Algebra revision" }
            // A duplicate shows no delete icon.
            assertEquals(View.GONE, screen.binding.ivDeleteLive.visibility)
            screen.binding.goLive.performClick()
            await { screen.isFinishing }
            // A duplicate is sent as a new class: to create, with no liveSessionId.
            val body = server.requestsTo("/v2/live/create/new").single().json.asJsonObject
            assertEquals("Algebra revision", body["title"].asString)
            assertFalse(body.has("liveSessionId"))
        }
    }
}
