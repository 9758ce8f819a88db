package co.valmera.app.ui.tutor.home.dashboard

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The home dashboard presenter as its screen sees it (bound in ActivityModule.provideDashboardPresenter).
 */
interface HomeDashboardView : BaseView2 {
    fun fetchDashboard()
}

/** What the dashboard tab (DashboardFragment) shows. */
interface TutorDashboardView : BaseView2 {
    fun showDashboard(dashboard: TutorDashboardModel.Dashboard)

    fun setRefreshing(refreshing: Boolean)
}

/**
 * Presenter of the home dashboard screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideDashboardPresenter): it fetches the
 * tutor's dashboard; a refusal is shown on the screen.
 */
class HomeDashboardPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<TutorDashboardView>(dataManager, schedulerProvider, compositeDisposable), HomeDashboardView {

    override fun fetchDashboard() {
        view?.setRefreshing(true)
        compositeDisposable.add(
            dataManager.getTutorDashboardDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    if (!isViewAttached) return@subscribe
                    view.setRefreshing(false)
                    model.data?.let { view.showDashboard(it) }
                }, {
                    if (!isViewAttached) return@subscribe
                    view.setRefreshing(false)
                    handleError(it as? RetrofitException, null, API_DASHBOARD)
                })
        )
    }

    override fun onAuthTokenRefresh(bundle: android.os.Bundle?, tag: String?) {
        if (tag == API_DASHBOARD) fetchDashboard()
    }

    companion object {
        const val API_DASHBOARD = "API_DASHBOARD"
    }
}
