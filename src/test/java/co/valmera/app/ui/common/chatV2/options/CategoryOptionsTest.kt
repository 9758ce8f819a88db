/*
 * Drives the category picker against a stub server seeded with two levels of organisation
 * categories. A tutor is signed in, the chat contacts screen is opened from its deeplink, and its
 * toolbar item starts the category screen, whose started intent is built into a real activity.
 * Ticking a parent makes a second fetch keyed by that parent's id. The list is laid out again so
 * the new rows exist as children. Done then sends only the ticked child's id, and the settings
 * screen named by the seeded deeplink is started.
 */
package co.valmera.app.ui.common.chatV2.options

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.settings.SettingsActivity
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
 * The organisation's categories (the chat contacts' Categories), listed by name: ticking one with sub-categories loads them; Done saves the
 * ticked leaf categories and opens the screen the server's answer names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CategoryOptionsTest {

    @Test
    fun theUserPicksASubCategory() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The seed maps each request path, with its query where one is given, to a JSON answer:
        // pcIds=[] returns the top level, where only id 1 has sub-categories, and pcIds=[1]
        // returns that parent's two children, which carry no names.
        val seed = """{"/v2/orgCat/get?pcIds=[]": {"categories": [{"id": 1, "name": "Science", "hasSubCategory": 1}, {"id": 2, "name": "Arts", "hasSubCategory": 0}]},
            "/v2/orgCat/get?pcIds=[1]": {"categories": [{"id": 5, "hasSubCategory": 0}, {"id": 6, "hasSubCategory": 0}]},
            "/v2/orgCat/map": {"deeplink": {"screen": "SCREEN_SETTINGS"}}, "/conversationContacts": []}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val contacts = Robolectric.buildActivity(ChatContactsActivity::class.java,
                DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_CHAT_CONTACTS" })).setup().get()
            // Tapping the menu item only starts the category activity; awaitStarted hands back the
            // started intent so it can be built here, since Robolectric does not launch started
            // activities on its own.
            contacts.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_chat_categories, 0)
            val screen = Robolectric.buildActivity(CategoryActivity::class.java, awaitStarted(contacts)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_categories)
            await { list.adapter?.itemCount == 2 }
            // A RecyclerView makes no child views until it is measured and laid out, so the list
            // gets a 1080 by 2000 area before its rows are read and clicked.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            assertEquals(listOf("Science", "Arts"), texts(list))
            list.getChildAt(0).performClick()
            // The screen's categories switch to the children once the pcIds=[1] answer arrives, so
            // a first id of 5 marks the sub-level as loaded.
            await { screen.categories?.categories?.firstOrNull()?.id == 5 }
            assertEquals("[1]", server.requestsTo("/v2/orgCat/get").last().query["pcIds"])

            // The adapter now holds the two children, so layout is repeated to bind them before
            // the second child, id 6, is ticked.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            list.getChildAt(1).performClick()
            screen.findViewById<View>(R.id.btn_categories_done).performClick()
            assertEquals(SettingsActivity::class.java.name, awaitStarted(screen).component!!.className)
            val body = server.requestsTo("/v2/orgCat/map").single().json.asJsonObject
            // Only id 6 is sent: parent 1 and the unticked child 5 stay out of categoryIds.
            assertEquals(listOf(6), body["categoryIds"].asJsonArray.map { it.asInt })
        }
    }
}
