/*
 * Turns each connectivity broadcast into one of two callbacks by querying NetworkUtils for the
 * current state rather than reading the intent's extras.
 */
package app.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver(private val onNetworkAvailable: () -> Unit, private val onNetworkUnavailable: () -> Unit) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val isConnected: Boolean = NetworkUtils.isNetworkConnected(context)
        when (isConnected) {
            true -> onNetworkAvailable()
            false -> onNetworkUnavailable()
        }
    }
}
