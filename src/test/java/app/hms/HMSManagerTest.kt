/*
 * Runs the HMS manager's room flow with a callback proxy that records every call, then asserts on
 * the recorded calls. Each token is built by hand as three dot-joined parts whose claims carry
 * room, role and user id. In the first test a tutor and a student join one room; the tutor then
 * promotes the student by user id and ends the session. The second test feeds an unreadable token.
 */
package app.hms

import android.util.Base64
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Running an HMS live class: a tutor and a student in one room of the 100ms stand-in. */
@RunWith(RobolectricTestRunner::class)
class HMSManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A callback that keeps every report it gets, by method name. */
    private class Reports {
        // Calls are kept in arrival order, each with its argument list.
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // A dynamic proxy implements the callback interface; every method only records its name
        // and arguments.
        val callback = Proxy.newProxyInstance(
            RtcManagerCallback::class.java.classLoader, arrayOf(RtcManagerCallback::class.java)
        ) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            null
        } as RtcManagerCallback

        // Returns the argument lists of each recorded call to that method, oldest first.
        fun of(name: String) = calls.filter { it.first == name }.map { it.second }
    }

    private fun token(room: String, role: String, userId: String): String {
        // Each part is URL-safe Base64 without padding or line breaks, as token segments are
        // written.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val claims = JSONObject().put("room_id", room).put("role", role).put("user_id", userId)
        // Header, claims and a fixed signature text, joined by dots.
        return part("""{"alg":"none"}""") + "." + part(claims.toString()) + ".sig"
    }

    private fun manager(isTutor: Boolean, reports: Reports) =
        HMSManager(context, RTCManagerModel("hms", "41", isTutor, if (isTutor) "Ravi" else "Asha", "", false), reports.callback)

    @Test
    fun studentJoinsTheTutorsRoomIsPromotedAndIsRemovedWhenTheTutorEndsIt() {
        val tutorReports = Reports()
        val studentReports = Reports()
        val tutor = manager(true, tutorReports)
        val student = manager(false, studentReports)

        // The tutor joins first, so the student's join reports both peers.
        tutor.joinRoom(RTCConfig("Ravi", token("room-41", "tutor", "5"), """{"isTutor":true}"""))
        student.joinRoom(RTCConfig("Asha", token("room-41", "student", "12"), "ignored"))

        // The first onJoin argument is the room id taken from the token's claims.
        assertEquals("room-41", studentReports.of("onJoin").single()[0])
        @Suppress("UNCHECKED_CAST")
        val seenByStudent = studentReports.of("onJoin").single()[1] as List<SDKPeer>
        assertEquals(setOf("Ravi", "Asha"), seenByStudent.map { it.name }.toSet())
        // The tutor hears of the student through a peer update.
        assertTrue(tutorReports.of("onPeerUpdate").any { (it[0] as RTCPeerModel).peer.name == "Asha" })

        // the tutor lets the student speak: the student's peer takes the hand-raise role
        var promoted = false
        tutor.assignRole("studenthandraise", "12") { promoted = true }
        // The flag is already true right after the call, so here the callback runs before
        // assignRole returns.
        assertTrue(promoted)
        // The student's peer is found by the user_id claim from its token.
        assertEquals("studenthandraise", tutor.getPeerByCustomerId("12")?.hmsRole?.name)

        tutor.endSession()
        // The tutor's only state report is Reconnecting, and the student is removed from the room
        // exactly once.
        assertEquals(listOf(RtcEvent.Reconnecting), tutorReports.of("onState").map { it[0] })
        assertEquals(1, studentReports.of("onRemovedFromRoom").size)
    }

    @Test
    fun aTokenThatCannotBeReadIsReportedAsAnError() {
        val reports = Reports()
        manager(false, reports).joinRoom(RTCConfig("Asha", "not-a-token"))
        // With no readable claims the join is never reported, and one error is.
        assertTrue(reports.of("onJoin").isEmpty())
        assertEquals(1, reports.of("onError").size)
    }
}
