/*
 * Checks the course picker (CourseListLiveActivity) that the scheduling screen opens for a class.
 * The scheduling screen is built from createIntent with PARAM_ENTITY_ID 9, and the picker from the
 * intent it started for result. The picker's result is handed back with receiveResult, after which
 * the scheduling screen's course text, its refetched assignees and the create body are checked.
 */
package co.valmera.app.ui.common.renleRel.courseList

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.renleRel.AgoraRenleRelActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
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
 * The tutor scheduling a live class picks the courses it is for: the courses load with the
 * class's course picked, proceed with none picked is refused, and the courses picked come back to
 * the scheduling screen, which lists their assignees (each once) and sends the class for all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseListLiveTest {

    /**
     * Lays the list out at exactly 480x1600 px so the holder exists; each row's item view is the
     * CheckBox itself.
     */
    private fun row(screen: CourseListLiveActivity, position: Int): CheckBox {
        val list = screen.binding.rvCourseList
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return list.findViewHolderForAdapterPosition(position)!!.itemView as CheckBox
    }

    @Test
    fun noCoursePickedIsRefusedAndThePickedCoursesReachTheClass() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Assignees answer Asha and Ravi for the default query, and add Meena for
        // courseIds=[9,12].
        val seed = """{"/v2/courses/list": {"courses": [{"id": 9, "name": "Algebra"}, {"id": 12, "name": "Geometry"}]},
            "/v2/course/live/assignees": {"assigneeDataList": [{"userId": 11, "assigneeName": "Asha"}, {"userId": 12, "assigneeName": "Ravi"}]},
            "/v2/course/live/assignees?courseIds=[9,12]": {"assigneeDataList": [{"userId": 11, "assigneeName": "Asha"},
              {"userId": 12, "assigneeName": "Ravi"}, {"userId": 13, "assigneeName": "Meena"}]},
            "/v2/live/create/new": []}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

            val intent = AgoraRenleRelActivity.createIntent(app, AppConstants.CourseType.MULTIPLE_COURSE.value.toString(),
                "41", AppConstants.LiveClassType.HMS.liveClassType, null, true, false).putExtra("PARAM_ENTITY_ID", 9)
            val scheduling = Robolectric.buildActivity(AgoraRenleRelActivity::class.java, intent).setup().get()
            // Course 9's two assignees load before the picker opens.
            await { scheduling.assignees.size == 2 }
            // Opens the course picker for result.
            scheduling.binding.llAddMoreCourse.performClick()
            val opened = shadowOf(scheduling).nextStartedActivityForResult

            val screen = Robolectric.buildActivity(CourseListLiveActivity::class.java, opened.intent).setup().get()
            await { screen.courses.size == 2 }
            // The picker asks for the course list with the class's course, "[9]", as
            // selectedCourses.
            assertEquals("[9]", server.requestsTo("/v2/courses/list").first().query["selectedCourses"])
            assertEquals("Geometry", row(screen, 1).text.toString())

            // Algebra starts checked, so this tap unchecks it and leaves no course picked.
            row(screen, 0).performClick()
            screen.binding.btnProceed.performClick()
            assertEquals(app.getString(R.string.select_live_class_course), ShadowToast.getTextOfLatestToast())

            // Rechecks Algebra and checks Geometry.
            row(screen, 0).performClick()
            row(screen, 1).performClick()
            screen.binding.btnProceed.performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

            shadowOf(scheduling).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            // The picked names are shown joined by ", " in list order.
            assertEquals("Algebra, Geometry", scheduling.binding.tvSelectedCourse.text.toString())
            // The new pick refetches the assignees for both courses.
            await { server.requestsTo("/v2/course/live/assignees").any { it.query["courseIds"] == "[9,12]" } }
            assertEquals("[9,12]", server.requestsTo("/v2/course/live/assignees").last().query["courseIds"])
            // The picked courses' assignees, each listed once.
            await { scheduling.assignees.size == 3 }
            // The assignee picker lists the three from the [9,12] answer, in the server's order.
            scheduling.binding.llAssignee.performClick()
            val picker = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter
            assertEquals(listOf("Asha", "Ravi", "Meena"), (0 until picker.count).map { picker.getItem(it).toString() })

            scheduling.binding.etTitle.setText("Joint revision")
            // Only a title is set; go live sends at once, with no overlap dialog in this flow.
            scheduling.binding.goLive.performClick()
            await { scheduling.isFinishing }
            // entityId goes out as the JSON array [9,12], whose toString is compared.
            assertEquals("[9,12]", server.requestsTo("/v2/live/create/new").single().json.asJsonObject["entityId"].toString())
        }
    }
}
