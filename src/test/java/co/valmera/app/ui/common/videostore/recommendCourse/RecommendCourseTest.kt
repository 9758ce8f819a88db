package co.valmera.app.ui.common.videostore.recommendCourse

import android.app.Activity
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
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

/**
 * Recommending a course (C12): the screen the course overview opens shows the course's
 * recommendation text; its add-recipient icon opens the user picker, whose ticked user comes
 * back; Done sends the edited title and message (with the SMS choice) to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class RecommendCourseTest {

    @Test
    fun aTutorSendsTheEditedRecommendation() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/recommend/notify": {},
                "/v2/course/recommend/users": {"list": [{"id": 31, "name": "Asha"}, {"id": 32, "name": "Ravi"}]}}""").use { server ->
            CouponListingTest.signInAsTutor(application, server)
            val intent = RecommendCourseActivity.makeInstance(application, 12, "Algebra", "Try Algebra", "A course for you")
            val screen = Robolectric.buildActivity(RecommendCourseActivity::class.java, intent).setup().get()
            val title = screen.findViewById<EditText>(R.id.et_recommend_title)
            assertEquals("Try Algebra", title.text.toString())

            title.setText("Algebra starts Monday")
            screen.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
            screen.findViewById<android.view.View>(R.id.iv_add_recipient).performClick()
            val pick = awaitStarted(screen)
            val picker = Robolectric.buildActivity(RecommendReceiptActivity::class.java, pick).setup().get()
            val users = picker.findViewById<RecyclerView>(R.id.rv_data)
            await { users.adapter!!.itemCount == 2 }
            assertEquals("12", server.requestsTo("/v2/course/recommend/users").single().query["recommendCourseId"])
            val root = laidOut(picker.window.decorView)
            assertTrue((0 until users.childCount).map { users.getChildAt(it) }.plus(picker.findViewById<android.view.View>(R.id.btn_done)).all { onScreen(root, it) })
            users.getChildAt(1).performClick()
            picker.findViewById<android.view.View>(R.id.btn_done).performClick()
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
            screen.findViewById<android.view.View>(R.id.b_done).performClick()
            await { ShadowToast.shownToastCount() > 0 }
            val body = server.requestsTo("/v2/course/recommend/notify").single().json.asJsonObject
            assertEquals(12, body["courseId"].asInt)
            assertEquals("Algebra starts Monday", body["title"].asString)
            assertEquals("A course for you", body["message"].asString)
            assertEquals(1, body["sendSMS"].asInt)
            assertEquals(32, body["studentIds"].asJsonArray.single().asInt)
            assertEquals("Success", ShadowToast.getTextOfLatestToast())
        }
    }
}
