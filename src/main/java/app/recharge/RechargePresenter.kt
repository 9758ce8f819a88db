/*
 * Loads live-stream and SMS recharge details and submits recharges of either kind as RxJava calls
 * that run on the io scheduler and deliver on the ui scheduler, with each disposable held in the
 * shared composite disposable. Every result handler first checks that the view is still attached,
 * then hides the loading indicator that was shown when the call started. On failure, the
 * throwable, a tag naming the call and, for recharges, a bundle of the original arguments go to
 * handleError. onAuthTokenRefresh maps those same tags and bundle keys back to the matching
 * method, so the call can be repeated with its original inputs.
 */
package app.recharge

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.renleRel.LiveStreamResponseModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class RechargePresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                                            compositeDisposable: CompositeDisposable) : BasePresenter<RechargeView>(dataManager, schedulerProvider,
        compositeDisposable), PaymentService {


    /**
     * Fetches live-stream recharge data with the current access token and passes the response to
     * the view unchanged.
     */
    override fun loadLiveStreamData() {
            getView().showLoading()
            // The token is read when the request is built, so a repeat through onAuthTokenRefresh
            // uses whatever token the data manager holds at that moment.
            getCompositeDisposable().add(getDataManager().getLiveStreamRechargeData(getDataManager().getAccessToken())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe ({ response: LiveStreamResponseModel ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    getView().showLiveStreamData(response)

                    }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    // The safe cast gives null for any throwable that is not a RetrofitException
                    // instead of throwing, and no bundle is needed because the reload takes no
                    // arguments.
                    handleError(throwable as? RetrofitException, null, "API_GET_LIVE_DATA")
                })

    }



    /**
     * Submits a live-stream recharge with the payload from buildLiveRechargeRequest; success sends
     * the view no data, only the onLiveRechargeSuccess signal.
     */
    override fun rechargeLiveStream2(paymentId: String, amount: Double, smsUnits: Long) {
            getView().showLoading()
            getCompositeDisposable().add(getDataManager().rechargeLiveStream(getDataManager().getAccessToken(), buildLiveRechargeRequest(paymentId, amount, smsUnits))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe ({
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    getView().onLiveRechargeSuccess()
                    }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    // These bundle keys must match the ones read in the API_RECHARGE_LIVE branch
                    // of onAuthTokenRefresh, or the repeated recharge would get a null payment id
                    // and zero amounts.
                    val bundle = Bundle()
                    bundle.putString("PARAM_PAYMENT_ID", paymentId)
                    bundle.putDouble("PARAM_AMOUNT", amount)
                    bundle.putLong("PARAM_SMS_UNITS", smsUnits)
                    handleError(throwable as? RetrofitException, bundle, "API_RECHARGE_LIVE")
                })

    }

    /**
     * Follows the same flow as rechargeLiveStream2, but posts the payload from
     * buildSmsRechargeRequest to the SMS endpoint and reports onSmsRechargeSuccess.
     */
    override fun rechargeSms2(paymentId: String, amount: Double, smsUnits: Long) {
            getView().showLoading()
            getCompositeDisposable().add(getDataManager().rechargeSms(getDataManager().getAccessToken(), buildSmsRechargeRequest(paymentId, amount, smsUnits))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe ({
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    getView().onSmsRechargeSuccess()

                    }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    val bundle = Bundle()
                    bundle.putString("PARAM_PAYMENT_ID", paymentId)
                    bundle.putDouble("PARAM_AMOUNT", amount)
                    bundle.putLong("PARAM_SMS_UNITS", smsUnits)
                    // The tag differs from the live one, so onAuthTokenRefresh repeats the SMS
                    // recharge rather than the live-stream one with these same arguments.
                    handleError(throwable as? RetrofitException, bundle, "API_RECHARGE_SMS")
                })

    }


    /**
     * The live request sends smsUnits under "credits", while the SMS request sends it under
     * "rechargedSMS"; the payloads differ only in that key. For example, paymentId "p1", amount
     * 500.5, smsUnits 10 gives {"paymentId":"p1","totalAmount":500.5,"credits":10}.
     */
    fun buildLiveRechargeRequest(paymentId: String, amount: Double, smsUnits: Long): JsonObject {
        val `object` = JsonObject()
        `object`.addProperty("paymentId", paymentId)
        `object`.addProperty("totalAmount", amount)
        `object`.addProperty("credits", smsUnits)
        return `object`
    }

    /**
     * Each call returns a new JsonObject, so a repeated recharge sends a payload rebuilt from the
     * bundled values.
     */
    fun buildSmsRechargeRequest(paymentId: String, amount: Double, smsUnits: Long): JsonObject {
        val `object` = JsonObject()
        `object`.addProperty("paymentId", paymentId)
        `object`.addProperty("totalAmount", amount)
        `object`.addProperty("rechargedSMS", smsUnits)
        return `object`
    }

    /**
     * Fetches SMS recharge data; only the smsDetailsData part of the response reaches the view.
     */
    override fun loadSmsData() {
            getView().showLoading()
            getCompositeDisposable().add(getDataManager().getSmsRechargeData(getDataManager().getAccessToken())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe ({ response: SmsDetailsModel ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    getView().showSmsData(response.smsDetailsData)
                    }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    handleError(throwable as? RetrofitException, null, "API_GET_SMS_DATA")
                })

    }

     /**
      * Dispatches on the tag that was given to handleError. The two loads are simply run again,
      * and the recharge tags rebuild their arguments from the bundle before submitting again. Any
      * other tag, including null, matches no branch and does nothing.
      */
     override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_LIVE_DATA" -> {
                loadLiveStreamData()
            }
            "API_GET_SMS_DATA" -> {
                loadSmsData()
            }
            "API_RECHARGE_LIVE" -> {
                // The recharge tags are only raised together with a filled bundle, so the non-null
                // assertions hold for those paths; getDouble would return 0 for a missing key.
                val paymentId = bundle!!.getString("PARAM_PAYMENT_ID")
                val amount = bundle.getDouble("PARAM_AMOUNT")
                val credits = bundle.getLong("PARAM_SMS_UNITS")
                rechargeLiveStream2(paymentId!!, amount, credits)
            }
            "API_RECHARGE_SMS" -> {
                val paymentId = bundle!!.getString("PARAM_PAYMENT_ID")
                val amount = bundle.getDouble("PARAM_AMOUNT")
                val credits = bundle.getLong("PARAM_SMS_UNITS")
                rechargeSms2(paymentId!!, amount, credits)
            }
        }
    }
}
