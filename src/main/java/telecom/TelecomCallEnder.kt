/*
 * Ends the active call through the system TelecomManager; endCall returns that result, and any
 * exception thrown becomes false.
 */
package telecom

import android.content.Context
import android.telecom.TelecomManager

class TelecomCallEnder(context: Context): CallEnder {
    private val telecomManager = context.getSystemService(
        Context.TELECOM_SERVICE
    ) as TelecomManager

    override fun endCall(): Boolean {
        return try {
            telecomManager.endCall()
        } catch (e: Exception) {
            false
        }
    }
}
