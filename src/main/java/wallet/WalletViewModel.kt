/*
 * Runs the wallet's network calls and reports each one's loading, success or error state through
 * its own LiveData, plus a separate percentage for order polling. Balance, recharge and order
 * creation are RxJava chains run on the io scheduler and observed on the ui scheduler, each kept
 * in the shared CompositeDisposable. Order status is polled in a coroutine on the Main dispatcher.
 * onCleared clears the disposables and cancels the coroutine job together, so no result arrives
 * after the ViewModel is gone. Members of BaseView4 are delegated to the injected base.
 */
package wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.toScaledLong
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.wallet.WalletBalanceModel
import co.valmera.app.data.model.wallet.WalletOrderStatus
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import schedulers.SchedulerProvider

class WalletViewModel @Inject constructor(
    private val base: BaseView,
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), BaseView4 by base {

    private val _balanceLiveData = MutableLiveData<Resource<WalletBalanceModel>>()
    val balanceLiveData: LiveData<Resource<WalletBalanceModel>>
        get() = _balanceLiveData
    private val _orderStatusLiveData = MutableLiveData<Resource<WalletOrderStatus>>()
    val orderStatusLiveData: LiveData<Resource<WalletOrderStatus>>
        get() = _orderStatusLiveData
    private val _rechargeLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    val rechargeLiveData: LiveData<Resource<BaseResponseModel>>
        get() = _rechargeLiveData
    private val _createOrderLiveData = MutableLiveData<Resource<Pair<Long, DataCart>>>()
    val createOrderLiveData: LiveData<Resource<Pair<Long, DataCart>>>
        get() = _createOrderLiveData
    private val _progressLiveData = MutableLiveData<Int>()
    val progressLiveData: LiveData<Int>
        get() = _progressLiveData


    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later polls can still
     * be launched.
     */
    private val job = SupervisorJob()
    /**
     * Main is required because postProgress sets the LiveData value directly, which must happen on
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun fetchWalletBalance() {
        // postValue is used here so the call can come from any thread; the results set value
        // directly because they arrive on the ui scheduler.
        this._balanceLiveData.postValue(Resource.loading())
        this.compositeDisposable.add(
            this.dataManager
                .getWalletBalance(this.dataManager.getAccessToken())
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe({
                    this._balanceLiveData.value =
                        Resource.success(it.getWalletBalanceModel())
                }, {
                    // A failure that is not a RetrofitException becomes null in both calls.
                    handleError(it as? RetrofitException)
                    this._balanceLiveData.value =
                        Resource.error(ResourceError(it as? RetrofitException))
                })
        )
    }

    /**
     * Asks for the status about every ten seconds for up to 120 seconds, which is roughly twelve
     * requests, and stops at the first settled status, failed response or exception.
     */
    fun pollOrderStatus(orderId: String) {
        this._orderStatusLiveData.postValue(Resource.loading())
        scope.launch {
            val monitorTime = System.currentTimeMillis()
            val pollDuration = 120000L //120 second
            var orderStatusResponse: WalletOrderStatus? = null
            var responseReceived = false
            // Keep asking while the order is pending, until the time is up
            while (System.currentTimeMillis() - monitorTime < pollDuration && !responseReceived) {
                try {
                    val walletOrderStatus = withContext(Dispatchers.IO) {
                        this@WalletViewModel.dataManager
                            .getWalletOrderStatus(this@WalletViewModel.dataManager.getAccessToken(), orderId)
                    }
                    if (walletOrderStatus.isSuccessful && walletOrderStatus.body() != null) {
                        // A body with null data gives a null status, which is not PENDING, so it
                        // is posted as a success carrying null.
                        orderStatusResponse = walletOrderStatus.body()?.data
                        if (orderStatusResponse?.status != AppConstants.PaymentStatus.PENDING.value) {
                            this@WalletViewModel._orderStatusLiveData.postValue(Resource.success(orderStatusResponse))
                            responseReceived = true
                        } else {
                            // Only pending answers move the progress bar; the loop then waits and
                            // asks again.
                            postProgress(monitorTime, pollDuration)
                        }
                    } else {
                        // A non-2xx response or an empty body ends the polling at once with a
                        // generic error.
                        this@WalletViewModel._orderStatusLiveData.postValue(
                            Resource.error(
                                Exception("Error Occurred")
                            )
                        )
                        responseReceived = true
                    }
                } catch (ex: Exception) {
                    this@WalletViewModel._orderStatusLiveData.postValue(
                        Resource.error(
                            Exception("Error Occurred")
                        )
                    )
                    responseReceived = true
                }
                if (!responseReceived) {
                    delay(10000) //10 second
                }
            }
            // On timeout, every earlier answer was pending, so a success carrying the last pending
            // status is posted and the observer must check the status itself.
            if (!responseReceived) {
                this@WalletViewModel._orderStatusLiveData.postValue(
                    Resource.success(
                        orderStatusResponse
                    )
                )
            }
        }
    }

    fun rechargeFromWallet(amount: Long, unitsRecharged: Long, channel: Int) {
        this._rechargeLiveData.postValue(Resource.loading())
        this.compositeDisposable.add(
            this.dataManager.rechargeFromWallet(
                this.dataManager.getAccessToken(),
                buildRechargeBody(amount, unitsRecharged, channel)
            )
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe({
                    this._rechargeLiveData.postValue(Resource.success(it))
                }, {
                    // Unlike the other calls, the error carries no details and handleError is not
                    // called.
                    this._rechargeLiveData.postValue(Resource.error(null as ResourceError?))
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the disposables and cancelling the job stops every call and poll still running.
        this.compositeDisposable.clear()
        this.job.cancel()
    }

    fun createWalletOrder(availableCredits: Double, unitsRecharged: Double) {
        // The scaled amount is sent in the request and is also returned with the cart on success,
        // so the observer gets the exact value that was sent.
        val amount = unitsRecharged.toScaledLong(2)
        this._createOrderLiveData.postValue(Resource.loading())
        this.compositeDisposable.add(
            this.dataManager.walletCreateOrder(
                this.dataManager.getAccessToken(),
                buildCreateOrderBody(availableCredits, amount, unitsRecharged)
            )
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe({
                    this._createOrderLiveData.value =
                        Resource.success(Pair(amount, it.data))
                }, {
                    handleError(it as? RetrofitException)
                    this._createOrderLiveData.value =
                        Resource.error(ResourceError(it as? RetrofitException))
                })
        )
    }

    private fun buildRechargeBody(
        amount: Long,
        unitsRecharged: Long,
        channel: Int
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("amount", amount)
        jsonObject.addProperty("channel", channel)
        // The recharge body always sends these two fields as fixed text, and it pays through the
        // WALLET gateway.
        jsonObject.addProperty("state", "N/A")
        jsonObject.addProperty("returnUrl", "N/A")
        jsonObject.addProperty("unitsRecharged", unitsRecharged)
        jsonObject.addProperty("gatewayCode", AppConstants.GatewayCode.WALLET.value)
        return jsonObject
    }

    private fun buildCreateOrderBody(
        availableCredits: Double,
        amount: Long,
        unitsRecharged: Double
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("availableCredits", availableCredits)
        // The channel is fixed at 1 and the gateway at RAZORPAY here, while recharge takes the
        // channel as an argument.
        jsonObject.addProperty("channel", 1)
        jsonObject.addProperty("amount", amount)
        jsonObject.addProperty("unitsRecharged", unitsRecharged)
        jsonObject.addProperty("gatewayCode", AppConstants.GatewayCode.RAZORPAY.value)
        return jsonObject
    }

    private fun postProgress(startTime: Long, duration: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        // For example, 30000 ms elapsed of 120000 gives 0.25 × 100 = 25; coerceIn keeps clock
        // drift inside 0..100.
        val progress = (elapsed.toFloat() / duration * 100).toInt().coerceIn(0, 100)
        _progressLiveData.value = progress
    }

}
