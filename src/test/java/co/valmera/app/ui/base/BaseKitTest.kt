/*
 * Robolectric tests run the base presenter, BaseView and the view-model factory against a
 * FakeDataLayer. The fake's preference reads and API replies are scripted by method name, and the
 * arguments it records are checked afterwards. An expired-token 401 from expiredToken goes into
 * handleError to test the refresh path. A successful refresh stores the new access token and hands
 * the caller's bundle and tag back to onAuthTokenRefresh. A refresh that fails with an HTTP error
 * deletes all data and emits OpenLogin. A refresh that fails offline keeps the data and emits the
 * error's message. Each test scripts the fake before the call that reads it.
 */
package co.valmera.app.ui.base

import android.os.Bundle
import app.viewmodel.TermsViewModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** The rules of the base kit every screen rests on: failed calls, the signed-in user, view models. */
@RunWith(RobolectricTestRunner::class)
class BaseKitTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own fake, with no
     * scripted replies or recorded calls left over from another test.
     */
    private val data = FakeDataLayer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new 401 whose JSON body carries the expired-token message, so one test
     * can pass it to handleError twice.
     */
    private fun expiredToken(): RetrofitException = RetrofitException.httpError(
        "http://localhost/x",
        Response.error<Any>(401, """{"message":"jwt expired"}""".toResponseBody("application/json".toMediaType())),
        null
    )

    /**
     * Each call builds a separate BaseView with its own CompositeDisposable over the same fake.
     */
    private fun baseView() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), app)

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallHandedBackWithItsBundleAndTag() {
        data.pref("getRefreshToken", "refresh-1")
        // The refresh reply carries token-2, which the test later expects as the stored access
        // token.
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"99"}}""")
        val handedBack = mutableListOf<Pair<Bundle?, String?>>()
        // The anonymous presenter records every onAuthTokenRefresh call, so the test can check
        // there is exactly one and that it carries the caller's own bundle and tag.
        val presenter = object : BasePresenter<Any>(data.dataManager, data.schedulers, CompositeDisposable()) {
            override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
                handedBack += bundle to tag
            }
        }
        val bundle = Bundle().apply { putInt("PARAM_ID", 7) }

        presenter.handleError(expiredToken(), bundle, "API_LOAD")

        // The refresh request body is the first argument of the first recorded call: a JsonObject
        // whose refreshToken must be the stored refresh-1.
        assertEquals("refresh-1", (data.argsOf("doRefreshTokenApiCall")[0][0] as com.google.gson.JsonObject)["refreshToken"].asString)
        assertEquals("token-2", data.dataManager.accessToken)
        assertEquals(1, handedBack.size)
        // assertSame checks identity, so the bundle handed back must be the very object passed to
        // handleError.
        assertSame(bundle, handedBack[0].first)
        assertEquals("API_LOAD", handedBack[0].second)
    }

    @Test
    fun aViewModelGetsItsCallBackThroughBaseViewAndAFailedRefreshSignsOut() {
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"99"}}""")
        val base = baseView()
        val tags = mutableListOf<String?>()
        // Here a BaseView4 attached to the BaseView receives the callback in place of a presenter
        // subclass; only onAuthTokenRefresh records anything.
        base.attachViewModel(object : BaseView4 {
            override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) { tags += tag }
            override fun doRetry(bundle: Bundle?, tag: String?) {}
            override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {}
            override fun getOrgDetails(forceServerCall: Boolean) {}
        })

        base.handleError(expiredToken(), null, "API_TABS")
        assertEquals(listOf<String?>("API_TABS"), tags)

        // In the second round the refresh call itself fails with the same 401, and deleteAllData
        // is answered with null so that the sign-out path can run.
        data.reply("doRefreshTokenApiCall", error = expiredToken())
        data.answer("deleteAllData") { null }
        data.pref("getCurrentUserType", AppConstants.UserType2.TUTOR.value) // a signed-out guest's token would be kept
        base.handleError(expiredToken(), null, "API_TABS")
        assertEquals(1, data.argsOf("deleteAllData").size)
        assertSame(BaseView.UiEvent.OpenLogin, base.uiEvents.value)
    }

    @Test
    fun aRefreshThatFailsOfflineKeepsTheUserSignedIn() {
        data.pref("getRefreshToken", "refresh-1")
        // A network error, not an HTTP error, is what separates this case from the sign-out case
        // above.
        data.reply("doRefreshTokenApiCall", error = RetrofitException.networkError(java.io.IOException("offline")))
        data.answer("deleteAllData") { null }
        data.pref("getCurrentUserType", AppConstants.UserType2.TUTOR.value)
        val base = baseView()
        base.handleError(expiredToken(), null, "API_TABS")
        assertTrue(data.argsOf("deleteAllData").isEmpty())
        // The event shown is the IOException's own text, wrapped as a TextMessage.
        assertEquals(BaseView.UiEvent.Message.TextMessage("offline"), base.uiEvents.value)
    }

    @Test
    fun theSignedInUserIsReadFromThePreferences() {
        // With logged-in mode 0, getCurrentUser gives null while the type is still read on its
        // own: type 1 counts as tutor and not as student.
        data.pref("getCurrentUserLoggedInMode", 0)
        data.pref("getCurrentUserType", 1)
        val base = baseView()
        assertNull(base.getCurrentUser())
        assertTrue(base.isCurrentUserTutor())
        assertFalse(base.isCurrentUserStudent())

        // With mode 1, every preference getCurrentUser reads is scripted, with null picture and
        // bio, before the user is built from them.
        data.pref("getCurrentUserLoggedInMode", 1)
        data.pref("getCurrentUserId", 12)
        data.pref("getCurrentUserName", "Asha")
        data.pref("getCurrentUserEmail", "asha@example.com")
        data.pref("getCurrentUserMobile", "9000000001")
        data.pref("getCurrentUserProfilePicUrl", null)
        data.pref("getCurrentUserBio", null)
        data.pref("isSubAdmin", 1)
        val user = base.getCurrentUser()!!
        assertEquals(12, user.id)
        assertEquals("Asha", user.name)
        assertEquals(1, user.type)
        assertEquals(1, user.isSubAdmin)
    }

    @Test
    fun theFactoryMakesAViewModelThatLoadsThroughTheDataLayer() {
        data.reply("getTermsAndCondition", """{}""")
        // The factory builds TermsViewModel from the fake's data manager and schedulers, so the
        // load goes through the scripted reply.
        val viewModel = ViewModelFactory(data.dataManager, data.schedulers, app).create(TermsViewModel::class.java)

        viewModel.fetchTermsAndConditions()

        // An empty JSON object as the reply is enough for SUCCESS; the single recorded argument
        // list must be exactly token-1.
        assertEquals(ResourceStatus.SUCCESS, viewModel.liveData.value!!.status)
        assertEquals(listOf<Any?>("token-1"), data.argsOf("getTermsAndCondition")[0])
    }
}
