package co.valmera.app.ui.tutor.testdetails

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The test details presenter as its screen sees it (bound in ActivityModule.provideTestDetailsPresenter):
 * the test performance screen asks it for the batch test's statistics.
 */
interface TestDetailsView : BaseView2 {
    fun attachView(view: TestPerformanceView)
    fun fetchStats(test: TestBaseModel)
}

/** The test performance screen as the presenter sees it: the statistics came. */
interface TestPerformanceView : BaseView2 {
    fun showLoading()
    fun hideLoading()
    fun onStatsFetched(stats: BatchStats)
}

/**
 * Presenter of the test details screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideTestDetailsPresenter). It fetches the
 * statistics from the route the stats page pages its students from (EditMarksPresenterImpl).
 */
class TestDetailsPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<TestPerformanceView>(dataManager, schedulerProvider, compositeDisposable), TestDetailsView {

    override fun fetchStats(test: TestBaseModel) {
        showLoading()
        val token = dataManager.accessToken
        val call = if (test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value)
            dataManager.getTestStatsV2(token, test.batchTestId, 20, 0, null, null)
        else dataManager.getTestStats(token, test.batchTestId, 20, 0, null, null)
        compositeDisposable.add(call
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (isViewAttached) {
                    view.hideLoading()
                    view.onStatsFetched(response.batchStats ?: BatchStats())
                }
            }, { throwable ->
                if (isViewAttached) {
                    view.hideLoading()
                    handleError(throwable as? RetrofitException, null, "API_TEST_STATS")
                }
            }))
    }

    private fun showLoading() {
        if (isViewAttached) view.showLoading()
    }
}
