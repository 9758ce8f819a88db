package co.valmera.app

import android.app.Application
import android.content.Context
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus

/**
 * The app's Application class.
 */
open class ValmeraApplication : Application() {

    /** The app-wide bus of socket and download events. */
    val rxBus: SocketEventRxBus = SocketEventRxBus()

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        /** The running application, for code that has no context of its own. */
        @JvmStatic
        lateinit var context: Context
            private set
    }
}
