package co.valmera.app.ui.tutor.composemessage

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The compose message presenter as its screen sees it (bound in ActivityModule.provideComposeMessagePresenter):
 * the tutor's batches to send to, and the announcement sent.
 */
interface ComposeMessageView : BaseView2 {
    fun attachView(view: ComposeMessageScreen)
    fun fetchBatches()
    fun createAnnouncement(body: JsonObject)
}

/** The compose screen as the presenter sees it. */
interface ComposeMessageScreen : BaseView2 {
    fun onBatchesFetched(batches: List<BatchBaseModel>)
    fun onAnnouncementCreated()
}

/**
 * Presenter of the compose message screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideComposeMessagePresenter).
 */
class ComposeMessageRequest @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ComposeMessageScreen>(dataManager, schedulerProvider, compositeDisposable), ComposeMessageView {

    /** The batches the tutor manages announcements of. */
    override fun fetchBatches() {
        compositeDisposable.add(dataManager.getBatchesForAnnouncementsV2(dataManager.accessToken, 1, dataManager.tutorId, dataManager.currentUserId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onBatchesFetched(it.data ?: ArrayList()) },
                { handleError(it as? RetrofitException, null, "API_ANNOUNCEMENT_BATCHES") }))
    }

    /** The call is made on the io scheduler, its answer read on the ui one. */
    override fun createAnnouncement(body: JsonObject) {
        val call = dataManager.createAnnouncement(dataManager.accessToken, body)
        compositeDisposable.add(Observable.fromCallable { call.execute() }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                if (response.isSuccessful) view.onAnnouncementCreated()
                else handleError(RetrofitException.httpError(call.request().url.toString(), response, null), null, "API_CREATE_ANNOUNCEMENT")
            }, { handleError(it as? RetrofitException, null, "API_CREATE_ANNOUNCEMENT") }))
    }
}
