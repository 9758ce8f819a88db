package app.live.session

import co.valmera.app.data.model.antmedia.RoomParticipants
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The participants of the live session in progress, shared by the socket and RTC sides of the
 * session. The list is safe to read while the socket thread updates it.
 */
class LiveSessionData private constructor() {

    val participants: MutableList<RoomParticipants> = CopyOnWriteArrayList()

    companion object {
        @Volatile
        private var instance: LiveSessionData? = null

        @JvmStatic
        fun getInstance(): LiveSessionData =
            instance ?: synchronized(this) { instance ?: LiveSessionData().also { instance = it } }
    }
}
