package session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class SessionViewModel @Inject constructor(
    val dataManager: DataManager,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val base: BaseView,
) : ViewModel(), BaseView4 by base {

    private var testLinkLiveData = MutableLiveData<TestLinkModel?>()

    fun getTestLinkLiveData() = testLinkLiveData

    fun isLoggedIn(): Boolean {
        return dataManager.currentUserLoggedInMode == AppConstants.LoggedInMode.MODE_LOGGED_IN.type
    }

    fun getAccessToken2(): String? {
        return dataManager.accessToken
    }

    /**
     * Whether the stored access token has run out: its expiry time (epoch milliseconds, as the
     * sign-in stores it) is past. A token with no readable expiry time counts as valid.
     */
    fun isTokenExpired(): Boolean {
        val expiry = dataManager.tokenExpiryTime?.toLongOrNull() ?: return false
        return expiry < System.currentTimeMillis()
    }

    /** The signed-in user's org (else the app's own, as the start reads it), which a token refresh names. */
    fun getOrgIdForRefresh(): Int =
        getOrganizationData()?.orgId?.toIntOrNull() ?: CredentialProvider.orgId.toIntOrNull() ?: 0

    override fun onCleared() {
        // The disposable is disposed once, when the ViewModel is cleared; calls made after that
        // are disposed at once and never deliver.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    fun refreshAccessToken(mOrgId: Int) {
        compositeDisposable.add(dataManager.doRefreshTokenApiCall(buildRefreshTokenBody(mOrgId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ authTokenModel ->
                dataManager.setAccessToken(authTokenModel.authToken.token)
                dataManager.setTokenExpiryTime(authTokenModel.authToken.tokenExpiryTime)
                // The token is read back from dataManager rather than taken from the response, so
                // listeners get the stored value.
                dataManager.accessToken?.let { DeeplinkNavigator.updateAccessToken(it) }
                accessTokenLiveData.postValue(dataManager.accessToken)
            }, {
                // An empty string signals a failed refresh, so observers can tell it apart from a
                // new token.
                accessTokenLiveData.postValue("")
            }))
    }

    var accessTokenLiveData = MutableLiveData<String>()


    /**
     * Sends the stored refresh token with the organisation id, e.g. orgId 12 gives
     * {"refreshToken": ..., "orgId": 12}.
     */
    fun buildRefreshTokenBody(mOrgId: Int): JsonObject {
        val token = dataManager.refreshToken
        val body = JsonObject()
        body.addProperty("refreshToken", token)
        body.addProperty("orgId", mOrgId)
        return body
    }

    fun fetchTestLink(id: Int) {
        compositeDisposable.add(
            dataManager.getStudentTestLink(dataManager.accessToken, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ testLink ->
                    testLinkLiveData.postValue(testLink)
                }, {
                    // A null value signals a failed request, so observers can tell it apart from a link.
                    testLinkLiveData.postValue(null)
                })
        )

    }
}
