/*
 * Tests PaymentsPresenter, which loads a student's payments and sends fee reminders, and
 * PaymentSummaryAdapter, which renders the summary and instalment sections. The fake view logs
 * progress, messages, and what reaches showPayments as the unpaid total and due count, so each
 * assertion also checks the order of callbacks. The last test binds the adapter in a RecyclerView
 * tall enough to lay out every item. It then reads the text and visibility of the rows and clicks
 * one.
 */
package people

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalmero.PaymentSummaryAdapter
import app.dalmero.PaymentsPresenter
import app.dalmero.PaymentsView
import co.valmera.app.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The payments tab of a student's profile: fees, instalments and reminders. */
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
        // The unpaid total is a floating-point value, so 1500 is logged as 1500.0; a missing due
        // list logs null.
        override fun showPayments(data: PaymentsResponseModel.Data.ResponseData?) {
            events += "payments:${data?.summary?.totalUnpaid}:${data?.instalmentData?.dueInstalments?.size}"
        }
        override fun showEmptyState() { events += "empty" }
    }

    private fun presenter() = PaymentsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.attachView(view) }

    /**
     * Builds a reply with totalUnpaid 1500 and due instalments with ids 1 to due; for due = 0 the
     * range is empty and the list is []. The upcoming and paid lists are always empty.
     */
    private fun payments(due: Int) = """{"data":{"responseData":{"summary":{"totalUnpaid":1500},
        "instalmentData":{"dueInstalments":[${(1..due).joinToString(",") { "{\"id\":$it}" }}],
        "upcomingInstalments":[],"paidInstalments":[]}}}}"""

    @Test
    fun aStudentsFeesAreShownAndNoInstalmentsAtAllShowTheEmptyState() {
        data.reply("fetchPaymentsData", payments(due = 2))
        presenter().fetchPaymentData(42, 6)
        // Token, student 42 and 6, in that order.
        assertEquals(listOf("token-1", 42, 6), data.argsOf("fetchPaymentsData")[0])
        assertEquals(listOf("progress", "hide", "payments:1500.0:2"), events)

        events.clear()
        data.reply("fetchPaymentsData", payments(due = 0))
        presenter().fetchPaymentData(42, 6)
        // With all three instalment lists empty, showEmptyState is called instead of showPayments.
        assertEquals(listOf("progress", "hide", "empty"), events)
    }

    @Test
    fun aMissingInstalmentListCountsAsEmpty() {
        // Only paidInstalments is present; the due list is absent.
        data.reply("fetchPaymentsData", """{"data":{"responseData":{"summary":{"totalUnpaid":1500},"instalmentData":{"paidInstalments":[{"id":1}]}}}}""")
        presenter().fetchPaymentData(42, 6)
        // The missing due list does not lead to the empty state here, since a paid instalment
        // exists; it reaches the view as null.
        assertEquals(listOf("progress", "hide", "payments:1500.0:null"), events)
    }

    @Test
    fun aReminderIsSentWithoutACaretakerWhenNoneIsChosen() {
        data.reply("sendPaymentReminder", """{"message":"ok"}""")
        // A caretaker id of -1 means none was chosen.
        presenter().sendPaymentReminder2(7, 3, -1)
        // The -1 is sent as null.
        assertEquals(listOf("token-1", 7, 3, null), data.argsOf("sendPaymentReminder")[0])
        // The success message is shown before the progress is hidden.
        assertEquals(listOf("progress", "message:Reminder sent", "hide"), events)
    }

    @Test
    fun theTabShowsTheTotalsAndAtMostTwoInstalmentsASectionWithViewMoreForTheRest() {
        // Three due instalments; Term 2 is inactive and has ezEMIActive set.
        val response = com.google.gson.Gson().fromJson("""{"data":{"responseData":{"summary":{"totalUnpaid":1500,"totalFees":4000,"totalPaid":2500},
            "instalmentData":{"dueInstalments":[
              {"id":1,"transactionName":"Term 1","discountedAmount":500,"isActive":1,"dueDate":"2030-01-05T10:00:00.000Z"},
              {"id":2,"transactionName":"Term 2","discountedAmount":500,"isActive":0,"ezEMIActive":1,"dueDate":"2030-02-05T10:00:00.000Z"},
              {"id":3,"transactionName":"Term 3","discountedAmount":500,"isActive":1,"dueDate":"2030-03-05T10:00:00.000Z"}]}}}}""",
            PaymentsResponseModel::class.java).data!!.responseData!!
        val picked = mutableListOf<Int>()
        val adapter = PaymentSummaryAdapter()
        adapter.setInstalmentListener(object : PaymentSummaryAdapter.InstalmentClickListener {
            override fun onInstalmentSelected(instalment: FeeTransaction) { picked += instalment.id }
        })
        // Only due instalments are given; the other two lists are empty.
        adapter.setData(response.summary, response.instalmentData!!.dueInstalments!!, arrayListOf(), arrayListOf())
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // A height of 20000 leaves room to lay out every item, so each position has a view holder
        // to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val views = (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        // Summary amounts have a rupee sign and thousand separators, with no decimals: 1500 shows
        // as ₹1,500.
        assertEquals("₹1,500", views[0].text(R.id.tv_due_amount))
        // This field shows totalFees, 4000.
        assertEquals("₹4,000", views[0].text(R.id.tv_upcoming_amount))
        val due = views[1].findViewById<LinearLayout>(R.id.llInstalmentContainer)
        // Of the three due instalments, two get rows, and View more is shown for the rest.
        assertEquals(2, due.childCount)
        assertEquals(View.VISIBLE, views[1].findViewById<View>(R.id.tvViewMore).visibility)
        val second = due.getChildAt(1)
        // Instalment amounts use two decimals: 500 shows as ₹500.00.
        assertEquals("₹500.00", second.text(R.id.tv_amount))
        assertEquals("UNPAID", second.text(R.id.tv_instalment_status))
        // The due date 2030-02-05T10:00:00.000Z is shown as day, short month and year.
        assertEquals("05 Feb 2030", second.text(R.id.tv_amount_date))
        // isActive 0 shows the inactive label, and ezEMIActive 1 shows the pay-via option.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.tv_inactive_label).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.llPayViaEzCredAvailable).visibility)
        // Clicking the row reports that instalment, id 2, to the listener.
        second.performClick()
        assertEquals(listOf(2), picked)
        assertEquals(1, views[3].findViewById<LinearLayout>(R.id.llInstalmentContainer).childCount)
    }
}
