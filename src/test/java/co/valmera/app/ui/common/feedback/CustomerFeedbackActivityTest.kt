/*
 * Each test seeds a stub server with JSON replies keyed by request path and signs in through the
 * helper from CouponListingTest. It then opens the feedback screen from the intent the deeplink
 * navigator builds for SCREEN_CUSTOMER_FEEDBACK with question id 5. The screen fills its list from
 * the question reply, an option row is clicked and submit is pressed. The test then reads back the
 * body the server recorded for the answer path. use closes the server when each block ends.
 */
package co.valmera.app.ui.common.feedback

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The feed's feedback card opens its question (SCREEN_CUSTOMER_FEEDBACK): the options are
 * listed, nothing can be sent before one is picked, and the picked option is sent as the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CustomerFeedbackActivityTest {

    @Test
    fun thePickedOptionIsSentAsTheAnswer() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v3/customerFeedback/question/5": {"options": [{"id": 1, "name": "Too fast"}, {"id": 2, "name": "Just right"}]},
            "/v3/customerFeedback/answer": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            // The user type is set after signing in, so it is the type in force when the screen
            // opens rather than whatever sign-in stored.
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            // paramOne carries the question id: the same 5 names the seeded question path and
            // comes back as rootFeedBackQuestionId.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CUSTOMER_FEEDBACK"; paramOne = "5" })
            val screen = Robolectric.buildActivity(CustomerFeedbackActivity::class.java, intent).setup().visible().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_feedback_options)
            // Two rows means the question reply has reached the adapter; clicking before then
            // would find no children.
            await { list.adapter?.itemCount == 2 }
            val submit = screen.findViewById<Button>(R.id.btn_submit_feedback)
            // With no option picked, submit starts disabled.
            assertFalse(submit.isEnabled)
            // A RecyclerView has no child views until it is measured and laid out, so this gives
            // getChildAt a row to click; 1080 by 1920 pixels is room for both rows.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // Child 1 is the second option, "Just right", whose id is 2, the id the answer must
            // carry.
            list.getChildAt(1).performClick()
            submit.performClick()
            // Finishing comes after the answer is sent, so the request is recorded by the time
            // this passes.
            await { screen.isFinishing }
            // single fails on no answer request and on a duplicate one.
            val body = server.requestsTo("/v3/customerFeedback/answer").single().json.asJsonObject
            assertEquals(5, body["rootFeedBackQuestionId"].asInt)
            assertEquals(2, body["answers"].asJsonArray[0].asJsonObject["optionIds"].asJsonArray[0].asInt)
        }
    }

    @Test
    fun aSecondPickReplacesTheFirst() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v3/customerFeedback/question/5": {"options": [{"id": 1, "name": "Too fast"}, {"id": 2, "name": "Just right"}]},
            "/v3/customerFeedback/answer": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CUSTOMER_FEEDBACK"; paramOne = "5" })
            val screen = Robolectric.buildActivity(CustomerFeedbackActivity::class.java, intent).setup().visible().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_feedback_options)
            await { list.adapter?.itemCount == 2 }
            // laidOut lays the list out before each click, so the rows exist for both picks.
            laidOut(list).getChildAt(0).performClick()
            laidOut(list).getChildAt(1).performClick()
            screen.findViewById<Button>(R.id.btn_submit_feedback).performClick()
            // Here the wait is on the request itself rather than on the screen finishing.
            await { server.requestsTo("/v3/customerFeedback/answer").isNotEmpty() }
            val body = server.requestsTo("/v3/customerFeedback/answer").single().json.asJsonObject
            // Comparing the whole array text shows option 1 was dropped: picking 1 then 2 sends
            // [2], not [1,2].
            assertEquals("[2]", body["answers"].asJsonArray[0].asJsonObject["optionIds"].toString())
        }
    }
}
