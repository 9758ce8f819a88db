package co.valmera.app.ui.antmedia.ui.session.activities

import android.graphics.PixelFormat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.fragment.PollFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.ui.antmedia.ui.session.activities.LiveClassSurveyTest.Companion.joinAsStudent
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A student in a live class (joined from its card) is shown the poll the tutor starts,
 * answers it (the answer goes out on the class's socket) and is shown its result when it comes; a
 * result without its question hides the question line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LivePollTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aPollIsAnsweredAndItsResultShown() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v1/100ms/joinSession": {}}""").use { server ->
            SocketStub.start().use { socket ->
                val live = joinAsStudent(app, server, socket)
                val screen = live.get()

                socket.emit("41", "poll_created", """{"poll": {"pollId": "p-5", "question": "Which is a prime?", "kind": "POLL",
                    "options": [{"index": 1, "text": "7"}, {"index": 0, "text": "4"}]}}""")
                await { screen.supportFragmentManager.findFragmentByTag(PollFragment.TAG)?.view?.findViewById<RecyclerView>(R.id.option_rv)?.childCount == 2 }
                val poll = screen.supportFragmentManager.findFragmentByTag(PollFragment.TAG)!!.requireView()
                assertEquals("Q. Which is a prime?", poll.findViewById<TextView>(R.id.question_tv).text.toString())
                val options = poll.findViewById<RecyclerView>(R.id.option_rv)
                // The poll hides the room under it (an opaque background); its options are on screen.
                val root = laidOut(screen.window.decorView)
                assertEquals(PixelFormat.OPAQUE, poll.background?.opacity)
                assertTrue(onScreen(root, options.getChildAt(0)) && onScreen(root, options.getChildAt(1)))
                options.getChildAt(1).performClick()
                await { socket.events.any { it.name == "poll_submitted" } }
                val answer = JsonParser.parseString(socket.events.first { it.name == "poll_submitted" }.args[0]).asJsonObject
                assertEquals("p-5", answer["pollId"].asString)
                assertEquals(1, answer["selection"].asInt)
                assertEquals("21", answer["userId"].asString)

                // The results come without the question (a blank one): the question line is hidden, not shown empty.
                socket.emit("41", "poll_results", """{"poll": {"pollId": "p-5", "question": " ", "kind": "POLL",
                    "options": [{"index": 0, "text": "4", "selection": 3, "percent": 25.0}, {"index": 1, "text": "7", "selection": 9, "percent": 75.0}]}}""")
                await { poll.findViewById<TextView>(R.id.title_tv).text.toString() == "Poll result" }
                await { options.childCount == 2 && options.getChildAt(1).findViewById<TextView>(R.id.tvPollResultOption)?.text.toString() == "9 votes" }
                assertEquals(View.GONE, poll.findViewById<TextView>(R.id.question_tv).visibility)
                live.destroy()
            }
        }
    }
}
