// Stand-in for the session store of the 100ms video SDK (live.hms.video), which is not served:
// key/value pairs shared by everyone in an in-process room (see live.hms.video.sdk.HMSSDK).
package live.hms.video.sessionstore

import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.LocalRoom

class HmsSessionStore internal constructor(private val room: LocalRoom) {

    fun set(data: Any?, key: String, hmsActionResultListener: HMSActionResultListener) {
        synchronized(room.sessionValues) { room.sessionValues[key] = data }
        hmsActionResultListener.onSuccess()
    }

    fun get(key: String): Any? = synchronized(room.sessionValues) { room.sessionValues[key] }
}
