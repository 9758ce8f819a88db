/*
 * Loads a batch's details, its tab order and a resource video's status for the student batch
 * details screen. Each load shows loading, calls DataManager with the stored access token on the
 * io scheduler, hides loading on the ui scheduler and passes any non-null result to the view. A
 * failure goes to handleError with a Bundle of the call's arguments and an API tag.
 * onAuthTokenRefresh takes such a tag and Bundle back and reruns the matching load with the saved
 * arguments. Every subscription is added to the shared CompositeDisposable.
 */
package app.batch.detail

import android.os.Bundle
import app.common.isYes
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class BatchDetailPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<StudentBatchDetailsScreen>(dataManager, schedulerProvider, compositeDisposable),
    BatchDetailsView {
    /**
     * The status shown is the response object itself, stamped with the requested video id before
     * it reaches the view.
     */
    override fun validateResourceVideo(youtubeVideoId: String, batchCode: String) {
        (getView() as StudentBatchDetailsScreen).showLoading()
        getCompositeDisposable().add(
            dataManager.validateResourceVideo(
                dataManager.getAccessToken(),
                youtubeVideoId,
                batchCode
            ).subscribeOn(
                schedulerProvider.io()
            ).observeOn(
                schedulerProvider.ui()
            ).subscribe(
                { response ->
                    (getView() as StudentBatchDetailsScreen).hideLoading()
                    // A null response only hides loading, and the view gets nothing else; inside,
                    // apply returns the same response after youtubeKey is set.
                    response?.apply {
                        (getView() as StudentBatchDetailsScreen).showResourceStatus(apply {
                            youtubeKey = youtubeVideoId
                        })
                    }
                },
                { throwable ->
                    (getView() as StudentBatchDetailsScreen).hideLoading()
                    // Non-Retrofit errors reach handleError as null; the Bundle keeps both
                    // arguments so the API_RESOURCE_STATUS branch of onAuthTokenRefresh can replay
                    // this exact call.
                    handleError(
                        if (throwable is RetrofitException) throwable else null,
                        Bundle().apply {
                            putString(PARAM_BATCH_CODE, batchCode)
                            putString(PARAM_YOUTUBE_KEY, youtubeVideoId)
                        },
                        API_RESOURCE_STATUS
                    )
                }
            )
        )
    }

    override fun isResourcesFeatureEnabled(): Boolean {
        return getOrganizationData()?.isResourcesFeature.isYes()
    }

    /**
     * The three tags are checked separately and each branch needs its saved Bundle keys; a null
     * bundle, a missing key or an unknown tag reruns nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if (tag == API_TAB_SETTINGS) {
            // A null batch code under API_TAB_SETTINGS is skipped silently.
            bundle?.getString(PARAM_BATCH_CODE)?.let {
                loadTabsOrder(it)
            }
        }

        if (tag == API_BATCH_DETAIL && bundle?.containsKey(PARAM_BATCH_CODE) == true) {
            bundle.getString(PARAM_BATCH_CODE)?.let { loadBatchDetail(it) }
        }

        // Both keys must be present and non-null, or validateResourceVideo is not called again.
        if (tag == API_RESOURCE_STATUS && bundle?.containsKey(PARAM_BATCH_CODE) == true && bundle.containsKey(
                PARAM_YOUTUBE_KEY
            )
        ) {
            var batchCode: String? = null
            var youtubeKey: String? = null
            bundle.getString(PARAM_BATCH_CODE)?.let {
                batchCode = it
            }
            bundle.getString(PARAM_YOUTUBE_KEY)?.let { youtubeKey = it }
            if (batchCode != null && youtubeKey != null)
                validateResourceVideo(youtubeKey!!, batchCode!!)
        }
    }

    /**
     * Unlike validateResourceVideo, both callbacks return early when the view has detached, so no
     * view call is made on a closed screen.
     */
    override fun loadTabsOrder(batchCode: String) {
        (getView() as StudentBatchDetailsScreen).showLoading()
        getCompositeDisposable().add(
            dataManager.getBatchTabsOrder(dataManager.getAccessToken(), batchCode).subscribeOn(
                schedulerProvider.io()
            ).observeOn(
                schedulerProvider.ui()
            ).subscribe(
                {
                    if (!isViewAttached()) return@subscribe
                    (getView() as StudentBatchDetailsScreen).hideLoading()
                    it?.let { res ->
                        (getView() as StudentBatchDetailsScreen).showTabsOrder(res)
                    }
                },
                {
                    if (!isViewAttached()) return@subscribe
                    (getView() as StudentBatchDetailsScreen).hideLoading()
                    handleError(
                        if (it is RetrofitException) it else null,
                        Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) },
                        API_TAB_SETTINGS
                    )
                }
            )
        )
    }

    /**
     * The viewing student id is passed only when it is not -1; for example -1 sends null, while 42
     * sends 42.
     */
    override fun loadBatchDetail(batchCode: String) {
        (getView() as StudentBatchDetailsScreen).showLoading()
        getCompositeDisposable().add(
            dataManager.fetchStudentBatchDetail(
                dataManager.getAccessToken(),
                batchCode,
                if (dataManager.getParentCurrentViewingStudentId() != -1) dataManager.getParentCurrentViewingStudentId() else null
            ).subscribeOn(
                schedulerProvider.io()
            ).observeOn(
                schedulerProvider.ui()
            ).subscribe(
                { response ->
                    if (!isViewAttached()) return@subscribe
                    (getView() as StudentBatchDetailsScreen).hideLoading()
                    // showBatchList runs only when both the response and its data are non-null;
                    // otherwise the screen just stops loading.
                    response?.data?.apply {
                        response.data?.let {
                            (getView() as StudentBatchDetailsScreen).showBatchList(
                                it
                            )
                        }
                    }
                },
                { throwable ->
                    if (!isViewAttached()) return@subscribe
                    (getView() as StudentBatchDetailsScreen).hideLoading()
                    // Only the batch code is saved, which is all the API_BATCH_DETAIL branch of
                    // onAuthTokenRefresh reads back.
                    handleError(
                        if (throwable is RetrofitException) throwable else null,
                        Bundle().apply {
                            putString(PARAM_BATCH_CODE, batchCode)
                        },
                        API_BATCH_DETAIL
                    )
                }
            )
        )
    }

    companion object {
        /**
         * These strings serve both as Bundle keys and as handleError tags, and must match between
         * the error callbacks and onAuthTokenRefresh for a replay to happen.
         */
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
        const val API_TAB_SETTINGS = "API_TAB_SETTINGS"
        const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
    }
}
