package co.valmera.app

import android.app.Application
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus

/**
 * The app's Application class.
 */
open class ValmeraApplication : Application() {

    /** The app-wide bus of socket and download events. */
    val rxBus: SocketEventRxBus = SocketEventRxBus()
}
