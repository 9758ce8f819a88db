/*
 * Loads the terms and conditions with the stored access token and publishes loading, success or
 * error states through liveData. The request runs on the io scheduler, the result arrives on the
 * ui scheduler, and the subscription joins the injected CompositeDisposable.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class TermsViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    base:BaseView
) : ViewModel(), BaseView4 by base {

    /* Live Observers */
    private val _liveData: MutableLiveData<Resource<Any>> = MutableLiveData()

    val liveData: LiveData<Resource<Any>>
        get() = _liveData

    fun fetchTermsAndConditions() {
        _liveData.value = Resource.loading()
        compositeDisposable.add(dataManager.getTermsAndCondition(dataManager.getAccessToken())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                _liveData.value = Resource.success(it)
            }, {
                // Only the server's error message is kept. A failure that is not a
                // RetrofitException yields an Error whose message may be null.
                _liveData.value = Resource.error(Error(ResourceError((it as? RetrofitException)).errorResponse?.errorMessage))
            })
        )
    }
}
