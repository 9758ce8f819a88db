/*
 * Loads a student's dashboard and batch-test lists from DataManager and passes the results to the
 * attached DashboardView. Each request runs on the io scheduler, returns on the ui scheduler, and
 * is added to the shared compositeDisposable. If a request fails with a RetrofitException,
 * handleError receives an API name and, for batch tests, a Bundle holding the batch code.
 * onAuthTokenRefresh uses that same name and bundle to send the matching request again. The
 * presenter also acts as the FeatureView that BatchTestsAdapter uses to format times.
 */
package app.student.tests

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.DateUtils2
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class StudentDashboardPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<DashboardView>(dataManager, schedulerProvider, compositeDisposable), FeatureView {

    /**
     * Formats the same server timestamp twice, once as the date and once as the time, and joins
     * them with the comma-separated template.
     */
    override fun formatDateTime(dateTime: String?): String {
        // The comma_separated_full_date_time string must take two %s arguments, filled in
        // date-first order.
        return String.format(
            ValmeraApplication.getInstance().getString(R.string.comma_separated_full_date_time),
            DateUtils2.convertDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.DATE_FORMAT),
            DateUtils2.convertDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils.TIME_FORMAT)
        )
    }

    override fun loadDashboard() {
        mvpView.showProgress()

        // A stored student id of -1 is sent as null, so the request carries no student id at all.
        compositeDisposable.add(
            dataManager.getStudentDashboardDetails(
                dataManager.getAccessToken(),
                if (dataManager.getParentCurrentViewingStudentId() == -1) null else dataManager.getParentCurrentViewingStudentId()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The response can arrive after the view has detached, so mvpView is touched
                    // only while a view is attached.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    mvpView.showDashboard(it.studentDashboard)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    // Errors other than RetrofitException only hide the progress indicator and are
                    // otherwise dropped.
                    if (it !is RetrofitException) return@subscribe
                    handleError(it, null, API_DASHBOARD_DETAILS)
                })
        )
    }

    override fun loadBatchTests(batchCode: String?) {
        mvpView.showProgress()

        compositeDisposable.add(
            dataManager.getStudentBatchTestDetails(
                dataManager.getAccessToken(),
                batchCode,
                if (dataManager.getParentCurrentViewingStudentId() == -1) null else dataManager.getParentCurrentViewingStudentId()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    mvpView.showItems(it.testsList)
                }, {
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgress()
                    // The batch code goes into the bundle so that onAuthTokenRefresh can repeat
                    // the request for the same batch.
                    val bundle = Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) }
                    if (it !is RetrofitException) return@subscribe
                    handleError(it, bundle, API_BATCH_TESTS)
                })
        )
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, apiName: String?) {
        // An API name that matches neither constant causes no request to be sent.
        when(apiName) {
                API_DASHBOARD_DETAILS -> loadDashboard()
                API_BATCH_TESTS -> loadBatchTests(bundle?.getString(PARAM_BATCH_CODE))
            }
    }

    /**
     * These names are the keys shared by handleError calls and onAuthTokenRefresh, so both sides
     * must use the same constants.
     */
    companion object {
        const val API_DASHBOARD_DETAILS = "API_DASHBOARD_DETAILS"
        const val API_BATCH_TESTS = "API_BATCH_TESTS"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
