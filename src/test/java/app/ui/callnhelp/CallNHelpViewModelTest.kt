/*
 * Runs CallNHelpViewModel against FakeDataLayer, queuing a reply for requestCallback and then
 * reading both the recorded call arguments and callbackLiveData.
 */
package app.ui.callnhelp

import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.NumberUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Asking for a call-back: the number sent, and a reply without its confirmation. */
@RunWith(RobolectricTestRunner::class)
class CallNHelpViewModelTest {

    private val data = FakeDataLayer()
    private val model = CallNHelpViewModel(data.dataManager, CompositeDisposable(), data.schedulers,
        BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication()), NumberUtils())

    @Test
    fun theChosenNumberIsSentAndTheConfirmationShown() {
        model.phoneNo = "+91 9876543210"
        data.reply("requestCallback", """{"data":{"headingText":"We will call you"}}""")
        model.requestCallback()
        // The second recorded argument is the JSON body, and its phoneNo is the number set on the
        // model.
        assertEquals("+91 9876543210", (data.argsOf("requestCallback").single()[1] as JsonObject)["phoneNo"].asString)
        assertEquals("We will call you", model.callbackLiveData.value?.data?.headingText)
    }

    @Test
    fun aReplyWithoutDataIsAnErrorAndNoNumberSendsAnEmptyBody() {
        data.reply("requestCallback", "{}")
        model.requestCallback()
        // A reply of "{}" carries no data, so the live data ends in ERROR rather than holding a
        // confirmation.
        assertEquals(ResourceStatus.ERROR, model.callbackLiveData.value?.status)
        // phoneNo is never set in this test, and the body then sent has no members at all.
        assertEquals(0, (data.argsOf("requestCallback").single()[1] as JsonObject).size())
    }
}
