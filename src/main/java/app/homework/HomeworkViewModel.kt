/*
 * Loads homework pages for a batch and publishes each result as a Resource through homeworks.
 * loadHomeworks picks the tutor or the student endpoint and runs it on the io scheduler. On the ui
 * scheduler it then updates offset, hasMore and isLoading before posting success or error. Paging
 * state persists between calls, so resetPaging must run before loading with a new search or
 * filter. Failures go to the shared BaseView handler under the GET_HOMEWORKS_API tag, and
 * onAuthTokenRefresh reloads when that tag comes back.
 */
package app.homework

import co.valmera.app.data.model.jwplayer.HelpVideoData
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkList
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class HomeworkViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 {

    var filterValue: String? = null
    /**
     * Sent as the page size with each request, and also the threshold for deciding whether another
     * page exists.
     */
    private var pageSize: Int = 10
    var searchQuery: String? = null
    var classFilter: String? = null
    /**
     * Becomes false once a page shorter than pageSize arrives; only resetPaging or a full page
     * sets it back to true.
     */
    var hasMore: Boolean = true
        private set
    var batchId: Int = 0
    /**
     * Set true at the start of loadHomeworks and back to false as soon as either callback runs.
     */
    var isLoading: Boolean = false
    /**
     * Counts the entries already fetched; it advances only after a full page, so the next call
     * requests the following page.
     */
    private var offset: Int = 0
    var coownerSettings: BatchCoownerSettings? = null

    /**
     * The mutable source is kept private, and observers get the read-only homeworks view.
     */
    private val homeworkLiveData = MutableLiveData<Resource<HomeworkList>>()
    val homeworks: LiveData<Resource<HomeworkList>>
        get() = homeworkLiveData

    fun isTutorId(tutorId: Int): Boolean {
        return tutorId == dataManager.getTutorId()
    }

    /**
     * Restores first-page state; without it, a new query would continue from the old offset and
     * could stay stuck with hasMore false.
     */
    fun resetPaging() {
        offset = 0
        pageSize = 10
        hasMore = true
        isLoading = false
    }

    fun loadHomeworks() {
        // Loading is posted before the request starts, so observers see it ahead of any result.
        homeworkLiveData.value = Resource.loading()
        isLoading = true
        // Tutors fetch the batch list directly; any other user also sends a student id, chosen
        // below.
        if (isCurrentUserTutor()) {
            compositeDisposable.add(
                dataManager.getTutorHomeworkList(
                    dataManager.accessToken,
                    batchId,
                    pageSize,
                    offset,
                    searchQuery,
                    classFilter
                ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { homeworkModel ->
                            isLoading = false
                            if (homeworkModel.data?.homework != null) {
                                // Example with pageSize 10: ten entries move offset from 0 to 10
                                // and keep hasMore true; seven entries set hasMore false and leave
                                // offset at 0.
                                if (homeworkModel.data?.homework!!.size < pageSize) {
                                    hasMore = false
                                } else {
                                    hasMore = true
                                    offset += pageSize
                                }
                                homeworkLiveData.value =
                                    Resource.success(homeworkModel.data)
                            } else {
                                // A response without a homework list is reported as an error even
                                // though the call succeeded, and paging state is left unchanged.
                                homeworkLiveData.value =
                                    Resource.error(Error("HOMEWORK_DATA_ERROR"))
                            }
                        },
                        { throwable: Throwable ->
                            isLoading = false
                            // A failure that is not a RetrofitException becomes null here, and
                            // that null is passed on to ResourceError and handleError.
                            val error = throwable as? RetrofitException
                            homeworkLiveData.value = Resource.error(
                                ResourceError(
                                    error
                                )
                            )
                            // The tag lets onAuthTokenRefresh recognise this request and reload it
                            // after the token is refreshed.
                            handleError(error, null, "GET_HOMEWORKS_API")
                        })
            )
        } else {
            // Students use their own id; otherwise the id of the student a parent is currently
            // viewing is sent.
            val studentId =
                if (isCurrentUserStudent()) dataManager.studentId else dataManager.parentCurrentViewingStudentId
            compositeDisposable.add(
                dataManager.getStudentHomeworkList(
                    dataManager.accessToken,
                    batchId, pageSize, offset, searchQuery,
                    studentId,
                    classFilter
                ).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { homeworkModel ->
                            isLoading = false
                            // Same paging rule as the tutor branch: a full page advances offset,
                            // and a short one ends paging.
                            if (homeworkModel.data?.homework != null) {
                                if (homeworkModel.data?.homework!!.size < pageSize) {
                                    hasMore = false
                                } else {
                                    hasMore = true
                                    offset += pageSize
                                }
                                homeworkLiveData.value =
                                    Resource.success(homeworkModel.data)
                            } else {
                                homeworkLiveData.value =
                                    Resource.error(Error("HOMEWORK_DATA_ERROR"))
                            }
                        },
                        { throwable: Throwable ->
                            isLoading = false
                            val error = throwable as? RetrofitException
                            homeworkLiveData.value = Resource.error(
                                ResourceError(
                                    error
                                )
                            )
                            handleError(error, null, "GET_HOMEWORKS_API")
                        })
            )
        }
    }

    /**
     * These overrides forward to the injected BaseView, so retries, role checks and error handling
     * follow its behaviour.
     */
    override fun doRetry(bundle: Bundle?, tag: String?) {
        base.doRetry(bundle, tag)
    }

    override fun getHelpVideo(): ArrayList<HelpVideoData> {
        // Falls back to an empty list when the base view returns null.
        return base.getHelpVideo() ?: ArrayList()
    }

    override fun getOrgDetails(forceRefresh: Boolean) {
        base.getOrgDetails(forceRefresh)
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    override fun isCurrentUserStudent(): Boolean {
        return base.isCurrentUserStudent()
    }

    override fun isCurrentUserTutor(): Boolean {
        return base.isCurrentUserTutor()
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        // Only the homework request is reloaded and other tags are ignored; the reload continues
        // from the current offset.
        if (tag == "GET_HOMEWORKS_API") {
            loadHomeworks()
        }
    }

    companion object
}
