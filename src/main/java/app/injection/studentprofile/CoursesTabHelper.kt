/*
 * Loads a user's courses for one tab through DataManager and tells the attached CoursesTabView
 * whether to show the list or an empty state. fetchCourses shows loading, runs the request on the
 * io scheduler and delivers the result on the ui scheduler, where both handlers hide loading. Each
 * step first checks isViewAttached, so results that arrive after the view detaches are dropped.
 */
package app.injection.studentprofile

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class CoursesTabHelper @Inject constructor(

    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
): BasePresenter<CoursesTabView>(dataManager, schedulerProvider, compositeDisposable), BaseView2 {

    /**
     * A null userId or tabCategory is sent as -1. The subscription is added to compositeDisposable
     * so that it is disposed together with the others held there.
     */
    fun fetchCourses(userId: Int?, tabCategory: Int?) {
        if (!isViewAttached) {
            return
        }
        mvpView.showLoading()

        compositeDisposable.add(
            dataManager
                .fetchCoursesTabData(dataManager.getAccessToken(), userId ?: -1, tabCategory ?: -1)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resp ->
                    handleCoursesResponse(resp)
                }, { err ->
                    handleCourseError(err)
                })
        )
    }

    private fun handleCoursesResponse(coursesResponse: CoursesTabResponse) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideLoading()
        // A list with at least one course goes to showCourses; a list of size zero shows the empty
        // state.
        if (coursesResponse.data?.responseData?.courses?.size!! > 0) {
            mvpView.showCourses(coursesResponse.data?.responseData)
        }else{
            mvpView.showEmptyState()
        }
    }

    private fun handleCourseError(t: Throwable) {
        if (!isViewAttached) {
            return
        }
        mvpView.hideLoading()
        // A failed request ends in the same empty state as a response with no courses.
        mvpView.showEmptyState()

    }

    companion object

}
