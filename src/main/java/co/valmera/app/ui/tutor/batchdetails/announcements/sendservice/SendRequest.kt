package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The new-notice sending presenter as SendNewNoticeService holds it (ServiceModule.provideSendServicePresenter). The first commit holds no code
 * of the service, so it declares nothing beyond the base contract.
 */
interface NoticeSender : BaseView2

/**
 * Presenter of SendNewNoticeService, made by the service graph with the app's DataManager and the service's
 * schedulers and subscriptions.
 */
class SendRequest @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), NoticeSender
