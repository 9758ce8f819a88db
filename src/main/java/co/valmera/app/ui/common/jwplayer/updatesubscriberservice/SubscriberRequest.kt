package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The subscriber update presenter as SubscriberUpdateService holds it (ServiceModule.provideUpdateSubscriberPresenter). The first commit holds no code
 * of the service, so it declares nothing beyond the base contract.
 */
interface SubscriberService : BaseView2

/**
 * Presenter of SubscriberUpdateService, made by the service graph with the app's DataManager and the service's
 * schedulers and subscriptions.
 */
class SubscriberRequest @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), SubscriberService
