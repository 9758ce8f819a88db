/*
 * Tests StudentProfilePresenter and StudentInfoPresenter against FakeDataLayer, which records the
 * arguments of each data-manager call and answers with canned replies or prefs. Both fake views
 * append a label to events for each callback, so each test checks the order of view calls along
 * with the arguments sent. The labels name what the test treats each callback as, not the method
 * called: hideTabs is logged as photoRemoved, showError as the photo URL, and hideLoader as
 * deleted. In the token test, a 401 "jwt expired" failure leads to doRefreshTokenApiCall and one
 * repeat of the request with the new token.
 */
package people

import app.profile.info.ProfileInfoView
import app.profile.info.StudentInfoPresenter
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import studentprofile.StudentProfilePresenter
import studentprofile.TabsView

/** A user's profile: deactivate, delete, photo and its info tab. */
@RunWith(RobolectricTestRunner::class)
class ProfilePresentersTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val profileView = object : TabsView {
        override fun showTabs(data: TabsResponseModel.TabsResponse?) { events += "tabs" }
        override fun hideTabs() { events += "photoRemoved" }
        override fun showError(msg: String?) { events += "photo:$msg" }
        override fun onActiveStatusChanged(active: Int) { events += "active:$active" }
        override fun hideLoader() { events += "deleted" }
        override fun showRefreshing() {}
        override fun stopRefreshing() {}
    }

    /**
     * Each call makes a new presenter, but all of them attach to the same profileView, so events
     * gathers the calls of every presenter in a test.
     */
    private fun profilePresenter() = StudentProfilePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.onAttach(profileView) }

    @Test
    fun deactivatingFlipsTheStudentsStateInEveryBatch() {
        data.reply("makeStudentActiveInActiveInAllBatches", """{"message":"ok"}""")
        // The current state 1 is sent flipped to 0 for student 12.
        profilePresenter().toggleStudentActive(12, 1)
        // drop(1) skips the token, which is the first recorded argument.
        assertEquals(listOf(12, 0), data.argsOf("makeStudentActiveInActiveInAllBatches")[0].drop(1))
        assertEquals(listOf("active:0"), events)
    }

    @Test
    fun aDeactivationRefusedForAnExpiredTokenIsSentAgainWithTheNewToken() {
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"99"}}""")
        val expired = RetrofitException.httpError("http://localhost/x",
            Response.error<Any>(401, """{"message":"jwt expired"}""".toResponseBody("application/json".toMediaType())), null)
        var calls = 0
        // calls counts attempts, so only the first one fails with the expired-token error and the
        // repeat succeeds.
        data.answer("makeStudentActiveInActiveInAllBatches") { if (calls++ == 0) Observable.error<Any>(expired) else Observable.just(BaseResponseModel()) }
        profilePresenter().toggleStudentActive(12, 1)
        // The first attempt carries token-1 and the repeat carries token-2 from the refresh reply;
        // the view hears of the change once.
        assertEquals(listOf(listOf("token-1", 12, 0), listOf("token-2", 12, 0)), data.argsOf("makeStudentActiveInActiveInAllBatches"))
        assertEquals(listOf("active:0"), events)
    }

    @Test
    fun deletingAUserNeedsAKnownId() {
        data.reply("deleteUsers", """{"message":"ok"}""")
        // An id of -1 sends no request and triggers no view callback, which is why events holds a
        // single deleted.
        profilePresenter().deleteStudent(-1)
        assertEquals(0, data.argsOf("deleteUsers").size)
        profilePresenter().deleteStudent(12)
        // The id reaches deleteUsers as the string "12".
        assertEquals("12", data.argsOf("deleteUsers")[0][1])
        assertEquals(listOf("deleted"), events)
    }

    @Test
    fun aNewPhotoOfTheLoggedInUserIsAlsoKeptAsTheirOwn() {
        // The logged-in user is 12, so only photos for user 12 are also written to the current
        // user's picture.
        data.pref("getCurrentUserId", 12)
        data.pref("getCurrentUserType", 2)
        data.pref("getTutorId", 0)
        data.reply("updateUserProfileImage", """{"message":"ok"}""")
        profilePresenter().updateProfilePicture("https://img/12.png", 12)
        assertEquals("https://img/12.png", data.dataManager.currentUserProfilePicUrl)
        // User 40 is someone else: the server is told, but the stored picture stays the one for
        // 12.
        profilePresenter().updateProfilePicture("https://img/40.png", 40)
        assertEquals("https://img/12.png", data.dataManager.currentUserProfilePicUrl)
        // An empty URL for user 12 clears the stored picture, and the view gets hideTabs
        // (photoRemoved) instead of showError.
        profilePresenter().updateProfilePicture("", 12)
        assertEquals("", data.dataManager.currentUserProfilePicUrl)
        assertEquals(listOf("photo:https://img/12.png", "photo:https://img/40.png", "photoRemoved"), events)
    }

    private val infoView = object : ProfileInfoView {
        override fun showProgress(fullScreen: Boolean) {}
        override fun hideProgress(fullScreen: Boolean) {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun onDataReceived(infoResponseModel: InfoResponseModel) { events += "info" }
        override fun showMessage(message: String) { events += "message:$message" }
        override fun refresh() { events += "refresh" }
    }

    @Test
    fun aBlankBioIsNotKeptAndADeletedParentRefreshesTheTab() {
        val presenter = StudentInfoPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(infoView)
        data.pref("getCurrentUserBio", "Teaches maths")
        // A bio of only whitespace is not kept, so the stored bio stays "Teaches maths".
        presenter.updateBio("   ")
        assertEquals("Teaches maths", data.dataManager.currentUserBio)
        presenter.updateBio("Teaches physics")
        assertEquals("Teaches physics", data.dataManager.currentUserBio)

        // The hint flag is read from prefs and written back to them: true, then false after
        // setToShowInfoHint(false).
        data.pref("getToShowInfoHint", true)
        assertTrue(presenter.shouldShowInfoHint())
        presenter.setToShowInfoHint(false)
        assertFalse(presenter.shouldShowInfoHint())

        data.reply("deleteParent", """{"message":"Parent removed"}""")
        // Student 12, parent 30; the server message is shown before the tab refreshes.
        presenter.deleteParent(12, 30)
        assertEquals(listOf(12, 30), data.argsOf("deleteParent")[0].drop(1))
        assertEquals(listOf("message:Parent removed", "refresh"), events)
    }
}
