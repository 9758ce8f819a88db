package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.fragment.HMSChatFragment
import app.chat.fragment.RoomFragment2
import app.chat.fragment.hms.ChatFragment
import app.hms.AnalyticsTracker
import app.livechat.LiveChatManager
import app.ui.binding.FragmentChatBinding
import app.ui.binding.ChatBinding
import app.ui.binding.ImageCardBinding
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
import co.valmera.app.testing.place
import co.valmera.app.testing.tap
import co.valmera.app.testing.texts
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonParser
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A student and the tutor join class 41's room from its card (the server's join hands
 * each a room token): the tutor's people list shows the student, whose raised hand the tutor
 * accepts (the student is put on stage), the class's chat carries the tutor's message to the
 * student, a student who leaves goes off the tutor's list, and the video's figures show in
 * "stats for nerds". The people list opened while the room's SDK is not there still shows its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveRoomTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorSeesTheStudentAndPutsTheirRaisedHandOnStage() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                val tutor = join(app, server, socket, tutor = true)
                assertEquals(View.GONE, tutor.get().binding.tvConnecting.visibility)
                val room = tutor.get().binding
                val root = laidOut(tutor.get().window.decorView)
                // On a phone (360x640dp) the side menu, the video and its line are on screen.
                val shown = listOf(room.tvLiveSessionChat, room.tvPeople, room.tvSettings, room.root.findViewById<View>(R.id.tvPolls),
                    room.tvVideoMessage, room.svrScreenShare, room.localGLSurfaceView)
                assertTrue(shown.all { onScreen(root, it) })
                // A working room shows no failure panel.
                assertTrue(!room.includeSessionExpire.root.isShown && !room.middleMessage.root.isShown)

                tutor.get().binding.tvPeople.performClick()
                val people = tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.PEOPLE_TAG)!!
                val list = people.requireView().findViewById<RecyclerView>(R.id.rvParticipants)
                // The open panel lies over the room: the people list has the most of the screen.
                assertTrue(place(laidOut(root), list).height() > root.height / 2)
                await { row(list, "Meera") != null }

                // The student raises a hand from the chat; the tutor's row offers to accept it.
                student.get().binding.tvLiveSessionChat.performClick()
                chat(student).includedFooter.ibHandRaise.performClick()
                await { row(list, "Meera")?.ivHandRaiseAcceptReject?.visibility == View.VISIBLE }
                row(list, "Meera")!!.ivHandRaiseAcceptReject.performClick()
                await { student.get().binding.tvLiveMessages.visibility == View.VISIBLE }
                assertEquals(app.getString(R.string.live_class_on_stage), student.get().binding.tvLiveMessages.text.toString())

                // The chat's close takes it off the room.
                chat(student).ivCloseChat.performClick()
                await { student.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.CHAT_TAG) == null }

                // Back takes the student out of the room, and off the tutor's list.
                student.get().onBackPressedDispatcher.onBackPressed()
                await { student.get().isFinishing && row(list, "Meera") == null }
                // The people list's close takes it off the room.
                people.requireView().findViewById<View>(R.id.ivOptionMenu).performClick()
                await { tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.PEOPLE_TAG) == null }
                tutor.destroy()
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorsChatMessageReachesTheStudent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                student.get().binding.tvLiveSessionChat.performClick()
                val tutor = join(app, server, socket, tutor = true)
                tutor.get().binding.tvLiveSessionChat.performClick()
                val input = chat(tutor).includedFooter
                // On a phone (360x640dp) the open chat's input is on screen.
                assertTrue(onScreen(laidOut(tutor.get().window.decorView), input.messageInput))

                // Only spaces: nothing is sent, and the input is cleared.
                input.messageInput.setText("   ")
                input.ibSend.performClick()
                assertEquals("", input.messageInput.text.toString())
                assertTrue(chat(student).rvChat.adapter!!.itemCount == 0)

                input.messageInput.setText("Open chapter 4")
                input.ibSend.performClick()
                val list = chat(student).rvChat
                // A received message's row (item_message_received, the card's parent) shows.
                val isReceived = { row: View -> (row.findViewById<View>(R.id.cvCommentParent)?.parent as? View)?.visibility == View.VISIBLE }
                await { (0 until laidOut(list).childCount).any { isReceived(list.getChildAt(it)) } }
                val received = (0 until list.childCount).map { list.getChildAt(it) }.first(isReceived)
                val texts = texts(received)
                assertTrue(texts.toString(), texts.containsAll(listOf("Ravi", "Open chapter 4")))
                // The chat's list has the most of the screen.
                val studentRoot = laidOut(student.get().window.decorView)
                assertTrue(place(studentRoot, list).height() > studentRoot.height / 2)
                student.destroy()
                tutor.destroy()
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theChatPanelSendsTheTutorsMessageToTheClass() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val tutor = join(app, server, socket, tutor = true)
                // On a phone (360x640dp) the header's chat takes a tap (the video lies under the header).
                tap(laidOut(tutor.get().window.decorView), tutor.get().binding.liveSessionChat.tvLiveSessionChatHeader)
                await { tutor.get().supportFragmentManager.findFragmentByTag(ChatFragment.TAG) != null }
                val panel = FragmentChatBinding.bind(tutor.get().supportFragmentManager.findFragmentByTag(ChatFragment.TAG)!!.requireView())
                // Only spaces: nothing is sent, and the draft stays.
                panel.chatInputBox.setText("   ")
                panel.closeIcon.performClick()
                assertEquals("   ", panel.chatInputBox.text.toString())
                panel.chatInputBox.setText("Open chapter 4")
                panel.closeIcon.performClick()
                assertEquals("", panel.chatInputBox.text.toString())
                // The class's chat holds the one message sent.
                tutor.get().binding.tvLiveSessionChat.performClick()
                val list = chat(tutor).rvChat
                await { laidOut(list).childCount == 1 }
                assertTrue(texts(list.getChildAt(0)).contains("Open chapter 4"))
                tutor.destroy()
            }
        }
    }

    /** The chat panel shows a poll's rows; a poll whose results have none empties it, and it still scrolls. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theChatPanelEmptiesForAPollWithNoRows() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                student.get().binding.liveSessionChat.tvLiveSessionChatHeader.performClick()
                val list = FragmentChatBinding.bind(student.get().supportFragmentManager.findFragmentByTag(ChatFragment.TAG)!!.requireView()).chatList
                await { socket.clientCount == 1 && LiveChatManager.getInstance().getHandler() != null }
                val rows = (1..30).joinToString { """{"userId": "${it + 100}", "name": "Student $it", "rank": $it}""" }
                socket.emit("41", "poll_results", """{"poll": {"pollId": "p-5", "question": "Which is a prime?", "kind": "POLL", "options": []}, "leaderboard": [$rows]}""")
                await { laidOut(list).childCount > 0 }
                socket.emit("41", "poll_results", """{"poll": {"pollId": "p-6", "question": "Which is even?", "kind": "POLL", "options": []}, "leaderboard": []}""")
                await { list.adapter?.itemCount == 0 }
                list.scrollBy(0, 3000)
                list.scrollBy(0, -6000)
                assertEquals(0, laidOut(list).childCount)
                student.destroy()
            }
        }
    }

    /** Of two students, the one whose raised hand the tutor accepts goes on stage and second on the tutor's list. */
    @Test
    fun theTutorAcceptsTheRaisedHandOfOneOfTwoStudents() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                val other = join(app, server, socket, tutor = false, id = 22, name = "Kiran")
                val tutor = join(app, server, socket, tutor = true)
                tutor.get().binding.tvPeople.performClick()
                val list = tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.PEOPLE_TAG)!!.requireView().findViewById<RecyclerView>(R.id.rvParticipants)
                val place = { name: String -> (0 until laidOut(list).childCount).indexOfFirst { name in texts(list.getChildAt(it)) } }
                await { place("Meera") > -1 && place("Kiran") > 1 }
                other.get().binding.tvLiveSessionChat.performClick()
                chat(other).includedFooter.ibHandRaise.performClick()
                await { row(list, "Kiran")?.ivHandRaiseAcceptReject?.visibility == View.VISIBLE }
                row(list, "Kiran")!!.ivHandRaiseAcceptReject.performClick()
                await { other.get().binding.tvLiveMessages.visibility == View.VISIBLE && place("Kiran") == 1 }
                other.destroy()
                student.destroy()
                tutor.destroy()
            }
        }
    }

    /** The tutor's menu on a student's row opens the pop-up that blocks the student. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorsMenuOnAStudentsRowOffersToBlockThem() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                val tutor = join(app, server, socket, tutor = true)
                tutor.get().binding.tvPeople.performClick()
                val list = tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.PEOPLE_TAG)!!.requireView().findViewById<RecyclerView>(R.id.rvParticipants)
                await { row(list, "Meera") != null }
                val menu = row(list, "Meera")!!.ivMenuOptions
                assertEquals(View.VISIBLE, menu.visibility)
                menu.performClick()
                val popup = shadowOf(app).latestPopupWindow
                assertTrue(popup != null && popup.isShowing && app.getString(R.string.menu_block_user) in texts(popup.contentView))
                student.destroy()
                tutor.destroy()
            }
        }
    }

    /** The people list opened while the room's SDK is not there still shows the student's row. */
    @Test
    fun thePeopleListShowsItsRowsBeforeTheRoomsSdkIsThere() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                val tutor = join(app, server, socket, tutor = true)
                AnalyticsTracker.setHmsSdk(null)
                tutor.get().binding.tvPeople.performClick()
                val list = tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.PEOPLE_TAG)!!.requireView().findViewById<RecyclerView>(R.id.rvParticipants)
                await { row(list, "Meera") != null }
                student.destroy()
                tutor.destroy()
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun backClosesAStudentsExpandedChatAndKeepsTheRoom() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = join(app, server, socket, tutor = false)
                student.get().binding.tvLiveSessionChat.performClick()
                // Past the chat's intro, a tap on the input expands the chat, its header (with its close) hidden.
                chat(student).includedChatIntro.btnGotIt.performClick()
                tap(laidOut(student.get().window.decorView), chat(student).includedFooter.messageInput)
                await { chat(student).clHeader.visibility == View.GONE }
                // Back closes the chat; the student stays in the room, its side menu on screen.
                student.get().onBackPressedDispatcher.onBackPressed()
                await { student.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.CHAT_TAG) == null || student.get().isFinishing }
                assertTrue(!student.get().isFinishing && onScreen(laidOut(student.get().window.decorView), student.get().binding.tvPeople))
                student.destroy()
            }
        }
    }

    @Test
    fun theTutorsBackEndsTheClassAndClosesItsScreen() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val tutor = join(app, server, socket, tutor = true)
                tutor.get().onBackPressedDispatcher.onBackPressed()
                await { tutor.get().isFinishing }
                tutor.destroy()
            }
        }
    }

    @Test
    fun theVideosFiguresShowInStatsForNerds() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val tutor = join(app, server, socket, tutor = true)
                tutor.get().binding.tvVideoMessage.performClick()
                await { tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.STATS_TAG)?.view?.findViewById<TextView>(R.id.tvDownLinkValue)?.text?.toString() == "0" }
                val stats = tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.STATS_TAG)!!.requireView()
                // No media flows in the stand-in: nothing is lost, and the video's size is not known.
                assertEquals(app.getString(R.string.packets_lost), stats.findViewById<TextView>(R.id.tvDownLink).text.toString())
                assertEquals("NA", stats.findViewById<TextView>(R.id.tvWidthValue).text.toString())
                // The video's bitrate as the room reports it (nothing flows: zero).
                await { stats.findViewById<TextView>(R.id.tvBitrateVValue).text.toString() == "0.0 Kb/s" }
                tutor.destroy()
            }
        }
    }

    private fun row(list: RecyclerView, name: String): ImageCardBinding? =
        (0 until laidOut(list).childCount).map { androidx.databinding.DataBindingUtil.getBinding<ImageCardBinding>(list.getChildAt(it)) }
            .firstOrNull { it?.thirdLabel?.text?.toString() == name }

    private fun chat(live: ActivityController<HMSLiveClassActivity>): ChatBinding =
        androidx.databinding.DataBindingUtil.getBinding(live.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.CHAT_TAG)!!.requireView())!!

    companion object {
        /** A room token of the 100ms stand-in: class 41's room, the user's role and id. */
        fun token(role: String, userId: Int): String {
            val claims = """{"room_id": "41", "role": "$role", "user_id": "$userId"}"""
            return "x." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".y"
        }

        /** Signs in as the tutor (Ravi, 5) or a student (Meera, 21, unless named) and joins class 41 from its card. */
        fun join(app: ValmeraApplication, server: StubServer, socket: SocketStub, tutor: Boolean,
                 id: Int = if (tutor) 5 else 21, name: String = if (tutor) "Ravi" else "Meera"): ActivityController<HMSLiveClassActivity> {
            SavedNetworkConfig.write(app, server.baseUrl, socketUrl = socket.url, orgId = "7", orgCode = "demo")
            Environment(app).init()
            server.put("/v1/100ms/joinSession", JsonParser.parseString("""{"token": "${token(if (tutor) "tutor" else "student", id)}"}"""))
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-$id"
            app.dataManager.currentUserType = if (tutor) AppConstants.UserType2.TUTOR.value else AppConstants.UserType2.STUDENT.value
            app.dataManager.currentUserId = id
            app.dataManager.currentUserName = name
            val deeplink = DeeplinkModel().apply { screen = "SCREEN_LIVE_SESSION"; paramOne = "41"; paramTwo = "Algebra revision" }
            val preview = Robolectric.buildActivity(SessionPreviewActivity::class.java, DeeplinkNavigator.getDeeplinkIntent(app, deeplink)).setup().get()
            preview.binding.startSession.performClick()
            val live = Robolectric.buildActivity(HMSLiveClassActivity::class.java, awaitStarted(preview)).setup()
            await { live.get().viewModel.roomJoined.value != null }
            return live
        }
    }
}
