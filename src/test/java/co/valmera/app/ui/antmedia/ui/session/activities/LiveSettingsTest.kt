package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import app.ui.binding.ChatBinding
import app.ui.binding.SessionSettingsBinding2
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tutor's settings of class 41 (its side menu's settings): the notification sound can't be
 * turned on while hand raises are off, private chat turned on reaches the student's chat, and the
 * hand raise sound turned off stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveSettingsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorTurnsOnPrivateChatForTheClass() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = LiveRoomTest.join(app, server, socket, tutor = false)
                student.get().binding.tvLiveSessionChat.performClick()
                val tutor = LiveRoomTest.join(app, server, socket, tutor = true)
                assertEquals(View.GONE, student.get().binding.tvSettings.visibility)
                tutor.get().binding.tvSettings.performClick()
                val settings = androidx.databinding.DataBindingUtil.getBinding<SessionSettingsBinding2>(
                    tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.SETTINGS_TAG)!!.requireView())!!
                // On a phone (360x640dp) the settings' switches are on screen.
                val root = laidOut(tutor.get().window.decorView)
                assertTrue(listOf(settings.switchHandRaise, settings.switchRepliesChat, settings.switchPrivateChat, settings.switchHandRaiseRequest,
                    settings.switchNotificationSound).all { onScreen(root, it) })

                // Hand raises are off: the notification sound stays off.
                assertFalse(settings.switchHandRaiseRequest.isChecked)
                settings.switchNotificationSound.performClick()
                assertFalse(settings.switchNotificationSound.isChecked)

                settings.switchPrivateChat.performClick()
                val chat = androidx.databinding.DataBindingUtil.getBinding<ChatBinding>(
                    student.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.CHAT_TAG)!!.requireView())!!
                await { chat.containerPrivateChatLabel.visibility == View.VISIBLE }

                // The settings' close takes them off the class.
                settings.ivOptionMenu.performClick()
                await { tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.SETTINGS_TAG) == null }
                student.destroy()
                tutor.destroy()
            }
        }
    }

    /** The hand raise sound the tutor turns off shows off when the settings open again. */
    @Test
    fun theHandRaiseSoundTurnedOffStaysOff() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val tutor = LiveRoomTest.join(app, server, socket, tutor = true)
                val settings = { androidx.databinding.DataBindingUtil.getBinding<SessionSettingsBinding2>(
                    tutor.get().supportFragmentManager.findFragmentByTag(HMSLiveClassActivity.SETTINGS_TAG)!!.requireView())!! }
                tutor.get().binding.tvSettings.performClick()
                assertTrue(settings().switchHandRaise.isChecked)
                settings().switchHandRaise.performClick()
                tutor.get().binding.tvSettings.performClick()
                assertFalse(settings().switchHandRaise.isChecked)
                tutor.destroy()
            }
        }
    }
}
