/*
 * Checks SettingsPresenter's toggles against FakeDataLayer, with a view that records its calls as
 * strings. A switch turned on goes out as 1 in updateNotificationSettings; the stored preference
 * changes only when the call succeeds, and a failure resets the switch instead. The view's events
 * fix the order loading, loaded, then a toast or reset.
 */
package app.di.settings

import co.valmera.app.R
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings toggles: each is sent as a 1/0 flag and kept locally only once the server took it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class SettingsPresenterTest {

    private val data = FakeDataLayer()
    private val view = RecordingView()

    /**
     * Attaches to the shared view, so events build up across calls in one test.
     */
    private fun presenter() = SettingsPresenter(data.dataManager, data.schedulers, CompositeDisposable()).also { it.onAttach(view) }

    @Test
    fun acceptedEmailSettingIsSentAsAFlagAndKept() {
        // The stored email flag starts at 0, so a 1 afterwards comes from the accepted change.
        data.pref("getUserSettingsForEmail", 0)
        data.reply("updateNotificationSettings", "{}")

        presenter().setNotificationsEnabled(true)

        // The second argument of the single call is the JSON body.
        val body = data.argsOf("updateNotificationSettings").single()[1] as JsonObject
        assertEquals(1, body["email"].asInt)
        assertEquals(1, data.dataManager.userSettingsForEmail)
        assertEquals(listOf("loading", "loaded", "toast ${R.string.email_settings_updated}"), view.events)
    }

    @Test
    fun refusedSmsSettingLeavesTheStoredFlagAndResetsTheSwitch() {
        data.pref("getUserSettingsForSms", 0)
        // The call fails with an IOException.
        data.reply("updateNotificationSettings", error = IOException("offline"))

        // setDownloadOnWifiOn sends the sms key.
        presenter().setDownloadOnWifiOn(true)

        val body = data.argsOf("updateNotificationSettings").single()[1] as JsonObject
        assertEquals(1, body["sms"].asInt)
        // The failed call leaves the stored sms flag at 0.
        assertEquals(0, data.dataManager.userSettingsForSms)
        // Loading still ends before the switch is reset.
        assertEquals(listOf("loading", "loaded", "sms reset"), view.events)
    }

    /**
     * Records only loading, toasts and switch resets; the other view calls do nothing.
     */
    private class RecordingView : SettingsOptionsView {
        val events = mutableListOf<String>()

        override fun showProgress() {}

        override fun hideProgress() {}

        override fun showEmptyState() {}

        override fun showErrorMessage() {}

        override fun showLoading() {
            events += "loading"
        }

        override fun hideLoading() {
            events += "loaded"
        }

        override fun showToast(resId: Int) {
            events += "toast $resId"
        }

        override fun resetSmsSwitch() {
            events += "sms reset"
        }

        override fun resetGroupStudySwitch() {
            events += "group study reset"
        }
    }
}
