package co.valmera.app.ui.tutor.createbatch

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The create batch presenter as its screen sees it (bound in ActivityModule.provideCreateBatchPresenter):
 * the batch added under its code.
 */
interface CreateBatchPresenter : BaseView2 {
    fun attachView(view: CreateBatchView)
    fun detachView()
    fun addBatch(batchCode: String, body: JsonObject)
}

/** The create batch screen as the presenter sees it. */
interface CreateBatchView : BaseView2 {
    fun onBatchAdded()
}

/**
 * Presenter of the create batch screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideCreateBatchPresenter).
 */
class CreateBatchRequest @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CreateBatchView>(dataManager, schedulerProvider, compositeDisposable), CreateBatchPresenter {

    override fun addBatch(batchCode: String, body: JsonObject) {
        compositeDisposable.add(dataManager.addBatch(dataManager.accessToken, body, batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onBatchAdded() },
                { handleError(it as? RetrofitException, null, "API_ADD_BATCH") }))
    }
}
