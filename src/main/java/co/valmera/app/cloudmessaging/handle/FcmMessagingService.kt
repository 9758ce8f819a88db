package co.valmera.app.cloudmessaging.handle

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import org.json.JSONObject
import javax.inject.Inject

/**
 * Firebase Cloud Messaging entry point. A new token goes to the presenter to be registered; a
 * message is shown as a notification whose tap opens NotificationLandingActivity with the
 * message's data (title, message, deeplink, eventMetadata) as JSON.
 */
class FcmMessagingService : FirebaseMessagingService() {

    @Inject
    @JvmField
    var presenter: CloudMessageContract? = null

    override fun onCreate() {
        super.onCreate()
        ValmeraApplication.getInstance().getServiceComponent(this).injectFcmMessagingService(this)
    }

    override fun onNewToken(token: String) {
        presenter?.registerDeviceToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = data["title"] ?: remoteMessage.notification?.title
        val message = data["message"] ?: data["body"] ?: remoteMessage.notification?.body
        // A push with neither title nor text is a silent one: nothing to show.
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) return
        showNotification(this, title, message, JSONObject(data as Map<*, *>).toString())
    }

    companion object {
        const val CHANNEL_ID = "valmera_notifications"

        /**
         * Posts the notification; each push gets its own id so a later one does not replace it.
         */
        fun showNotification(context: Context, title: String?, message: String?, payload: String) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val notificationId = System.currentTimeMillis().toInt()
            val intent = Intent(context, NotificationLandingActivity::class.java)
                .putExtra(NotificationLandingActivity.EXTRA_NOTIFICATION_DATA, payload)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntent.getActivity(
                context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            manager.notify(notificationId, notification)
        }
    }
}
