/*
 * Loads and saves a batch's tab order and on/off settings through the data manager and reports the
 * results to the attached view. Both calls follow the same path: show loading, run the request on
 * the io scheduler and deliver on the ui scheduler. If the view is still attached, they then hide
 * loading and pass on the result or the error. Each subscription is added to compositeDisposable.
 */
package drasavex

import schedulers.SchedulerProvider
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchTabsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BatchTabsSettingsListener>(dataManager, schedulerProvider, compositeDisposable),
    BatchTabsSettingsView {

    /**
     * Sends the given JSON with the stored access token. On success the view only gets
     * onSettingsUpdated, not the saved data.
     */
    override fun saveTabsOrder(jsonTabsObject: JsonObject, batchCode: String) {
        (mvpView as BatchTabsSettingsListener).showLoading()
        compositeDisposable.add(
            dataManager.saveBatchTabsOrder(
                dataManager.accessToken,
                jsonTabsObject,
                batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponseModel: BaseResponseModel ->
                    if (!isViewAttached) {
                        // A view detached while the request ran gets no callbacks, not even
                        // hideLoading.
                        return@subscribe
                    }
                    (mvpView as BatchTabsSettingsListener).hideLoading()
                    (mvpView as BatchTabsSettingsListener).onSettingsUpdated()
                }, { throwable: Throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    (mvpView as BatchTabsSettingsListener).hideLoading()
                    // Errors that are not a RetrofitException reach handleError as null.
                    handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                })
        )
    }

    /**
     * Fetches the order for batchCode and passes the response object unchanged to showTabsOrder
     * after hiding loading.
     */
    override fun loadTabsOrder(batchCode: String) {
        (mvpView as BatchTabsSettingsListener).showLoading()
        compositeDisposable.add(
            dataManager.getBatchTabsOrder(
                dataManager.accessToken,
                batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ batchTabsOrderSettings: BatchTabsOrderSettings ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    (mvpView as BatchTabsSettingsListener).hideLoading()
                    (mvpView as BatchTabsSettingsListener).showTabsOrder(batchTabsOrderSettings)
                }, { throwable: Throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    (mvpView as BatchTabsSettingsListener).hideLoading()
                    handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                })
        )
    }
}
