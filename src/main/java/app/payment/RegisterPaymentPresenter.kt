/*
 * Registers a fee payment for the current user or for a student selected by a parent, and reports
 * success or failure to the view. registerPayment posts amount, handling fee, instalments and
 * transaction id through payStudentFees. On a RetrofitException it saves the arguments in a Bundle
 * under the tag "REGISTER_PAYMENT_API" and passes them to handleError. onAuthTokenRefresh reads
 * the same keys back to repeat the call, so the keys written in the error handler and the keys
 * read for that tag must stay in step.
 */
package app.payment

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class RegisterPaymentPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                                                   compositeDisposable: CompositeDisposable) : BasePresenter<PaymentContract.RegisterPaymentView>(dataManager, schedulerProvider, compositeDisposable), PaymentContract.RegisterPaymentPresenter {

    /**
     * -1.0f until setFeePercent is called; getFeePercent returns whatever was last stored.
     */
    private var feePercent: Float = -1.0f

    override fun setFeePercent(feePercent: Float) {
        this.feePercent = feePercent
    }

    override fun onAuthTokenRefresh(args: Bundle?, requestTag: String?) {
        when (requestTag) {
            "REGISTER_PAYMENT_API" -> {
                var studentId = args?.getInt("param_student_id")
                // -1 is the value the error handler stores for a missing studentId, so it is
                // turned back into null before the retry.
                studentId = if (studentId == -1) null else studentId
                args?.apply {
                    registerPayment(getLong("param_amount"),
                            getLong("param_handling_fee"), studentId, getString("param_payment_id"), getIntegerArrayList("PARAM_INSTALLMENT_LIST"))
                }
            }
        }
    }

    /**
     * Returns null when the current user is a student, and otherwise the id of the student the
     * parent is viewing.
     */
    override fun getStudentId(): Int? {
        return if (isCurrentUserStudent) {
            null
        } else {
            dataManager.parentCurrentViewingStudentId
        }
    }

    override fun getUserMobile(): String {
        return dataManager.currentUserMobile
    }

    override fun getUserEmail(): String {
        return dataManager.currentUserEmail
    }

    override fun getFeePercent(): Float {
        return feePercent
    }

    /**
     * The progress indicator is shown before the request, and each outcome hides it only while the
     * view is attached.
     */
    override fun registerPayment(amount: Long, handlingFee: Long, studentId: Int?, paymentId: String?, instalments: ArrayList<Int>?) {
        view.onShowProgress()
        compositeDisposable.add(dataManager
                .payStudentFees(dataManager.accessToken, studentId, buildPaymentBody(amount, handlingFee, paymentId, instalments))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached) {
                        view.onHideProgress()
                        view.onPaymentSuccess()
                    }
                }, {
                    if (isViewAttached) {
                        view.onPaymentFailure()
                        view.onHideProgress()
                        val args = Bundle()
                        args.putLong("param_amount", amount)
                        args.putLong("param_handling_fee", handlingFee)
                        // A Bundle cannot hold a null Int, so a null studentId is stored as -1,
                        // which onAuthTokenRefresh maps back to null.
                        args.putInt("param_student_id", studentId ?: -1)
                        args.putString("param_payment_id", paymentId)
                        args.putIntegerArrayList("PARAM_INSTALLMENT_LIST", instalments)
                        // Only RetrofitException failures are passed on to handleError, so only
                        // they can lead to the onAuthTokenRefresh retry; other errors end with
                        // onPaymentFailure.
                        if (it is RetrofitException) {
                            handleError(it, args, "REGISTER_PAYMENT_API")
                        }
                    }
                }))
    }

    private fun buildPaymentBody(amount: Long, handlingFee: Long, paymentTransactionId: String?, instalments: ArrayList<Int>?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("amount", amount)
        jsonObject.addProperty("handlingFee", handlingFee)
        val instalmentArray = JsonArray()
        // A null instalment list still sends an empty "instalments" array, while a null
        // paymentTransactionId is sent as JSON null.
        instalments?.forEach {
            instalmentArray.add(it)
        }
        jsonObject.add("instalments", instalmentArray)
        jsonObject.addProperty("paymentTransactionId", paymentTransactionId)
        return jsonObject
    }

    companion object
}
