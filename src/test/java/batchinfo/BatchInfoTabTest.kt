/*
 * Opens a student's profile as a tutor through DeeplinkNavigator and drives its batches tab
 * against a StubServer. openBatchesTab does the shared part: it clears the stored login details,
 * signs the tutor in, builds the profile from the deeplink intent, and waits until the
 * BatchInfoFragment nested in a child fragment manager has a view. The first test goes through the
 * row options, the inactive option and the confirmation, then checks the status post and the
 * reload of the list. The second goes through the empty-state button and the picker built from its
 * recorded intent, feeds the picker's result back, and checks the post to the multiple path.
 */
package batchinfo

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A tutor opens a student's profile on its batches tab: the tab lists the student's batches, and
 * a batch's options make the student inactive in it (the status sent, then the list asked again);
 * a student in no batch is added to the batches the tutor picks (SelectMultiItemActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchInfoTabTest {

    @Test
    fun theTutorMakesTheStudentInactiveInABatch() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The data document's key carries ?tabCategoryId=2, the category of the only tab, so the
        // batches tab gets this one active batch.
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "studentId": 9, "name": "Asha Rao"},
              "tabs": [{"tabName": "batches", "tabNameToShow": "Batches", "tabCategory": 2}]},
            "/v2/profiles/users/data?tabCategoryId=2": {"responseData": [
              {"batchId": 5, "batchCode": "B5", "name": "Algebra", "isActive": 1, "hasPermission": 1, "createdDate": "2026-01-05"}]},
            "/v2/batches/student/changeStatus": {}}"""
        StubServer.startWith(seed).use { server ->
            val list = openBatchesTab(app, server).second.findViewById<RecyclerView>(R.id.rv_batch_progress)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            // The list has no parent to size it in the test. Measuring and laying it out at 1080
            // by 2000 makes it bind rows, so getChildAt(0) exists.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            val row = list.getChildAt(0)
            assertEquals("Algebra", row.findViewById<TextView>(R.id.tvBatchName).text.toString())

            row.findViewById<android.view.View>(R.id.ivOptions).performClick()
            // Choosing tv_option_2 in the options dialog and then tv_done in the confirmation that
            // follows is the path that makes the student inactive.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_option_2).performClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_done).performClick()
            await { server.requestsTo("/v2/batches/student/changeStatus").isNotEmpty() }
            val sent = server.requestsTo("/v2/batches/student/changeStatus").single().json.asJsonObject
            // The studentId 9 comes from the tabs metadata, not from the profile id 42 in the
            // deeplink. isActive 0 is the inactive status.
            assertEquals(listOf("B5", "9", "0"), listOf("batchCode", "studentId", "isActive").map { sent[it].asString })
            // Two requests to the data path are expected: the first load and the reload after the
            // status change.
            await { server.requestsTo("/v2/profiles/users/data").size == 2 }
        }
    }

    @Test
    fun theTutorAddsAStudentWithNoBatchToPickedBatches() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "studentId": 9, "name": "Asha Rao", "mobile": "98 765-43210"},
              "tabs": [{"tabName": "batches", "tabNameToShow": "Batches", "tabCategory": 2}]},
            "/v2/profiles/users/data?tabCategoryId=2": {"responseData": []},
            "/tutors/batches": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}, {"batchId": 6, "batchCode": "B6", "name": "Geometry"}],
            "/batches/students/multiple": {}}"""
        StubServer.startWith(seed).use { server ->
            val (profile, tab) = openBatchesTab(app, server)
            // The premium status and an expiry of Long.MAX_VALUE are stored before the add button
            // is tapped.
            app.dataManager.tutorPremiumStatus = AppConstants.YesNo.YES.value
            app.dataManager.tutorPremiumExpiry = Long.MAX_VALUE
            val add = tab.findViewById<TextView>(R.id.empty_batches_button)
            await { add.isShown }
            add.performClick()
            var pick: Intent? = null
            // The picker start is polled for, and its intent is kept so the picker's result can be
            // handed back under it below.
            await { pick = shadowOf(profile).nextStartedActivityForResult?.intent; pick != null }
            val picker = Robolectric.buildActivity(SelectMultiItemActivity::class.java, pick).setup().get()
            val rows = picker.findViewById<RecyclerView>(R.id.rv_list).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            // Each row is a CheckBox labelled with a batch name from /tutors/batches, in the order
            // the server sent them.
            assertEquals(listOf("Algebra", "Geometry"), (0 until rows.childCount).map { (rows.getChildAt(it) as CheckBox).text.toString() })
            // Ticking only the second row, Geometry, means only its code B6 is sent.
            rows.getChildAt(1).performClick()
            picker.findViewById<View>(R.id.ll_btn_done).performClick()
            shadowOf(profile).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            await { server.requestsTo("/batches/students/multiple").isNotEmpty() }
            val sent = server.requestsTo("/batches/students/multiple").single().json.asJsonObject
            // toString keeps the JSON quoting. The mobile goes out with its space and dash
            // removed: "98 765-43210" becomes "9876543210".
            assertEquals(listOf("[\"B6\"]", "\"Asha Rao\"", "\"9876543210\""), listOf("batchCodeColl", "name", "mobile").map { sent[it].toString() })
        }
    }

    /** Signs the tutor in and opens the student's profile on its batches tab. */
    private fun openBatchesTab(app: ValmeraApplication, server: StubServer): Pair<UserProfileActivity, View> {
        // Clears any login details an earlier test left behind, before signing in.
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        CouponListingTest.signInAsTutor(app, server)
        val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
            // paramOne carries the profile's user id 42, and paramTwo picks the batch tab.
            screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "batch"
        })
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        // The tab fragment sits in the child fragment manager of a top-level fragment, so both
        // levels are searched. The wait ends only once its view exists.
        await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is BatchInfoFragment && it.view != null } }
        return profile to profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BatchInfoFragment>().single().requireView()
    }
}
