package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tutor names a group of the participants picked before it; the group conversation is created
 * on the server and its id handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateGroupTest {

    @Test
    fun theTutorCreatesAGroupChat() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/chats/conversations/add": {"_conversationId": "c9"}}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val screen = Robolectric.buildActivity(CreateGroupActivity::class.java,
                CreateGroupActivity.createIntent(app, arrayListOf(11, 12))).setup().get()
            assertEquals("2 participants", screen.findViewById<TextView>(R.id.tv_participants_group).text.toString())

            screen.findViewById<EditText>(R.id.et_grp_name).setText("Physics doubts")
            screen.findViewById<View>(R.id.btn_done).performClick()
            await { screen.isFinishing }
            val body = server.requestsTo("/v2/chats/conversations/add").single().json.asJsonObject
            assertEquals(2, body["conversationType"].asInt)
            assertEquals("Physics doubts", body["conversationName"].asString)
            assertEquals(listOf(11, 12), body["participantList"].asJsonArray.map { it.asInt })
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("c9", shadowOf(screen).resultIntent.getStringExtra(CreateGroupActivity.EXTRA_CONVERSATION_ID))
        }
    }
}
