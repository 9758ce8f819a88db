/*
 * Loads a user's payment instalments for one tab category and sends payment reminders, showing
 * progress on the attached view. Both requests run on the io scheduler, deliver on the ui
 * scheduler, and are added to the shared CompositeDisposable. On failure, the arguments go into a
 * Bundle under a string tag passed to handleError. onAuthTokenRefresh first defers to the base
 * class, then matches the same tags and reads the same keys to repeat the call. The tag strings
 * and bundle keys must match on both sides.
 */
package app.dalmero

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class PaymentsPresenter @Inject constructor(dataManager: DataManager,
                                            schedulerProvider: SchedulerProvider,
                                            compositeDisposable: CompositeDisposable) :

        BasePresenter<PaymentsView>(dataManager, schedulerProvider, compositeDisposable), ConversationView {

    /**
     * The check returns before progress is shown, so nothing happens when no view is attached.
     */
    override fun sendPaymentReminder2(recordId: Int, instalmentId: Int, caretakerId: Int) {
        if (!isViewAttached()) return
        getView()?.showProgress()

        // A record or instalment id of -1 means no request is sent.
        if (recordId == -1 || instalmentId == -1) return


        // A caretakerId of -1 is sent as null, and any other value is sent as is.
        compositeDisposable.add(
                dataManager.sendPaymentReminder(dataManager.accessToken, recordId, instalmentId, if (caretakerId == -1) null else caretakerId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                { sendReminderModel ->
                                    if (!isViewAttached()) return@subscribe
                                    // The response is not read; success only shows the
                                    // reminder-sent text and clears progress.
                                    getView()?.showMessage(ValmeraApplication.getInstance().getString(co.valmera.app.R.string.reminder_sent_successfully))
                                    getView()?.hideProgress()
                                },
                                {
                                    if (!isViewAttached()) return@subscribe
                                    view?.hideProgress()
                                    run {
                                        val bundle = Bundle().apply {
                                            putInt("EXTRA_RECORD_ID", recordId)
                                            putInt("EXTRA_INSTALMENT_ID", instalmentId)
                                            // The raw caretakerId, possibly -1, is stored so a
                                            // retry maps it to null again.
                                            putInt("EXTRA_CARETAKER_ID", caretakerId)
                                        }
                                        // This tag must match the "API_REMINDER" branch in
                                        // onAuthTokenRefresh.
                                        handleError(it as? RetrofitException, bundle, "API_REMINDER")

                                    }
                                }
                        )
        )
    }

    /**
     * If either argument is null, nothing is fetched and no progress is shown.
     */
    override fun fetchPaymentData(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached()) return
        if (userId != null && tabCategoryId != null) {
            getView()?.showProgress()
            compositeDisposable.add(
                    dataManager.fetchPaymentsData(dataManager.accessToken, userId, tabCategoryId)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(
                                    { paymentsResponseModel ->
                                        if (!isViewAttached()) return@subscribe
                                        getView()?.hideProgress()
                                        // A null list counts as empty. No data is shown only
                                        // when due, paid and upcoming are all empty.
                                        if ((paymentsResponseModel?.data?.responseData?.instalmentData?.dueInstalments?.size ?: 0) <= 0 &&
                                                (paymentsResponseModel?.data?.responseData?.instalmentData?.paidInstalments?.size ?: 0) <= 0 &&
                                                (paymentsResponseModel?.data?.responseData?.instalmentData?.upcomingInstalments?.size ?: 0) <= 0
                                        ) {
                                            // For example, due empty, paid null and upcoming empty
                                            // gives the empty state, while due empty, paid null
                                            // and upcoming with 2 items shows payments.
                                            getView()?.showEmptyState()
                                        } else {
                                            getView()?.showPayments(paymentsResponseModel?.data?.responseData)
                                        }
                                    },
                                    { error ->
                                        if (!isViewAttached()) return@subscribe
                                        getView()?.hideProgress()
                                        // Both ids are non-null here because of the check above,
                                        // so putInt accepts them.
                                        val bundle = Bundle().apply {
                                            putInt("EXTRA_USER_ID", userId)
                                            putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                                        }
                                        handleError(error as? RetrofitException, bundle, "API_FETCH_PAYMENT_DATA")
                                    }
                            )
            )
        }
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, from: String?) {
        // The base handler runs first, and then this class's own tags are matched.
        super.onAuthTokenRefresh(bundle, from)
        when (from) {
            "API_FETCH_PAYMENT_DATA" -> {
                // A null bundle yields null arguments, so fetchPaymentData returns without a
                // request; a missing key yields 0 from getInt.
                fetchPaymentData(bundle?.getInt("EXTRA_USER_ID"), bundle?.getInt("EXTRA_TAB_CATEGORY_ID"))
            }
            "API_REMINDER" -> {
                // The -1 fallback applies only when the bundle is null; a missing key gives 0, not
                // -1.
                val recordId = bundle?.getInt("EXTRA_RECORD_ID") ?: -1
                val instalmentId = bundle?.getInt("EXTRA_INSTALMENT_ID") ?: -1
                val caretakerId = bundle?.getInt("EXTRA_CARETAKER_ID") ?: -1
                sendPaymentReminder2(recordId, instalmentId, caretakerId)
            }
        }
    }

    companion object
}
