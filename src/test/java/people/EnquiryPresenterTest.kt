/*
 * Exercises EnquiryPresenter through a view that records only outcomes: message resource ids,
 * "added", the status value after an update, the batch codes shown and "finished". Each test seeds
 * stored preferences with data.pref and server replies with data.reply, calls one presenter
 * method, then reads the recorded request arguments back with argsOf. presenter() builds and
 * attaches a new presenter on every call, so presenter state never carries over between calls,
 * while the events list and the recorded calls do.
 */
package people

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import enquiry.EnquiryPresenter
import enquiry.EnquiryView
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Enquiry details: adding its student to batches, its status, the caretaker's batches. */
@RunWith(RobolectricTestRunner::class)
class EnquiryPresenterTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<Any?>()

    private val view = object : EnquiryView {
        override fun showEnquiryList(enquiryListActivityModel: EnquiryListActivityModel?) {}
        override fun showStatusFilter(enquiryStatus: EnquiryStatus?) {}
        override fun showEnquiries(arrayList: ArrayList<*>?) {}
        override fun hideProgress() {}
        override fun showEmpty() {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(resId: Int) { events += resId }
        override fun onStudentAdded() { events += "added" }
        override fun onEnquiryStatusUpdated(enquiryStatus: EnquiryStatus?) { events += enquiryStatus?.value }
        override fun showEnquiryActivities(enquiryListActivityModel: EnquiryListActivityModel?) {}
        // Each loaded batch list is logged as a list of its batch codes, so two loads show up as
        // two lists in events.
        override fun showBatches(batches: ArrayList<BatchBaseModel>?) { events += batches?.map { it.batchCode } }
        override fun finish() { events += "finished" }
    }

    private fun presenter() = EnquiryPresenter(data.dataManager, data.schedulers, CompositeDisposable()).also { it.onAttach(view) }

    @Test
    fun theStudentIsAddedToEachBatchWithTheOrgsCountryBeforeTheNumber() {
        // The org setting countryISO holds a dialling prefix here; the presenter puts it in front
        // of the mobile number and also sends it alone as countryExt.
        data.pref("getCachedOrgSettings", OrgSettingsResponse(OrgSettingsResponse.OrgSettings(countryISO = "+91")))
        data.reply("addStudentToMultipleBatches", """{"message":"ok"}""")
        val batches = arrayListOf<BatchBaseModel?>(BatchBaseModel().apply { batchCode = "B1" }, BatchBaseModel().apply { batchCode = "B2" })
        // Worked example: "98 765-43210" loses its space and hyphen to give "9876543210", and with
        // "+91" in front becomes "+919876543210"; both batch codes and enquiry id 31 go into one
        // body.
        presenter().addStudentToBatches("Asha", "98 765-43210", batches, 31)

        val body = data.argsOf("addStudentToMultipleBatches").single()[1] as JsonObject
        assertEquals(listOf("B1", "B2"), body["batchCodeColl"].asJsonArray.map { it.asString })
        assertEquals("+919876543210", body["mobile"].asString)
        assertEquals("+91", body["countryExt"].asString)
        assertEquals(31, body["enquiryId"].asInt)
        assertEquals(listOf<Any?>("added"), events)
    }

    @Test
    fun aTutorsOwnEnquiriesSendNoCaretaker() {
        // A tutor (user type 1) whose id 5 equals the enquiry caretaker tutor id 5 is looking at
        // their own enquiries, so argument index 3 of the batches call is null.
        data.pref("getCurrentUserType", 1)
        data.pref("getTutorId", 5)
        data.pref("getEnquiryCaretakerTutorId", 5)
        data.reply("doCaretakerBatchesApiCall", """{"data":[{"batchCode":"B7"}]}""")
        presenter().loadBatches()
        assertNull(data.argsOf("doCaretakerBatchesApiCall").single()[3])

        // With caretaker id 8 differing from tutor id 5, the 8 is passed through; argsOf(...)[1]
        // is the second recorded call.
        data.pref("getEnquiryCaretakerTutorId", 8)
        presenter().loadBatches()
        assertEquals(8, data.argsOf("doCaretakerBatchesApiCall")[1][3])
        assertEquals(listOf(listOf("B7"), listOf("B7")), events)

        data.reply("updateEnquiry", """{"message":"ok"}""")
        // A caretaker id of -1 is sent as null at argument index 3, while the new status 3 goes
        // into the body at index 2 and is passed back to the view.
        presenter().updateEnquiryStatus(31, EnquiryStatus().apply { value = 3 }, -1)
        assertNull(data.argsOf("updateEnquiry").single()[3])
        assertEquals(3, (data.argsOf("updateEnquiry").single()[2] as JsonObject)["status"].asInt)
        assertEquals(3, events.last())
    }

    @Test
    fun aFollowUpCannotBeSetInThePast() {
        val presenter = presenter()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // 23:59 yesterday is always before now and 00:00 tomorrow always after it, so both
        // assertions hold whatever time the test runs.
        assertTrue(presenter.isPastDateTime(yesterday, 23, 59))
        assertFalse(presenter.isPastDateTime(tomorrow, 0, 0))
    }
}
