/*
 * Gives ViewModelProvider a way to build EmiSchemesViewModel from the shared DataManager,
 * CompositeDisposable and SchedulerProvider. create ignores modelClass and always returns an
 * EmiSchemesViewModel cast to T.
 */
package app.meltavel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.data.DataManager
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class EmiSchemesViewModelFactory(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EmiSchemesViewModel(dataManager,compositeDisposable,schedulerProvider) as T
    }
}
