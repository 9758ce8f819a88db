/*
 * Reports the active network type on API 31 and above, answering "wifi" whenever Wi-Fi transport
 * is active and otherwise translating the last telephony display-info network type through
 * TelephonyUtil. start registers a display-info listener that runs on a private single-thread
 * executor and stores each reported type in networkType, and stop unregisters that same listener.
 * Until the first callback arrives, or before start is called, networkType stays null and that
 * null is what TelephonyUtil receives.
 */
package live.hms.video.network

import android.content.Context
import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import live.hms.video.utils.HMSLogger
import live.hms.video.utils.TelephonyUtil

@RequiresApi(31)
internal class HMSNetworkManagerApi31(context: Context) : HMSNetworkManager(context) {

    private val telephonyManager: TelephonyManager
    private val exec: ExecutorService
    private val callback: TelephonyCallback
    /**
     * Written from the executor thread inside onDisplayInfoChanged and read by whichever thread
     * calls getConnectedNetworkType.
     */
    var networkType : Int? = null

    init {
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        exec = Executors.newSingleThreadExecutor()

        callback = object : TelephonyCallback(), TelephonyCallback.DisplayInfoListener{
            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                HMSLogger.d("HMSNetworkManager", "telephonyDisplayInfo :: $telephonyDisplayInfo")
                networkType = telephonyDisplayInfo.networkType
            }
        }
    }

    /**
     * Obtains the type of network currently active on the device
     * Supports Wi-Fi and Cellular networks.
     */
    override fun getConnectedNetworkType() : String {
        val os = Build.VERSION.SDK_INT
        return when {
            isConnectedOverWifi() -> "wifi"
            // Wi-Fi is checked first, so a device on both Wi-Fi and cellular reports "wifi".
            os >= 31 -> TelephonyUtil.getNetworkType(networkType)
            else -> "cellular"
        };
    };

    /**
     * Registers a callback with the system to listen to changes
     * in the telephony display info.
     */
    override fun start() {
        // Callbacks are delivered on exec, not on the thread that called start.
        telephonyManager.registerTelephonyCallback(
            exec, callback
        )
    }

    /**
     * Unregisters the callback registered in `start`
     */
    override fun stop() {
        // Unregistering needs the exact callback instance passed to registerTelephonyCallback.
        telephonyManager.unregisterTelephonyCallback(callback)
    }
}
