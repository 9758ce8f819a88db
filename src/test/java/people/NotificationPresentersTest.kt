/*
 * Tests NotificationsPresenter's paging, mark-all-read and failure handling, and the two outcomes
 * of NotificationDeletePresenter. Both views log their callbacks into the shared events list as
 * tagged strings. Recorded calls show how the inbox request is built: the offset at index 2 grows
 * by the page size of 20 and returns to 0 on a refresh, the box name is at index 3, and the viewed
 * student id is at index 4. A full page of 20 means more pages may follow; a shorter page ends
 * paging.
 */
package people

import app.notifications2.NotificationListView
import app.notifications2.NotificationsPresenter
import app.ui.notifications.NotificationDeletePresenter
import app.ui.notifications.NotificationsView
import co.valmera.app.data.model.notifications.NotificationResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The notifications inbox and deleting a sent notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationPresentersTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val inbox = object : NotificationListView {
        override fun showNotifications(refresh: Boolean, response: NotificationResponse?) {
            events += "show:$refresh:${response?.notificationResponseList?.size}"
        }
        override fun stopRefreshing() {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun hideProgress() { events += "hideProgress" }
    }

    /**
     * Builds a reply holding count notifications with ids n1 to n<count>; only the count is
     * checked.
     */
    private fun page(count: Int) =
        """{"data":{"notifications":[${(1..count).joinToString(",") { "{\"id\":\"n$it\"}" }}]}}"""

    /**
     * Wraps an error response with the given status code and an empty JSON body, so a test picks
     * the status code the presenter branches on.
     */
    private fun httpError(code: Int) =
        RetrofitException.httpError("https://server/", Response.error<Any>(code, "{}".toResponseBody()), null)

    private fun inboxPresenter() = NotificationsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.onAttach(inbox) }

    @Test
    fun inboxPagesByTwentyUntilAShortPageAndAReloadStartsOver() {
        // A stored viewing student id of -1 is sent as null at index 4, as asserted below.
        data.pref("getParentCurrentViewingStudentId", -1)
        val presenter = inboxPresenter()
        data.reply("getNotifications", page(20))
        presenter.loadNotifications(true, "RECEIVED")
        // 20 items equal the page size, so more pages are expected.
        assertTrue(presenter.hasMorePages())

        data.reply("getNotifications", page(4))
        // false continues from the earlier page, so the offset is 20; 4 items are fewer than 20,
        // so paging ends.
        presenter.loadNotifications(false, "RECEIVED")
        assertFalse(presenter.hasMorePages())

        data.reply("getNotifications", page(1))
        // true starts over at offset 0 whatever was loaded before.
        presenter.loadNotifications(true, "RECEIVED")

        val calls = data.argsOf("getNotifications")
        assertEquals(listOf(0, 20, 0), calls.map { it[2] })
        // The box name "RECEIVED" is sent in lower case.
        assertEquals("received", calls[0][3])
        assertEquals(null, calls[0][4])
        assertEquals(listOf("show:true:20", "show:false:4", "show:true:1"), events)
    }

    @Test
    fun inboxOfAParentAsksForTheChildBeingViewed() {
        data.pref("getParentCurrentViewingStudentId", 42)
        data.reply("getNotifications", page(1))
        inboxPresenter().loadNotifications(true, "RECEIVED")
        assertEquals(42, data.argsOf("getNotifications")[0][4])
    }

    @Test
    fun markingAllReadReloadsTheReceivedInboxFromTheStart() {
        data.pref("getParentCurrentViewingStudentId", -1)
        data.reply("markAllAsread", """{"message":"ok"}""")
        data.reply("getNotifications", page(2))
        // markAllAsRead makes one mark-all call and then a fresh load from offset 0, which is why
        // both replies are queued first.
        inboxPresenter().markAllAsRead()
        assertEquals(1, data.argsOf("markAllAsread").size)
        assertEquals(0, data.argsOf("getNotifications")[0][2])
        assertEquals(listOf("show:true:2"), events)
    }

    @Test
    fun aFailedInboxCallHidesProgressUnlessTheServerSaid406() {
        data.pref("getParentCurrentViewingStudentId", -1)
        // A 500 failure hides the progress; a 406 records nothing at all, not even hideProgress.
        data.reply("getNotifications", error = httpError(500))
        inboxPresenter().loadNotifications(true, "RECEIVED")
        assertEquals(listOf("hideProgress"), events)

        events.clear()
        data.reply("getNotifications", error = httpError(406))
        inboxPresenter().loadNotifications(true, "RECEIVED")
        assertEquals(emptyList<String>(), events)
    }

    private val details = object : NotificationsView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun refreshNotifications() { events += "refresh" }
        override fun showAlreadyDeleted() { events += "alreadyDeleted" }
    }

    @Test
    fun deletingRefreshesTheListOrSaysItWasDeletedBefore() {
        val presenter = NotificationDeletePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(details)
        data.reply("deleteNotification", """{"message":"deleted"}""")
        // A successful delete asks the view to refresh; a 406 makes it report the notification as
        // already deleted. Each reply is queued just before its call, and the id travels at
        // argument index 1.
        presenter.deleteNotification("n7")
        data.reply("deleteNotification", error = httpError(406))
        presenter.deleteNotification("n7")
        assertEquals(listOf("refresh", "alreadyDeleted"), events)
        assertEquals("n7", data.argsOf("deleteNotification")[0][1])
    }
}
