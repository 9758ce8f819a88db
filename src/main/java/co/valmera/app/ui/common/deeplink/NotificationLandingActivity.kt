package co.valmera.app.ui.common.deeplink

import android.os.Bundle
import app.notification.NotificationLandingView
import app.notification.NotificationTrackingPresenter
import app.notification.NotificationTrackingView
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Inject

/**
 * Opened by tapping a push notification (FcmMessagingService): reports the tap through the
 * presenter, then opens the screen the push's deeplink names (the app's start when it names
 * none) and closes itself.
 */
class NotificationLandingActivity : BaseActivity(), NotificationTrackingView {

    @Inject
    @JvmField
    var presenter: NotificationLandingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectNotificationLandingActivity(this)
        super.onCreate(savedInstanceState)
        (presenter as NotificationTrackingPresenter).onAttach(this)
        val data = intent.getStringExtra(EXTRA_NOTIFICATION_DATA)
        data?.let { presenter?.trackNotificationClick(it) }
        val deeplink = data?.let { JSONObject(it).optString("deeplink") }?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, DeeplinkModel::class.java) }
        (DeeplinkNavigator.getDeeplinkIntent(this, deeplink) ?: packageManager.getLaunchIntentForPackage(packageName))
            ?.let { startActivity(it) }
        finish()
    }

    companion object {
        /** The pushed message's data, as JSON (title, message, deeplink, eventMetadata). */
        const val EXTRA_NOTIFICATION_DATA = "EXTRA_NOTIFICATION_DATA"
    }
}
