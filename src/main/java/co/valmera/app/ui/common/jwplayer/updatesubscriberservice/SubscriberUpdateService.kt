package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

/**
 * The service that updates the player's subscriber in the background. The first commit holds only its injection (ServiceComponent fills
 * its presenter); it binds to no client.
 */
class SubscriberUpdateService : Service() {

    @Inject
    @JvmField
    var presenter: SubscriberService? = null

    override fun onCreate() {
        super.onCreate()
        ValmeraApplication.getInstance().getServiceComponent(this).injectSubscriberUpdateService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
