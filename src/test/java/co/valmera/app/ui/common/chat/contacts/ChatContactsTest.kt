/*
 * A Robolectric test opens the chat contacts screen straight from its activity, without the splash
 * or home, against a StubServer seeded with two contacts. It writes the network config for the
 * stub, runs Environment init, and signs in a student with an access token. It then waits for the
 * list and checks that each contact's name and batches are shown. It also checks that the contacts
 * request carried that token in its header.
 */
package co.valmera.app.ui.common.chat.contacts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat contacts screen lists the people the server says the user can chat with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ChatContactsTest {

    @Test
    fun theScreenListsTheChatContacts() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The second contact's batches string holds two names separated by a comma, and the screen
        // shows it unchanged.
        val seed = """{"/conversationContacts": [{"id": 1, "name": "Asha Rao", "batches": "Algebra"},
            {"id": 2, "name": "Ravi Kumar", "batches": "Physics, Algebra"}]}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            // Environment init runs after the config is written, so it reads the stub server's
            // address.
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value

            val screen = Robolectric.buildActivity(ChatContactsActivity::class.java).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_chat_contacts)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            // The list is measured and laid out by hand so that its rows exist as child views.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            // This local helper keeps empty texts and hidden views, because it only checks
            // containment.
            fun texts(view: View): List<String> = when (view) {
                is TextView -> listOf(view.text.toString())
                is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
            assertEquals(2, list.adapter!!.itemCount)
            assertTrue(texts(list).containsAll(listOf("Asha Rao", "Ravi Kumar", "Physics, Algebra")))
            // The access token set above must travel in the x-access-token header of the single
            // contacts request.
            assertEquals("token-1", server.requestsTo("/conversationContacts").single().headers["x-access-token"])
        }
    }
}
