package co.valmera.app.ui.tutor.attendance.viewmark

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The view mark presenter as its screen sees it (bound in ActivityModule.provideViewMarkPresenter):
 * a student's remark on the class saved.
 */
interface ViewMarkView : BaseView2 {
    fun attachView(view: ViewMarkScreen)
    fun updateRemark(body: JsonObject)
}

/** The attendance list as the presenter sees it. */
interface ViewMarkScreen : BaseView2 {
    fun onRemarkSaved()
}

/**
 * Presenter of the view mark screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideViewMarkPresenter).
 */
class ViewMarkPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ViewMarkScreen>(dataManager, schedulerProvider, compositeDisposable), ViewMarkView {

    override fun updateRemark(body: JsonObject) {
        compositeDisposable.add(dataManager.updateRemark(dataManager.accessToken, body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ if (isViewAttached) view.onRemarkSaved() },
                { handleError(it as? RetrofitException, null, "API_UPDATE_REMARK") }))
    }
}
