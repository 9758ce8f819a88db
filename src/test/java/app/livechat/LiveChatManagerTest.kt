/*
 * Exercises the HMS live class chat manager, a process-wide singleton, against a loopback
 * socket.io server, then its participant list and the two participant search view models. The
 * socket tests configure the session, connect, and wait until the client is ready. They then check
 * the manager's message list after server emits, or the events the server records after manager
 * calls. The search tests pass lists straight in and read each view model's filtered list and
 * no-results flag.
 */
package app.livechat

import app.di.providers.HmsParticipantSearchViewModel
import app.di.providers.RoomParticipantSearchViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.JoinSession
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.testing.await
import co.valmera.app.ui.base.BaseView
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The HMS live class's chat socket and its participants list with the search over it,
 * over socket.io on loopback; the legacy session's participant search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveChatManagerTest {

    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication
    private val data = FakeDataLayer()
    private lateinit var server: SocketStub

    /**
     * A BaseView over the fake data layer, used only to build the search view models.
     */
    private fun base() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), app)

    @Before
    fun setUp() {
        server = SocketStub.start()
        SavedNetworkConfig.write(app, "http://localhost:9/", socketUrl = server.url)
        Environment(app).init()
    }

    @After
    fun tearDown() {
        // The manager is shared by all tests, so its socket is closed before the server goes down.
        LiveChatManager.getInstance().disconnectSocket()
        server.stop()
    }

    @Test
    fun tutorReceivesAStudentsMessageAndSendsChatAndChatSwitchToTheSession() {
        val manager = LiveChatManager.getInstance()
        // Configured as the tutor of conversation c-9; the sent message below reports userType 3.
        manager.initSession("c-9", 5, "org-1", true, 0, "Ravi", "Maths", "token-5", false)
        manager.initSocketConnection2(true, false)
        // The client holds events back until it has handled the server's connect (its connect listener sets the ping handler).
        await { server.clientCount == 1 && manager.getHandler() != null }

        server.emit("c-9", "message", """{"messageDetails":{"_conversationId":"c-9","userId":12,"userName":"Asha",
            "userType":1,"messageText":"Sir, page 4?","messageTime":"2026-12-14 10:05:00"}}""")
        // This message names conversation c-1, not the configured c-9, so the manager must not
        // list it.
        server.emit("c-9", "message", """{"messageDetails":{"_conversationId":"c-1","userId":13,"userName":"Other",
            "userType":1,"messageText":"other class","messageTime":"2026-12-14 10:05:00"}}""")
        await { manager.getMessages().isNotEmpty() }
        // The wait ends on the first message, so this pause gives the second time to arrive; the
        // single-entry check then shows it was dropped rather than still in flight.
        Thread.sleep(200)
        assertEquals(listOf("Sir, page 4?"), manager.getMessages().map { it.text })
        // The incoming message came from userType 1, so it is not marked as the tutor's.
        assertFalse(manager.getMessages()[0].isTutor)

        manager.sendChatMessage("Yes, page 4")
        manager.requestStudentChatStatus(false)
        await { server.events.map { it.name }.containsAll(listOf("message", "isStudentChatEnabled")) }
        val sent = JsonParser.parseString(server.events.first { it.name == "message" }.args[0]).asJsonObject
        // The outgoing payload carries the conversation id at its top level.
        assertEquals("c-9", sent["_conversationId"].asString)
        assertEquals(3, sent["messageDetails"].asJsonObject["userType"].asInt) // a tutor
        val chatSwitch = JsonParser.parseString(server.events.first { it.name == "isStudentChatEnabled" }.args[0]).asJsonObject
        // Turning student chat off is sent as value 0.
        assertEquals(0, chatSwitch["value"].asInt)
        // The tutor's own message is appended to the local list after the student's.
        assertEquals("Yes, page 4", manager.getMessages().last().text)
    }

    @Test
    fun tutorEndsTheClassBeforeAnySessionDetails() {
        val manager = LiveChatManager.getInstance()
        manager.initSession("c-9", 5, "org-1", true, 0, "Ravi", "Maths", "token-5", false)
        manager.initSocketConnection2(true, false)
        await { server.clientCount == 1 && manager.getHandler() != null }

        manager.endClass()
        await { server.events.any { it.name == "end_class" } }
        val ended = JsonParser.parseString(server.events.first { it.name == "end_class" }.args[0]).asJsonObject
        assertEquals("c-9", ended["sessionId"].asString)
    }

    @Test
    fun joinedPeersAreListedOnceWithTheTutorFirstAndFoundByName() {
        val manager = LiveChatManager.getInstance()
        manager.initSession("c-9", 5, "org-1", true, 0, "Ravi", "Maths", "token-5", false)
        // Joins are fed in directly, with no socket, so only the list logic is exercised.
        manager.onParticipantJoined(JoinSession("c-9", "u-12", "Asha Rao", "k1", false, null), null)
        manager.onParticipantJoined(JoinSession("c-9", "u-13", "Vikram", "k2", false, null), null)
        // Ravi is the only join with the fifth argument true, and he is listed first though he
        // joined third.
        manager.onParticipantJoined(JoinSession("c-9", "u-5", "Ravi", "k3", true, null), null)
        manager.onParticipantJoined(JoinSession("c-9", "u-12", "Asha Rao", "k4", false, null), null) // rejoined

        val participants = manager.getParticipants()
        // The rejoin leaves a single Asha Rao entry, now last and holding the newer connection key
        // k4, rather than a duplicate.
        assertEquals(listOf("Ravi", "Vikram", "Asha Rao"), participants.map { it.name })
        assertEquals("k4", participants.last().connectionID)

        val search = HmsParticipantSearchViewModel(app, data.dataManager, base())
        // An upper-case query still matches, so the match ignores case.
        search.filterParticipants("ASHA", participants)
        // Runs pending main-looper work so the filtered result is in place before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Asha Rao"), search.filteredParticipants.map { it.name })
        search.filterParticipants("zz", participants)
        assertTrue(search.noResults.value!!)
        // The list passed is empty yet three are listed, so an empty query does not take its
        // results from this argument.
        search.filterParticipants("", CopyOnWriteArrayList())
        assertEquals(3, search.filteredParticipants.size) // an empty query lists the whole room
    }

    @Test
    fun legacySearchTrimsTheQueryAndReportsNoResults() {
        fun person(name: String?) = RoomParticipants(name, "", 0, true, false, 0, 1, 1, "", false, null, null)
        // One participant has a null name, which filtering must get past.
        val people = mutableListOf(person("Asha"), person(null), person("Vikram"))
        val search = RoomParticipantSearchViewModel(app, data.dataManager, base())

        // Leading and trailing spaces are trimmed and case is ignored, so this matches Vikram.
        search.filterParticipants("  vik ", people)
        assertEquals(listOf("Vikram"), search.filteredParticipants.map { it.name })
        // Spaces alone trim to an empty query, which lists all three, the null-named one included.
        search.filterParticipants("   ", people)
        assertEquals(3, search.filteredParticipants.size)
        search.filterParticipants("x", people)
        assertTrue(search.noResults.value!!)
    }
}
