package co.valmera.app.ui.tutor.editstudentparent

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The edit student parent presenter as its screen sees it (bound in ActivityModule.provideEditStudentParentPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface EditStudentParentView : BaseView2

/**
 * Presenter of the edit student parent screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideEditStudentParentPresenter).
 */
class EditStudentParentPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), EditStudentParentView
