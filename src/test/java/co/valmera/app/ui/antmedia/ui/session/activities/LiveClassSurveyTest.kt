/*
 * Runs the live-class screen for a signed-in student against an HTTP StubServer and a SocketStub.
 * The tests push socket events as the server would, then check the survey dialog and the submit
 * requests the server records. joinAsStudent does the shared setup: it saves a network config
 * pointing at both stubs and signs the user in. It then opens the session preview from a
 * live-session deeplink, clicks start, and builds the class activity from the intent the preview
 * started. Finally it waits until the socket has its client. Every later check goes through await,
 * so each one runs after the main looper has been idled.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.KeyEvent
import app.livechat.LiveChatManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUiAutomation

/**
 * A student in a live class (joined from its card) is shown the post-class survey when the
 * tutor ends the class; a refused submit shows why and keeps the survey, and the answers sent close
 * the class; after a refusal, back closes the survey and leaves the ended class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveClassSurveyTest {

    /**
     * The same submit path answers first with a refusal and then with success. failPath makes it
     * return 400 with a message, and clearFailure brings back the seeded empty answer.
     */
    @Test
    fun theEndedClassAsksForTheSurveyAndSendsItsAnswers() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // One active survey, s-3, holds a required question of type 1 and an optional one of type
        // 2. The answers checked below come back in that order.
        val seed = """{"/v1/100ms/joinSession": {},
            "/survey/liveClassSurvey/active": {"surveys": [{"_id": "s-3", "title": "How was the class?",
              "questions": [{"_id": "q-1", "isRequired": true, "type": 1}, {"_id": "q-2", "isRequired": false, "type": 2}]}]},
            "/survey/s-3/submit": {}}"""
        StubServer.startWith(seed).use { server ->
            SocketStub.start().use { socket ->
                val live = joinAsStudent(app, server, socket)
                val screen = live.get()

                // The event is sent to room 41, the class that was joined. The first await checks
                // that the screen then asked the server for active surveys, and the second waits
                // for the dialog itself.
                socket.emit("41", "endLiveConversation", "{}")
                await { server.requestsTo("/survey/liveClassSurvey/active").isNotEmpty() }
                await { screen.survey != null }
                val survey = screen.survey!!
                assertEquals("How was the class?", survey.tvDialogTitle.text.toString())
                // A rating of 4 and the feedback text are the answers expected later. The float
                // rating is sent as the answerText "4" for q-1, and the feedback as the answerText
                // for q-2.
                survey.rbLiveRating.rating = 4f
                survey.etRatingFeedback.setText("Clear examples")

                server.failPath("/survey/s-3/submit", 400, "Survey closed")
                survey.btnSubmitFeedback.performClick()
                // The toast carries the server's refusal message. The activity must not be
                // finishing, so a refused submit leaves the survey up for another try.
                await { ShadowToast.getTextOfLatestToast() == "Survey closed" }
                assertFalse(screen.isFinishing)

                server.clearFailure("/survey/s-3/submit")
                survey.btnSubmitFeedback.performClick()
                await { screen.isFinishing }
                // last() picks the second, successful submit, since both clicks reach the server's
                // recorded requests.
                val answers = server.requestsTo("/survey/s-3/submit").last().json.asJsonObject
                // liveSessionId is the class id from the deeplink's paramOne, "41", sent as a JSON
                // number.
                assertEquals(41, answers["liveSessionId"].asInt)
                val questions = answers["questions"].asJsonArray.map { it.asJsonObject }
                assertEquals(listOf("4", "Clear examples"), questions.map { it["answerText"].asString })
                assertEquals("q-1", questions[0]["_id"].asString)
                live.destroy()
            }
        }
    }

    /**
     * Runs at a 360 by 640 dp phone size so the tap lands on a laid-out button. Back then arrives
     * as an injected key event rather than through the dispatcher.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun backAfterARefusedSurveyLeavesTheEndedClass() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v1/100ms/joinSession": {}, "/survey/liveClassSurvey/active": {"surveys": [{"_id": "s-3",
            "title": "How was the class?", "questions": [{"_id": "q-1", "isRequired": true, "type": 1}]}]}}""").use { server ->
            SocketStub.start().use { socket ->
                val live = joinAsStudent(app, server, socket)
                socket.emit("41", "endLiveConversation", "{}")
                await { live.get().survey != null }
                val survey = live.get().survey!!
                server.failPath("/survey/s-3/submit", 400, "Survey window closed")
                fingerTap(survey.btnSubmitFeedback)
                await { ShadowToast.getTextOfLatestToast() == "Survey window closed" }

                // A full key press is a down event followed by an up event, so both are injected
                // in that order.
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { ShadowUiAutomation.injectInputEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                await { live.get().isFinishing }
                // Once the activity finishes, the survey's root is no longer shown, so back closes
                // the survey and the ended class together.
                assertFalse(survey.root.isShown)
                live.destroy()
            }
        }
    }

    /**
     * The helper lives in a companion object so LivePollTest can import joinAsStudent and share
     * the same join steps.
     */
    companion object {
        /**
         * Signs in as a student and joins class 41 from its card (the deeplink, the preview's start):
         * the class screen, once it is on the class's socket.
         */
        fun joinAsStudent(app: ValmeraApplication, server: StubServer, socket: SocketStub): ActivityController<HMSLiveClassActivity> {
            // The network config, the Environment init and the login fields are all set before any
            // activity is built. That way the preview and the class start against this test's
            // server and socket, as user 21.
            SavedNetworkConfig.write(app, server.baseUrl, socketUrl = socket.url, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-2"
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            app.dataManager.currentUserId = 21
            app.dataManager.currentUserName = "Meera"

            // paramOne, "41", is the class id that the socket events are sent to and that comes
            // back as liveSessionId. paramTwo is the class title.
            val deeplink = DeeplinkModel().apply { screen = "SCREEN_LIVE_SESSION"; paramOne = "41"; paramTwo = "Algebra revision" }
            // The preview is built from the intent that DeeplinkNavigator makes for the deeplink,
            // following the route a class card takes.
            val preview = Robolectric.buildActivity(SessionPreviewActivity::class.java, DeeplinkNavigator.getDeeplinkIntent(app, deeplink)).setup().get()
            preview.binding.startSession.performClick()
            // awaitStarted idles the looper until the preview has started another activity and
            // returns that intent, which is used to build the class screen.
            val live = Robolectric.buildActivity(HMSLiveClassActivity::class.java, awaitStarted(preview)).setup()
            // The client holds events back until it has handled the server's connect (its connect listener sets the ping handler).
            await { socket.clientCount == 1 && LiveChatManager.getInstance().getHandler() != null }
            return live
        }
    }
}
