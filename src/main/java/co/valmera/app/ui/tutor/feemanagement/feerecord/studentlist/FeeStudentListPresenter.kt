package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The fee student list presenter as its screen sees it (bound in ActivityModule.provideFeeStudentListPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface FeeStudentListView : BaseView2

/**
 * Presenter of the fee student list screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideFeeStudentListPresenter).
 */
class FeeStudentListPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), FeeStudentListView
