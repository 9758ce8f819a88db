package app.ui.callnhelp

import co.valmera.app.testing.await
import co.valmera.app.testing.studentHome
import android.view.View
import app.home.CallHelpBottomSheet
import app.wellenia.DynamicCardsFragment
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.stubs.StubServer
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The feed's call-help sheet: its call CTA (deeplink SCREEN_CALL_ME) opens CallMeFragment on
 * CallNHelpViewModel, which offers the server's numbers (under a timings line that wraps within the
 * dialog); a refused request shows an error toast
 * and keeps the form, and a request that goes through shows the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CallMeTest {

    @Test
    fun theCallHelpSheetOpensTheCallBackRequestThatAsksTheServer() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/wl/v1/premiumTutors": [{"mobile": "+91 98765 43210"}, {"mobile": "+91 91234 56789"}],
            "/v3/receiveCallBack": {"headingText": "We will call you soon", "subHeadingText": "Expect a call"}}"""
        StubServer.startWith(File(javaClass.getResource("/seeds/start.json")!!.toURI()).readText(), seed).use { server ->
            server.failPath("/v3/receiveCallBack", 500)
            val home = studentHome(application, server)
            var feed: DynamicCardsFragment? = null
            await { feed = home.supportFragmentManager.fragments.singleOrNull { it.isResumed } as? DynamicCardsFragment; feed != null }
            feed!!.showCallHelp(Gson().fromJson("""{"title": "Need help?", "cta1": {"text": "Call me back",
                "deeplink": {"screen": "SCREEN_CALL_ME"}}}""", CallHelpModel::class.java))
            var sheet: CallHelpBottomSheet? = null
            await { sheet = feed!!.parentFragmentManager.findFragmentByTag("WelleNiaFragment") as? CallHelpBottomSheet; sheet?.isResumed == true }
            sheet!!.b.llCallHelp.performClick()

            var callMe: CallMeFragment? = null
            await {
                callMe = home.supportFragmentManager.findFragmentByTag("CallMeFragment") as? CallMeFragment
                callMe?.binding?.tutorSpinner?.adapter?.count == 2
            }
            val binding = callMe!!.binding
            assertEquals("+91 98765 43210", binding.selectNumberText.text.toString())
            // The picked number's row exists once the dialog is laid out.
            binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            binding.root.layout(0, 0, 1080, binding.root.measuredHeight)
            // The timings line is as wide as the dialog, so it wraps there instead of running past its edge.
            assertEquals(binding.root.width, binding.subHeaderText.width)
            binding.tutorSpinner.setSelection(1, false)
            await { binding.selectNumberText.text.toString() == "+91 91234 56789" }

            binding.continueButton.performClick()
            await { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(View.VISIBLE, binding.clCallMe.visibility)

            server.clearFailure("/v3/receiveCallBack")
            binding.continueButton.performClick()
            await { binding.clOkay.visibility == View.VISIBLE && binding.clCallMe.visibility == View.INVISIBLE }
            assertEquals("We will call you soon", binding.tvReceivedHeader.text.toString())
            assertEquals(listOf("+91 91234 56789", "+91 91234 56789"),
                server.requestsTo("/v3/receiveCallBack").map { it.json.asJsonObject["phoneNo"].asString })
        }
    }
}
