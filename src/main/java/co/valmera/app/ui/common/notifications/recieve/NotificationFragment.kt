package co.valmera.app.ui.common.notifications.recieve

import android.os.Bundle
import android.view.View
import app.notifications2.NotificationListView
import app.notifications2.NotificationView
import co.valmera.app.data.model.notifications.NotificationResponse
import co.valmera.app.ui.base.BaseFragment

/**
 * The notifications inbox: the received notifications, page by page; opening the inbox loads its
 * first page.
 */
class NotificationFragment : BaseFragment(), NotificationListView {

    @JvmField
    var presenter: NotificationView? = null

    /** The notifications loaded so far, oldest page first. */
    val notifications = ArrayList<NotificationResponse.NotificationItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.updateStatus(true, TYPE_RECEIVED)
    }

    override fun showNotifications(refresh: Boolean, response: NotificationResponse?) {
        if (refresh) notifications.clear()
        response?.notificationResponseList?.let { notifications.addAll(it) }
        stopRefreshing()
    }

    override fun stopRefreshing() {
        presenter?.setRefreshing(false)
    }

    companion object {
        const val TYPE_RECEIVED = "RECEIVED"
    }
}
