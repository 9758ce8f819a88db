package co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The YouTube analytics presenter as YoutubeAnalyticsService holds it (ServiceModule.provideYoutubeAnalyticsPresenter). The first commit holds no code
 * of the service, so it declares nothing beyond the base contract.
 */
interface YoutubeAnalyticsContract : BaseView2

/**
 * Presenter of YoutubeAnalyticsService, made by the service graph with the app's DataManager and the service's
 * schedulers and subscriptions.
 */
class YoutubeAnalyticsPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), YoutubeAnalyticsContract
