/*
 * Loads a student's online test statistics for a course, batch test and content item, and hands
 * them to the attached view, with progress shown while the request runs. On failure it packs the
 * three request arguments into a Bundle tagged "API_TEST_STATS" and passes it to handleError.
 * onAuthTokenRefresh reads that same tag and the same keys to repeat the fetch.
 */
package storage

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class BatchTestStatsPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<BatchTestStatsView>(dataManager, schedulerProvider, compositeDisposable), StorageService {

    override fun fetchBatchTestStats(courseId: Int, batchTestId: String, contentId: Int) {
        getView().showProgress()
        compositeDisposable.add(dataManager.getOnlineStudentTestStats(dataManager.accessToken, courseId, batchTestId, contentId, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (isViewAttached) {
                    getView().hideProgress()
                    getView().showTestStats(response.studentTestStats!!)
                }
            }, { throwable ->
                if (isViewAttached) {
                    view.hideProgress()
                    val bundle = Bundle()
                    bundle.putInt("PARAM_COURSE_ID", courseId)
                    bundle.putInt("PARAM_CONTENT_ID", contentId)
                    bundle.putString("PARAM_BATCH_TEST_ID", batchTestId)
                    // Only a RetrofitException is passed on. Any other throwable reaches
                    // handleError as null, still with the bundle and the tag.
                    handleError(if (throwable is RetrofitException) throwable else null, bundle, "API_TEST_STATS")
                }
            }))
    }

    override fun onAuthTokenRefresh(data: Bundle?, apiFlag: String?) {
        // The keys read here must match those written in the error path. Any other flag is
        // ignored.
        when (apiFlag) {
            "API_TEST_STATS" -> {
                val courseId = data!!.getInt("PARAM_COURSE_ID")
                val batchTestId = data.getString("PARAM_BATCH_TEST_ID")!!
                val contentId = data.getInt("PARAM_CONTENT_ID")
                fetchBatchTestStats(courseId, batchTestId, contentId)
            }
        }
    }

    companion object
}
