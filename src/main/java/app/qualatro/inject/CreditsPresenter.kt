/*
 * Loads paged credit history and redeems coins for SMS, reporting to the attached view.
 * loadHistory asks for pageSize rows from the current offset and moves the offset forward only
 * after a full page, so repeated calls while hasMorePages is true walk through the history.
 * resetHistoryOffset starts again from the first page. Both requests run on the io scheduler,
 * report on the ui scheduler and are held in the composite disposable. A RetrofitException goes to
 * handleError with an api tag, and onAuthTokenRefresh repeats the call matching that tag.
 */
package app.qualatro.inject

import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * setBusy and isBusy write and read isLoading, and hasMorePages reads hasMore.
 */
class CreditsPresenter  @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<CreditHistoryView>(dataManager, schedulerProvider, compositeDisposable), CreditsView {
    private val pageSize: Int = 20
    /**
     * Number of rows already fetched. It is sent as the offset of the next request and grows by
     * pageSize only after a full page.
     */
    private var offset = 0
    /**
     * Set before a history request starts and cleared when its response or error arrives, as
     * isBusy reports.
     */
    private var isLoading = false
    private var hasMore = true
    /**
     * Keeps the last requested amount so onAuthTokenRefresh can send it again.
     */
    private var pendingSmsCoins = 0
    companion object {}

    override fun setBusy(value: Boolean) {
        isLoading = value
    }

    override fun isBusy(): Boolean {
        return isLoading
    }

    override fun hasMorePages(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun loadHistory() {
        // Without a connection nothing is requested and the busy flag stays unchanged; only the
        // message is shown.
        if (mvpView.isNetworkConnected()) {
            mvpView.showProgress()
            setBusy(true)
            compositeDisposable.add(
                dataManager.getCreditsHistory(
                    dataManager.accessToken,
                    pageSize,
                    offset
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response: CreditsModel ->
                        setBusy(false)
                        // The busy flag is cleared before the view check, so a detached view does
                        // not leave the presenter marked busy.
                        if (isViewAttached) {
                            val itemsSize = response.credit?.creditsHistory?.size ?: 0
                            // A page shorter than the page size means there is nothing more to load
                            if (itemsSize < pageSize) {
                                setHasMore(false)
                            } else {
                                setHasMore(true)
                                offset += pageSize
                            }
                            mvpView.hideProgress()
                            mvpView.showHistory(response.credit?.totalCredits, response.credit?.creditsHistory)
                            // -1 is passed when coinsPerStep is missing.
                            mvpView.showRedeemSteps(response.credit?.coinsPerStep ?: -1, response.credit?.smsCoinsRatio)
                        }

                    }){ throwable: Throwable? ->
                        setBusy(false)
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideProgress()
                        // Other throwables only hide the progress indicator.
                        if (throwable is RetrofitException) {
                            handleError(throwable, null, "API_CREDIT_HISTORY")
                        }
                    })
        } else {
            mvpView.showMessage(R.string.no_internet_error)
        }
    }

    fun buildCoinsBody(coins: Int) : JsonObject {
        val obj = JsonObject()
        obj.addProperty("coins", coins)
        return obj
    }

    override fun redeemCoinsForSms(coins: Int) {
        if (mvpView.isNetworkConnected()) {
            mvpView.showProgress()
            setBusy(true)
            // Stored before the request so that a retry after a token refresh uses the same
            // amount.
            pendingSmsCoins = coins
            compositeDisposable.add(
                dataManager.smsRecharge(dataManager.accessToken, buildCoinsBody(coins))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response: SmsRechargeResponseModel ->
                        if (isViewAttached) {
                            mvpView.hideProgress()
                        }
                    }) { throwable: Throwable? ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideProgress()
                        if (throwable is RetrofitException) {
                            handleError(throwable, null, "API_REDEEM_SMS_THROUGH_COINS")
                        }
                    })
        } else {
            mvpView.showMessage(R.string.no_internet_error)
        }
    }

    override fun resetHistoryOffset() {
        offset = 0
    }

    /**
     * The input must match the pattern with milliseconds and a literal Z. A null result from
     * reformatDate becomes an empty string.
     */
    override fun formatDate(timeString: String): String {
        return DateUtils2.dateFormatter.reformatDate(
            timeString,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils2.DISPLAY_FORMAT
        )
            ?: ""
    }

    /**
     * Each tag re-runs only its own request, and any other tag does nothing.
     */
    override fun onAuthTokenRefresh(postData: Bundle?, apiTag: String?) {
        if (apiTag == "API_CREDIT_HISTORY") {
            loadHistory()
        }
        if (apiTag == "API_REDEEM_SMS_THROUGH_COINS") {
            redeemCoinsForSms(pendingSmsCoins)
        }
    }

}
