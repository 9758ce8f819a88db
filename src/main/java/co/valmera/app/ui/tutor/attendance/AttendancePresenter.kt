package co.valmera.app.ui.tutor.attendance

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The attendance presenter as its screen sees it (bound in ActivityModule.provideAttendancePresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface AttendanceView : BaseView2

/**
 * Presenter of the attendance screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideAttendancePresenter).
 */
class AttendancePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), AttendanceView
