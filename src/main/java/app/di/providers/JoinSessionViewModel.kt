/*
 * Joins a live session through one of two backend calls and publishes the outcome as LiveData.
 * joinSession sends a JoinSessionRequest with device details when mmDisabled is set or the
 * organization details mark mmServiceEnabledOnCourses as yes. Otherwise it sends a JSON body built
 * from the session fields and the current user held by DataManager. Both calls run on the io
 * scheduler, are observed on the ui scheduler and are kept in the injected CompositeDisposable. A
 * success goes to the LiveData for its branch and a failure goes to errorLiveData, while the
 * BaseView4 methods forward straight to the injected BaseView.
 */
package app.di.providers

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.isYes
import app.listener.AudioMonitor
import app.waveform.WaveformData
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.ErrorResponses
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.utils.AppConstants
import schedulers.SchedulerProvider
import com.google.gson.JsonObject
import javax.inject.Inject
import permissions.PermissionType
import sessionrequest.DeviceDetails
import sessionrequest.JoinSessionRequest
import io.reactivex.disposables.CompositeDisposable

class JoinSessionViewModel @Inject constructor(
        private val dataManager: DataManager,
        private val compositeDisposable: CompositeDisposable,
        private val schedulerProvider: SchedulerProvider,
        private val baseHelper: BaseView
) : ViewModel(), BaseView4 {

    // Join results and join errors
    private val _hmsJoinResult = MutableLiveData<JoinHMSSessionResponseModel>()
    /**
     * Read-only view that only the JSON-body branch of joinSession fills.
     */
    val hmsJoinResult: LiveData<JoinHMSSessionResponseModel> get() = _hmsJoinResult
    private val _hmsJoinResultV3 = MutableLiveData<JoinHmsSessionResponseV3>()
    /**
     * Filled only by the JoinSessionRequest branch of joinSession.
     */
    val hmsJoinResultV3: LiveData<JoinHmsSessionResponseV3> get() = _hmsJoinResultV3
    /**
     * Shared by both branches; the message is taken from RetrofitException.errorMessage and the
     * code is 0 in both.
     */
    val errorLiveData = MutableLiveData<ErrorResponses>()

    lateinit var whoCalledMe: String
    var isDefault = true
    /**
     * Both branches send this value: as a number in JoinSessionRequest and as text in the JSON
     * body. Set it before calling joinSession.
     */
    var sessionId = -1
    /**
     * Read only by buildJoinParams, so it matters only on the JSON-body branch.
     */
    var sessionTitle = ""
    /**
     * When true, joinSession takes the JoinSessionRequest branch without looking at the
     * organization details.
     */
    var mmDisabled = false
    var ready = true
    var firstLoad = true
    var selectedId: Int? = -1
    var cachedFlag: Boolean? = false
    var pendingPosition = -1
    var listener: AudioMonitor? = null
    var joinParams: WaveformData? = null
    var sessionToken: String? = null
    var refreshable = true
    var selectedIndex = 0
    var joining = false

    /**
     * Builds the body for the JSON-body branch. sessionId, userId and name are sent as strings,
     * imageUrl is always empty, and isTutor is true only when currentUserType equals TUTOR's
     * value.
     */
    private fun buildJoinParams(): JsonObject {
        return JsonObject().apply {
            addProperty("sessionId", "$sessionId")
            addProperty("title", sessionTitle)
            addProperty("isTutor", dataManager.currentUserType == AppConstants.UserType2.TUTOR.value)
            addProperty("userId", "${dataManager.currentUserId}")
            addProperty("name", "${dataManager.currentUserName}")
            addProperty("imageUrl", "")
            addProperty("platform", "android")
            // Unlike the ids above, orgId goes out as an Int.
            addProperty("orgId", CredentialProvider.orgId.toInt())
        }
    }

    /**
     * Starts one join call and returns at once. The result arrives later on hmsJoinResultV3,
     * hmsJoinResult or errorLiveData, and params is read only on the JoinSessionRequest branch.
     */
    fun joinSession(params: ParamList?) {
        // Because of the short-circuit, the organization details are read only when mmDisabled is
        // false.
        if (mmDisabled || isYes(getOrganizationDetails()?.mmServiceEnabledOnCourses)) {
            val request = JoinSessionRequest(
                sessionId = sessionId,
                rejoin = params?.rejoin,
                entityName = "${params?.entityName}",
            ).apply {
                // The device name joins BRAND and MODEL with an underscore: BRAND "x" and MODEL
                // "y" give "x_y". The SDK level is sent as text.
                deviceDetails = DeviceDetails().apply {
                    deviceName = "${Build.BRAND}_${Build.MODEL}"
                    deviceType = "Mobile - Android"
                    deviceVersion = "${Build.VERSION.SDK_INT}"
                }
            }
            // The request runs on io and its result is handled on ui. The subscription is kept in
            // the injected CompositeDisposable so it is disposed along with it.
            compositeDisposable.add(dataManager.joinHmsSessionV3(dataManager.getAccessToken(), request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> _hmsJoinResultV3.postValue(response) }) { throwable ->
                    errorLiveData.postValue(ErrorResponses("${(throwable as? RetrofitException)?.errorMessage}", 0))
                })
        } else {
            // Same threading and error handling as the other branch, but the body comes from
            // buildJoinParams and the result goes to _hmsJoinResult.
            compositeDisposable.add(dataManager.joinHMSSession(dataManager.getAccessToken(), buildJoinParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> _hmsJoinResult.postValue(response) }) { throwable ->
                    errorLiveData.postValue(ErrorResponses("${(throwable as? RetrofitException)?.errorMessage}", 0))
                })
        }
    }

    // --------------------------------------------------------------------
    // BaseView4 implementation — delegates to the base helper
    // --------------------------------------------------------------------

    override fun getOrgDetails(refetchFromServer: Boolean) = baseHelper.getOrgDetails(refetchFromServer)
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) = baseHelper.handleError(error, bundle, tag)
    override fun doRetry(bundle: Bundle?, tag: String?) = baseHelper.doRetry(bundle, tag)
    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) = baseHelper.onAuthTokenRefresh(bundle, tag)
    /**
     * joinSession uses this to choose its branch.
     */
    override fun getOrganizationDetails(): OrganizationDetails? = baseHelper.getOrganizationDetails()
    /**
     * The vararg is passed on with the spread operator, so the helper receives the same strings.
     */
    @Suppress("SpreadOperator")
    override fun getPermissionEnumsList(vararg permissions: String?): List<PermissionType?>? = baseHelper.getPermissionEnumsList(*permissions)
}
