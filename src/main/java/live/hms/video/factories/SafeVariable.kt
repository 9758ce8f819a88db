/*
 * Holds a value that is built once by a block run on its own background thread and handed to
 * coroutines that suspend in get until it is ready.
 */
package live.hms.video.factories

import android.os.Handler
import android.os.HandlerThread
import android.util.Log

import kotlinx.coroutines.CompletableDeferred

class SafeVariable<T> {
    private val safeHandlerThread : HandlerThread by lazy {
        HandlerThread("safe-variable-thread").apply { start() }
    }

    private val safeHandler : Handler by lazy {
        Handler(safeHandlerThread.looper)
    }

    /**
     * Completing an already completed deferred has no effect, so a second initialize without reset
     * still runs its block but keeps the first value.
     */
    private var deferred = CompletableDeferred<T>()

    suspend fun get() : T {
        return deferred.await()
    }

    fun initialize(block : () -> T) {
        safeHandler.post {
            val startTime = System.currentTimeMillis();
            deferred.complete(block.invoke())
            Log.d("Profiling", " Time taken (:SafeVariable>webrtc>initialize): ${System.currentTimeMillis() - startTime}ms thread name ${Thread.currentThread().name}")
        }
    }

    /**
     * Swaps in a fresh deferred, so later get calls suspend until the next initialize completes
     * it.
     */
    fun reset() {
        deferred = CompletableDeferred()
    }

}
