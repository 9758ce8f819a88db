package people

import app.dalmero.PaymentsPresenter
import app.dalmero.PaymentsView
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payments tab of a student's profile (U5): fees, instalments and reminders. */
@RunWith(RobolectricTestRunner::class)
class StudentPaymentsTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val view = object : PaymentsView {
        override fun showProgress() { events += "progress" }
        override fun hideProgress() { events += "hide" }
        override fun showMessage(message: String?) { events += "message:$message" }
        override fun loadPayments() {}
        override fun showRefreshing() {}
        override fun hideRefreshing() {}
        override fun showPayments(data: PaymentsResponseModel.Data.ResponseData?) {
            events += "payments:${data?.summary?.totalUnpaid}:${data?.instalmentData?.dueInstalments?.size}"
        }
        override fun showEmptyState() { events += "empty" }
    }

    private fun presenter() = PaymentsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.attachView(view) }

    private fun payments(due: Int) = """{"data":{"responseData":{"summary":{"totalUnpaid":1500},
        "instalmentData":{"dueInstalments":[${(1..due).joinToString(",") { "{\"id\":$it}" }}],
        "upcomingInstalments":[],"paidInstalments":[]}}}}"""

    @Test
    fun aStudentsFeesAreShownAndNoInstalmentsAtAllShowTheEmptyState() {
        data.reply("fetchPaymentsData", payments(due = 2))
        presenter().fetchPaymentData(42, 6)
        assertEquals(listOf("token-1", 42, 6), data.argsOf("fetchPaymentsData")[0])
        assertEquals(listOf("progress", "hide", "payments:1500.0:2"), events)

        events.clear()
        data.reply("fetchPaymentsData", payments(due = 0))
        presenter().fetchPaymentData(42, 6)
        assertEquals(listOf("progress", "hide", "empty"), events)
    }

    @Test
    fun aReminderIsSentWithoutACaretakerWhenNoneIsChosen() {
        data.reply("sendPaymentReminder", """{"message":"ok"}""")
        presenter().sendPaymentReminder2(7, 3, -1)
        assertEquals(listOf("token-1", 7, 3, null), data.argsOf("sendPaymentReminder")[0])
        assertEquals(listOf("progress", "message:Reminder sent", "hide"), events)
    }
}
