/*
 * Covers ParentContactsPresenter cleaning and sending a new parent, EditProfilePresenter saving
 * one section's fields, and RechargeViewModel building a different body for each recharge kind.
 * Loader callbacks, messages, closing and saving all go into the shared events list in order, so
 * each test checks both the request sent and the sequence the view saw. Request bodies are read
 * back from recorded call arguments, with the body's index depending on the call.
 */
package people

import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import editprofile.EditProfilePresenter
import editprofile.VerifyEmailView
import io.reactivex.disposables.CompositeDisposable
import live.ParentContactsPresenter
import live.ParentContactsView
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recharge.RechargeViewModel
import retrofit2.Response

/** Adding a student's parent, saving profile fields and recharging. */
@RunWith(RobolectricTestRunner::class)
class ParentProfileAndRechargeTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val parentView = object : ParentContactsView {
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "hidden" }
        override fun showMessage(message: String) { events += message }
        override fun close() { events += "closed" }
        // The view supplies the country code; it is sent unchanged as countryCode.
        override fun getCountryCode(): String? = "+91"
    }

    @Test
    fun aParentIsSentCleanedAndTheScreenClosesWhenSaved() {
        val presenter = ParentContactsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(parentView)
        data.reply("addParent", """{"message":"Parent added"}""")
        // Worked example: "Ann-Marie! " becomes "AnnMarie" (hyphen, "!" and trailing space
        // removed); "+91 98765-43210" becomes "919876543210" (plus, space and hyphen removed); the
        // text "null" as email leaves the email key out; 12 is the student id.
        presenter.addParent2("Ann-Marie! ", "+91 98765-43210", "null", 12)

        // The call's arguments are destructured: index 0 is ignored, the body is at 1 and the
        // student id at 2.
        val (_, body, studentId) = data.argsOf("addParent").single()
        body as JsonObject
        assertEquals("AnnMarie", body["name"].asString)
        assertEquals("919876543210", body["mobile"].asString)
        assertFalse(body.has("email"))
        assertEquals("+91", body["countryCode"].asString)
        assertEquals(12, studentId)
        // The loader is hidden before the server message is shown and the screen closed.
        assertEquals(listOf("loading", "hidden", "Parent added", "closed"), events)
    }

    @Test
    fun aFailedParentSaveOnlyHidesTheLoader() {
        val presenter = ParentContactsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(parentView)
        // A failed save gives no message and no close; a real email is sent as given.
        data.reply("addParent", error = RetrofitException.unexpectedError(IllegalStateException("down")))
        presenter.addParent2("Ann", "98765", "a@b.in", 12)
        assertEquals("a@b.in", (data.argsOf("addParent").single()[1] as JsonObject)["email"].asString)
        assertEquals(listOf("loading", "hidden"), events)
    }

    private val profileView = object : VerifyEmailView {
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "hidden" }
        override fun onEmailVerified(email: String?, response: VerifyEmailResponseModel?) {}
        override fun showEmailMessage(message: String?) {}
        override fun showLabelRes(labelRes: Int) {}
        override fun showHintRes(hintRes: Int) {}
        override fun onResponse(response: BaseResponseModel?) { events += "saved" }
        override fun showInfoItem(item: InfoItemModel?) {}
        override fun showErrorRes(errorRes: Int) {}
        override fun updateInfoItem(position: Int, item: InfoItemModel?, isSelected: Boolean) {}
    }

    /**
     * Builds one profile field with an editable flag, a type defaulting to 1 and an optional
     * payment key; the org, section and subsection ids are fixed.
     */
    private fun field(key: String, value: String, editable: Int, type: Int = 1, paymentKey: String? = null) = InfoItemModel().apply {
        this.key = key; this.value = value; isValueEditable = editable; this.type = type; paymentMethodKey = paymentKey
        orgId = 1; sectionId = 4; subSectionId = 9; isActive = 1
    }

    @Test
    fun onlyEditableFieldsAreSavedWithDatesInDayMonthYear() {
        val presenter = EditProfilePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(profileView)
        data.reply("updateDetails", """{"message":"ok"}""")
        // Worked example: rollNo has isValueEditable 0, so three of the four fields are sent; the
        // DATE-typed dob "2008-03-05" is sent as "05/03/2008"; the empty payment key on name
        // leaves out paymentMethodKey, while "UPI" is kept.
        presenter.saveSection(4, arrayListOf(
            field("name", "Asha", 1, paymentKey = ""),
            field("dob", "2008-03-05", 1, AppConstants.FieldType.DATE.value),
            field("rollNo", "17", 0),
            field("upi", "asha@upi", 1, paymentKey = "UPI")
        ))
        val sent = (data.argsOf("updateDetails").single()[2] as JsonObject)["studentDetails"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("name", "dob", "upi"), sent.map { it["key"].asString })
        assertEquals("05/03/2008", sent[1]["value"].asString)
        assertFalse(sent[0].has("paymentMethodKey"))
        assertEquals("UPI", sent[2]["paymentMethodKey"].asString)
        // Here the saved callback comes before the loader is hidden, the reverse of the parent
        // flow.
        assertEquals(listOf("loading", "saved", "hidden"), events)
    }

    @Test
    fun aRejectedSave406OnlyHidesTheLoader() {
        val presenter = EditProfilePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(profileView)
        val rejected = Response.error<Any>(406, "{}".toResponseBody())
        // A 406 failure leads only to loading and hidden, with no onResponse.
        data.reply("updateDetails", error = RetrofitException.httpError("https://example.invalid/", rejected, null))
        presenter.saveSection(4, arrayListOf(field("name", "Asha", 1)))
        assertEquals(listOf("loading", "hidden"), events)
    }

    @Test
    fun eachRechargeKindPostsItsOwnBody() {
        val model = RechargeViewModel(data.dataManager, CompositeDisposable(), data.schedulers,
            BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication()))
        // The plan id, promo code and credits are set once and used by every submit that follows.
        model.setPlanId(7L)
        model.setPromoCode("SAVE10")
        model.setCredits(500L)
        data.reply("rechargeSms", """{"message":"done"}""")
        data.reply("rechargeLiveStream", """{"message":"done"}""")
        model.submitRecharge("sms")
        model.submitRecharge("live")
        // "fax" is not a kind the model posts, so no call is recorded; the total of two calls
        // confirms only sms and live were sent.
        model.submitRecharge("fax")

        val sms = data.argsOf("rechargeSms").single()[1] as JsonObject
        // The same stored values land under different keys: sms sends the plan id as
        // orgIdProductIdMapId and credits as quantity, while live sends them as
        // noOfInstituteStudents and credits, plus couponCode.
        assertEquals(7L, sms["orgIdProductIdMapId"].asLong)
        assertEquals(500L, sms["quantity"].asLong)
        val live = data.argsOf("rechargeLiveStream").single()[1] as JsonObject
        assertEquals(7L, live["noOfInstituteStudents"].asLong)
        assertEquals(500L, live["credits"].asLong)
        assertEquals("SAVE10", live["couponCode"].asString)
        assertEquals(2, data.calls.size)
    }
}
