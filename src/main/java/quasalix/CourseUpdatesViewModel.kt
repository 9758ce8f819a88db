/*
 * Fetches pages of updates for a course and accepts those updates, reporting each request to
 * observers as a loading, success or error Resource through LiveData. Both requests go through
 * DataManager with the stored access token, run on the io scheduler, deliver on the ui scheduler,
 * and are held in the shared compositeDisposable. Calls to loadCourseUpdates share offset, hasMore
 * and loading, so each call continues from where the previous full page ended. Failures are passed
 * to handleError, which comes from the delegated base view.
 */
package quasalix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.BaseView4

import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CourseUpdatesViewModel @Inject constructor(
    val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    val base: BaseView
) : ViewModel(), BaseView4 by base {
    companion object

    /**
     * Advances only after a full page. For example, pages of 20, 20 and 7 items are requested at
     * offsets 0, 20 and 40; after the short page, offset stays at 40, so another call fetches from
     * 40 again.
     */
    private var offset = 0
    /**
     * Stays false until the first response reports a full page.
     */
    var hasMore = false
        private set
    var loading = false
        private set
    private val pageSize = 20

    private val _courseUpdatesLiveData = MutableLiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>>()
    val courseUpdatesLiveData: LiveData<Resource<GetCourseUpdatesModel.CourseUpdateBaseModel>>
        get() = _courseUpdatesLiveData

    private val _acceptUpdatesLiveData = MutableLiveData<Resource<Boolean>>()
    val acceptUpdatesLiveData: LiveData<Resource<Boolean>>
        get() = _acceptUpdatesLiveData

    fun loadCourseUpdates(courseId: Int) {
        _courseUpdatesLiveData.value = Resource.loading()
        // Set before the request and cleared when it completes, whether it succeeds or fails;
        // callers can check it to avoid firing a second page request while one is in flight.
        loading = true

        // The request reads offset when it is built, so two calls made before the first completes
        // both ask for the same page.
        val observable = dataManager.getCourseUpdates(dataManager.getAccessToken(), courseId, pageSize, offset)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({ resp ->
                resp.courseUpdateBaseModel?.contentUpdates?.let {
                    // A full page means more updates may follow
                    if (it.size < pageSize) {
                        // Reached only when contentUpdates is non-null; a null model or list
                        // leaves hasMore and offset as they were.
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += pageSize
                    }
                }
                loading = false

                if (resp.courseUpdateBaseModel != null) {
                    _courseUpdatesLiveData.value = Resource.success(resp.courseUpdateBaseModel)
                } else {
                    // A response without a model counts as an error, but no exception is passed to
                    // handleError.
                    _courseUpdatesLiveData.value = Resource.error(null)
                    handleError(null, null, "API_GET_ONLINE_COURSES")
                }
            }, { error ->
                loading = false
                _courseUpdatesLiveData.value = Resource.error(null)
                // The safe cast means any throwable that is not a RetrofitException reaches
                // handleError as null.
                handleError(error as? RetrofitException, null, "API_GET_ONLINE_COURSES")
            })
        )

    }

    /**
     * This request has no paging state. The response body is ignored, and success is always
     * reported as true.
     */
    fun acceptCourseUpdates(courseId: Int) {
        _acceptUpdatesLiveData.value = Resource.loading()

        val observable = dataManager.acceptUpdatesForCourse(dataManager.getAccessToken(), courseId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({ _ ->
                _acceptUpdatesLiveData.value = Resource.success(true)
            }, { error ->
                _acceptUpdatesLiveData.value = Resource.error(null)
                handleError(error as? RetrofitException, null, "API_GET_ONLINE_COURSES")
            })
        )
    }
}
