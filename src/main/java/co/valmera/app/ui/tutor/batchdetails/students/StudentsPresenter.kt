package co.valmera.app.ui.tutor.batchdetails.students

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The students presenter as its screen sees it (bound in ActivityModule.provideBatchStudentsPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface StudentsView : BaseView2

/**
 * Presenter of the students screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideBatchStudentsPresenter).
 */
class StudentsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), StudentsView
