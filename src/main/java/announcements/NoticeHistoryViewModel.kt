/*
 * Pages announcements from dataManager with RxJava and posts loading, success and error states to
 * three LiveData streams: the notice list, the status-based list and accept or reject updates.
 * loadedCount, hasMore and loading are shared by both list loads. reset() rewinds them before a
 * fresh first page. On failure, each load hands base a bundle holding its id under apiTag, and
 * onAuthTokenRefresh reads that bundle to repeat the same request. insertDateHeaders puts day
 * headers into a page before display, and updateAnnouncementStatus sends accept or reject on a
 * coroutine.
 */
package announcements

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ErrorLogger
import permissions.PermissionType
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import schedulers.SchedulerProvider

class NoticeHistoryViewModel @Inject constructor(val dataManager: DataManager, private val compositeDisposable: CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseView, private val application: Application) : ViewModel(), BaseView4 {
    init {
        // The view model registers itself with base, and the BaseView4 overrides below pass their
        // calls straight back to base.
        base.attachViewModel(this)
    }

    /**
     * This is the offset sent with the next request. It grows only when a full page comes back, so
     * a short last page leaves it unchanged.
     */
    private var loadedCount: Int = 0
    var filterText: String? = null
    var hasMore = false
        private set
    /**
     * Every success and error path below sets this back to false.
     */
    var loading = false
    override fun getHelpVideo() = base.getHelpVideo()

    override fun getOrgDetails(isCurrentUserTutor: Boolean) {
        base.getOrgDetails(isCurrentUserTutor)
    }

    override fun getOrganizationData(): OrganizationDetails? {
        return base.getOrganizationData()
    }

    override fun getPermissionEnums(vararg permissions: String): Array<out PermissionType?> {
        return base.getPermissionEnums(*permissions)
    }

    override fun isCurrentUserTutor(): Boolean {
        return base.isCurrentUserTutor()
    }

    override fun doRetry(bundle: Bundle?, tag: String?) {
        base.doRetry(bundle, tag)
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    /**
     * The notice list or status request is replayed after a token refresh; a course id in the
     * bundle selects the status request, otherwise the batch id comes back from the loadNotices
     * error path.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            // Other tags are ignored. A refresh with no bundle, or with no course id in it,
            // replays loadNotices, which gets null when no batch id is present.
            apiTag -> if (bundle != null && bundle.containsKey(courseIdKey)) {
                loadNoticesForStatus(bundle.getInt(courseIdKey))
            } else {
                loadNotices(if (bundle != null && bundle.containsKey(batchIdKey)) bundle.getInt(batchIdKey) else null)
            }
        }
    }

    val apiTag = "Notice_History_API"
    val batchIdKey = "param_batch_id"
    val courseIdKey = "param_course_id"
    /**
     * pageSize is also the threshold for hasMore: a page with fewer items than this ends paging.
     */
    private var pageSize: Int = 10
    private val noticesLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    private val actionLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    private val updateLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    fun getActionResults(): LiveData<Resource<*>> = actionLiveData
    fun getNoticesResults(): LiveData<Resource<*>> = noticesLiveData
    fun getUpdateResults(): LiveData<Resource<*>> = updateLiveData


    fun loadNotices(batchId: Int?) {
        // Loading is posted before the request starts, so observers see it even if the request
        // fails at once.
        noticesLiveData.value = Resource.loading<Any>()
        val observable = when {
            isCurrentUserTutor() -> dataManager.getAnnouncementList(
                dataManager.accessToken, batchId,
                pageSize, loadedCount, filterText, 1
            )
            else -> dataManager.getAnnouncementList(
                dataManager.accessToken, batchId,
                pageSize, loadedCount, filterText, 1
            )
        }

        compositeDisposable.add(observable
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())
            .subscribe({
                loading = false
                // Example: 10 notices give hasMore true and move loadedCount from 0 to 10, while 7
                // notices give hasMore false and leave it unchanged. If announcementData is null,
                // the paging state is not touched.
                it.data?.announcementData?.let { notices ->
                    if (notices.size < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        loadedCount += notices.size
                    }
                }
                // The whole data object is posted here. loadNoticesForStatus posts only the list.
                noticesLiveData.value = Resource.success<Any>(it.data)
            }, {
                loading = false
                // Only a RetrofitException reaches handleError and the error post. Any other
                // throwable just clears loading, and noticesLiveData stays on loading.
                var error = it as? RetrofitException
                val bundle = Bundle()
                if (batchId != null) bundle.putInt(batchIdKey, batchId)
                if (error is RetrofitException) {
                    handleError(error, bundle, apiTag)
                    noticesLiveData.value = Resource.error<Any>(ResourceError(error))
                }
            }))
    }

