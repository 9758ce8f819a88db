package co.valmera.app.ui.tutor.feemanagement.upcoming

import co.valmera.app.data.DataManager
import co.valmera.app.ui.tutor.feemanagement.FeeTransactionsContract
import co.valmera.app.ui.tutor.feemanagement.FeeTransactionsPresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/** The upcoming fees presenter as its page sees it (bound in ActivityModule.provideUpcomingFeesPresenter). */
interface UpcomingFeesView : FeeTransactionsContract

/** Presenter of the upcoming fees page: the fee transactions of type "upcoming". */
class UpcomingFeesPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : FeeTransactionsPresenter("upcoming", dataManager, schedulerProvider, compositeDisposable), UpcomingFeesView
