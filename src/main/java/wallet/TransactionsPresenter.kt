/*
 * A ViewModel that fetches one page of wallet transactions and publishes its state through
 * LiveData, in the order loading, then success or error. BaseView4 calls are delegated to the
 * injected base, which also handles the error. Each request's subscription goes into the shared
 * compositeDisposable, and onCleared clears it.
 */
package wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.wallet.WalletTransactionsResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The wallet's transaction history, a page at a time, optionally between two dates.
 */
class TransactionsPresenter @Inject constructor(
    private val base: BaseView,
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), BaseView4 by base {

    /**
     * Only this class writes to it. Observers get the read-only transactionsLiveData view.
     */
    private val _transactionsLiveData = MutableLiveData<Resource<WalletTransactionsResponseModel>>()
    val transactionsLiveData: LiveData<Resource<WalletTransactionsResponseModel>>
        get() = _transactionsLiveData

    fun fetchTransactions(limit: Int, offset: Int, startDate: String?, endDate: String?) {
        // Setting value directly requires the caller's thread to be the main thread. Observers see
        // loading before the request starts.
        this._transactionsLiveData.value = Resource.loading()
        this.compositeDisposable.add(
            this.dataManager
                .getWalletTransactions(this.dataManager.getAccessToken(), limit, offset, startDate, endDate)
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe({
                    this._transactionsLiveData.value = Resource.success(it)
                }, {
                    // Any error that is not a RetrofitException becomes null in this cast.
                    // handleError and ResourceError then both get null.
                    handleError(it as? RetrofitException)
                    this._transactionsLiveData.value =
                        Resource.error(ResourceError(it as? RetrofitException))
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes in-flight requests, so no result reaches the LiveData after the ViewModel is
        // gone.
        this.compositeDisposable.clear()
    }
}
