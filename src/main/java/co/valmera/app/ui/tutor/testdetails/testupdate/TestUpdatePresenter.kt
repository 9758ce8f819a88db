package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The test update presenter as its screen sees it (bound in ActivityModule.provideTestUpdatePresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface TestUpdateContract : BaseView2

/**
 * Presenter of the test update screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideTestUpdatePresenter).
 */
class TestUpdatePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), TestUpdateContract
