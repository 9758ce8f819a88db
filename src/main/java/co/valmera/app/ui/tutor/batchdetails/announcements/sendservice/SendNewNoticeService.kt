package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

/**
 * The service that sends a new notice of a batch in the background. The first commit holds only its injection (ServiceComponent fills
 * its presenter); it binds to no client.
 */
class SendNewNoticeService : Service() {

    @Inject
    @JvmField
    var presenter: NoticeSender? = null

    override fun onCreate() {
        super.onCreate()
        ValmeraApplication.getInstance().getServiceComponent(this).injectSendNewNoticeService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
