package co.valmera.app.ui.tutor.feemanagement.downloadreceipt

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service the payment screens start to download a fee receipt (the url under
 * "param_download_url" in the "param_bundle" extra). The first commit holds only that it is
 * started, so it does nothing of its own and stops at once.
 */
class DownloadPaymentReceiptService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
