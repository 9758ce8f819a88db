/*
 * Walks a tutor from the home screen's bell to the inbox's sent tab, opens the one sent
 * notification's details and deletes it from the toolbar menu. The inbox gets the details screen's
 * result only because the test hands it over with receiveResult. The stub server's recorded
 * requests then prove two things: a DELETE went to n7's own path, and the inbox asked for the sent
 * list a second time.
 */
package co.valmera.app.ui.common.notifications.details

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tutor's sent notifications: a tapped one opens its details, whose delete removes it on the
 * server; the sent list is then loaded again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class DeleteNotificationTest {

    @Test
    fun theTutorDeletesASentNotification() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The received list is seeded empty and the sent list holds one notification, n7. Its
        // title Holiday is what the details screen must show.
        val seed = """{"/v2/notifications?type=received": {"notifications": []},
            "/v2/notifications?type=sent": {"notifications": [{"id": "n7", "title": "Holiday", "message": "No class on Monday"}]},
            "/v2/notifications": [{"id": "n7"}]}"""
        StubServer.startWith(seed).use { server ->
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            CouponListingTest.signInAsTutor(app, server)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<View>(R.id.iv_notification_panel).performClick()
            val inbox = Robolectric.buildActivity(NotificationPanelActivity::class.java, awaitStarted(home)).setup().get()
            // Page 1 of the pager is the sent tab. Moving to it makes the fragment manager hold a
            // second fragment, which the next line waits for.
            inbox.findViewById<ViewPager>(R.id.view_pager_notifications).currentItem = 1
            await { inbox.supportFragmentManager.fragments.size == 2 }
            val sentTab = inbox.supportFragmentManager.fragments[1].requireView()
            val list = sentTab.findViewById<RecyclerView>(R.id.rv_notification)
            await { (list.adapter?.itemCount ?: 0) == 1 }
            // A RecyclerView creates no child views until it is measured and laid out, so without
            // these two calls getChildAt(0) would be null.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            list.getChildAt(0).performClick()

            // The intent is kept because receiveResult below must be given the same request intent
            // the inbox started.
            val started = awaitStarted(inbox)
            val detailController = Robolectric.buildActivity(NotificationDetailActivity::class.java, started).setup()
            val detail = detailController.get()
            assertEquals("Holiday", detail.findViewById<TextView>(R.id.tv_notification_title).text.toString())
            val toolbar = detail.findViewById<Toolbar>(R.id.toolbar)
            // The toolbar menu's first item is fired directly as the delete action, with no menu
            // shown.
            toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
            await { detail.isFinishing }
            assertEquals("DELETE", server.requestsTo("/v2/notifications/n7").single().method)
            // The result code is read from the details screen's shadow. Robolectric does not pass
            // it back to the inbox by itself.
            assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

            shadowOf(inbox).receiveResult(started, Activity.RESULT_OK, null)
            // Two sent-list requests mean one when the tab first loaded and one more after the
            // inbox received RESULT_OK.
            await { server.requestsTo("/v2/notifications").count { it.query["type"] == "sent" } == 2 }
        }
    }
}
