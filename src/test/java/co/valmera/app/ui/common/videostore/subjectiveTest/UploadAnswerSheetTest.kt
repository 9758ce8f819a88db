/*
 * Runs the answer-sheet flow against a stub server seeded with the signed-URL answer, the upload
 * target and the submit answer, after a saved network config and a signed-in student session are
 * written. The screen is built from the deeplink intent. A page is fed in through a faked
 * ACTION_GET_CONTENT result holding a temp file. The test then reads the recorded upload body and
 * submit JSON, and checks the next started activity for the preview.
 */
package co.valmera.app.ui.common.videostore.subjectiveTest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A subjective test's answer sheet, opened by its deeplink: Done with no page is refused; a
 * picked page is uploaded to the signed URL the server gives and the uploaded file is submitted for
 * the test, whose preview then opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class UploadAnswerSheetTest {

    @Test
    fun aPickedPageIsUploadedAndSubmittedForTheTest() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The signed URL points back at the stub server's /uploads/page1.jpg, so the uploaded
        // bytes appear in its request log; the submitted file url is that URL without its ?sig=1
        // query.
        StubServer.startWith("{}").use { server ->
            server.seed("""{"POST /v2/users/getS3SignedUrl": [{"uploadSignedUrl": "${server.baseUrl}uploads/page1.jpg?sig=1", "key": "page1"}],
                "/uploads/page1.jpg": {}, "/v2/course/content/test/subjective/submit": {"previewDeeplink": "https://preview.example.org/sheet/9"}}""")
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value
            application.dataManager.accessToken = "token-1"
            // paramOne and paramTwo become testId and studentTestId in the submit body.
            val intent = DeeplinkNavigator.getDeeplinkIntent(application, DeeplinkModel().apply {
                screen = "SCREEN_UPLOAD_ANSWER_SHEET"; paramOne = "T9"; paramTwo = "ST4"; paramThree = "41" })!!
            val sheet = Robolectric.buildActivity(UploadAnswerSheetActivity::class.java, intent).setup().get()

            // With no page picked, Done only shows the add-pages-first toast and nothing is sent.
            sheet.findViewById<android.view.View>(R.id.b_done).performClick()
            assertEquals(application.getString(R.string.add_answer_sheet_pages_first), ShadowToast.getTextOfLatestToast())

            sheet.findViewById<android.view.View>(R.id.add_button).performClick()
            // The add button must start a content picker for a result; its intent is reused as the
            // request when the result is faked.
            val pick = shadowOf(sheet).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // The file's text "answers" is what the upload body must equal.
            val page = File.createTempFile("page", ".jpg").apply { writeText("answers") }
            shadowOf(sheet).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page)))
            // The heading uses the answer_sheet_pages plural for a count of one.
            assertEquals(application.resources.getQuantityString(R.plurals.answer_sheet_pages, 1, 1),
                sheet.findViewById<android.widget.TextView>(R.id.tvHeadingFileCount).text.toString())

            sheet.findViewById<android.view.View>(R.id.b_done).performClick()
            // The request checks below run only once the screen finishes after submitting.
            await { sheet.isFinishing }
            assertEquals("answers", server.requestsTo("/uploads/page1.jpg").single().body)
            val submitted = server.requestsTo("/v2/course/content/test/subjective/submit").single().json.asJsonObject
            assertEquals("T9", submitted["testId"].asString)
            assertEquals("ST4", submitted["studentTestId"].asString)
            assertEquals("${server.baseUrl}uploads/page1.jpg", submitted["files"].asJsonArray[0].asJsonObject["url"].asString)
            val preview = shadowOf(sheet).nextStartedActivity
            assertEquals(CommonWebViewActivity::class.java.name, preview.component?.className)
            // The preview opens in the common web view with the server's previewDeeplink passed as
            // PARAM_URL.
            assertEquals("https://preview.example.org/sheet/9", preview.getStringExtra("PARAM_URL"))
        }
    }
}
