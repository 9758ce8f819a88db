package co.valmera.app.ui.common.chatV2.selectrecipient

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tutor adds users to a conversation: the users the server offers are listed by name; Done with none
 * ticked asks for one and sends nothing; with one ticked it is added and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SelectRecipientTest {

    @Test
    fun theTutorAddsAPickedUserToTheConversation() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/chats/users/get": {"users": [{"id": 1, "userId": 11, "name": "Asha"}, {"id": 2, "userId": 12, "name": "Ravi"}], "totalCount": 2},
            "/v2/chats/participants/update": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val screen = Robolectric.buildActivity(SelectRecipientActivity::class.java,
                SelectRecipientActivity.createIntent(app, "c9")).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_select_recipients)
            await { (list.adapter?.itemCount ?: 0) == 2 }

            screen.findViewById<View>(R.id.btn_select_recipients_done).performClick()
            assertEquals("Select at least one participant", ShadowToast.getTextOfLatestToast())
            assertTrue(server.requestsTo("/v2/chats/participants/update").isEmpty())

            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            assertEquals(listOf("Asha", "Ravi"), texts(list))
            list.getChildAt(1).performClick()
            screen.findViewById<View>(R.id.btn_select_recipients_done).performClick()
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/chats/participants/update").single().json.asJsonObject
            assertEquals("c9", body["_conversationId"].asString)
            assertEquals(1, body["action"].asInt)
            assertEquals(listOf(12), body["participantIdList"].asJsonArray.map { it.asInt })
        }
    }
}
