/*
 * Reports whether the device has an active network. On API 24 and up it reads the active network's
 * capabilities and accepts only Wi-Fi, cellular or Ethernet transports; older versions use
 * NetworkInfo.isConnected.
 */
package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {
    fun isNetworkConnected(context: Context): Boolean = checkNetworkConnected(context)

    private fun checkNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null active network or null capabilities yields false.
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return hasUsableTransport(capabilities)
        }
        return (connectivityManager.activeNetworkInfo?.isConnected == true)
    }

    /**
     * Only the transport type is checked, not internet or validated capabilities; a network with
     * only a Bluetooth transport returns false.
     */
    private fun hasUsableTransport(capabilities: NetworkCapabilities): Boolean {
        return capabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }
}
