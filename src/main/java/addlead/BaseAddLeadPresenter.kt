package addlead

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The base add lead presenter as its screen sees it (bound in ActivityModule.provideBaseAddLeadPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface LeadContractView : BaseView2

/**
 * Presenter of the base add lead screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideBaseAddLeadPresenter).
 */
class BaseAddLeadPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), LeadContractView
