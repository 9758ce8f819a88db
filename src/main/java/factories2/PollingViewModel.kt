/*
 * Gathers timestamps on a background coroutine and publishes them as one success result.
 * startPolling first posts loading with an empty list. It then records 99 timestamps about 30 ms
 * apart on the IO dispatcher and switches to main to post them. The work is tied to
 * viewModelScope, so clearing the ViewModel cancels it before any result is posted.
 */
package factories2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollingViewModel @Inject constructor(
    private val base: BaseView,
    private val dataManager: DataManager
) : ViewModel(), BaseView4 by base {

    init {
        // Registers this ViewModel with base at construction, before any polling can start.
        base.attachViewModel(this)
    }
    private val _result = MutableLiveData<Resource<List<String>>>()
    val result: LiveData<Resource<List<String>>>
        get() = _result

    /**
     * Each call launches its own coroutine, so repeated calls run at the same time and each posts
     * its own list.
     */
    fun startPolling() {
        _result.value = Resource.loading(emptyList())

        viewModelScope.launch(Dispatchers.IO) {
            // Record the current time 99 times, 30 ms apart
            val values = mutableListOf<String>()
            (1..99).forEach { index ->
                delay(30)
                values.add(System.currentTimeMillis().toString())
            }
            // LiveData.value must be set on the main thread, so the final post switches context.
            withContext(Dispatchers.Main.immediate) {
                _result.value = Resource.success(values)
            }
        }
    }
}
