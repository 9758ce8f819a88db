/*
 * Declares an injectable presenter whose constructor only passes its DataManager,
 * SchedulerProvider and CompositeDisposable to BasePresenter typed to BaseView2; it adds no
 * members of its own.
 */
package presenter

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.ui.base.BaseView2

class DataPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), PresenterContract {

}
