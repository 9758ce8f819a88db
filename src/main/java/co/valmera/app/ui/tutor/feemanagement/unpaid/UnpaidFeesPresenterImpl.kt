package co.valmera.app.ui.tutor.feemanagement.unpaid

import co.valmera.app.data.DataManager
import co.valmera.app.ui.tutor.feemanagement.FeeTransactionsContract
import co.valmera.app.ui.tutor.feemanagement.FeeTransactionsPresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/** The unpaid fees presenter as its page sees it (bound in ActivityModule.provideUnpaidFeesPresenter). */
interface UnpaidFeesView : FeeTransactionsContract

/** Presenter of the unpaid fees page: the fee transactions of type "unpaid". */
class UnpaidFeesPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : FeeTransactionsPresenter("unpaid", dataManager, schedulerProvider, compositeDisposable), UnpaidFeesView
