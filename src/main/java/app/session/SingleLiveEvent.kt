/*
 * A LiveData that delivers each value at most once. setValue raises the pending flag, and each
 * wrapped observer clears it before forwarding, so a re-subscribing observer gets no replay.
 */
package app.session

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent : MutableLiveData<Any?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )

        }
        val pendingObserver = object : Function1<Any?, Unit> {
            override fun invoke(t: Any?) {
                // compareAndSet lets only the first observer to run receive the value. Every other
                // observer sees false and skips it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        }
        super.observe(owner, Observer(pendingObserver))
    }

    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object
}
