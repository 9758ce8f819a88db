package app.playback

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * JavaScript bridge for WebView callbacks
 */
class WebCallbackBridge() {
    
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // Callback storage for different types
    private val pendingCallbacks = ConcurrentHashMap<Long, Any>()
    /**
     * Counter starts at 0 and is atomic so ids stay unique across threads.
     */
    private val idCounter = AtomicLong(0L)
    
    @JavascriptInterface
    fun sendBooleanValue(id: Long, value: Boolean) {
        // JavaScript calls arrive on a background thread; posting moves the callback onto the main
        // thread. Removing the entry means each id fires at most once, and an unknown id or a
        // wrong callback type is ignored.
        mainHandler.post {
            // Take the pending callback for this id and hand it the value
            (pendingCallbacks.remove(id) as? (Boolean) -> Unit)?.invoke(value)
        }
    }
    
}
