/*
 * Walks the practice-test path of the create screen against a stub server. The signed-URL answer
 * points back at the stub's own base URL, so the PDF's upload lands on the stub, where its body
 * can be read. The document picker's result is fed to the screen by hand with receiveResult. The
 * test then checks the upload's body, the fields of the create request and its attachment, and the
 * web page activity started with the returned URL.
 */
package co.valmera.app.ui.tutor.createtest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testlist.BatchTestsTabTest.Companion.batchSeed
import testlist.BatchTestsTabTest.Companion.openTestsTab

/**
 * The tutor adds a practice test from the batch's tests tab: its paper's upload sheet opens, Done
 * with no number of questions is refused; a picked PDF and 25 questions at +4/-1 make the test,
 * whose file is uploaded and whose web page opens as the test is handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreatePracticeTestTest {

    @Test
    fun aPracticeTestIsMadeFromAnUploadedPaperAndItsMarkingScheme() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val tests = """{"tests": [{"id": 1, "batchTestId": 10, "testName": "Quiz 1", "testType": 1, "testDateType": 1}], "studentCount": 3}"""
        // The signed-URL seed needs server.baseUrl, so it is added inside use rather than chained
        // before it.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed(tests)).use { server ->
            server.seed("""{"POST /v2/users/getS3SignedUrl": [{"uploadSignedUrl": "${server.baseUrl}uploads/paper.pdf?sig=1", "key": "paper"}],
                "/uploads/paper.pdf": {}, "/v3/batches/tests/create": {"webViewUrl": "https://tests.example.org/dpp/77"}}""")
            val (batchScreen, _) = openTestsTab(server, AppConstants.UserType2.TUTOR, BatchDetailsActivity::class.java)
            app.dataManager.setCurrentUserName("Asha")
            batchScreen.findViewById<View>(R.id.button_add_test_header).performClick()
            val screen = Robolectric.buildActivity(CreateTestActivity::class.java, shadowOf(batchScreen).nextStartedActivityForResult.intent).setup().get()
            screen.findViewById<RadioButton>(R.id.practiceTest).isChecked = true
            screen.findViewById<View>(R.id.b_done).performClick()
            // Lets the type step's change to the practice step run before its views are used.
            shadowOf(Looper.getMainLooper()).idle()

            // Done with no number of questions shows a toast and also makes the inline error
            // visible.
            screen.findViewById<View>(R.id.b_done).performClick()
            assertEquals(app.getString(R.string.please_fill_no_of_questions), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noQueError).visibility)

            // The paper's upload sheet is the latest dialog, and its upload button starts the
            // document picker for result.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.upload_pdfs).performClick()
            val pick = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
            // The temp file's known text lets the uploaded body be matched exactly.
            val paper = File.createTempFile("paper", ".pdf").apply { writeText("questions") }
            // Delivers the file's Uri as though the picker had returned it.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(paper)))
            // The heading uses the plural form for a count of one paper.
            assertEquals(app.resources.getQuantityString(R.plurals.x_question_paper, 1, 1), screen.findViewById<TextView>(R.id.tvHeadingFileCount).text.toString())
            screen.findViewById<EditText>(R.id.noOfQue).setText("25")
            // Maximum marks are derived from the screen's default marking: 25 questions × 4 =
            // 100.0.
            assertEquals("100.0", screen.findViewById<TextView>(R.id.tvSetMaxMarks).text.toString())

            screen.findViewById<View>(R.id.b_done).performClick()
            // Uploading and creating are asynchronous, so the test waits for the screen to finish.
            await { screen.isFinishing }
            assertEquals("questions", server.requestsTo("/uploads/paper.pdf").single().body)
            val body = server.requestsTo("/v3/batches/tests/create").single().json.asJsonObject
            // Every field is read as a string: batchId comes from the seeded batch, and the marks
            // are sent as decimals (4.0, 1.0, 100.0).
            assertEquals(listOf("5", "25", "4.0", "1.0", "100.0"), listOf("batchId", "totalQuestions", "correctMarks", "incorrectMarks", "maxMarks").map { body[it].asString })
            val file = body["attachments"].asJsonArray.single().asJsonObject
            // The attachment is the upload URL without its query, named after the temp file, with
            // type pdf.
            assertEquals(listOf("${server.baseUrl}uploads/paper.pdf", paper.name, "pdf"), listOf("attachment", "fileName", "type").map { file[it].asString })
            // The web page is a plain start, not a start for result, so it is read with
            // nextStartedActivity.
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(CommonWebViewActivity::class.java.name, page.component?.className)
            assertEquals("https://tests.example.org/dpp/77", page.getStringExtra("PARAM_URL"))
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }
}
