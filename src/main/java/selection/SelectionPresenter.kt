package selection

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The selection presenter as its screen sees it (bound in ActivityModule.provideSelectionPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface SelectionView : BaseView2

/**
 * Presenter of the selection screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideSelectionPresenter).
 */
class SelectionPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), SelectionView
