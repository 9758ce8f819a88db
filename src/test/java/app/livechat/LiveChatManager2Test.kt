/*
 * Drives the legacy live session manager, a process-wide singleton, against a loopback socket.io
 * server. Each test configures the session, connects, and waits until the client is ready. It then
 * either has the server emit into the session's room and checks the events on the manager's event
 * bus, or calls the manager and checks what reached the server.
 */
package app.livechat

import app.result.AudioDisabledEvent
import app.result.AudioEnabledEvent
import app.result.ResultState
import app.result.TutorEndedEvent
import app.result.VideoDisabledEvent
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.testing.await
import com.google.gson.JsonParser
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The legacy live session's socket: the session's state events and chat, over socket.io on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveChatManager2Test {

    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication
    private lateinit var server: SocketStub
    /**
     * Synchronized because the bus subscriber may add from the socket client's thread while the
     * test thread polls the size and reads the list.
     */
    private val events = Collections.synchronizedList(ArrayList<ResultState>())

    @Before
    fun setUp() {
        server = SocketStub.start()
        SavedNetworkConfig.write(app, "http://localhost:9/", socketUrl = server.url)
        Environment(app).init()
    }

    @After
    fun tearDown() {
        // The manager is one instance shared by every test, so it is disconnected before the
        // server stops and no connection carries over.
        LiveChatManager2.getInstance().disconnect()
        server.stop()
    }

    @Test
    fun studentFollowsTheTutorsStateAndSendsChatToItsSession() {
        val manager = LiveChatManager2.getInstance()
        // Configured as a student; the tutor tests differ in the fourth and fifth arguments, and
        // the sent message below reports userType 1.
        manager.configure("s-41", 7, "org-1", false, 1, "Asha", "Physics", "token-7", false)
        // Subscribed before connecting, so no event emitted after the connect can be missed.
        manager.eventBus.events.subscribe { events += it }
        manager.initSocketConnection(false, false)
        // The client holds events back until it has handled the server's connect (its connect listener sets the ping handler).
        await { server.clientCount == 1 && manager.handler != null }

        // Emitted into the room named by the session id given to configure.
        server.emit("s-41", "isTutorAudioEnabled", """{"value":1,"uniqueId":"u1","sessionId":"s-41"}""")
        server.emit("s-41", "liveConversationDetails", """{"audioEnabled":0,"videoEnabled":1}""")
        server.emit("s-41", "endLiveConversation", """{"value":0,"uniqueId":"u2","sessionId":"s-41"}""")
        // Three emits give four events because the conversation details payload produces an audio
        // event and then a video event; the assertion also fixes them to the emit order.
        await { events.size >= 4 }
        assertEquals(
            listOf(AudioDisabledEvent::class, AudioEnabledEvent::class, VideoDisabledEvent::class, TutorEndedEvent::class),
            events.map { it::class }
        )

        manager.sendChatMessage("Is it 9.8?")
        await { server.events.any { it.name == "message" } }
        val sent = server.events.first { it.name == "message" }
        assertEquals("s-41", sent.room)
        val body = JsonParser.parseString(sent.args[0]).asJsonObject
        assertEquals("Is it 9.8?", body["messageDetails"].asJsonObject["messageText"].asString)
        assertEquals(1, body["messageDetails"].asJsonObject["userType"].asInt) // a student
        // The sent text is kept in the manager's own message list as well as sent to the room.
        assertTrue(manager.messages.any { it.text == "Is it 9.8?" })
    }

    @Test
    fun tutorsAcceptReachesTheStudentAsAllowedAndTheRejectAsRefused() {
        val manager = LiveChatManager2.getInstance()
        manager.configure("s-41", 5, "org-1", true, 0, "Ravi", "Physics", "token-5", false)
        manager.initSocketConnection(true, true)
        await { server.clientCount == 1 && manager.handler != null }

        manager.acceptParticipant("conn-3")
        manager.rejectParticipant("conn-3", 96)
        // Accept and reject emit the same event name; only the isAllowed flag tells them apart,
        // and the recorded list keeps the call order.
        await { server.events.count { it.name == "student_events" } == 2 }
        assertEquals(listOf(true, false), server.events.filter { it.name == "student_events" }
            .map { JsonParser.parseString(it.args[0]).asJsonObject["isAllowed"].asBoolean })
    }

    @Test
    fun tutorEndsTheClassBeforeAnySessionDetails() {
        val manager = LiveChatManager2.getInstance()
        manager.configure("s-41", 5, "org-1", true, 0, "Ravi", "Physics", "token-5", false)
        manager.initSocketConnection(true, true)
        await { server.clientCount == 1 && manager.handler != null }

        // No session details have arrived yet; ending still emits end_class carrying the
        // configured session id.
        manager.endClass()
        await { server.events.any { it.name == "end_class" } }
        assertEquals("s-41", JsonParser.parseString(server.events.first { it.name == "end_class" }.args[0]).asJsonObject["sessionId"].asString)
    }
}
