/*
 * Shows a paged list of notifications of one type, RECEIVED or SENT, chosen through newInstance.
 * onViewCreated and pull-to-refresh ask the presenter for a fresh first page. Scrolling to the
 * bottom asks for the next page while hasMorePages is true and no load is running. The presenter
 * answers through showNotifications, which fills and redraws the list, and through stopRefreshing,
 * which clears the loading flag. A tap on a sent notification opens NotificationDetailActivity,
 * and a delete there reloads this list.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notifications2.NotificationListView
import app.notifications2.NotificationView
import app.notifications2.NotificationsPresenter
import app.ui.binding.NotificationPanelBinding2
import co.valmera.app.R
import co.valmera.app.data.model.notifications.NotificationResponse
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import javax.inject.Inject

/**
 * The notifications inbox: the received notifications, page by page; opening the inbox loads its
 * first page. A tap marks one read, "mark all as read" marks them all and reloads.
 */
class NotificationFragment : BaseFragment(), NotificationListView {

    @Inject
    @JvmField
    var presenter: NotificationView? = null

    /** The notifications loaded so far, oldest page first. */
    val notifications = ArrayList<NotificationResponse.NotificationItem>()

    /**
     * Null outside the view's lifetime. Callbacks that arrive after onDestroyView still update
     * notifications but skip the views.
     */
    private var binding: NotificationPanelBinding2? = null

    /** RECEIVED, or SENT for the tutor's sent notifications. */
    private val type get() = arguments?.getString(ARG_TYPE) ?: TYPE_RECEIVED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection and onAttach run here rather than in onCreate, so they repeat each time the
        // view is rebuilt, matching onDetach in onDestroyView.
        getActivityInjector().injectNotificationFragment(this)
        (presenter as NotificationsPresenter).onAttach(this)
        val binding = NotificationPanelBinding2.inflate(inflater, container, false)
        this.binding = binding
        binding.rvNotification.layoutManager = LinearLayoutManager(context)
        binding.rvNotification.adapter = NotificationAdapter()
        binding.rvNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot scroll further down. The
                // isLoading check keeps several scroll events from requesting the same page;
                // stopRefreshing clears the flag.
                if (!recyclerView.canScrollVertically(1) && presenter!!.hasMorePages() && !presenter!!.isLoading) {
                    // false means the next page is appended rather than loaded as a fresh first
                    // page.
                    presenter?.loadNotifications(false, type)
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { presenter?.loadNotifications(true, type) }
        binding.textMarkAsRead.setOnClickListener { presenter?.markAllAsRead() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.loadNotifications(true, type)
    }

    override fun onDestroyView() {
        (presenter as NotificationsPresenter).onDetach()
        binding = null
        super.onDestroyView()
    }

    override fun showNotifications(refresh: Boolean, response: NotificationResponse?) {
        // With refresh true the list is cleared and then filled; with false the new items are
        // appended. A null response appends nothing but still redraws and recounts.
        if (refresh) notifications.clear()
        response?.notificationResponseList?.let { notifications.addAll(it) }
        // Runs before the binding check, so the loading flag is cleared even when the view is
        // gone.
        stopRefreshing()
        val binding = binding ?: return
        binding.rvNotification.adapter?.notifyDataSetChanged()
        // A null isRead counts as unread. Example: items with isRead true, false and null give 2.
        val unread = notifications.count { it.isRead != true }
        // unread is passed twice: once to choose the plural form and once as the format argument.
        binding.textNotificationCount.text = resources.getQuantityString(R.plurals.unread_notifications, unread, unread)
        binding.llEmptyState.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        binding.tvEmptyTitle.text = getString(R.string.no_notifications)
    }

    override fun stopRefreshing() {
        presenter?.setLoading(false)
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    private inner class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = notifications.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = notifications[position]
            holder.itemView.findViewById<TextView>(R.id.tv_notification_title).text = item.title
            holder.itemView.findViewById<TextView>(R.id.tv_notification_message).text = item.message
            // Read items are drawn at 60% opacity.
            holder.itemView.alpha = if (item.isRead == true) 0.6f else 1f
            holder.itemView.setOnClickListener {
                // Sent notifications open the detail screen. Received ones only change their read
                // state, and only when they are still unread.
                if (type == TYPE_SENT) {
                    startActivityForResult(NotificationDetailActivity.createIntent(requireContext(), item.id, item.title, item.message), REQUEST_DETAIL)
                } else if (item.isRead != true) {
                    // The flag is set locally before the presenter call, so the next line dims the
                    // row and lowers the count at once.
                    item.isRead = true
                    presenter?.markAsRead(item.id)
                    showNotifications(false, null)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the detail screen, which it sets after a delete, triggers a full
        // reload.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) presenter?.loadNotifications(true, type)
    }

    companion object {
        const val TYPE_RECEIVED = "RECEIVED"
        const val TYPE_SENT = "SENT"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val REQUEST_DETAIL = 1

        fun newInstance(type: String) = NotificationFragment().apply { arguments = Bundle().apply { putString(ARG_TYPE, type) } }
    }
}
