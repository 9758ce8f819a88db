/*
 * Requests the student list for a course and subject, with the YES value of AppConstants.YesNo as
 * the last argument, and shows the count and the students on the attached view. The call runs on
 * the io scheduler, returns on the ui scheduler and is held in the shared composite disposable.
 */
package app.students

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class BatchStudentsPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                                                 compositeDisposable: CompositeDisposable) : BasePresenter<BatchStudentsView>(dataManager, schedulerProvider, compositeDisposable), BatchStudentsContract {

    override fun loadStudents(courseId: String?, subId: Int?)
    {

        // Returns before the loader is shown or any request starts when no view is attached.
        if (!isViewAttached()) return

        getView().showLoading()
        loading = true
        getCompositeDisposable()
                .add(getDataManager().getBatchStudentsV2(getDataManager().getAccessToken(), courseId, subId, AppConstants.YesNo.YES.value)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe({ response: StudentListModel ->
                            loading = false
                            if (!isViewAttached()) return@subscribe
                            getView().hideLoading()
                            // The count and the list are set separately. A null studentsList skips
                            // both, while a list whose students are null still updates the count.
                            response.studentsList?.let { getView().setStudentsCount(it.studentsCount) }
                            response.studentsList?.students?.let { List ->
                                getView().showStudents(List)
                            }

                        }) { throwable: Throwable ->
                            loading = false
                            if (!isViewAttached()) return@subscribe
                            getView().hideLoading()
                            handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                        }
                )

    }

    /**
     * Set when loadStudents starts and cleared before the attachment check in both handlers, so a
     * detached view does not leave it set.
     */
    private var loading = false

    companion object
}
