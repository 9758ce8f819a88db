package app.dalmero

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor opens a student's profile on its payments tab (the deeplink the fee students list
 * sends): the tab asks for the student's fees and, with none recorded, offers to add a record,
 * which a tutor without a premium plan is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentPaymentsTabTest {

    @Test
    fun theTutorSeesAStudentWithoutPaymentRecords() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
              "tabs": [{"tabName": "payments", "tabNameToShow": "Payments", "tabCategory": 5}]},
            "/v2/profiles/users/data?tabCategoryId=5": {"responseData": {"instalmentData":
              {"dueInstalments": [], "upcomingInstalments": [], "paidInstalments": []}}}}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
                screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "payments"
            })
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            await { server.requestsTo("/v2/profiles/users/data").isNotEmpty() }
            assertEquals("Asha Rao", profile.findViewById<TextView>(R.id.userName).text.toString())
            assertEquals(0, profile.findViewById<ViewPager>(R.id.viewPagerProfileTabs).currentItem)
            val title = profile.getString(R.string.no_payment_records)
            await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StudentPaymentsFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
            val tab = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StudentPaymentsFragment>().single()
            tab.requireView().findViewById<View>(R.id.tv_button).performClick()
            assertEquals(profile.getString(R.string.faculty_access_error), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(profile).nextStartedActivity)
            val payments = server.requestsTo("/v2/profiles/users/data").filter { it.query["tabCategoryId"] == "5" }
            assertEquals(listOf("42"), payments.map { it.query["userId"] })
        }
    }
}
