/*
 * Tests the shipping address screens against a stub server, with a signed-in student set up by
 * writing the network config, initialising Environment and setting the login state and token
 * directly. The first test reaches AddAddressActivity from a course overview whose course ships
 * material, checks each field's label and hint, sees an empty form refused with a toast, then
 * fills the form, picks a state from a dialog and reads the POST and the returned result. The
 * second recreates the form before filling it and expects a refused save's message. The third
 * deletes the one saved address on EditDeleteAddressActivity and expects an empty list and one
 * DELETE.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.labelOf
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog

/**
 * Adding a shipping address: a student buying a course that ships material, with no address
 * saved, is sent from the overview's buy button to AddAddressActivity (AddShipmentAddressViewModel);
 * each field is read by its label, an empty name is refused, a filled form reaches the server and
 * hands the new address's id back. On the list of saved addresses (EditDeleteAddressActivity), the
 * last one deleted leaves none listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AddAddressActivityTest {

    @Test
    fun theOverviewsBuyAsksForAnAddressAndSavesIt() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Course 21 has physical delivery enabled and one state (key KA, name Karnataka); the
        // address path answers with id 41, which the form is expected to hand back as ADDRESS_ID.
        StubServer.startWith("""{"/v2/course/21": {"course": {"metadata": {"id": 21, "isLiked": 0},
              "details": {"name": "Biology kit"}, "installments": {"purchasedViaInstallment": 0},
              "physicalShipment": {"isPhysicalDeliveryEnabled": 1, "text": "Books are shipped"},
              "states": [{"key": "KA", "name": "Karnataka"}],
              "priceDetails": {"isPreview": 0, "coursePrice": 900, "totalPayableAmount": 90000}}},
            "/v2/course/student/address": {"id": 41}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            // The COURSE_DETAILS deeplink with paramOne 21 gives the intent that opens the course
            // screen for this course.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "21" })
            val course = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            await { course.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Biology kit" }

            // With shipment enabled and no address chosen, the buy button is expected to start the
            // address form for a result rather than a payment.
            course.findViewById<TextView>(R.id.btn_bottom).performClick()
            val form = shadowOf(course).nextStartedActivityForResult
            assertEquals(AddAddressActivity::class.java.name, form.intent.component?.className)
            // The form is built from the very intent the overview started, so any extras it
            // carries are kept.
            val screen = Robolectric.buildActivity(AddAddressActivity::class.java, form.intent).setup().get()
            // Each field is read by the label just before it; the state picker asks for a state.
            assertEquals(listOf("Full name", "Mobile number", "Address line 1", "City or district", "Pin code", "State"),
                listOf(R.id.etFullName, R.id.et_mobile, R.id.etAddressLine1, R.id.etCityDistrict, R.id.etPinCode, R.id.tvStateSelection)
                    .map { labelOf(screen.findViewById(it)) })
            assertEquals("Enter your full name", screen.findViewById<EditText>(R.id.etFullName).hint.toString())
            assertEquals("Select your state", screen.findViewById<TextView>(R.id.tvStateSelection).hint.toString())
            // Saving an empty form is refused before any request, with the name's hint as the
            // toast, so the name is checked first.
            screen.findViewById<TextView>(R.id.save_button).performClick()
            assertEquals("Enter your full name", ShadowToast.getTextOfLatestToast())

            // Five text fields are filled; the state is not a text field and is chosen through its
            // picker below.
            mapOf(R.id.etFullName to "Meera Rao", R.id.et_mobile to "9876543210", R.id.etAddressLine1 to "12 Lake Road",
                R.id.etCityDistrict to "Mysuru", R.id.etPinCode to "570001")
                .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
            screen.findViewById<TextView>(R.id.tvStateSelection).performClick()
            // The state picker is an AlertDialog listing the course's states; performItemClick
            // needs a row view, so position 0's view is taken from the list's adapter.
            val states = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            states.performItemClick(states.adapter.getView(0, null, states), 0, 0)
            screen.findViewById<TextView>(R.id.save_button).performClick()
            // The form finishes only after a save succeeds, so waiting for isFinishing also waits
            // for the POST.
            await { screen.isFinishing }
            // The body holds the state's name, Karnataka, not its key KA.
            val sent = server.requestsTo("/v2/course/student/address").single { it.method == "POST" }.json.asJsonObject
            assertEquals("Meera Rao", sent["name"].asString)
            assertEquals("Karnataka", sent["state"].asString)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The id 41 from the server's answer comes back under ADDRESS_ID; -1 would mean no id
            // was set.
            assertEquals(41, shadowOf(screen).resultIntent.getIntExtra("ADDRESS_ID", -1))
        }
    }

    /** The form turned (recreated, its view model kept) still shows why the server refused a save. */
    @Test
    fun aTurnedFormShowsARefusedSave() {
        // Only the address path is stubbed, and it fails with 400 and a message before the screen
        // exists.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            server.failPath("/v2/course/student/address", 400, "We do not ship to this pin code")
            // setup().recreate() rebuilds the activity, and get() returns the new instance, so the
            // fields are filled and the save is made on the recreated screen.
            val screen = Robolectric.buildActivity(AddAddressActivity::class.java).setup().recreate().get()
            mapOf(R.id.etFullName to "Meera Rao", R.id.et_mobile to "9876543210", R.id.etAddressLine1 to "12 Lake Road",
                R.id.etCityDistrict to "Mysuru", R.id.etPinCode to "570001")
                .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
            screen.findViewById<TextView>(R.id.save_button).performClick()
            await { ShadowToast.getTextOfLatestToast() == "We do not ship to this pin code" }
        }
    }

    @Test
    fun theLastAddressDeletedLeavesNoAddressListed() {
        // One saved address with id 5, and a delete path for it that answers an empty object.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/student/address": {"studentAddress": [{"id": 5, "name": "Meera Rao",
              "mobile": "9876543210", "addressLine1": "12 Lake Road", "city": "Mysuru"}]},
            "/v2/course/student/address/5": {}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            val screen = Robolectric.buildActivity(EditDeleteAddressActivity::class.java).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.addressList)
            // The decor view is laid out again on each check, because the delete button exists in
            // the list only once a row is bound.
            await { laidOut(screen.window.decorView); list.findViewById<View>(R.id.tv_address_delete) != null }
            // With no address left, the server's answer holds no address list.
            server.put("/v2/course/student/address", JsonObject())
            fingerTap(list.findViewById(R.id.tv_address_delete))
            // After the delete, the list must shrink to zero rows from the emptied answer.
            await { list.adapter!!.itemCount == 0 }
            // Exactly one DELETE reaches the address's own path.
            assertEquals(1, server.requestsTo("/v2/course/student/address/5").count { it.method == "DELETE" })
        }
    }
}
