package co.valmera.app.ui.common.deeplink

import android.os.Bundle
import app.notification.NotificationLandingView
import app.notification.NotificationTrackingView
import co.valmera.app.ui.base.BaseActivity

/**
 * Opened by tapping a push notification (FcmMessagingService): reports the tap through the
 * presenter, then brings the app to the front and closes itself.
 */
class NotificationLandingActivity : BaseActivity(), NotificationTrackingView {

    @JvmField
    var presenter: NotificationLandingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_NOTIFICATION_DATA)?.let { presenter?.showNotificationTitle(it) }
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }

    companion object {
        /** The pushed message's data, as JSON (title, message, deeplink, eventMetadata). */
        const val EXTRA_NOTIFICATION_DATA = "EXTRA_NOTIFICATION_DATA"
    }
}
