/*
 * Bundles the context, session model and callback for one RTC backend; each subtype's
 * createManager turns that bundle into an RtcManager, with Hms building an HMSManager.
 */
package app.hms

import android.content.Context

sealed class RtcManagerFactory {

    data class Agora(
        private val context: Context,
        private val initModel: RTCManagerModel,
        private val rtcManagerCallback: RtcManagerCallback
    ): RtcManagerFactory() {
        fun createManager(): RtcManager {
            return HmsNoOpRtcManager(context, initModel, rtcManagerCallback)
        }
    }

    data class Hms(
        private val context: Context,
        private val initModel: RTCManagerModel,
        private val rtcManagerCallback: RtcManagerCallback
    ): RtcManagerFactory() {
        fun createManager(): RtcManager {
            return HMSManager(context, initModel, rtcManagerCallback)
        }
    }
}
