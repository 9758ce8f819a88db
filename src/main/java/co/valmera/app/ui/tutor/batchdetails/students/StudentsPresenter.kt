package co.valmera.app.ui.tutor.batchdetails.students

import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The students presenter as its screen sees it (bound in ActivityModule.provideBatchStudentsPresenter):
 * a batch's current students, searched.
 */
interface StudentsView : BaseView2 {
    fun onAttach(view: StudentsFragment)
    fun detachView()
    fun fetchStudents(batchCode: String?, search: String?)
}

/**
 * Presenter of the students screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideBatchStudentsPresenter).
 */
class StudentsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<StudentsFragment>(dataManager, schedulerProvider, compositeDisposable), StudentsView {

    /** The batch's current students as HomeworkStudentsPresenter asks for them, 100 at most. */
    override fun fetchStudents(batchCode: String?, search: String?) {
        compositeDisposable.add(dataManager.getBatchStudents(dataManager.accessToken, batchCode, AppConstants.YesNoFlag.YES.value,
            AppConstants.StatusFlag.CURRENT.value, 100, 0, search)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ view?.showStudents(it.studentsList?.students.orEmpty()) },
                { handleError(it as? RetrofitException, null, "API_BATCH_STUDENTS") }))
    }
}
