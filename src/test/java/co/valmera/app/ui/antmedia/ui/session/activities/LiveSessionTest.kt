/*
 * Robolectric tests that drive the legacy live session activity against a stub HTTP server and a
 * stub socket. Each test starts a StubServer and a SocketStub, then calls join. join writes the
 * network config, sets the signed-in user in dataManager, opens the preview from a deeplink and
 * clicks start. It then builds LiveSessionActivity from the intent the preview started and waits
 * until the view model reports a joined room. When two users join in one test, they share one
 * server and one socket, so what one sends can reach the other. Each test destroys its activities
 * inside the `use` blocks, before the stubs close.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.hms.AnalyticsTracker
import app.ui.binding.ChatBindingBase
import app.ui.binding.ItemLeaderboardLiveClassBinding
import app.ui.binding.ItemLiveclassPeopleBinding
import app.ui.binding.SessionSettingsBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.utils.AppConstants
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The legacy session of class 41, opened from its card: the tutor's
 * people list shows the student, the tutor's chat message reaches the student's chat, and the
 * poll results' leaderboard shows in the student's leaderboard panel. On a phone, the portrait header's
 * chat opens the chat; it shows no polls. The hand raise sound the tutor turns off in the settings
 * stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveSessionTest {

    /**
     * The student opens the chat before the tutor joins, so the student's chat fragment is already
     * attached when the tutor sends the message later in this test.
     */
    @Test
    fun theTutorSeesTheStudentAndTheirMessageAndTheLeaderboardShows() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                student.get().binding.tvLiveSessionChat.performClick()
                val tutor = join(app, server, socket, tutor = true)
                tutor.get().binding.tvPeople.performClick()
                // The people list is the RecyclerView inside the view of the fragment tagged
                // PEOPLE_TAG. panel throws if that fragment is not attached.
                val people = panel(tutor, LiveSessionActivity.PEOPLE_TAG).findViewById<RecyclerView>(R.id.rvParticipants)
                // Rows with no data binding give null from getBinding, so `?.name` skips them
                // instead of failing; the wait ends once any row's binding has the name Meera.
                await { (0 until laidOut(people).childCount).any {
                    androidx.databinding.DataBindingUtil.getBinding<ItemLiveclassPeopleBinding>(people.getChildAt(it))?.name == "Meera" } }

                tutor.get().binding.tvLiveSessionChat.performClick()
                // chat reads the data binding of the tutor's chat fragment view, so its input
                // field and send button belong to the tutor.
                val input = chat(tutor).layoutChatInput
                input.etMessage.setText("Open page 12")
                input.ibSend.performClick()
                val messages = chat(student).rvChat
                // The student's row of it is a received one (item_message_received), with the tutor's name.
                val received = { row: View -> (row.findViewById<View>(R.id.cvCommentParent)?.parent as? View)?.visibility == View.VISIBLE }
                // A row matches only when it is a received row and its texts hold both the
                // sender's name "Ravi" and the exact message "Open page 12".
                await { (0 until laidOut(messages).childCount).map { messages.getChildAt(it) }.any { received(it) && texts(it).containsAll(listOf("Ravi", "Open page 12")) } }
                // The chat's close takes it off the session.
                chat(student).viewCollapseChat.performClick()
                // The wait ends when the fragment manager no longer finds a fragment under
                // CHAT_TAG.
                await { student.get().supportFragmentManager.findFragmentByTag(LiveSessionActivity.CHAT_TAG) == null }

                // tvPolls is looked up by id on the activity's view tree rather than through the
                // binding.
                student.get().findViewById<View>(R.id.tvPolls).performClick()
                val board = panel(student, LiveSessionActivity.LEADERBOARD_TAG).findViewById<RecyclerView>(R.id.rv_leaderboard_live)
                // Waiting for two socket clients ensures both the student and the tutor are
                // connected before the event is emitted.
                await { socket.clientCount == 2 }
                // The event goes to "41", the class id from the deeplink. Its leaderboard has one
                // entry, so the board should lay out exactly one row, showing correctAnswers 2 as
                // the text "2".
                socket.emit("41", "poll_results", """{"poll": {"pollId": "p-5", "question": "Which is a prime?", "kind": "POLL", "options": []},
                    "leaderboard": [{"userId": "21", "name": "Meera", "rank": 1, "correctAnswers": 2, "wrongAnswers": 0}]}""")
                await { laidOut(board).childCount == 1 }
                // bind attaches a binding to the first row's existing view so that its
                // correct-answers text can be read.
                assertEquals("2", ItemLeaderboardLiveClassBinding.bind(board.getChildAt(0)).correctAnswersText.text.toString())
                student.destroy()
                tutor.destroy()
            }
        }
    }

    /**
     * The qualifiers give a phone-sized portrait screen, 360 by 640 dp.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun thePortraitHeadersChatOpensTheChatAndNoPollsShow() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                val header = student.get().binding.liveSessionChat
                // onScreen checks the header's chat entry against the laid-out decor view; the
                // polls entry must not be shown.
                assertTrue(onScreen(laidOut(student.get().window.decorView), header.tvLiveSessionChatHeader))
                assertFalse(header.tvLiveSessionChatPolls.isShown)
                header.tvLiveSessionChatHeader.performClick()
                // A socket count of 1 confirms that opening the chat from the header adds no
                // second connection.
                await { student.get().supportFragmentManager.findFragmentByTag(LiveSessionActivity.CHAT_TAG)?.view?.isShown == true && socket.clientCount == 1 }
                student.destroy()
            }
        }
    }

    /**
     * After recreate, idling the main looper runs the posted work so that the recreated activity
     * has settled before the checks.
     */
    @Test
    fun aRotationKeepsTheStudentInTheSessionOnce() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                student.recreate()
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                assertFalse(student.get().isFinishing)
                // Exactly one peer named Meera means the rotation did not join the student a
                // second time. The `!!` throws if getHmsSdk returns null.
                assertEquals(1, AnalyticsTracker.getHmsSdk()!!.peers.count { it.name == "Meera" })
                student.destroy()
            }
        }
    }

    @Test
    fun theHandRaiseSoundTurnedOffStaysOff() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val tutor = join(app, server, socket, tutor = true)
                // This is a lambda rather than a value, so each call reads the binding of whatever
                // settings fragment is attached at that moment.
                val settings = { androidx.databinding.DataBindingUtil.getBinding<SessionSettingsBinding>(panel(tutor, LiveSessionActivity.SETTINGS_TAG))!! }
                // The switch starts on. After it is clicked off and tvSettings is clicked again,
                // the settings binding is read afresh and the switch must still be off.
                tutor.get().binding.tvSettings.performClick()
                assertTrue(settings().switchHandRaise.isChecked)
                settings().switchHandRaise.performClick()
                tutor.get().binding.tvSettings.performClick()
                assertFalse(settings().switchHandRaise.isChecked)
                tutor.destroy()
            }
        }
    }

    /**
     * requireView throws if the tagged fragment has no view, and `!!` throws if no fragment has
     * that tag.
     */
    private fun panel(live: ActivityController<LiveSessionActivity>, tag: String): View =
        live.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun chat(live: ActivityController<LiveSessionActivity>): ChatBindingBase =
        androidx.databinding.DataBindingUtil.getBinding(panel(live, LiveSessionActivity.CHAT_TAG))!!

    /** Signs in as the tutor (Ravi, 5) or a student (Meera, 21) and joins class 41's legacy session from its card. */
    private fun join(app: ValmeraApplication, server: StubServer, socket: SocketStub, tutor: Boolean): ActivityController<LiveSessionActivity> {
        // The stub server's base URL and the socket URL are written before Environment(app).init()
        // is called.
        SavedNetworkConfig.write(app, server.baseUrl, socketUrl = socket.url, orgId = "7", orgCode = "demo")
        Environment(app).init()
        // The tutor signs in with id 5 and the student with id 21. These ids go into the join
        // token, the access token and currentUserId.
        val id = if (tutor) 5 else 21
        // The route is set on every join, so the second user joining in the same test sets it
        // again with their own role and id.
        server.put("/v1/100ms/joinSession", JsonParser.parseString("""{"token": "${LiveRoomTest.token(if (tutor) "tutor" else "student", id)}"}"""))
        app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        app.dataManager.accessToken = "token-$id"
        app.dataManager.currentUserType = if (tutor) AppConstants.UserType2.TUTOR.value else AppConstants.UserType2.STUDENT.value
        app.dataManager.currentUserId = id
        app.dataManager.currentUserName = if (tutor) "Ravi" else "Meera"
        // paramOne carries the class id "41" and paramTwo the title shown in the preview.
        val deeplink = DeeplinkModel().apply { screen = "SCREEN_LIVE_SESSION_LEGACY"; paramOne = "41"; paramTwo = "Algebra revision" }
        val preview = Robolectric.buildActivity(SessionPreviewActivity::class.java, DeeplinkNavigator.getDeeplinkIntent(app, deeplink)).setup().get()
        preview.binding.startSession.performClick()
        // awaitStarted returns the intent the preview started, and the live activity is built from
        // it.
        val live = Robolectric.buildActivity(LiveSessionActivity::class.java, awaitStarted(preview)).setup()
        // join returns only after the view model's roomJoined holds a value.
        await { live.get().viewModel.roomJoined.value != null }
        return live
    }
}
