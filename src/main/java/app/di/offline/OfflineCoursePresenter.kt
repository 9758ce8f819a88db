/*
 * Drives the offline downloads screen by reading courses and content from DataManager on the io
 * scheduler, handing results to the view on the ui scheduler and keeping each subscription in
 * compositeDisposable. Deletions go straight to DataManager and are followed by a reload of the
 * same list. fetchDrmUrls requests signed DRM URLs per content item, stores them through
 * OfflinePlayerHelper and counts finished requests until a batch total is reached. updateItemState
 * records whether the app is offline, then starts OfflineDownloadWrapper.performSync with this
 * presenter as callback.
 */
package app.di.offline

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.db.offlinePlayer.OfflineCourseItem
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.OfflinePlayerHelper
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.OfflineDownloadWrapper
import co.valmera.app.utils.StringUtils2
import app.common.isNotEmpty
import app.common.isValidInt
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class OfflineCoursePresenter<V : OfflineDownloadView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OfflineDownloadFilesView,
    OfflineDownloadWrapper.OfflineDownloadCallback {

    /**
     * Reads mvpView on every access rather than holding its own reference to the view.
     */
    private val fileView: V get() = mvpView

    /**
     * Count of finished DRM url requests in the current batch, compared against totalCount and
     * reset once the batch completes.
     */
    private var drmApiCount: Int = 0
    /**
     * Set by updateItemState and read by onError, where true makes errors show a network-failure
     * toast instead of going to handleError.
     */
    private var offlineMode: Boolean = false

    /**
     * Called once per content item of a batch, and drmApiCount is shared across those calls, so
     * each call in one batch must pass the same totalCount.
     */
    override fun fetchDrmUrls(
        contentId: String?,
        courseId: String?,
        videoId: String?,
        liveClassId: Int?,
        totalCount: Int
    ) {
        // A null or empty contentId ends the call before any request, leaving drmApiCount
        // unchanged.
        if (contentId.isNullOrEmpty()) {
            return
        }

        // The endpoint is chosen in this order: a liveClassId passing isValidInt selects the
        // live-class call, else a non-empty videoId selects getJWSignedUrlNew, else a non-empty
        // courseId selects getJWSignedUrl with courseId and contentId. When liveClassId passes and
        // videoId is also set, the live-class call is used and still receives videoId. If none
        // match, the call returns without requesting or counting.
        val single: Observable<JWSignatureData> = when {
            liveClassId.isValidInt() -> dataManager.getJWSignedUrlForLiveClass(
                dataManager.getAccessToken(),
                videoId,
                true
            )
            videoId.isNotEmpty() -> dataManager.getJWSignedUrlNew(
                dataManager.getAccessToken(),
                videoId,
                true
            )
            courseId.isNotEmpty() -> dataManager.getJWSignedUrl(
                dataManager.getAccessToken(),
                courseId,
                contentId,
                true
            )
            else -> return
        }
        compositeDisposable.add(single
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ data ->
                data?.let {
                    // Both the license and manifest URLs are required, and a response lacking
                    // either stores nothing and does not advance drmApiCount.
                    if (it.drmUrls?.licenseUrl != null && it.drmUrls?.manifestUrl != null) {
                        // Storage runs in a new IO coroutine scope that is separate from
                        // compositeDisposable, so disposing the Rx subscription does not cancel
                        // it.
                        CoroutineScope(Dispatchers.IO)
                            .launch {
                                OfflinePlayerHelper.storeDrmUrls(
                                    contentId,
                                    it.drmUrls?.manifestUrl,
                                    it.drmUrls?.licenseUrl,
                                    ""
                                )
                                // The counter moves only after storing finishes and on the Main
                                // dispatcher, so a success counts toward the batch once its URLs
                                // are stored.
                                withContext(Dispatchers.Main) {
                                    drmApiCount++
                                    println("drmAPICount: $drmApiCount")

                                    // Exact equality: the empty state shows once the counter
                                    // reaches totalCount. A skipped response never bumps the
                                    // counter, so the total may not be reached. The counter is
                                    // reset once the total is reached, so a later batch starts
                                    // from zero.
                                    if (drmApiCount == totalCount) {
                                        drmApiCount = 0
                                        fileView.showEmptyState()
                                    }
                                }
                            }
                    }
                }
            }, {
                // Failures still count toward the total, so a batch ending on an error also shows
                // the empty state.
                drmApiCount++
                if (drmApiCount == totalCount) {
                    // For example, with totalCount 3, two stored responses and one failure take
                    // the counter to 1, 2 and 3 in whatever order they arrive, and whichever
                    // arrives third resets it to 0 and shows the empty state.
                    drmApiCount = 0
                    fileView.showEmptyState()
                }
            })
        )

    }

    /**
     * Removes nothing itself: it passes the item's id, the current UTC time formatted as
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and AppConstants.YesNo.NO.value to updateContentAccessQuery.
     */
    override fun onItemDeleted(content: ContentItem) {
        dataManager
            .updateContentAccessQuery(
                content.id,
                StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                AppConstants.YesNo.NO.value
            )
    }

    /**
     * Loading is shown before subscribing, and both the success and error paths hide it again only
     * while a view is still attached, so a late result never reaches a detached view.
     */
    override fun loadCourses() {
        fileView.showLoading()
        compositeDisposable.add(
            dataManager
                .courses
                .subscribeOn(
                    schedulerProvider.io()
                )
                .observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe
                        fileView.hideLoading()
                        // The cast requires the emitted list to be an ArrayList, and a different
                        // List implementation would throw here.
                        fileView.showCourses(it as ArrayList<OfflineCourseItem>)
                    },
                    {
                        if (!isViewAttached()) return@subscribe
                        fileView.hideLoading()
                    })

                )
    }
    /**
     * Removes the course's content, then calls loadCourses to refresh the course list shown.
     */
    override fun deleteCourse(courseId: Int) {
        dataManager.removeCourseContent(courseId)
        loadCourses()
    }

    override fun loadCourseContent(courseId: Int, courseName: String?) {
        fileView.showLoading()
        compositeDisposable.add(
            dataManager
                .getContentListByCourseID(courseId)
                .subscribeOn(
                    schedulerProvider.io()
                )
                .observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe
                        fileView.hideLoading()
                        fileView.showCourseContent(it as ArrayList<ContentItem>, courseName)
                    },
                    {
                        if (!isViewAttached()) return@subscribe

                        fileView.hideLoading()
                        val exception = it as? RetrofitException
                        exception?.errorCode
                    })


                )
    }
    /**
     * Removes one item by id, then reloads the files for courseId, which may be null and is passed
     * on as is to getContentListByCourse.
     */
    override fun deleteFile(id: String, courseId: String?) {
        dataManager.removeContent(id)
        loadCourseFiles(courseId)
    }
    override fun loadCourseFiles(courseId: String?) {
        fileView.showLoading()
        compositeDisposable.add(
            dataManager
                .getContentListByCourse(courseId)
                .subscribeOn(
                    schedulerProvider.io()
                )
                .observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe

                        fileView.hideLoading()
                        fileView.showContentList(it as ArrayList<ContentItem>)
                    },
                    {
                        if (!isViewAttached()) return@subscribe
                        fileView.hideLoading()
                        val exception = it as? RetrofitException
                        exception?.errorCode
                    })

                )
    }
    /**
     * offlineMode holds the value last set by updateItemState. When it is true, a network-failure
     * toast from the app's string resources is shown, and otherwise the exception goes to
     * handleError with the other two arguments null.
     */
    override fun onError(ex: RetrofitException?) {
        if (offlineMode) {
            fileView.showToast(ValmeraApplication.getInstance().getString(R.string.network_connection_failed))
        } else handleError(ex, null, null)
    }

    /**
     * Ignores the synced list and only tells the view that content was removed.
     */
    override fun onSynced(contentItemList: List<ContentItem>) {
        fileView.onContentRemoved()
    }
    /**
     * offlineMode is stored before the request, so any error reported during the following sync is
     * handled with this value.
     */
    override fun updateItemState(offlineManager: OfflineManager?, offline: Boolean) {
        offlineMode = offline

        fileView.showLoading()
        compositeDisposable.add(
            dataManager.getContentList()
                .subscribeOn(
                    schedulerProvider.io()
                )
                .observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe
                        fileView.hideLoading()

                        // Runs once the full content list arrives and loading is hidden, passing
                        // that list, the given offlineManager and true, with this presenter as the
                        // OfflineDownloadCallback.
                        OfflineDownloadWrapper.performSync(
                            dataManager,
                            offlineManager,
                            it, true, this
                        )
                    },
                    {
                        if (!isViewAttached()) return@subscribe
                        fileView.hideLoading()
                    })

                )
    }


}
