package webviews

import app.di.cms.UserLoginStatusPresenter
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebSessionPresentersTest {

    private val data = FakeDataLayer()

    @Test
    fun webPageGetsTheStoredAccessToken() {
        data.pref("getAccessToken", "token-7")
        assertEquals("token-7", TokenPresenter(data.dataManager, data.schedulers, CompositeDisposable()).getWebUrl())
    }

    @Test
    fun cmsPageCountsAsLoadedOnlyWhenTheUserIsLoggedIn() {
        val presenter = UserLoginStatusPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        data.pref("getCurrentUserLoggedInMode", AppConstants.LoggedInMode.MODE_LOGGED_IN.type)
        assertTrue(presenter.isUserLoggedIn())
        data.pref("getCurrentUserLoggedInMode", AppConstants.LoggedInMode.MODE_LOGGED_OUT.type)
        assertFalse(presenter.isUserLoggedIn())
    }
}
