package presenter

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider
import disposables.CompositeDisposable

/**
 * Adds no members of its own; all behaviour comes from BasePresenter, wired with injected
 * dependencies.
 */
class DataPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter(dataManager, schedulerProvider, compositeDisposable), PresenterContract {

}
