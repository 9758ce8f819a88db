package co.valmera.app.ui.common.attachment

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The attachment upload presenter as AttachmentUploadService holds it (ServiceModule.provideAttachmentPresenter). The first commit holds no code
 * of the service, so it declares nothing beyond the base contract.
 */
interface AttachmentContract : BaseView2

/**
 * Presenter of AttachmentUploadService, made by the service graph with the app's DataManager and the service's
 * schedulers and subscriptions.
 */
class AttachmentPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), AttachmentContract
