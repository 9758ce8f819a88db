/*
 * Robolectric tests of a student's profile on the assignments tab. The first test seeds a
 * StubServer with the profile's tabs and data, signs in as a tutor, and opens UserProfileActivity
 * from a deeplink intent. It finds ProfileAssignmentFragment inside the child fragment managers,
 * lays out its list, and reads the names and creator lines. It then checks which user the data
 * request named. The second test drives AssignmentAdapter alone to check the header's count after
 * the items are cleared.
 */
package app.assignment

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A tutor opens a student's profile on its assignments tab (a deeplink naming the tab in the
 * singular): the tab lists the assignments the server holds for the student.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ProfileAssignmentTabTest {

    @Test
    fun theTutorSeesAStudentsAssignments() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The data path seeded with tabCategoryId=6 holds the one assignment. The plain data path
        // returns an empty list, so a list showing the assignment proves the tab asked with that
        // category.
        val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao"},
              "tabs": [{"tabName": "assignments", "tabNameToShow": "Assignments", "tabCategory": 6}]},
            "/v2/profiles/users/data": {"responseData": []},
            "/v2/profiles/users/data?tabCategoryId=6": {"responseData": [
              {"topic": "Algebra worksheet", "tutorName": "Mr Sen", "statusToShow": "Submitted", "statusColor": "#2E7D32"}]}}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            // paramOne is the student's user id. paramTwo names the tab in the singular, while the
            // server's tabName is plural, so the screen must match the two.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
                screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "assignment"
            })
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            // The tab fragment sits in the child fragment manager of a top-level fragment, not in
            // the activity's own manager.
            await { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is ProfileAssignmentFragment && it.view != null } }
            val tab = profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileAssignmentFragment>().single()
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_assignment)
            // Lays the list out at 1080 by 2000 px and reads the name of each child row. It
            // returns an empty list until the rows are bound.
            fun names(): List<String> {
                list.measure(0, 0)
                list.layout(0, 0, 1080, 2000)
                return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvAssignmentName)?.text?.toString() }
            }
            await { names().isNotEmpty() }
            assertEquals(listOf("Algebra worksheet"), names())
            // The creator line adds the "Created by " prefix to the tutorName from the response.
            assertEquals(listOf("Created by Mr Sen"), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvCreatorName)?.text?.toString() })
            val asked = server.requestsTo("/v2/profiles/users/data").filter { it.query["tabCategoryId"] == "6" }
            // The category-6 data request must name user 42, the id taken from the deeplink.
            assertEquals(listOf("42"), asked.map { it.query["userId"] })
        }
    }

    /** A filter that finds nothing empties the list under the header: the header counts none. */
    @Test
    fun theHeaderCountsNoAssignmentsOnceTheListIsEmptied() {
        // The header is the holder for position 0. It is bound once with two items and again after
        // clearItems, so the check shows the count is read at each bind, not kept from the first.
        val adapter = AssignmentAdapter {}
        val header = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.setItems(arrayListOf(AssignmentModel(), AssignmentModel()))
        adapter.onBindViewHolder(header, 0)
        adapter.clearItems()
        adapter.onBindViewHolder(header, 0)
        assertEquals("0 Assignments", header.itemView.findViewById<TextView>(R.id.tvAssignmentText).text.toString())
    }
}
