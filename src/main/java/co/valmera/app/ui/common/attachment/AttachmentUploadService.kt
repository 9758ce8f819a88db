package co.valmera.app.ui.common.attachment

import android.app.Service
import android.content.Intent
import android.os.IBinder
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

/**
 * The service that uploads an attachment in the background. The first commit holds only its injection (ServiceComponent fills
 * its presenter); it binds to no client.
 */
class AttachmentUploadService : Service() {

    @Inject
    @JvmField
    var presenter: AttachmentContract? = null

    override fun onCreate() {
        super.onCreate()
        ValmeraApplication.getInstance().getServiceComponent(this).injectAttachmentUploadService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
