/*
 * Loads organisation settings and bottom-tab data for the home screen and publishes each result as
 * a Resource through read-only LiveData. Both requests are RxJava observables that run on the io
 * scheduler, deliver on the ui scheduler, and are added to the injected CompositeDisposable.
 * Successful results are also written into DataManager before observers are notified, so screens
 * reacting to the LiveData can read the stored values. A coroutine on viewModelScope checks
 * reviewer status before running a caller's callback. All BaseView4 methods are passed to the
 * injected BaseView, apart from token-refresh handling, which re-runs the bottom-tab fetch itself.
 */
package app.home2

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.isNotEmpty
import app.common.isTrue
import app.common.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.reviewer.ReviewerDataModel
import co.valmera.app.data.model.reviewer.ReviewerResponseModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppLogger
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import apkupdate.VersionComparator
import schedulers.SchedulerProvider
import java.security.MessageDigest
import java.util.TimeZone
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HomePresenter @Inject constructor(private val dataManager: DataManager,
                                        private val compositeDisposable: CompositeDisposable,
                                        private val schedulerProvider: SchedulerProvider,
                                        private val base: BaseView,
                                        private val application: Application) : ViewModel(), BaseView4 {
    /**
     * Each result has a private mutable holder that only this class writes, and a public getter
     * that returns it typed as LiveData, so observers can read but not post.
     */
    private var orgSettingsLiveData : MutableLiveData<Resource<OrgSettingsResponse.OrgSettings>> = MutableLiveData()
    val orgSettings: LiveData<Resource<OrgSettingsResponse.OrgSettings>>
        get() = orgSettingsLiveData

    private var bottomTabsLiveData : MutableLiveData<Resource<BottomTabsResponse>> = MutableLiveData()
    val bottomTabs: LiveData<Resource<BottomTabsResponse>>
        get() = bottomTabsLiveData

    fun getDataManager(): DataManager {
        return dataManager
    }

    fun isLoggedInMode(): Boolean {
        return dataManager.currentUserLoggedInMode == AppConstants.LoggedInMode.MODE_LOGGED_IN.type
    }

    fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    /**
     * The network country is used first, then the SIM country, and "IN" only when both are empty,
     * so the result is never empty.
     */
    fun getCountryIso(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (TextUtils.isEmpty(manager.networkCountryIso)) {
            if (TextUtils.isEmpty(manager.simCountryIso)) {
                "IN"
            } else {
                manager.simCountryIso
            }
        } else {
            manager.networkCountryIso
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice the
     * input length; for example 0x3A gives v = 58, 58 ushr 4 = 3 and 58 and 15 = 10, producing
     * "3A".
     */
    fun toHex(bytes: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        var v: Int
        for (j in bytes.indices) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so both nibble indexes
            // stay within 0..15 instead of going out of the table's range.
            v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    /**
     * A null input feeds nothing to the digest, so the result is the hash of empty input. The
     * hashType must be an algorithm name that MessageDigest accepts, or getInstance throws
     * NoSuchAlgorithmException.
     */
    fun digest(bytes: ByteArray?, hashType: String): String {
        val md = MessageDigest.getInstance(hashType)
        if (bytes != null) {
            md.update(bytes)
        }
        val digest = md.digest()
        return toHex(digest)
    }

    companion object

    /**
     * Country ISO and time zone are read on the calling thread before the request is built;
     * requestType and orgCode are passed through unchanged.
     */
    fun fetchOrgSettings(
        context: Context, requestType: Int,
        orgCode: String
    ) {
        val coutryIsoCode = getCountryIso(context)
        val timeZoneId = getTimeZoneId()
        val observable = dataManager.getOrgSettings(
            coutryIsoCode,
            timeZoneId,
            requestType,
            orgCode
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
        compositeDisposable.add(
            observable.subscribe({
                // The date and time formats are only overwritten when the response carries them,
                // so a missing field keeps the earlier stored format.
                it.data?.dateTimeStamp?.let { it1 -> dataManager.setStandardDateFormat(it1) }
                it.data?.timeFormat?.let { it1 -> dataManager.setStandardTimeFormat(it1) }
                dataManager.cachedOrgSettings = it
                // Unlike the flags below, countryCode and defaultLanguage are assigned directly,
                // so a response without them clears any stored values.
                dataManager.countryCode = it.data?.countryCode
                dataManager.defaultLanguage = it.data?.defaultLanguage
                it.data?.sendSmsEnabled?.let { value -> dataManager.setSendSmsEnabled(value) }
                it.data?.isNewStoreUI?.let { value -> dataManager.setNewStoreUI(value) }
                it.data?.newLoader?.let { value -> dataManager.setNewLoader(value) }
                it.data?.restrictScreenCast?.let { value -> dataManager.setRestrictScreenCast(value) }
                if (it.data?.creditsExhausted.isTrue()){
                    // reset lastUsedMobileNumber and lastUsedMail
                    dataManager.backupLastUsedMobileNumber = ""
                    dataManager.backupLastUsedEmail = ""
                }
                // The success value is posted last, after every DataManager write, so observers
                // see settings that are already cached.
                orgSettingsLiveData.value = Resource.success(it.data)
            }, {
                // A logged-in user gets a generic error Resource. Otherwise only the retry
                // handling under the "ORG_SETTINGS" tag runs, and the LiveData is not updated.
                if (isLoggedInMode())
                    orgSettingsLiveData.value = Resource.errorFromException(Exception("Error Occurred"))
                else
                    handleErrorWithRetry(it as? RetrofitException, null, "ORG_SETTINGS")
            })
        )


    }


    /**
     * The reviewer lookup runs on the IO dispatcher. An unsuccessful response leaves
     * reviewerStatus unchanged, while a successful one without body or data sets it to NO.
     */
    fun runWithReviewerCheck(function: () -> Unit) {
        viewModelScope.launch(
            context = Dispatchers.IO + ReviewerExceptionHandler()
        ) {
            try {
                // Exceptions from this call are not caught here; they pass through the finally
                // block and reach ReviewerExceptionHandler, which logs them.
                val response = dataManager.getReviewer(CredentialProvider.orgCode)
                if (response.isSuccessful){
                    val metaReviewerData : ReviewerResponseModel? = response.body()
                    val dataModel : ReviewerDataModel? = metaReviewerData?.data
                    if (metaReviewerData != null && dataModel != null) {
                        ValmeraApplication.reviewerStatus = dataModel.isReviewerOn
                    }else {
                        ValmeraApplication.reviewerStatus = AppConstants.YesNo.NO.value
                    }
                }
            } finally {
                // the function runs on the main thread, also when the call fails
                withContext(context = Dispatchers.Main){
                    function.invoke()
                }
            }
        }
    }

    fun saveApkInstalledVersion(latestVersion : String){
        dataManager.apkInstalledAppVersion = latestVersion
    }

    /**
     * The synced flag is set before the data is stored, including when utmData is null.
     */
    fun saveUtmData(utmData : UtmModel?, orgCode : String?){
        dataManager.setUtmDataSynced(true)
        dataManager.setUtmData(utmData, orgCode)
    }



    /**
     * With no stored installed version, an update is always reported. Otherwise the result of
     * compareVersions, with the latest version passed first, is interpreted through isYes.
     */
    fun isNewerVersionAvailable(latestVersion : String) : Boolean {
        return if (dataManager.apkInstalledAppVersion.isNotEmpty()) {
            val result = VersionComparator.compareVersions(latestVersion , dataManager.apkInstalledAppVersion)
            result.isYes()
        }else{
            true
        }
    }

    /**
     * Installed in the launch context so that a failing reviewer request is logged under
     * "API_REVIEWER" instead of crashing; the exception message may be null.
     */
    internal class ReviewerExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            AppLogger.logError(
                "API_REVIEWER",
                exception.message
            )
        }
    }

    fun fetchBottomTabs() {
        // postValue is used here and below, so the loading state can be set from any thread and
        // still reaches observers in order on the main thread.
        bottomTabsLiveData.postValue(Resource.loading())
        val observable = dataManager.fetchHomeTabs(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        compositeDisposable.add(
            observable.subscribe({
                // A missing isReviewer value is stored as -1, both in the application-wide field
                // and in DataManager.
                ValmeraApplication.reviewerStatus = it.data?.isReviewer ?: -1
                dataManager.setReviewer(it.data?.isReviewer ?: -1)
                bottomTabsLiveData.postValue(Resource.success(it))
                // A successful fetch resets the shared tabsFetchCounter to zero.
                if (ValmeraApplication.tabsFetchCounter > 0) {
                    ValmeraApplication.tabsFetchCounter = 0
                }
            }, {
                // On failure, observers get an error Resource and the retry flow also runs with
                // the "FETCH_BOTTOM_TABS" tag, which is the tag onAuthTokenRefresh checks for.
                bottomTabsLiveData.postValue(Resource.error(ResourceError(it as? RetrofitException)))
                handleErrorWithRetry(it as? RetrofitException, null, "FETCH_BOTTOM_TABS")
            })
        )
    }


    /**
     * This and the following BaseView4 overrides forward their arguments to base and return its
     * result unchanged.
     */
    override fun doRetry(bundle: Bundle?, tag: String?) {
        base.doRetry(bundle, tag)
    }

    override fun getCurrentUser(): UserBaseModel? {
        return base.getCurrentUser()
    }

    override fun getOrgDetails(getBatchList: Boolean) {
        base.getOrgDetails(getBatchList)
    }

    override fun getUserDetailsApiBase()
    {
        base.getUserDetailsApiBase()
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    override fun handleErrorWithRetry(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleErrorWithRetry(error, bundle, tag)
    }

    override fun isCurrentUserLoggedIn(): Boolean {
        return base.isCurrentUserLoggedIn()
    }

    override fun isCurrentUserParent(): Boolean {
        return base.isCurrentUserParent()
    }

    override fun isCurrentUserStudent(): Boolean {
        return base.isCurrentUserStudent()
    }

    /**
     * Only the "FETCH_BOTTOM_TABS" tag with a non-null bundle triggers a new tab fetch; every
     * other tag, including "ORG_SETTINGS", is ignored.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        if (tag == "FETCH_BOTTOM_TABS" && bundle != null)
            fetchBottomTabs()
    }


}
