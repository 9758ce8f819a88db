package live.hms.video.network

import android.content.Context

internal class HMSNetworkManagerLegacy(context: Context) : HMSNetworkManager(context) {

    /**
     * Obtains the type of network currently active on the device
     * Supports Wi-Fi and Cellular networks.
     */
    override fun getConnectedNetworkType() : String {
        val networkTransport = when {
            // Without telephony display info this class cannot tell cellular generations apart, so
            // any non-Wi-Fi network, including none, reports "cellular".
            isConnectedOverWifi() -> "wifi"
            else -> "cellular"
        }
        return networkTransport
    };
}
