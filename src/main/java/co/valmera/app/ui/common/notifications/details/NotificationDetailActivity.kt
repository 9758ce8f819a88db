/*
 * Shows one sent notification's title and message and lets the user delete it through the injected
 * presenter. createIntent packs the id, title and message into the intent. onCreate shows the two
 * texts, attaches the presenter and adds a Delete menu item. The presenter answers through
 * refreshNotifications, which closes the screen with RESULT_OK, or through showAlreadyDeleted,
 * which only shows a message and leaves the screen open.
 */
package co.valmera.app.ui.common.notifications.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.ui.binding.NotificationDetailBinding
import app.ui.notifications.MediaService
import app.ui.notifications.NotificationDeletePresenter
import app.ui.notifications.NotificationsView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A sent notification, opened from the inbox's sent list; its menu deletes it, and the list is
 * then loaded again.
 */
class NotificationDetailActivity : BaseActivity(), NotificationsView {

    @Inject
    @JvmField
    var presenter: MediaService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectNotificationDetailActivity(this)
        super.onCreate(savedInstanceState)
        val binding = NotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.notifications)
        // Both texts come only from the extras and nothing is loaded. A missing extra leaves its
        // view blank.
        binding.root.findViewById<TextView>(R.id.tv_notification_title).text = intent.getStringExtra(EXTRA_TITLE)
        binding.root.findViewById<TextView>(R.id.tv_notification_message).text = intent.getStringExtra(EXTRA_MESSAGE)
        (presenter as NotificationDeletePresenter).onAttach(this)
        binding.toolbar.menu.add(R.string.delete).setOnMenuItemClickListener {
            presenter?.deleteNotification(intent.getStringExtra(EXTRA_ID))
            // Returning true marks the click as handled.
            true
        }
    }

    override fun onDestroy() {
        (presenter as NotificationDeletePresenter).onDetach()
        super.onDestroy()
    }

    override fun refreshNotifications() {
        // RESULT_OK is what makes NotificationFragment reload its list in onActivityResult.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showAlreadyDeleted() {
        showMessage(R.string.notification_already_deleted)
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        fun createIntent(context: Context, id: String?, title: String?, message: String?) =
            Intent(context, NotificationDetailActivity::class.java)
                .putExtra(EXTRA_ID, id).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message)
    }
}
