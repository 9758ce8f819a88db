package co.valmera.app.ui.tutor.createbatch.batchupdate

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The batch update presenter as its screen sees it (bound in ActivityModule.provideBatchUpdatePresenter):
 * the batch's new name saved.
 */
interface BatchUpdateView : BaseView2 {
    fun attachView(view: BatchUpdateScreen)
    fun detachView()
    fun updateBatch(batchCode: String?, name: String)
}

/** The edit batch screen as the presenter sees it. */
interface BatchUpdateScreen : BaseView2 {
    fun onBatchUpdated()
}

/**
 * Presenter of the batch update screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideBatchUpdatePresenter).
 */
class BatchUpdatePresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BatchUpdateScreen>(dataManager, schedulerProvider, compositeDisposable), BatchUpdateView {

    override fun updateBatch(batchCode: String?, name: String) {
        val body = JsonObject().apply { addProperty("name", name) }
        compositeDisposable.add(dataManager.updateBatchInfo(dataManager.accessToken, batchCode, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onBatchUpdated() },
                { handleError(it as? RetrofitException, null, "API_UPDATE_BATCH") }))
    }
}
