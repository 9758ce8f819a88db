package tests

import app.inject.scoped.SubjectiveTestSubmitViewModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionViewModel
import storage.BatchTestStatsPresenter
import storage.BatchTestStatsView

/** A web test's session token, an online-course test's stats, a subjective answer sheet. */
@RunWith(RobolectricTestRunner::class)
class WebTestAndStatsTest {

    private val data = FakeDataLayer()
    private fun base() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication())

    @Test
    fun theWebTestsTokenIsRenewedWithTheOrgAndAFailureIsAnEmptyToken() {
        val model = SessionViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"9"}}""")
        model.refreshAccessToken(12)
        val body = data.argsOf("doRefreshTokenApiCall").single()[0] as JsonObject
        assertEquals(12, body["orgId"].asInt)
        assertEquals("refresh-1", body["refreshToken"].asString)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("token-2", model.accessTokenLiveData.value)

        data.reply("doRefreshTokenApiCall", error = RuntimeException("offline"))
        model.refreshAccessToken(12)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("", model.accessTokenLiveData.value)
    }

    @Test
    fun courseTestStatsAreShownForTheCourseTestAndContent() {
        val presenter = BatchTestStatsPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        var shown: StudentTestStatsv2? = null
        var progress = 0
        presenter.onAttach(object : BatchTestStatsView {
            override fun showProgress() { progress++ }
            override fun hideProgress() { progress-- }
            override fun showTestStats(studentTestStats: StudentTestStatsv2?) { shown = studentTestStats }
        })
        data.reply("getOnlineStudentTestStats", """{"data":{}}""")
        presenter.fetchBatchTestStats(3, "bt-9", 44)
        assertEquals(listOf(3, "bt-9", 44, null), data.argsOf("getOnlineStudentTestStats").single().drop(1))
        assertNotNull(shown)
        assertEquals(0, progress)
    }

    @Test
    fun anAnswerSheetIsSentInOrderAndAFailureIsAFixedError() {
        val model = SubjectiveTestSubmitViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        val sheets = arrayListOf(
            Attachment().apply { url = "https://files.invalid/1.jpg"; fileName = "1.jpg"; format = "image" },
            Attachment().apply { url = "https://files.invalid/2.pdf"; fileName = "2.pdf"; format = "pdf" })
        data.reply("subjectiveTestSubmit", """{"data":{"previewDeeplink":"app://preview/5"}}""")
        model.submitSubjectiveTest(sheets, "t-1", "st-2", 5)

        val body = data.argsOf("subjectiveTestSubmit").single()[1] as JsonObject
        assertEquals(listOf(0, 1), body["files"].asJsonArray.map { it.asJsonObject["order"].asInt })
        assertEquals("pdf", body["files"].asJsonArray[1].asJsonObject["type"].asString)
        assertEquals(5, body["contentId"].asInt)
        assertEquals("app://preview/5", model.getSubmitStatus().value?.data)

        data.reply("subjectiveTestSubmit", error = RuntimeException("offline"))
        model.submitSubjectiveTest(sheets, "t-1", "st-2", 5)
        assertEquals(ResourceStatus.ERROR, model.getSubmitStatus().value?.status)
        assertTrue(model.getSubmitStatus().value?.error?.message == "Error Occurred")
    }
}
