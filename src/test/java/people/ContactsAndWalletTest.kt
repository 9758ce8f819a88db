/*
 * Runs AddContactsViewModel and WalletViewModel against FakeDataLayer. It checks how contacts are
 * cleaned before they are sent, how replies map onto the status LiveData, and what a failed
 * recharge leaves behind. Toasts are posted through the main looper, so the tests idle it before
 * reading them.
 */
package people

import android.os.Looper
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject
import contacts.AddContactsViewModel
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wallet.WalletViewModel

/** Adding people from the phone's contacts and a recharge paid from the wallet (the wallet screen is WalletActivityTest). */
@RunWith(RobolectricTestRunner::class)
class ContactsAndWalletTest {

    private val data = FakeDataLayer()
    /**
     * Each call builds a fresh BaseView over the same fake data layer.
     */
    private fun base() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication())

    private fun contact(name: String, mobile: String?, email: String? = null) =
        ContactModel().apply { this.name = name; this.mobile = mobile; this.email = email }

    @Test
    fun coOwnersAreSentCleanedAndTheRejectedOnesCounted() {
        val model = AddContactsViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        model.courseId = "B1"
        model.countryCode = "+91"
        data.reply("addCoownerV2", """{"error":{"coownersDataAddedNow":[{"name":"Asha","id":4}],
            "duplicateFaculty":[{"name":"Ravi"},{"name":"Mia"}],"invalidContacts":[{"name":"X"}]}}""")
        // José-Li loses é and the hyphen to become JosLi. +91 98-76 keeps only its digits, 919876.
        // Om's empty email leaves no email key.
        model.addFacultyBatchContacts(arrayListOf(contact("José-Li", "+91 98-76", "j@x.in"), contact("Om", "12", "")))

        val body = data.argsOf("addCoownerV2").single()[2] as JsonObject
        val first = body["tutorContacts"].asJsonArray[0].asJsonObject
        assertEquals("JosLi", first["name"].asString)
        assertEquals("919876", first["mobile"].asString)
        assertEquals("j@x.in", first["email"].asString)
        assertFalse(body["tutorContacts"].asJsonArray[1].asJsonObject.has("email"))
        assertEquals(0, body["addFromContacts"].asInt)
        // The reply's lists sit under an error key, yet the added co-owner Asha is taken into
        // contacts and the status is SUCCESS.
        assertEquals(listOf("Asha"), model.contacts.map { it.name })
        shadowOf(Looper.getMainLooper()).idle()
        // 3 is the two duplicate faculty plus the one invalid contact.
        assertEquals("3 faculty could not be added", ShadowToast.getTextOfLatestToast())
        assertEquals(ResourceStatus.SUCCESS, model.status.value?.status)
    }

    @Test
    fun caretakersGoNestedWithOneTrunkZeroDroppedAndAFailureEndsInError() {
        val model = AddContactsViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        model.countryCode = "+91"
        data.reply("addPaymentsCaretakersFromContacts", """{}""")
        // 0098 765 becomes 098765: of the digits 0098765, only one leading zero is dropped.
        model.addPaymentsCaretakers(arrayListOf(contact("Anu", "0098 765")))
        // Each caretaker is nested under a contact object, and the country code is kept as +91.
        val sent = (data.argsOf("addPaymentsCaretakersFromContacts").single()[1] as JsonObject)["tutorContacts"]
            .asJsonArray[0].asJsonObject["contact"].asJsonObject
        assertEquals("098765", sent["mobile"].asString)
        assertEquals("+91", sent["countryCode"].asString)
        assertEquals(ResourceStatus.SUCCESS, model.status.value?.status)

        // A failing call on the same model replaces the earlier SUCCESS with ERROR.
        data.reply("addPaymentsCaretakersFromContacts", error = java.io.IOException("offline"))
        model.addPaymentsCaretakers(arrayListOf(contact("Anu", "98765")))
        assertEquals(ResourceStatus.ERROR, model.status.value?.status)
    }

    @Test
    fun aFailedRechargeIsAnErrorWithNoServerReply() {
        val model = WalletViewModel(base(), data.dataManager, CompositeDisposable(), data.schedulers)
        data.reply("rechargeFromWallet", error = java.io.IOException("offline"))
        model.rechargeFromWallet(500, 100, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResourceStatus.ERROR, model.rechargeLiveData.value?.status)
        // An IOException carries no server body, so the status has no error object.
        assertNull(model.rechargeLiveData.value?.error)
        // The request is still made, naming WALLET as the gateway in its second argument.
        assertEquals("WALLET", (data.argsOf("rechargeFromWallet").single()[1] as JsonObject)["gatewayCode"].asString)
    }

}
