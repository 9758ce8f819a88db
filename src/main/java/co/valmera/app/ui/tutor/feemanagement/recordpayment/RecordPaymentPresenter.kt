/*
 * Records a paid instalment: it builds a JSON body from the fee transaction, the chosen payment
 * mode and the remarks, and sends it through DataManager.recordPayment with the access token. The
 * request runs on the io scheduler and its result is delivered on the ui scheduler. The
 * subscription is added to the presenter's CompositeDisposable. Loading is shown before the call
 * and hidden on either outcome; success calls onPaymentRecorded, and failure goes to handleError.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The record payment presenter as its screen sees it (bound in ActivityModule.provideRecordPaymentPresenter):
 * it records that an instalment was paid.
 */
interface RecordPaymentView : BaseView2 {
    fun onAttach(view: RecordPaymentActivity)
    /**
     * The record id, instalment id and amount come from the transaction; the payment mode and
     * remarks are sent as given.
     */
    fun recordPayment(transaction: FeeTransaction, paymentMode: String, remarks: String)
}

/**
 * Presenter of the record payment screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideRecordPaymentPresenter).
 */
class RecordPaymentPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<RecordPaymentActivity>(dataManager, schedulerProvider, compositeDisposable), RecordPaymentView {

    override fun recordPayment(transaction: FeeTransaction, paymentMode: String, remarks: String) {
        val body = JsonObject().apply {
            addProperty("recordId", transaction.userFeeId)
            addProperty("instalmentId", transaction.id)
            // The amount sent is the transaction's discounted amount.
            addProperty("amount", transaction.discountedAmount)
            addProperty("paymentMode", paymentMode)
            addProperty("remarks", remarks)
        }
        view?.showLoading()
        // A caretaker id of -1 is sent as null, so the request names no caretaker; any other id,
        // such as 17, is passed as is.
        compositeDisposable.add(
            dataManager.recordPayment(dataManager.accessToken, body, currentCaretakerId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view?.hideLoading()
                    view?.onPaymentRecorded()
                }, {
                    // Loading is hidden before the error is handled, so the spinner does not stay
                    // up after a failure.
                    view?.hideLoading()
                    // An error that is not a RetrofitException becomes null through the safe cast
                    // instead of throwing.
                    handleError(it as? RetrofitException, null, "API_RECORD_PAYMENT")
                })
        )
    }
}
