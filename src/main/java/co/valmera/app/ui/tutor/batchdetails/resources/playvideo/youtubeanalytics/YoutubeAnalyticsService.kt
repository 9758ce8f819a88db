package co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics

import android.app.Service
import android.content.Intent
import android.os.IBinder
import co.valmera.app.ValmeraApplication
import javax.inject.Inject

/**
 * The service that reports the watching of a batch's YouTube resource in the background. The first commit holds only its injection (ServiceComponent fills
 * its presenter); it binds to no client.
 */
class YoutubeAnalyticsService : Service() {

    @Inject
    @JvmField
    var presenter: YoutubeAnalyticsContract? = null

    override fun onCreate() {
        super.onCreate()
        ValmeraApplication.getInstance().getServiceComponent(this).injectYoutubeAnalyticsService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
