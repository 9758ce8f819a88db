package app.injection.onlinebatch

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter that deletes a batch by its code and reports the outcome through the view's loading
 * and result callbacks. It assumes the attached view is an OnlineBatchSettingsScreen; any other
 * view type fails the cast.
 */
class DeleteBatchPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
BasePresenter<OnlineBatchSettingsScreen>(dataManager, schedulerProvider, compositeDisposable), OnlineBatchSettingsView {
    /**
     * Shows loading before the request starts, and both the success and the error paths hide it
     * again.
     */
    override fun deleteBatch(batchCode: String){
        (view as OnlineBatchSettingsScreen).showLoading()
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // presenter's other work.
        compositeDisposable.add(dataManager.deleteBatch(dataManager.getAccessToken(), batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A result can arrive after the view detaches, so both callbacks touch the view
                // only while it is attached.
                if (isViewAttached) {
                    (view as OnlineBatchSettingsScreen).hideLoading()
                    // A null message means the batch was deleted
                    (view as OnlineBatchSettingsScreen).showDeleteResult(null)
                }
            }, { throwable ->
                if (isViewAttached) {
                    (view as OnlineBatchSettingsScreen).hideLoading()
                    (view as OnlineBatchSettingsScreen).showDeleteResult((throwable as? RetrofitException)?.errorMessage ?: "Some error occurred")
                }
            })
        )
    }
}
