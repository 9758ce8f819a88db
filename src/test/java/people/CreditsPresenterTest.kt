/*
 * Checks two behaviours of CreditsPresenter against a recording view: redeeming coins is refused
 * with a message while offline and sent as a request body once online, and server timestamps are
 * turned into display text or an empty string. The anonymous view logs each callback as a tagged
 * string in events, so assertions compare exact calls and their order. Connectivity is read
 * through isNetworkConnected from the mutable online flag, which lets one test switch it between
 * calls.
 */
package people

import app.qualatro.inject.CreditHistoryView
import app.qualatro.inject.CreditsPresenter
import co.valmera.app.R
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Credits: redeeming coins for SMS (the history screen is QualaTroActivityTest). */
@RunWith(RobolectricTestRunner::class)
class CreditsPresenterTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()
    private var online = true

    private val view = object : CreditHistoryView {
        override fun showRedeemSteps(coinsPerStep: Int, smsCoinsRatio: String?) { events += "ratio:$coinsPerStep:$smsCoinsRatio" }
        override fun showHistory(message: String?, items: ArrayList<*>?) { events += "history:$message:${items?.size}" }
        override fun isNetworkConnected() = online
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showMessage(resId: Int) { events += "message:$resId" }
    }

    @Test
    fun coinsAreRedeemedOnlyOnline() {
        val presenter = CreditsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(view)
        // The presenter is already attached when the flag flips, so the first redeem only works if
        // connectivity is checked on each call; it must yield just the no-internet message.
        online = false
        presenter.redeemCoinsForSms(30)
        assertEquals(listOf("message:${R.string.no_internet_error}"), events)

        online = true
        // The reply is queued before the online redeem; single() on the recorded calls also proves
        // the offline attempt sent nothing, and index 1 of the call's arguments is the JSON body.
        data.reply("smsRecharge", """{"message":"ok"}""")
        presenter.redeemCoinsForSms(30)
        assertEquals(30, (data.argsOf("smsRecharge").single()[1] as JsonObject)["coins"].asInt)
    }

    @Test
    fun historyTimesAreShownInTheDisplayFormat() {
        val presenter = CreditsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        assertEquals("05 Mar 2024, 04:30 PM", presenter.formatDate("2024-03-05T16:30:00.000Z"))
        // Text that does not parse as a timestamp gives "" rather than an exception.
        assertEquals("", presenter.formatDate("yesterday"))
    }
}
