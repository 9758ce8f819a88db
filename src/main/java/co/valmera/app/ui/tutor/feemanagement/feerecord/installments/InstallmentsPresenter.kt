/*
 * Turns the installments screen's three actions into server calls, each passed through send, which
 * shows loading, runs the call on the io scheduler, returns to the ui one, hides loading and then
 * runs that action's success step or handleError. An instalment is removed by updating the record
 * with only the kept instalments, after which the record is fetched again so the screen redraws
 * from the server's answer. Every call carries tutorId.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The installments presenter as its screen sees it (bound in ActivityModule.provideInstallmentsPresenter):
 * it reads a fee record, removes one of its instalments, or deletes the record.
 */
interface InstallmentsView : BaseView2 {
    fun onAttach(view: PaymentsInstallmentsActivity)
    fun fetchFeeRecord(recordId: Int)
    fun deleteInstalment(record: FeeRecordModel.Data, instalment: FeeTransaction)
    fun deleteFeeRecord(recordId: Int)
}

/**
 * Presenter of the installments screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideInstallmentsPresenter).
 */
class InstallmentsPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<PaymentsInstallmentsActivity>(dataManager, schedulerProvider, compositeDisposable), InstallmentsView {

    /**
     * Read again on every call, so a tutor switched while the screen is open is used next time; -1
     * becomes null and 57 stays 57.
     */
    private val tutorId get() = currentCaretakerId.takeIf { it != -1 }

    override fun fetchFeeRecord(recordId: Int) =
        send(dataManager.getFeeRecord(dataManager.accessToken, recordId, tutorId)) { view?.showFeeRecord(it.feeRecord) }

    /** The record is sent again with its other instalments. */
    override fun deleteInstalment(record: FeeRecordModel.Data, instalment: FeeTransaction) {
        val instalments = JsonArray()
        // Removal is by id, so every instalment sharing that id drops out; a null list sends an
        // empty array.
        record.instalments.orEmpty().filter { it.id != instalment.id }.forEach {
            instalments.add(JsonObject().apply {
                addProperty("id", it.id)
                addProperty("discountedAmount", it.discountedAmount)
                addProperty("dueDate", it.dueDate)
            })
        }
        val body = JsonObject().apply {
            addProperty("id", record.id)
            add("instalments", instalments)
        }
        // Reloads the record rather than editing the local copy, so sums and paid states come from
        // the server.
        send(dataManager.updateFeeRecord(dataManager.accessToken, body, tutorId)) { fetchFeeRecord(record.id) }
    }

    /**
     * On success the screen closes through the view's finish.
     */
    override fun deleteFeeRecord(recordId: Int) =
        send(dataManager.deleteFeeRecord(dataManager.accessToken, recordId, tutorId)) { view?.finish() }

    /**
     * The subscription joins compositeDisposable with the others; all three calls report failures
     * under the same tag and no bundle.
     */
    private fun <T : Any> send(call: Observable<T>, onSuccess: (T) -> Unit) {
        view?.showLoading()
        compositeDisposable.add(
            call.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Hidden before onSuccess runs, so the showLoading of a fetch started there is
                    // not undone by this call.
                    view?.hideLoading()
                    onSuccess(it)
                }, {
                    view?.hideLoading()
                    handleError(it as? RetrofitException, null, "API_FEE_RECORD")
                })
        )
    }
}
