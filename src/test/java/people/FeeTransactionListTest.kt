/*
 * Binds two fee transactions decoded from JSON into FeeTransactionAdapter rows and checks their
 * text and visibility. Each row is created with onCreateViewHolder on a plain FrameLayout parent
 * and filled with bindTransaction for one position, so each holder shows one transaction. The
 * tutor tax rate comes from the stored getTutorTaxValue preference, which is set before the
 * adapter exists.
 */
package people

import android.view.View
import android.widget.FrameLayout
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.tutor.feemanagement.FeeTransactionAdapter
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fee transactions list of the fee management screens. */
@RunWith(RobolectricTestRunner::class)
class FeeTransactionListTest {

    private val data = FakeDataLayer()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Fields missing from the JSON keep their defaults, as with the second transaction, which has
     * no dueDate and no taxValue.
     */
    private fun transaction(json: String) = Gson().fromJson(json, FeeTransaction::class.java)

    @Test
    fun aStudentsRowShowsTheAmountWithTheTutorsTaxAndAnInactiveRowSaysSo() {
        // Worked example: the taxType 2 row shows 1000 plus 18% = 1180 as "₹1,180.00"; the row's
        // own taxValue of 5 is not the rate that appears in the amount.
        data.pref("getTutorTaxValue", 18f)
        val transactions = arrayListOf(
            transaction("""{"student":{"name":"Asha"},"discountedAmount":1000,"taxType":2,"taxValue":5,"isActive":1,
                "instalmentNumber":2,"transactionName":"Term 1","dueDate":"2030-01-01T00:00:00.000Z"}"""),
            transaction("""{"student":{"name":"Ravi"},"discountedAmount":1000,"taxType":1,"isActive":0,"instalmentNumber":1,"transactionName":"Term 1"}""")
        )
        val adapter = FeeTransactionAdapter(context, transactions, null, false, false,
            BaseView(data.dataManager, data.schedulers, CompositeDisposable(), context))
        val parent = FrameLayout(context)
        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.bindTransaction(it, 0) }
        val last = adapter.onCreateViewHolder(parent, 0).also { adapter.bindTransaction(it, 1) }

        assertEquals("Asha", first.binding.titleText.text.toString())
        assertEquals("₹1,180.00", first.binding.amountText.text.toString())
        // The instalment line joins transactionName and instalmentNumber, and the title is the
        // student's name.
        assertEquals("Term 1, instalment 2", first.binding.instalmentText.text.toString())
        assertEquals(View.GONE, first.binding.footer.footerText.visibility)
        // The taxType 1 row shows its discounted amount with no tax added; since isActive is 0 its
        // due text reads "Inactive instalment" and its footer text is visible, while the active
        // row hides the footer.
        assertEquals("₹1,000.00", last.binding.amountText.text.toString())
        assertEquals("Inactive instalment", last.binding.dueText.text.toString())
        assertEquals(View.VISIBLE, last.binding.footer.footerText.visibility)
    }
}
