package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The payment details presenter as its screen sees it (bound in ActivityModule.providePaymentDetailsPresenter). The first commit
 * holds no screen that calls it, so it declares nothing beyond the base contract.
 */
interface PaymentDetailsView : BaseView2

/**
 * Presenter of the payment details screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.providePaymentDetailsPresenter).
 */
class PaymentDetailsPresenterImpl @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<BaseView2>(dataManager, schedulerProvider, compositeDisposable), PaymentDetailsView
