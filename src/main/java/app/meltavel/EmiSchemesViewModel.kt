/*
 * Loads EmiScheme lists for the current access token and hands them to observers. The request runs
 * on the io scheduler and its result arrives on the ui scheduler. On success the schemes list is
 * posted to schemesLiveData, and on failure the error message is posted to errorLiveData. The
 * subscription is kept in the injected CompositeDisposable.
 */
package app.meltavel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.payments.zentelix.EmiScheme
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class EmiSchemesViewModel(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    val schemesLiveData = MutableLiveData<List<EmiScheme>>()
    val errorLiveData = MutableLiveData<String>()

    fun loadSchemes() {
        compositeDisposable.add(
            dataManager.fetchEmiSchemes(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // If emiSchemes or its schemes is null, null is posted rather than an empty
                    // list.
                    schemesLiveData.postValue(it.emiSchemes?.schemes)
                }, {
                    errorLiveData.postValue(it.message)
                })
        )
    }
}
