/*
 * Tests three live-class view models over FakeDataLayer, which answers each named data-manager
 * call with the JSON or error queued by reply and keeps each call's arguments for argsOf. Course
 * paging and the survey run through a BaseView built on the same data layer; the Zoom model is
 * driven alone and read after the main looper is idled. The checks cover the arguments sent, the
 * status published, and which failures leave an error message.
 */
package app.renlerel

import app.di.providers.LiveClassSurveyViewModel
import app.raldanex.ZoomProfileViewModel
import co.valmera.app.data.model.renleRel.LiveClassSurveyQuestionModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response

/** Live-class set-up screens: course paging, the survey, the Zoom profile. */
@RunWith(RobolectricTestRunner::class)
class LiveClassViewModelsTest {

    private val data = FakeDataLayer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each call gives a fresh BaseView over the shared fake data layer and its schedulers.
     */
    private fun base() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), app)

    /**
     * page(n) lists n courses with ids 0 until n; page(2) gives ids 0 and 1.
     */
    private fun page(size: Int) = """{"data":{"courses":[${List(size) { """{"id":$it}""" }.joinToString(",")}]}}"""

    @Test
    fun courseListPagesUntilAShortPageAndStartsOverWhenCleared() {
        val model = LiveCourseListViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        // A full page of 20 keeps paging on; the next reply of 5 ends it.
        data.reply("getCourseListForLive", page(20))
        model.fetchCourses(false, arrayListOf(3, 4), 1)
        data.reply("getCourseListForLive", page(5))
        model.fetchCourses(false, arrayListOf(3, 4), 1)
        assertFalse(model.getHasMore())
        // true resets the list, so this third call goes out at offset 0 again.
        model.fetchCourses(true, arrayListOf(3, 4), 1)

        // offsets 0, 20, then back to 0; the selected courses go as one list without spaces
        assertEquals(listOf(0, 20, 0), data.argsOf("getCourseListForLive").map { it[4] })
        assertEquals("[3,4]", data.argsOf("getCourseListForLive")[0][1])
        assertEquals(ResourceStatus.SUCCESS, model.getLiveCourses().value?.status)
        assertFalse(model.isLoadingMore())
    }

    @Test
    fun surveyAnswersAreSubmittedWithTheLiveSession() {
        val model = LiveClassSurveyViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base())
        // The session id set here is what the submitted body carries as liveSessionId.
        model.liveSessionId = 88
        data.reply("saveSurveyData", """{"message":"Thanks"}""")
        model.submitSurvey("sv-1", arrayListOf(LiveClassSurveyQuestionModel("q1", true, 2, "Good")))

        // The recorded arguments are the token, the survey id and the request body, in that order.
        val (token, surveyId, body) = data.argsOf("saveSurveyData")[0]
        assertEquals("token-1", token)
        assertEquals("sv-1", surveyId)
        body as JsonObject
        assertEquals(88, body["liveSessionId"].asInt)
        assertEquals("Good", body["questions"].asJsonArray[0].asJsonObject["answerText"].asString)
        assertEquals("Thanks", model.submitStatus.value?.data?.message)

        // A failure sets submitStatus to ERROR, even for an empty answer list.
        data.reply("saveSurveyData", error = RuntimeException("offline"))
        model.submitSurvey("sv-1", arrayListOf())
        assertEquals(ResourceStatus.ERROR, model.submitStatus.value?.status)
    }

    @Test
    fun zoomProfileIsSentAndOnlyServerRefusalsCarryAMessage() {
        val model = ZoomProfileViewModel(data.dataManager, CompositeDisposable(), data.schedulers)
        data.reply("createZoomProfile", """{"message":"Linked"}""")
        model.createZoomProfile("https://zoom.example/j/1")
        // zoomData and errorMessage are read only after the main looper runs, so each call is
        // followed by idling it.
        ShadowLooper.idleMainLooper()
        assertEquals("https://zoom.example/j/1", (data.argsOf("createZoomProfile")[0][1] as JsonObject)["zoomUrl"].asString)
        assertEquals("Linked", model.zoomData.value?.message)

        // An HTTP 400 whose JSON body carries a message; that text is what errorMessage must show.
        data.reply("createZoomProfile", error = RetrofitException.httpError("http://localhost/",
            Response.error<Any>(400, """{"message":"Not a Zoom link"}""".toResponseBody("application/json".toMediaType())), null))
        model.createZoomProfile("x")
        ShadowLooper.idleMainLooper()
        assertEquals("Not a Zoom link", model.errorMessage.value)

        data.reply("createZoomProfile", error = RuntimeException("offline"))
        model.createZoomProfile("x")
        ShadowLooper.idleMainLooper()
        // An error with no HTTP body leaves errorMessage null, so the earlier refusal text doesn't
        // linger.
        assertNull(model.errorMessage.value)
        // All three calls reached the data layer, so even "x" is sent on without a check on the
        // device.
        assertTrue(data.argsOf("createZoomProfile").size == 3)
    }
}
