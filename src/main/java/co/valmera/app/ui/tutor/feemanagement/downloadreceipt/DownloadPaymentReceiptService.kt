package co.valmera.app.ui.tutor.feemanagement.downloadreceipt

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.IBinder

/**
 * The service the payment screens start to download a fee receipt (the url under
 * "param_download_url" in the "param_bundle" extra): the platform's DownloadManager fetches it
 * into Downloads and shows the notification; the service stops once it is queued.
 */
class DownloadPaymentReceiptService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = Uri.parse(intent?.getBundleExtra("param_bundle")?.getString("param_download_url"))
        getSystemService(DownloadManager::class.java).enqueue(DownloadManager.Request(url)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.lastPathSegment))
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
