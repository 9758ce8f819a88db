package co.valmera.app.ui.tutor.feemanagement.feerecord

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The fee record presenter as its screen sees it (bound in ActivityModule.provideFeeRecordPresenter):
 * it creates a student's fee record.
 */
interface FeeRecordPresenter : BaseView2 {
    fun onAttach(view: FeeRecordActivity)
    fun createFeeRecord(body: JsonObject)
}

/**
 * Presenter of the fee record screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideFeeRecordPresenter).
 */
class FeeRecordPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<FeeRecordActivity>(dataManager, schedulerProvider, compositeDisposable), FeeRecordPresenter {

    override fun createFeeRecord(body: JsonObject) {
        view?.showLoading()
        compositeDisposable.add(
            dataManager.createFeeRecord(dataManager.accessToken, body, currentCaretakerId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideLoading()
                    view?.onFeeRecordCreated()
                }, {
                    view?.hideLoading()
                    handleError(it as? RetrofitException, null, "API_CREATE_FEE_RECORD")
                })
        )
    }
}
