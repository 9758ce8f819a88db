package co.valmera.app.ui.common.videostore.batchdetail

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The video store batch presenter as its screen sees it (bound in ActivityModule.provideVideoStoreBatchPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface VideoStoreBatchView : BaseView2

/**
 * Presenter of the video store batch screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideVideoStoreBatchPresenter).
 */
class VideoStoreBatchPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), VideoStoreBatchView
