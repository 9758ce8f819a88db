/*
 * Opens HomeActivity for a signed-in tutor with a single home tab seeded on the StubServer, then
 * drives that tab. The home helper layers the login settings and the one-tab reply over each
 * test's own seed before signing in and booting the splash screen. The dashboard test checks the
 * fetched figures, their placement on a phone and the token on the request. The chats test covers
 * listing, search, the caretaker's "view as" choice, opening a conversation, and a refused then a
 * successful leave, all read back from the requests the server recorded.
 */
package co.valmera.app.ui.tutor.home

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tutor home's DASHBOARD and CHATS tabs (HomeActivity): the dashboard shows the tutor's
 * fetched dashboard, each figure by its label on a phone; the chats tab lists the conversations and
 * the unreplied ones (under their title), narrows them by a search, views a caretaker's tutor's
 * chats, opens a conversation in the chat window and leaves one (a refused leave shows the server's
 * message); a tutor has no sign-up there, and its button opens the chat contacts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class TutorHomeTabsTest {

    /**
     * The Robolectric application, shared by the helper and both tests for sign-in and string
     * lookups.
     */
    private val app = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * Seeding comes before sign-in, so that the splash and home find the login settings and a tabs
     * reply whose single tab has the given string as both its name and its type.
     */
    private fun home(server: StubServer, tab: String): HomeActivity {
        server.seed("""{"/v2/org/settings/login": {"countryCode": "91"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "$tab", "type": "$tab"}]}}""")
        signInAsTutor(app, server)
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        // The home is built from the intent the splash started, so it opens on the path a real
        // launch would take.
        return Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theDashboardTabShowsTheTutorsDashboard() {
        StubServer.startWith("""{"/tutors/dashboard": {"name": "Asha Verma", "isPro": 1, "coins": 120, "smsLeft": 40,
            "batches": 4, "students": 58, "testsConducted": 9, "lastMonthCoins": 30, "projectedCoins": 150, "signedUpStudents": 12}}""").use { server ->
            val home = home(server, "DASHBOARD")
            // Waits for the dashboard reply: its name shows only once the fetch has been answered.
            await { home.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Asha Verma" }
            val shown = listOf(R.id.tv_num_coins, R.id.tv_sms_left, R.id.tv_num_batches, R.id.tv_total_students, R.id.tv_tests_conducted)
                .map { home.findViewById<TextView>(it).text.toString() }
            // The raw numbers become the shown text, for example smsLeft 40 becomes "40 SMS left",
            // while coins stays a bare "120".
            assertEquals(listOf("120", "40 SMS left", "4 batches", "58 students", "9 tests conducted"), shown)
            // On a phone every figure is on screen, and each bare number stands right after its label.
            val root = laidOut(home.window.decorView)
            val figures = listOf(R.id.tv_name, R.id.tv_pro, R.id.tv_num_coins, R.id.tv_last_month_coins, R.id.tv_projected_coins, R.id.tv_live_left,
                R.id.tv_sms_left, R.id.tv_sms_sent, R.id.tv_num_batches, R.id.tv_total_students, R.id.tv_signed_up_students,
                R.id.tv_total_classes, R.id.tv_classes_conducted, R.id.tv_tests_conducted).map { home.findViewById<TextView>(it) }
            // The failure message lists the texts of the figures that fall off screen.
            assertTrue(figures.filterNot { onScreen(root, it) }.joinToString { it.text }, figures.all { onScreen(root, it) })
            val labelled = listOf(R.id.tv_num_coins, R.id.tv_last_month_coins, R.id.tv_projected_coins, R.id.tv_signed_up_students)
                .map { home.findViewById<TextView>(it) }
            // labelOf pairs each bare number with its label, for example the label "Coins" with
            // coins 120.
            assertEquals(listOf("Coins 120", "Last month 30", "Projected 150", "Students signed up 12"), labelled.map { "${labelOf(it)} ${it.text}" })
            // Each number's top matches its parent's top, so it sits on the same row as its label
            // and not below it.
            assertTrue(labelled.all { place(root, it).top == place(root, it.parent as android.view.View).top })
            // The dashboard fetch carries the access token that signInAsTutor stored.
            assertEquals("token-1", server.requestsTo("/tutors/dashboard").single().headers["x-access-token"])
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theChatsTabListsOpensAndLeavesConversations() {
        // The plain list returns conversation 31 and the filterId=1 list returns 32, so the two
        // lists can be told apart; the caretaker reply supplies tutor 9, user 90.
        StubServer.startWith("""{"/v2/chats/conversationList/get": [{"conversationId": 31, "name": "Ravi Kumar", "userId": 501, "lastMessage": "See you at 5"}],
            "/v2/chats/conversationList/get?filterId=1": [{"conversationId": 32, "name": "Meera Iyer", "userId": 502, "lastMessage": "Is the test today?"}],
            "/v3/careTaker/tutors": [{"tutorId": 9, "userId": 90, "name": "Asha Verma"}], "/v2/chats/conversations/leave": {}}""").use { server ->
            val home = home(server, "CHATS")
            // Assigned inside the wait, because the list view only exists once the chats tab is
            // built.
            var list: RecyclerView? = null
            // A missing list or adapter counts as zero rows, so the wait keeps polling instead of
            // throwing.
            await { list = home.findViewById(R.id.rv_Conversations); (list?.adapter?.itemCount ?: 0) == 1 }
            val unReplied = home.findViewById<RecyclerView>(R.id.rvUnRepliedConversations)
            await { unReplied.adapter?.itemCount == 1 }
            // A signed-in tutor has no sign-up; the unreplied title stands over its list, and the button opens the chat contacts.
            val root = laidOut(home.window.decorView)
            assertEquals(android.view.View.GONE, home.findViewById<android.view.View>(R.id.bt_signup).visibility)
            val title = home.findViewById<TextView>(R.id.tvUnreadConversationTitle)
            assertEquals("Not replied yet", title.text.toString())
            assertTrue("${place(root, title)} ${place(root, unReplied)}",
                onScreen(root, title) && onScreen(root, unReplied) && place(root, title).bottom == place(root, unReplied).top)
            val fab = home.findViewById<android.view.View>(R.id.fabChat)
            assertTrue(onScreen(root, fab))
            fab.performClick()
            // nextStartedActivity removes the intent it returns, so the conversation check further
            // down sees only the chat window.
            assertEquals(ChatContactsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
            // Each row's texts read in layout order, with the last message before the name.
            assertEquals(listOf("See you at 5", "Ravi Kumar"), texts(laidOut(list!!)))
            assertEquals(listOf("Is the test today?", "Meera Iyer"), texts(laidOut(unReplied)))

            // Submits the query, which must reach the server as the search parameter instead of
            // filtering only on the device.
            home.findViewById<SearchView>(R.id.search_view).setQuery("Ravi", true)
            await { server.requestsTo("/v2/chats/conversationList/get").any { it.query["search"] == "Ravi" } }
            // The "view as" row shows, and opens the tutors, once the caretaker's tutors have come.
            await { home.findViewById<android.view.View>(R.id.cl_view_as).hasOnClickListeners() }
            home.findViewById<android.view.View>(R.id.cl_view_as).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            await { server.requestsTo("/v2/chats/conversationList/get").any { it.query["tutorId"] == "9" && it.query["userId"] == "90" } }

            laidOut(list!!).getChildAt(0).performClick()
            val chat = shadowOf(home).nextStartedActivity
            assertEquals(ChatWindowActivity::class.java.name, chat.component?.className)
            // The participant handed to the chat window is the first row's user, 501 from the
            // seed.
            assertEquals(501, chat.getParcelableExtra<DbParticipant>(ChatWindowActivity.PARAM_PARTICIPANT)!!.userId)

            // A long press on the first row asks to leave, and the positive button confirms it.
            val leave = {
                laidOut(list!!).getChildAt(0).performLongClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // The leave path now answers 406 with this message, and the screen must show that
            // message as a toast.
            server.failPath("/v2/chats/conversations/leave", 406, "Group admins cannot leave")
            leave()
            await { ShadowToast.getTextOfLatestToast() == "Group admins cannot leave" }
            server.clearFailure("/v2/chats/conversations/leave")
            // The fetch count is taken before the second leave, so the refresh that follows a
            // successful leave can be detected.
            val fetched = server.requestsTo("/v2/chats/conversationList/get").size
            leave()
            await { server.requestsTo("/v2/chats/conversationList/get").size > fetched }
            // The last leave request names conversation 31, the first row.
            assertEquals(31, server.requestsTo("/v2/chats/conversations/leave").last().json.asJsonObject["conversationId"].asInt)
        }
    }
}
