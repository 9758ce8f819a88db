/*
 * Drives a settings screen: the sound and vibrate flags pass straight to DataManager, while the
 * email, SMS and group study switches each go through updateNotificationSettings with a one-key
 * JSON body of 1 or 0. Each network call shows loading, runs on the io scheduler, handles its
 * result on the ui scheduler, and acts only while the view is attached. The stored YES/NO flag is
 * written only after the server accepts the change. On a RetrofitException the requested value
 * goes into a Bundle with an API_* tag for handleError, and onAuthTokenRefresh uses that tag to
 * replay the matching call.
 */
package app.di.settings

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class SettingsPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<SettingsOptionsView>(dataManager, schedulerProvider, compositeDisposable), SettingsView {
    /**
     * Sends an unregister request for the stored device id with a false flag; success swaps the
     * loading indicator for the progress indicator.
     */
    override fun refreshSettings() {
        mView<SettingsOptionsView>().showLoading()


        val fcmDeviceId = getDataManager().fcmDeviceId

        // The unregister call runs only when a device id is stored. With an empty id nothing is
        // sent and loading is hidden.
        if (!TextUtils.isEmpty(fcmDeviceId)) {

            getCompositeDisposable().add(getDataManager().removeDeviceTokenApiCall(getDataManager().accessToken, buildDeviceTokenRequest(fcmDeviceId, false))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if(isViewAttached()) {
                            mView<SettingsOptionsView>().hideLoading()
                            mView<SettingsOptionsView>().showProgress()
                        }
                    }, {
                        if(isViewAttached()) {
                            mView<SettingsOptionsView>().hideLoading()
                            if (it is RetrofitException) {
                                // No bundle is passed because a replay of refreshSettings reads
                                // the device id from DataManager again.
                                handleError(it, null, API_REMOVE_DEVICE)
                            }

                        }
                    }))


        } else {
            mView<SettingsOptionsView>().hideLoading()
        }
    }

    // Retries the request that failed before the token was refreshed
    override fun onAuthTokenRefresh(data: Bundle?, requestTag: String?) {
        // A null tag does nothing, and so does a tag not listed here. The settings cases read the
        // value back with Bundle.getBoolean, which gives false for a missing key, and the bundle
        // itself is asserted non-null with !!.
        requestTag?.let {
            when (it) {
                API_EMAIL_SETTING -> {
                    setNotificationsEnabled(data?.getBoolean(PARAM_EMAIL_ON)!!)
                }
                API_SMS_SETTING -> setDownloadOnWifiOn(data?.getBoolean(PARAM_SMS_ON)!!)
                API_GROUP_STUDY_SETTING -> setAutoPlayOn(data?.getBoolean(PARAM_GROUP_STUDY)!!)
                API_REMOVE_DEVICE -> refreshSettings()
            }
        }
    }

    /**
     * Each builder turns the flag into 1 or 0 under its own key, e.g. buildSmsRequest(true) gives
     * {"sms":1} and buildGroupStudyRequest(false) gives {"isGroupStudyEnabled":0}.
     */
    fun buildSmsRequest(isEnabled: Boolean): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("sms", if (isEnabled) 1 else 0)
        return jsonObject
    }

    fun buildEmailRequest(isEnabled: Boolean): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", if (isEnabled) 1 else 0)
        return jsonObject
    }

    fun buildGroupStudyRequest(isEnabled: Boolean): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("isGroupStudyEnabled", if (isEnabled) 1 else 0)
        return jsonObject
    }

    override fun getCurrentUserType(): Int {
        return getDataManager().currentUserType
    }
    /**
     * The sound and vibrate flags are local only and never reach the server.
     */
    override fun getNotificationsSoundOn(): Boolean {
        return getDataManager().notificationsSoundOn
    }

    override fun setNotificationsSoundOn(isOn: Boolean) {
        getDataManager().setNotificationsSoundOn(isOn)
    }

    override fun getNotificationsVibrateOn(): Boolean {
        return getDataManager().notificationsVibrateOn
    }

    override fun setNotificationsVibrateOn(isOn: Boolean) {
        getDataManager().setNotificationsVibrateOn(isOn)
    }

    /**
     * True only when the stored email flag equals the YES value, the flag that
     * setEmailSettingLocal writes after setNotificationsEnabled succeeds.
     */
    override fun isDownloadOnWifiOn(): Boolean {
        return getDataManager().userSettingsForEmail.equals(AppConstants.YesNoFlag.YES.value)
    }

    /**
     * Sends the email flag; success stores it locally and shows a toast, while failure hides the
     * progress indicator as well as loading, with no switch reset as in the SMS and group study
     * paths.
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        mView<SettingsOptionsView>().showLoading()
            getCompositeDisposable().add(getDataManager().updateNotificationSettings (getDataManager().accessToken, buildEmailRequest(enabled)).
                    subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(
                            {
                                if(isViewAttached()) {
                                    mView<SettingsOptionsView>().hideLoading()
                                    // Stored only after the server accepts, so a failed call
                                    // leaves the old local value in place.
                                    setEmailSettingLocal(enabled)
                                    mView<SettingsOptionsView>().showToast(R.string.email_settings_updated)
                                }
                            },

                            {
                                if(isViewAttached()) {
                                    mView<SettingsOptionsView>().hideLoading()
                                    mView<SettingsOptionsView>().hideProgress()
                                    val bundle = Bundle()
                                    bundle.putBoolean(PARAM_EMAIL_ON, enabled)
                                    if (it is RetrofitException) {
                                        handleError(it, bundle, API_EMAIL_SETTING)
                                    }

                                }
                            }))

    }

    /**
     * Stores the YES or NO string value, not a boolean; readers compare against YES, so any other
     * stored value counts as off.
     */
    fun setEmailSettingLocal(isOn: Boolean) {
        if (isOn) {
            getDataManager().userSettingsForEmail = AppConstants.YesNoFlag.YES.value
        } else
            getDataManager().userSettingsForEmail = AppConstants.YesNoFlag.NO.value

    }

    /**
     * Sends the SMS flag and, once the server accepts it, stores it through setSmsSettingLocal.
     */
    override fun setDownloadOnWifiOn(isOn: Boolean) {
        mView<SettingsOptionsView>().showLoading()

            getCompositeDisposable().add(getDataManager().updateNotificationSettings(getDataManager().accessToken, buildSmsRequest(isOn))
        .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui()).subscribe({
                        if(isViewAttached()) {
                            mView<SettingsOptionsView>().hideLoading()
                            setSmsSettingLocal(isOn)
                            mView<SettingsOptionsView>().showToast(R.string.sms_settings_updated)
                        }
                    },
        {
            if(isViewAttached()) {
                mView<SettingsOptionsView>().hideLoading()
                // Puts the switch back because the local SMS flag was not changed.
                mView<SettingsOptionsView>().resetSmsSwitch()
                val bundle = Bundle()
                bundle.putBoolean(PARAM_SMS_ON, isOn)
                if (it is RetrofitException) {
                    handleError(it, bundle, API_SMS_SETTING)
                }

            }
        }))

    }

    fun setSmsSettingLocal(isOn: Boolean) {
        if (isOn) {
            getDataManager().userSettingsForSms = AppConstants.YesNoFlag.YES.value
        } else
            getDataManager().userSettingsForSms = AppConstants.YesNoFlag.NO.value
    }

    fun setGroupStudyLocal(isOn: Boolean) {
        if (isOn) {
            getDataManager().setGroupStudyEnabled(AppConstants.YesNoFlag.YES.value)
        } else
            getDataManager().setGroupStudyEnabled(AppConstants.YesNoFlag.NO.value)
    }

    override fun isAutoPlayOn(): Boolean {
        // True only when the stored SMS flag equals YES; this is the flag setSmsSettingLocal
        // writes, while setAutoPlayOn stores the group study flag.
        return getDataManager().userSettingsForSms.equals(AppConstants.YesNoFlag.YES.value)
    }

    /**
     * Sends the group study flag; success stores it with setGroupStudyLocal, and failure resets
     * the group study switch and keeps the value for a replay.
     */
    override fun setAutoPlayOn(isOn: Boolean) {
        mView<SettingsOptionsView>().showLoading()
            getCompositeDisposable().add(getDataManager().updateNotificationSettings(getDataManager().accessToken, buildGroupStudyRequest(isOn))
        .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if(isViewAttached()) {
                            mView<SettingsOptionsView>().hideLoading()
                            setGroupStudyLocal(isOn)
                            mView<SettingsOptionsView>().showToast(R.string.settings_updated)
                        }
                    }, {
                        if(isViewAttached()) {
                            mView<SettingsOptionsView>().hideLoading()
                            mView<SettingsOptionsView>().resetGroupStudySwitch()
                            val bundle = Bundle()
                            bundle.putBoolean(PARAM_GROUP_STUDY, isOn)
                            if (it is RetrofitException) {
                                handleError(it, bundle, API_GROUP_STUDY_SETTING)
                            }

                        }
                    }))

    }

    /**
     * PARAM_* values are Bundle keys for the requested value; API_* values are the request tags
     * handed to handleError and matched in onAuthTokenRefresh.
     */
    companion object {
        const val PARAM_EMAIL_ON = "PARAM_EMAIL_ON"
        const val PARAM_SMS_ON = "PARAM_SMS_ON"
        const val PARAM_GROUP_STUDY = "PARAM_GROUP_STUDY"
        const val API_EMAIL_SETTING = "API_EMAIL_SETTING"
        const val API_SMS_SETTING = "API_SMS_SETTING"
        const val API_GROUP_STUDY_SETTING = "API_GROUP_STUDY_SETTING"
        const val API_REMOVE_DEVICE = "API_REMOVE_DEVICE"
    }

}