    fun loadNoticesForStatus(courseId: Int) {
        actionLiveData.value = Resource.loading<Any>()
        // The course id is passed where loadNotices passes the batch id, and the final argument is
        // 2 instead of 1.
        val observable = dataManager.getAnnouncementList(dataManager.accessToken, courseId,
            pageSize, loadedCount, filterText, 2)

        compositeDisposable.add(observable
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.uiThread())
            .subscribe({
                loading = false
                val noticeCount = it.data?.announcementData?.size
                // When the response has no list, noticeCount is null, so the else branch sets
                // hasMore true and leaves the offset unchanged.
                if (noticeCount != null && noticeCount < pageSize) {
                    hasMore = false
                } else {
                    hasMore = true
                    it.data?.announcementData?.let { notices -> loadedCount += notices.size }
                }
                actionLiveData.value = Resource.success<Any>(it.data?.announcementData)
            }, {
                loading = false
                // The cast gives null for any throwable that is not a RetrofitException, and that
                // null is still passed to handleError and ResourceError.
                var error = it as? RetrofitException
                val bundle = Bundle()
                // The course id is always stored, so a token refresh under apiTag replays this
                // status request, not loadNotices.
                bundle.putInt(courseIdKey, courseId)
                handleError(error, bundle, apiTag)
                actionLiveData.value = Resource.error<Any>(ResourceError(error))
            }))
    }

    // Adds a date header item before every notice whose date differs from the one before it
    fun insertDateHeaders(
        showList: Boolean,
        lastItem: NoticeHistoryItem?,
        feeHistory: ArrayList<NoticeHistoryItem>
    ): ArrayList<NoticeHistoryItem> {
        val newHistory = ArrayList<NoticeHistoryItem>()
        feeHistory.forEachIndexed { index, item ->
            if (lastItem == null && index == 0) {
                newHistory.add(NoticeHistoryItem(feeHistory[index].time, true))
                if (!showList) {
                    // When showList is false, the caller's items are changed in place and their
                    // status is set to -1.
                    feeHistory[index].status = -1
                }
                newHistory.add(feeHistory[index])
            } else {
                // For index 0 the item is compared with lastItem, the previous page's last item,
                // so no second header appears for the same day across two pages.
                val lastPostDate = formatDate(if (index == 0) lastItem?.time else feeHistory[index - 1].time)
                val currentPostDate = formatDate(feeHistory[index].time)
                if (currentPostDate != lastPostDate) {
                    newHistory.add(NoticeHistoryItem(feeHistory[index].time, true))
                }
                if (!showList) {
                    feeHistory[index].status = -1
                }
                newHistory.add(feeHistory[index])
            }
        }
        return newHistory
    }

    fun buildAcceptRejectParams(id: Int, status: Int): JsonObject {
        val params = JsonObject()
        // Example: id 42 and status 1 give {"toDelete":0,"announcementId":42,"accept":1}.
        params.addProperty("toDelete", 0)
        params.addProperty("announcementId", id)
        params.addProperty("accept", status)
        return params
    }

    fun isCurrentTutor(ownerId: Int): Boolean {
        return ownerId == dataManager.getTutorId()
    }

    fun formatDate(date: String?): String? {
        // A null time gives null, so two null times compare equal in insertDateHeaders.
        date ?: return null

        return DateUtils2.DateFormatter.format(
            date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils2.dateLocale
        )
    }

    fun reset() {
        // After this the next load asks for the first page again, at offset 0 with 10 items.
        loadedCount = 0
        pageSize = 10
        hasMore = false
        loading = false
    }

    fun updateAnnouncementStatus(announcementId: Int, accept: Int) {
        updateLiveData.value = Resource.loading<Any>()
        // For a user who is not a tutor, nothing is sent and updateLiveData stays on loading.
        if (isCurrentUserTutor()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // execute() blocks, which is why it runs on Dispatchers.IO. The LiveData
                    // writes below switch to Main.
                    val response = dataManager.updateDeleteAnnouncement(
                        dataManager.accessToken, buildAcceptRejectParams(
                            announcementId, accept
                        )
                    ).execute()
                    withContext(Dispatchers.Main) {
                        // Only code 200 counts as success, so any other 2xx response goes to the
                        // error branch.
                        if (response.isSuccessful && response.code() == 200) {
                            loading = false
                            updateLiveData.value = Resource.success<Any>(true)
                        } else {
                            loading = false
                            val error =
                                RetrofitException.httpError(
                                    response.raw()
                                        .request.url.toString(), response, null
                                )
                            // A null bundle means a token-refresh replay under apiTag runs
                            // loadNotices(null), not this update.
                            handleError(error, null, apiTag)
                            updateLiveData.value = Resource.error<Any>(ResourceError(error))
                        }
                    }
                } catch (e: Exception) {
                    // On an exception the error is logged and posted to updateLiveData.
                    withContext(Dispatchers.Main) {
                        loading = false
                        ErrorLogger.logException(e)
                        // Exceptions that are not a RetrofitException are posted with a null
                        // error.
                        updateLiveData.value = Resource.error<Any>(ResourceError(e as? RetrofitException))
                    }
                }
            }
        }
    }
}
