/*
 * Builds ZoomProfileViewModel for ViewModelProvider, giving every instance the same DataManager,
 * CompositeDisposable and SchedulerProvider that the factory was given.
 */
package app.raldanex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.data.DataManager
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ZoomProfileViewModelFactory(private val dataManager: DataManager,
                                  private val compositeDisposable: CompositeDisposable,
                                  private val schedulerProvider: SchedulerProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so the cast holds only when ZoomProfileViewModel is
        // requested.
        return ZoomProfileViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}
