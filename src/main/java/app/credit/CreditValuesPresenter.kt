/*
 * Loads credit values for the current access token and hands them to the attached view. The
 * request runs on the io scheduler and its result is delivered on the ui scheduler; loading is
 * shown before the request and hidden after either outcome. A Retrofit failure is passed to
 * handleError with a tag, and onAuthTokenRefresh runs the load again when it receives that same
 * tag.
 */
package app.credit

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class CreditValuesPresenter<V : CreditInfoView?> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreditInfoComponent {
    override fun loadCreditValues() {
        getView()?.showLoading()
        compositeDisposable.add(
            dataManager.getCreditValues(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe({ creditInfoModel ->
                    if (!isViewAttached) return@subscribe
                    // A result that arrives after the view has detached is dropped before the view
                    // is touched.
                    getView()?.hideLoading()
                    getView()?.showCreditInfo(creditInfoModel.creditInfo)
                }) { throwable ->
                    if (!isViewAttached) return@subscribe
                    getView()?.hideLoading()
                    getView()?.showEmptyState()
                    // Any other error only shows the empty state.
                    if (throwable is RetrofitException) {
                        handleError(throwable, null, API_CREDIT_VALUES)
                    }
                })
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_CREDIT_VALUES -> loadCreditValues()
        }
    }

    companion object {
        private const val API_CREDIT_VALUES = "API_CREDIT_VALUES"
    }
}
