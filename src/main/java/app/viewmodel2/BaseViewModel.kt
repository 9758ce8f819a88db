/*
 * Gives view models a coroutine scope on the main dispatcher under a supervisor job, so one failed
 * child does not cancel its siblings. The scope is cancelled when the view model is cleared.
 * Subclasses start work through launchSafely, which catches any Exception from the block, prints
 * it, and posts every one except cancellations to the error LiveData. The exception handler only
 * prints what escapes that catch, such as throwables that are not Exceptions.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val parentJob: CompletableJob = SupervisorJob()
    /**
     * Registered under CoroutineExceptionHandler.Key, so the coroutine context uses this element
     * as its exception handler.
     */
    private val exceptionHandler = ExceptionLogger(CoroutineExceptionHandler.Key)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + exceptionHandler)

    val error: MutableLiveData<Exception> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    private fun reportError(error: Exception) {
        error.printStackTrace()

        // Cancellation, for example after onCleared cancels the job, is printed but never posted
        // to observers.
        if (error !is CancellationException) {
            // Setting value requires the main thread, and this catch runs on the scope's Main
            // dispatcher.
            this.error.value = error
        }
    }

    protected fun launchSafely(block: suspend CoroutineScope.() -> Unit) = scope.launch {
        try {
            block()
        } catch (ex: Exception) {
            reportError(ex)
        }
    }

    private class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
