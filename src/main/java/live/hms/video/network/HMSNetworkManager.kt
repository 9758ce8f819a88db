package live.hms.video.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Helper for interacting with system network services to obtain information about the network status.
 * @param hmsContext current running context.
 *
 */
open class HMSNetworkManager(hmsContext: Context) {

    private val connectivityManager : ConnectivityManager

    init {
        connectivityManager = hmsContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Obtains the type of network currently active on the device
     * Supports Wi-Fi and Cellular networks.
     */
    open fun getConnectedNetworkType() : String {
        // The base version reports no network type, so callers get an empty string unless a
        // subclass overrides this.
        return ""
    };

    /**
     * Registers a callback with the system to listen to changes
     * in the telephony display info.
     */
    open fun start() {}

    /**
     * Unregisters the callback registered in `start`
     */
    open fun stop() {}

    fun isConnectedOverWifi(): Boolean {
        // Returns false with no active network or no capabilities for it, so a disconnected device
        // counts as not on Wi-Fi.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the Wi-Fi transport counts; a network with other transports alongside Wi-Fi still
        // returns true.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            else -> false
        }
    }

}
