/*
 * Sends three kinds of requests through DataManager with the stored access token: an SMS count for
 * a message, creating a notification and editing one. Each runs on the io scheduler and delivers
 * its result on the ui scheduler. A failed call passes handleError a Bundle of its own arguments
 * and a tag. onAuthTokenRefresh reads the same tag and keys back to repeat that call, so the names
 * used in both places must stay the same. isPast is a separate check of a time against the current
 * clock.
 */
package app.injection.notifications

import android.os.Bundle

import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import schedulers.SchedulerProvider

import java.util.Calendar

import javax.inject.Inject

class SmsNotificationPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<SmsCountView>(dataManager, schedulerProvider, compositeDisposable), NotificationPresenterView {

    /**
     * Results and errors reach the view only while it is attached; a detached view simply drops
     * the answer.
     */
    override fun fetchSmsCount(message: String?, type: String) {
        compositeDisposable.add(
            dataManager.fetchSmsCount(dataManager.accessToken, buildSmsCountParams(message, type))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached) {
                        (view as SmsCountView).hideProgress()
                        // A response without a detail model hides the progress but shows no count.
                        if (response.smsCountDetailModel != null) {
                            (view as SmsCountView).showSmsCount(response.smsCountDetailModel)
                        }
                    }
                }, {
                    if (isViewAttached) {
                        (view as SmsCountView).hideProgress()
                        // These keys and the "API_SMS_COUNT" tag are what onAuthTokenRefresh reads
                        // to repeat this count.
                        handleError(it as? RetrofitException, Bundle().apply {
                            putString("param_message", message)
                            putString("param_message_type", type)
                        }, "API_SMS_COUNT")
                    }
                })
        )
    }

    /**
     * Shows progress before sending the parsed JSON. On success it hides progress, shows the
     * sent-successfully text and calls onSuccess. Unlike fetchSmsCount, neither callback checks
     * isViewAttached.
     */
    override fun createNotification(notificationData: String?) {
        (view as SmsCountView).showProgress()
        compositeDisposable.add(
            dataManager.createNotificationWithoutUpload(
                dataManager.accessToken,
                parseNotificationData(notificationData)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    (view as SmsCountView).hideProgress()
                    (view as SmsCountView).showMessage(ValmeraApplication.getInstance().getString(R.string.sent_successfully))
                    (view as SmsCountView).onSuccess()
                }, {
                    (view as SmsCountView).hideProgress()
                    handleError(it as? RetrofitException, Bundle().apply {
                        putString("PARAM_NOTIFICATION_DATA", notificationData)
                    }, "API_CREATE_NOTIFICATION")
                })
        )
    }

    override fun editNotification(notificationData: String?, notificationId: String?) {
        (view as SmsCountView).showProgress()
        compositeDisposable.add(
            dataManager.editNotificationWithoutUpload(
                dataManager.accessToken, notificationId, parseNotificationData(notificationData)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    (view as SmsCountView).hideProgress()
                    (view as SmsCountView).showMessage(ValmeraApplication.getInstance().getString(R.string.sent_successfully))
                    (view as SmsCountView).onSuccess()
                }, {
                    (view as SmsCountView).hideProgress()
                    // The id is saved with the data, so a replay edits the same notification.
                    handleError(it as? RetrofitException, Bundle().apply {
                        putString("PARAM_NOTIFICATION_DATA", notificationData)
                        putString("PARAM_NOTIFICATION_ID", notificationId)
                    }, "API_EDIT_NOTIFICATION")
                })
        )
    }

    // Replays the request that failed before the token was refreshed
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        // Tags must match the ones passed to handleError.
        if ("API_SMS_COUNT" == tag) {
            // The count is repeated only when a type was saved, because fetchSmsCount needs a
            // non-null type. A missing message is passed on as null.
            bundle?.getString("param_message_type")?.let { fetchSmsCount(bundle.getString("param_message"), it) }
        } else if ("API_CREATE_NOTIFICATION" == tag) {
            createNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"))
        } else if ("API_EDIT_NOTIFICATION" == tag) {
            editNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"), bundle!!.getString("PARAM_NOTIFICATION_ID"))
        }
    }

    /**
     * Null data becomes an empty JsonObject. Otherwise Gson parses the string, so {"title":"x"}
     * gives an object with a title member.
     */
    private fun parseNotificationData(notificationData: String?): JsonObject = if (notificationData != null) {
        Gson().fromJson(notificationData, JsonObject::class.java)
    } else {
        JsonObject()
    }

    /**
     * A null or blank message is left out, so only the type is sent. The type is upper-cased with
     * the default locale, so "sms" becomes "SMS".
     */
    private fun buildSmsCountParams(message: String?, type: String) = JsonObject().also {
        if (!message.isNullOrBlank()) it.addProperty("message", message)
        it.addProperty("type", type.toUpperCase())
    }

    /**
     * This is true only when the time is strictly before now, so a time equal to the current
     * moment does not count as past.
     */
    override fun isPast(dateTimeCalendar: Calendar) = dateTimeCalendar.time.before(Calendar.getInstance().time)

    companion object
}
