package co.valmera.app.ui.tutor.batchdetails.settings

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The batch settings presenter as its screen sees it (bound in ActivityModule.provideBatchSettingsPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface BatchSettingsView : BaseView2

/**
 * Presenter of the batch settings screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideBatchSettingsPresenter).
 */
class BatchSettingsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), BatchSettingsView
