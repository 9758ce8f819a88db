/*
 * A tutor opens a student's profile in Robolectric with a phone-sized 360 by 640 dp screen. The
 * intent comes from DeeplinkNavigator for the USER_PROFILE screen with user "42" and "payment".
 * The seeded server answers the tab list and each tab category's data, and it records requests, so
 * the test can check which categories were asked for and when. The steps run in a fixed order.
 * Each one depends on the pager's current tab, on fragments the previous step created, or on a
 * failure that is set and then cleared on the make-inactive path.
 */
package co.valmera.app.ui.common.userprofile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dalmero.StudentPaymentsFragment
import app.profile.info.ProfileInfoFragment
import bottomsheet.MyBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse.views
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.utils.DeeplinkNavigator
import app.injection.studentprofile.CoursesTabPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor opens a student's profile (the USER_PROFILE deeplink) on its payments tab: each other
 * tab loads its own data when picked, the info tab's parents show their remove icon and add row
 * (under the parent field alone, on a phone),
 * the photo is removed from the change-photo sheet, and the menu makes the student inactive, then
 * deletes the student.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class UserProfileTest {

    /**
     * Three tabs with categories 1 (info), 3 (courses) and 5 (payments), data keyed per category,
     * and empty answers for the photo, make-inactive and delete paths. The info data has two
     * sections, the second with two type-10 parent entries.
     */
    private val seed = """{"/v2/profiles/users/tabs": {"metaData": {"userId": 42, "name": "Asha Rao", "imageUrl": "http://127.0.0.1:1/a.png"},
          "tabs": [{"tabName": "info", "tabNameToShow": "Info", "tabCategory": 1},
            {"tabName": "courses", "tabNameToShow": "Courses", "tabCategory": 3},
            {"tabName": "payments", "tabNameToShow": "Payments", "tabCategory": 5}]},
        "/v2/profiles/users/data?tabCategoryId=1": {"responseData": [{"sectionId": 1, "sectionNameToShow": "Basic details",
          "subSections": [{"subSectionName": "E-mail", "value": "asha@example.com", "type": 3}]},
          {"sectionId": 2, "sectionNameToShow": "Parents", "subSections": [
            {"subSectionName": "Meena", "value": "9876543210", "type": 10, "isValueEditable": 1}, {"subSectionName": "Parent", "type": 10}]}]},
        "/v2/profiles/users/data?tabCategoryId=3": {"responseData": {"courses": [{"id": 9, "name": "Algebra I"}]}},
        "/v2/profiles/users/data?tabCategoryId=5": {"responseData": {"instalmentData":
          {"dueInstalments": [], "upcomingInstalments": [], "paidInstalments": []}}},
        "/profiles": {}, "/v2/tutors/student/makeInactive": {}, "/v2/users": {}}"""

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun eachTabLoadsWhenPickedAndTheTutorManagesTheStudent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Only this seed is loaded, without the base seed file.
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            // Signs in as a tutor through a helper that CouponListingTest provides.
            CouponListingTest.signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply {
                screen = "USER_PROFILE"; paramOne = "42"; paramTwo = "payment"
            })
            // visible() attaches the window so views report as shown and can be laid out on
            // screen.
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().visible().get()
            val pager = profile.findViewById<ViewPager>(R.id.viewPagerProfileTabs)
            await { pager?.adapter?.count == 3 }
            assertEquals("Asha Rao", profile.findViewById<TextView>(R.id.userName).text.toString())
            // The "payment" parameter opens the pager on index 2, the payments tab.
            assertEquals(2, pager.currentItem)
            // True once any data request asked for the given tab category.
            fun loaded(category: String) = server.requestsTo("/v2/profiles/users/data").any { it.query["tabCategoryId"] == category }
            await { loaded("5") }
            // The courses tab has not been picked yet, so its data must not have been fetched.
            assertTrue(!loaded("3"))

            // The courses tab, then the info tab, each loads when picked.
            pager.currentItem = 1
            // The tab fragments are children of the first fragment in the activity's manager;
            // exactly one courses presenter must be there.
            val courses = profile.supportFragmentManager.fragments.first().childFragmentManager.fragments
                .filterIsInstance<CoursesTabPresenter>().single()
            val courseList = courses.requireView().findViewById<RecyclerView>(R.id.rv_courses)
            await { courseList.adapter?.itemCount == 1 }
            // Measured and laid out by hand so the course row gets views whose texts can be read.
            courseList.measure(0, 0); courseList.layout(0, 0, 1080, 1920)
            assertTrue(texts(courseList).contains("Algebra I"))
            pager.currentItem = 0
            // The info fragment sits in the same manager as the courses fragment, reached through
            // the latter's parent manager.
            val info = courses.parentFragmentManager.fragments.filterIsInstance<ProfileInfoFragment>().single()
            val sections = info.requireView().findViewById<RecyclerView>(R.id.rv_profile_info)
            await { sections.adapter?.itemCount == 2 }
            val root = laidOut(profile.window.decorView)
            // first throws if any of the three texts is missing from the section views.
            val shown = listOf("Basic details", "E-mail", "asha@example.com").map { text -> views(sections).first { it is TextView && it.text.toString() == text } }
            assertTrue(shown.all { onScreen(root, it) })
            // No "Add parent" under the basic details' fields: it shows under the parent field alone.
            assertTrue(views(sections).none { it.id == R.id.ll_add_parent && it.isShown })
            // The parents section, opened, shows the parent's remove icon and the add-parent row.
            sections.getChildAt(1).findViewById<View>(R.id.layout_header).performClick()
            fun shownView(id: Int) = views(sections).firstOrNull { it.id == id && it.isShown }
            // The parents section expands after the click, so the window is laid out again on each
            // poll until the add-parent row shows.
            await { laidOut(profile.window.decorView); shownView(R.id.ll_add_parent) != null }
            // The cast fails if no remove icon is shown.
            val remove = shownView(R.id.iv_more) as ImageView
            assertTrue(onScreen(root, remove) && remove.drawable != null && onScreen(root, shownView(R.id.ll_add_parent)!!))
            assertEquals(listOf(profile.getString(R.string.add_a_parent)), texts(shownView(R.id.ll_add_parent)!!))
            // The payments tab's fragment is still added after the other tabs were picked.
            assertTrue(courses.parentFragmentManager.fragments.filterIsInstance<StudentPaymentsFragment>().single().isAdded)

            // Change photo: the sheet offers upload and delete; delete sends an empty picture.
            profile.findViewById<View>(R.id.ediProfilePicture).performClick()
            // Waits until the options sheet is in the manager and its view has been created.
            await { courses.parentFragmentManager.fragments.filterIsInstance<MyBottomSheet.OptionsSheet>().singleOrNull()?.view != null }
            val sheet = courses.parentFragmentManager.fragments.filterIsInstance<MyBottomSheet.OptionsSheet>().single()
            assertEquals(listOf(profile.getString(R.string.label_upload_photo), profile.getString(R.string.label_delete_photo)), texts(sheet.requireView()))
            ((sheet.requireView() as ViewGroup).getChildAt(1)).performClick()
            await { server.requestsTo("/profiles").isNotEmpty() }
            // Deleting sends an empty imageUrl to the profile path.
            assertEquals("", server.requestsTo("/profiles").single().json.asJsonObject["imageUrl"].asString)
            await { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.profile_image_removed) }

            // The menu makes the student inactive, then deletes the student.
            // A refused "Make inactive" shows its message, then the loader closes, so a finger's later tap
            // reaches the toolbar's menu (its overflow opens).
            server.failPath("/v2/tutors/student/makeInactive", 400, "Try later")
            // Triggers menu item id 1 directly while make-inactive is refused.
            shadowOf(profile).clickMenuItem(1)
            // The toast must differ from the photo-removed one, so the earlier toast is not
            // mistaken for the refusal.
            await { server.requestsTo("/v2/tutors/student/makeInactive").size == 1 && ShadowToast.getTextOfLatestToast() != profile.getString(R.string.profile_image_removed) }
            assertEquals("Try later", ShadowToast.getTextOfLatestToast())
            // The toolbar's overflow button is found by its content description and tapped as a
            // finger would.
            fingerTap(views(profile.findViewById(R.id.toolbar)).first { it.contentDescription?.toString() == profile.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) })
            // Looks for a shown make-inactive row in the latest popup window.
            fun makeInactiveRow() = shadowOf(app).latestPopupWindow?.contentView?.let { views(it) }?.firstOrNull { it is TextView && it.text.toString() == profile.getString(R.string.make_inactive) && it.isShown }
            await { makeInactiveRow() != null }
            server.clearFailure("/v2/tutors/student/makeInactive")
            fingerTap(makeInactiveRow()!!)
            await(Duration.ofMillis(100)) { server.requestsTo("/v2/tutors/student/makeInactive").size == 2 }
            // Both the refused and the accepted request ask for isActive "0".
            assertEquals(listOf("0", "0"), server.requestsTo("/v2/tutors/student/makeInactive").map { it.query["isActive"] })
            // Menu item id 2 deletes the student; the profile then finishes, after one delete
            // request for user "42".
            shadowOf(profile).clickMenuItem(2)
            await { profile.isFinishing }
            assertEquals("42", server.requestsTo("/v2/users").single().query["userIds"])
        }
    }
}
