package co.valmera.app.ui.tutor.feemanagement.structure.installments

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The fee installments presenter as its screen sees it (bound in ActivityModule.provideFeeInstallmentsPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface FeeInstallmentsView : BaseView2

/**
 * Presenter of the fee installments screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideFeeInstallmentsPresenter).
 */
class FeeInstallmentsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), FeeInstallmentsView
