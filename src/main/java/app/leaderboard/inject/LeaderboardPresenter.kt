/*
 * Loads pages of a test leaderboard from DataManager: one path for regular tests and one for
 * subjective tests. Each request runs on the io scheduler, and its result is delivered on the ui
 * scheduler to the attached view. Both paths share the paging state offset, pageSize and hasMore;
 * toClear resets the offset before the request is built. A full page advances the offset and a
 * short page ends paging. On an error, the request arguments are packed into a Bundle with a tag,
 * so that onAuthTokenRefresh can repeat the same call.
 */
package app.leaderboard.inject

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.StringUtils2

import java.net.HttpURLConnection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class LeaderboardPresenter<V : LeaderboardDetailView>
@Inject
constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LeaderboardView<V> {
    /**
     * Index of the first row for the next request; it grows by pageSize only after a full page
     * arrives.
     */
    private var offset: Int = 0
    /**
     * Starts at 20; any limit other than -1 replaces it, and the new value is kept for later
     * requests, including subjective ones.
     */
    private var pageSize: Int = 20
    /**
     * Whether another page may exist; setHasMore writes it.
     */
    private var hasMore = true
    /**
     * Set to true at the start of each load; getIsLoading exposes it to the view.
     */
    private var isLoading: Boolean = false
    /**
     * Taken from the sharing text of the last successful regular load.
     */
    private var leaderboardTitle: String? = null

    override fun getHasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun setLoading(loading: Boolean) {
        this.isLoading = loading
    }

    override fun getIsLoading(): Boolean {
        return this.isLoading
    }

    override fun getLeaderboardTitle(): String? {
        return this.leaderboardTitle
    }

    private fun resetPaging() {
        this.offset = 0
        setHasMore(true)
    }

    override fun loadLeaderboard(
        toClear: Boolean,
        testId: Int,
        batchTestId: Int,
        batchIds: HashSet<Int>,
        limit: Int
    ) {
        mvpView.showProgress()
        setLoading(true)

        // A limit of -1 keeps the current page size; for example, a limit of 50 makes this request
        // and later ones ask for 50 rows.
        if (limit != -1) pageSize = limit

        // The reset has to happen before the request is built, so that offset 0 is sent for a
        // fresh list.
        if (toClear) resetPaging()

        // A batchTestId of -1 is sent as null, and the batch ids are joined into one string by
        // StringUtils2.
        compositeDisposable.add(
            dataManager.getleaderBoard(
                dataManager.getAccessToken(),
                testId,
                pageSize,
                offset,
                if (batchTestId == -1) null else batchTestId.toString(),
                StringUtils2.joinIds(batchIds)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onSuccess(it, toClear) },
                    { onError(it, toClear, testId, batchTestId, batchIds) }
                )
        )
    }

    /**
     * With pageSize 20, a 20-row page moves the offset from 0 to 20 and keeps hasMore true; a
     * 7-row page sets hasMore to false and leaves the offset unchanged. A missing stats or list
     * counts as 0 rows and also ends paging.
     */
    private fun onSuccess(leaderboardResponse: LeaderboardResponse, toClear: Boolean) {
        // If the view was detached while the request ran, the result is dropped and neither the
        // paging state nor the view is updated.
        if (!isViewAttached)
            return

        val size = leaderboardResponse.stats?.leaderboardList?.size ?: 0
        if (size < pageSize) {
            setHasMore(false)
        } else {
            setHasMore(true)
            offset += pageSize
        }

        mvpView.hideProgress()
        leaderboardTitle = leaderboardResponse.stats?.sharingDialogData?.sharingText
        mvpView.setRefreshEnabled(true)
        // Batches and rows are passed on only when present; a null list means showPage is not
        // called at all.
        leaderboardResponse.stats?.batches?.let { mvpView.showBatches(it) }
        leaderboardResponse.stats?.leaderboardList?.let { context ->
            mvpView.showPage(toClear, context)
        }
    }

    private fun onError(
        throwable: Throwable,
        toClear: Boolean,
        testId: Int,
        batchTestId: Int,
        batchIds: HashSet<Int>
    ) {
        if (!isViewAttached) {
            return
        }

        mvpView.hideProgress()

        // A 406 response only hides the progress; the list stays visible and handleError is not
        // called.
        if (throwable is RetrofitException) {
            if (throwable.errorCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                return
            }
        }
        mvpView.hideList()

        // These arguments let onAuthTokenRefresh repeat this exact request under the
        // API_GET_LEADERBOARD tag.
        val bundle = Bundle()
        bundle.putBoolean(PARAM_TO_CLEAR, toClear)
        bundle.putInt(PARAM_TEST_ID, testId)
        bundle.putInt(PARAM_BATCH_TEST_ID, batchTestId)
        bundle.putSerializable(PARAM_BATCH_ID_ARRAY, batchIds)
        handleError(throwable as? RetrofitException, bundle, API_GET_LEADERBOARD)
    }

    /**
     * The tag chooses which load to repeat, and a null bundle is ignored; the repeated regular
     * load passes the current pageSize, so the page size stays the same.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if (tag == API_GET_LEADERBOARD) {
            if (bundle == null) {
                return
            }
            val toClear = bundle.getBoolean(PARAM_TO_CLEAR)
            val testId = bundle.getInt(PARAM_TEST_ID)
            val batchTestId = bundle.getInt(PARAM_BATCH_TEST_ID)
            val batchIds = bundle.getSerializable(PARAM_BATCH_ID_ARRAY) as HashSet<Int>
            loadLeaderboard(toClear, testId, batchTestId, batchIds, pageSize)
        } else if (tag == SUBJECTIVE_TEST_LEADERBOARD) {
            if (bundle == null) {
                return
            }
            loadSubjectiveTestLeaderboard(
                bundle.getBoolean(PARAM_TO_CLEAR), bundle.getInt(PARAM_COURSE_ID),
                bundle.getInt(PARAM_CONTENT_ID)
            )
        }
    }

    /**
     * No limit is taken here: it uses pageSize as last set by either path and shares the same
     * offset.
     */
    override fun loadSubjectiveTestLeaderboard(toClear: Boolean, courseId: Int, contentId: Int) {
        mvpView.showProgress()
        setLoading(true)
        if (toClear) {
            resetPaging()
        }
        compositeDisposable.add(
            dataManager.getSubjectiveTestLeaderboard(
                dataManager.getAccessToken(), contentId,
                pageSize, offset, courseId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { leaderResp ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        // Unlike loadLeaderboard, a missing stats or list here throws instead of
                        // counting as an empty page.
                        val size: Int = leaderResp.stats?.leaderboardList?.size!!
                        if (size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }

                        mvpView.hideProgress()
                        // Only the rows are shown; unlike the regular path, batches and the title
                        // are not updated.
                        mvpView.showPage(toClear, leaderResp.stats?.leaderboardList!!)
                    },
                    {

                        if (!isViewAttached) {
                            return@subscribe
                        }

                        mvpView.hideProgress()

                        // As in onError, a 406 response is dropped, but here the list is not
                        // hidden on other errors.
                        if (it is RetrofitException) {
                            if (it.errorCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                                return@subscribe
                            }
                        }

                        val bundle = Bundle()
                        bundle.putBoolean(PARAM_TO_CLEAR, toClear)
                        bundle.putInt(PARAM_COURSE_ID, courseId)
                        bundle.putInt(PARAM_CONTENT_ID, contentId)
                        handleError(it as? RetrofitException, bundle, SUBJECTIVE_TEST_LEADERBOARD)
                    }
                )
        )
    }

    /**
     * The tags must match between handleError and onAuthTokenRefresh; the PARAM keys must match
     * between the bundle writes and reads.
     */
    companion object {
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_TEST_ID = "PARAM_TEST_ID"
        private const val PARAM_BATCH_TEST_ID = "PARAM_BATCH_TEST_ID"
        private const val PARAM_BATCH_ID_ARRAY = "PARAM_BATCH_ID_ARRAY"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_CONTENT_ID = "PARAM_CONTENT_ID"
        private const val API_GET_LEADERBOARD = "API_GET_LEADERBOARD"
        private const val SUBJECTIVE_TEST_LEADERBOARD = "SUBJECTIVE_TEST_LEADERBOARD"
    }
}
