/*
 * Covers RegisterPaymentPresenter, EnquiryEditPresenter and EnquiryHistoryPresenter through views
 * that log their callbacks into one shared events list. Ids are derived from the stored user type:
 * payment uses the viewed child for a parent and null otherwise, and editing uses the tutor's own
 * id or -1. Each request is checked by its recorded arguments, where -1 passed in for a tutor id
 * arrives as null. Enquiry history pages by 25, with the offset at argument index 3.
 */
package people

import app.enquiry.EnquiryHistoryPresenter
import app.enquiry.EnquiryHistoryView
import app.enquiry2.EnquiryEditPresenter
import app.enquiry2.EnquiryEditView
import app.payment.PaymentContract
import app.payment.RegisterPaymentPresenter
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** Paying a fee online, editing an enquiry and its history. */
@RunWith(RobolectricTestRunner::class)
class PaymentAndEnquiryPresentersTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val payView = object : PaymentContract.RegisterPaymentView {
        override fun onShowProgress() { events += "progress" }
        override fun onHideProgress() { events += "hide" }
        override fun onPaymentSuccess() { events += "success" }
        override fun onPaymentFailure() { events += "failure" }
    }

    private fun payPresenter() = RegisterPaymentPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.onAttach(payView) }

    @Test
    fun aStudentPaysForThemselvesAParentForTheChildBeingViewed() {
        // User type 2 yields a null student id; user type 3 yields the stored viewing student id,
        // 42.
        data.pref("getCurrentUserType", 2)
        assertNull(payPresenter().getStudentId())
        data.pref("getCurrentUserType", 3)
        data.pref("getParentCurrentViewingStudentId", 42)
        assertEquals(42, payPresenter().getStudentId())
    }

    @Test
    fun aPaymentIsRegisteredWithItsAmountFeeAndInstalments() {
        data.reply("payStudentFees", """{"message":"ok"}""")
        // Arguments are amount 50000, handling fee 1200, student 42, transaction id and instalment
        // ids; in the recorded call the student id is at index 1 and the body at 2.
        payPresenter().registerPayment(50000, 1200, 42, "pay_1", arrayListOf(3, 4))
        val (_, studentId, body) = data.argsOf("payStudentFees")[0]
        val json = body as JsonObject
        assertEquals(42, studentId)
        assertEquals(50000, json["amount"].asLong)
        assertEquals(1200, json["handlingFee"].asLong)
        assertEquals("pay_1", json["paymentTransactionId"].asString)
        assertEquals(listOf(3, 4), json["instalments"].asJsonArray.map { it.asInt })
        // On success the progress is hidden before the success callback.
        assertEquals(listOf("progress", "hide", "success"), events)
    }

    @Test
    fun aRefusedPaymentIsReportedAsFailed() {
        data.reply("payStudentFees", error = IOException("offline"))
        // A null student and null instalments still make the call; on failure the failure callback
        // comes before hiding the progress.
        payPresenter().registerPayment(50000, 0, null, "pay_2", null)
        assertEquals(listOf("progress", "failure", "hide"), events)
    }

    private val editView = object : EnquiryEditView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showToast(resId: Int) {}
        override fun onEnquiryEdited(enquiry: Enquiry) { events += "edited:${enquiry.name}" }
    }

    @Test
    fun anEditedEnquiryIsSentForTheCaretakersTutorOnly() {
        val presenter = EnquiryEditPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(editView)
        data.pref("getCurrentUserType", 1)
        data.pref("getTutorId", 9)
        // User type 1 gets its own tutor id 9; user type 2 gets -1.
        assertEquals(9, presenter.getCaretakerTutorId())
        data.pref("getCurrentUserType", 2)
        assertEquals(-1, presenter.getCaretakerTutorId())

        data.reply("editEnquiry", """{"message":"ok"}""")
        val enquiry = Enquiry().apply { id = 5; name = "Asha"; mobile = "9000000000"; sendSms = 1 }
        // Passing -1 sends a null tutor id at index 3, and the enquiry's sendSms value goes into
        // the body as sendSMS.
        presenter.editEnquiry2(enquiry, -1)
        val (_, id, body, tutorId) = data.argsOf("editEnquiry")[0]
        assertEquals(5, id)
        assertEquals(null, tutorId)
        assertEquals("Asha", (body as JsonObject)["name"].asString)
        assertEquals(1, body["sendSMS"].asInt)
        assertEquals(listOf("edited:Asha"), events)
    }

    private val historyView = object : EnquiryHistoryView {
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun onEnquiryHistoryFetched(history: ArrayList<EnquiryHistoryList.EnquiryHistory>) {
            events += "history:${history.size}"
        }
    }

    /**
     * Builds a reply holding count history entries with ids 1 to count.
     */
    private fun history(count: Int) = """{"data":[${(1..count).joinToString(",") { "{\"id\":$it}" }}]}"""

    @Test
    fun enquiryHistoryPagesByTwentyFiveUntilAShortPage() {
        val presenter = EnquiryHistoryPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(historyView)
        data.reply("getEnquiryHistory", history(25))
        // 25 entries fill a page, so more are expected; the next load starts at offset 25 and its
        // 2 entries end paging. Tutor id -1 is sent as null, while 9 passes through.
        presenter.loadEnquiryHistory(5, -1)
        assertTrue(presenter.hasMoreItems())
        data.reply("getEnquiryHistory", history(2))
        presenter.loadEnquiryHistory(5, 9)
        assertFalse(presenter.hasMoreItems())
        val calls = data.argsOf("getEnquiryHistory")
        assertEquals(listOf(0, 25), calls.map { it[3] })
        assertEquals(listOf(null, 9), calls.map { it[4] })
        assertEquals(listOf("history:25", "history:2"), events)
    }
}
