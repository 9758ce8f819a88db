/*
 * Watches connectivity and fans changes out to every NetworkListener in listeners. register uses a
 * default-network callback on API 24 and up, or a CONNECTIVITY_ACTION broadcast receiver below
 * that. unregister removes whichever was stored, then empties listeners and both references, so
 * the same instance can be registered again. On both paths listeners run on the main thread.
 */
package app.media

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.annotation.RequiresApi

class NetworkMonitor(private val context: Context) {

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var activeCallback: NetworkChangeReceiver? = null

    fun unregister() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // Returning early when nothing is registered also skips clearing listeners.
                if (networkCallback == null) return
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .unregisterNetworkCallback(networkCallback!!)
            }
            else -> {
                if (activeCallback == null) return
                // runCatching absorbs the IllegalArgumentException that unregisterReceiver throws
                // for a receiver no longer registered.
                runCatching { context.unregisterReceiver(activeCallback) }
            }
        }
        listeners.clear()
        networkCallback = null
        activeCallback = null
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerDefaultCallback(context: Context) {
        // NetworkCallback methods arrive on a ConnectivityManager thread, so each event is posted
        // to the main looper before listeners are iterated.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            private val handler = Handler(Looper.getMainLooper())
            override fun onAvailable(network: Network) {
                handler.post {
                    listeners.forEach { it.onNetworkAvailable() }
                }
            }

            override fun onLost(network: Network) {
                handler.post {
                    listeners.forEach { it.onNetworkLost() }
                }
            }
        }
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(networkCallback!!)
    }

    /**
     * Pre-API-24 path; the receiver decides available or lost through NetworkUtils on each
     * broadcast.
     */
    private fun registerReceiverCallback(context: Context) {
        activeCallback = NetworkChangeReceiver(
            onNetworkAvailable = {
                listeners.forEach { it.onNetworkAvailable() }
            },
            onNetworkUnavailable = {
                listeners.forEach { it.onNetworkLost() }
            })
        context.registerReceiver(activeCallback, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }


    /**
     * Public and mutable; callers add or remove listeners directly, and unregister empties it.
     */
    val listeners = mutableListOf<NetworkListener>()
    /**
     * Pair each call with unregister: the stored callback or receiver is overwritten on every
     * call, and unregister releases only the last one.
     */
    fun register() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                registerDefaultCallback(context)
            }
            else -> {
                registerReceiverCallback(context)
            }
        }
    }

    interface NetworkListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }
}
