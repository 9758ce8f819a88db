/*
 * Signs in as a tutor, gives Robolectric's active network the internet capability, and opens the
 * credits screen from an intent that DeeplinkNavigator builds for SCREEN_CREDITS. The first test
 * seeds two history entries and checks each row's text and the paging query of the single history
 * request. The second seeds a total of 35 with a step of 10, checks the total label and slider
 * bounds, moves the slider to 20 and checks the redeem request asks for 20 coins.
 */
package co.valmera.app.ui.common.qualatro

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The credits history: the deeplink opens the screen, which lists the first page of the
 * coins credited and debited.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class QualaTroActivityTest {

    @Test
    fun listsTheCreditsHistory() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/credits": {"totalCredits": "35", "coinsPerStep": 10, "creditsHistory": [
            {"amount": "50", "type": "credit", "action": "Referral", "createdAt": "2026-01-05T10:00:00.000Z"},
            {"amount": "-15", "type": "debit", "action": "SMS recharge", "createdAt": "2026-01-06T10:00:00.000Z"}]}}""").use { server ->
            signInAsTutor(app, server)
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Both tests give the active network the internet capability before the screen opens.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // Building the intent from a deeplink model covers the deeplink route to
            // QualaTroActivity as well as the screen itself.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CREDITS" })
            val screen = Robolectric.buildActivity(QualaTroActivity::class.java, intent).setup().get()
            val list = screen.historyList
            // Each seeded history entry becomes one row, so the adapter reaches 2.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            // Measuring and laying out the list creates the view holders that row() looks up by
            // position.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
            // The entry with amount 50 and type credit reads as 50 coins credited.
            assertEquals("50 coins credited", row(0, R.id.tv_points))
            assertEquals("Referral", row(0, R.id.tv_action))
            // The debit's amount -15 is shown without its sign, as 15 coins debited.
            assertEquals("15 coins debited", row(1, R.id.tv_points))
            val request = server.requestsTo("/credits").single()
            // The first page is asked for with limit 20 and offset 0, both read back as query
            // strings.
            assertEquals("20" to "0", request.query["limit"] to request.query["offset"])
        }
    }

    /** The total shows, and the coins the slider picks (in steps of coinsPerStep) are redeemed for SMS. */
    @Test
    fun redeemsThePickedCoinsForSms() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/credits": {"totalCredits": "35", "coinsPerStep": 10, "creditsHistory": []},
            "/v3/redeemCoins/smsRecharge": {}}""").use { server ->
            signInAsTutor(app, server)
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CREDITS" })
            val screen = Robolectric.buildActivity(QualaTroActivity::class.java, intent).setup().get()
            // The label shows the seeded totalCredits of 35.
            await { screen.totalText.text.toString() == "Total: 35" }
            // The slider's top is 30, which is 35 brought down to a multiple of coinsPerStep 10,
            // and each step is 10.
            assertEquals(30f to 10f, screen.slider.valueTo to screen.slider.stepSize)

            // 20 sits on the slider's 10-coin steps and below its top of 30.
            screen.slider.value = 20f
            screen.findViewById<android.view.View>(R.id.btn_redeem_sms).performClick()
            // The wait also needs the screen to stop loading, so the assertion reads a finished
            // request.
            await { server.requestsTo("/v3/redeemCoins/smsRecharge").isNotEmpty() && !screen.isLoading }
            // The redeem body's coins field carries the slider value 20 as an integer.
            assertEquals(20, server.requestsTo("/v3/redeemCoins/smsRecharge").single().json.asJsonObject["coins"].asInt)
        }
    }
}
