/*
 * Tests CourseResellPermissionsActivity from the course overview of course 12, for a tutor allowed
 * to edit permissions. The overview is opened through the COURSE_DETAILS deeplink; its permissions
 * link starts the screen for a result, and the test builds that screen from the started intent.
 * Each shared permission is a checkbox row; after one is unticked, Done first meets a failure set
 * on the permissions path, which must keep the screen open with the server's message. After the
 * failure is cleared, Done sends a PUT with the ticked permissions left and finishes with
 * RESULT_OK.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview.permissions

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A course's resell permissions: the course overview's "Edit permissions" link opens them with
 * the permissions the course shares, ticked; one taken off, Done sends the rest and hands back
 * RESULT_OK; a refused change shows the server's message and keeps the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseResellPermissionsActivityTest {

    @Test
    fun theOverviewsPermissionsLinkEditsTheSharedPermissions() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // canEditPermissions 1 lets the overview show the link; the two sharedPermissions become
        // the screen's two ticked rows.
        StubServer.startWith("""{"/v2/course/12": {"course": {"metadata": {"id": 12, "isLiked": 0, "canEditPermissions": 1},
            "details": {"name": "Physics crash course"}, "createdBy": {"name": "Asha Verma", "sharedPermissions": ["Edit content", "Add coupons"]}}},
            "/v2/course/shared/permissions/12": {}}""").use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "12" })
            val overview = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            val link = overview.findViewById<TextView>(R.id.tv_view_permissions)
            // The wait needs the link both shown and reading Edit permissions before it is tapped.
            await { link.isShown && link.text.toString() == "Edit permissions" }
            link.performClick()

            val opened = shadowOf(overview).nextStartedActivityForResult
            // The overview starts the screen for a result with request code 12323.
            assertEquals(12323, opened.requestCode)
            val screen = Robolectric.buildActivity(CourseResellPermissionsActivity::class.java, opened.intent).setup().get()
            // The rows are read as the laid-out list's children, so they must be laid out before
            // getChildAt finds them.
            val rows = laidOut(screen.findViewById<RecyclerView>(R.id.rv_course_permissions))
            assertEquals("Edit permissions", screen.findViewById<Toolbar>(R.id.toolbar_permission_resell).title)
            assertEquals(listOf("Physics crash course"), texts(screen.findViewById(R.id.tv_header)))
            assertEquals(listOf("Edit content", "Add coupons"), texts(rows))
            // Each row is a CheckBox; child 1 is Add coupons, the second shared permission.
            val addCoupons = rows.getChildAt(1) as CheckBox
            assertTrue(addCoupons.isChecked && addCoupons.isEnabled)
            // Unticking Add coupons leaves Edit content as the only ticked permission.
            addCoupons.performClick()

            server.failPath("/v2/course/shared/permissions/12", 406, "Only the creator may change this")
            screen.findViewById<View>(R.id.btn_done).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Only the creator may change this" }
            // A refused change leaves the screen open, so the user can try again.
            assertFalse(screen.isFinishing)
            server.clearFailure("/v2/course/shared/permissions/12")
            screen.findViewById<View>(R.id.btn_done).performClick()
            await { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The last request to the path is the successful Done; its body lists only the
            // permissions still ticked.
            val body = server.requestsTo("/v2/course/shared/permissions/12").last()
            assertEquals("PUT", body.method)
            assertEquals(listOf("Edit content"), body.json.asJsonObject["sharedPermissions"].asJsonArray.map { it.asString })
        }
    }
}
