/*
 * Walks from a course overview into its contents with Robolectric activities and a StubServer that
 * answers the course and content paths. Each test builds OnlineBatchDetailActivity, either from a
 * COURSE_DETAILS deeplink or through StoreCourse, and taps the contents button. It then takes the
 * intent the overview started, using Robolectric's next started activity, and builds
 * ContentActivity from it. Rows are checked only after their adapter count is reached and the list
 * is laid out. Taps are read back as the next started intent or as requests the server recorded.
 * The order matters because each next started intent is consumed when it is read.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A course's contents: the overview's "all contents" opens ContentActivity, which shows
 * CourseContentFragment on ContentPresenter (the host is its ContentListener): the root folder's
 * contents from the server; a tapped content opens in detail in a content screen of its own. A
 * course the server marks bought (a student's, from the store) offers no purchase in its contents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ContentActivityTest {

    /**
     * A tutor opens course 31; its one content, Lecture 1, must be listed and must open a detail
     * screen carrying that content.
     */
    @Test
    fun theOverviewOpensTheCourseContentsAndAContentInDetail() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/31": {"course": {"metadata": {"id": 31}, "details": {"name": "Algebra"}}},
            "/v2/course/content/get": {"contents": [{"id": 301, "name": "Lecture 1", "type": 1, "locked": 0}]}}""").use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "31" })
            val course = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            // Waiting for the course name shows the overview has loaded course 31 before its
            // button is tapped.
            await { course.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Algebra" }

            course.findViewById<android.view.View>(R.id.btn_view_content).performClick()
            // Reading the next started intent consumes it, so each tap's intent must be read
            // before the next tap.
            val opened = shadowOf(course).nextStartedActivity
            assertEquals(ContentActivity::class.java.name, opened.component?.className)
            val contents = Robolectric.buildActivity(ContentActivity::class.java, opened).setup().get()
            val list = contents.findViewById<RecyclerView>(R.id.rv_content)
            await { list.adapter?.itemCount == 1 }
            // The contents request must carry courseId 31 from the overview in its query; last()
            // takes the latest if it was sent more than once.
            assertEquals("31", server.requestsTo("/v2/course/content/get").last().query["courseId"])
            // A RecyclerView binds no holders until it is measured and laid out, so without these
            // two calls findViewHolderForAdapterPosition(0) would return null.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Lecture 1", row.findViewById<TextView>(android.R.id.text1).text.toString())

            row.performClick()
            val detail = shadowOf(contents).nextStartedActivity
            // The detail screen is requested with the detail-view flag set and the tapped
            // content's model, id 301, as a serializable extra.
            assertTrue(detail.getBooleanExtra("PARAM_IS_DETAIL_VIEW", false))
            assertEquals(301, (detail.getSerializableExtra("PARAM_CONTENT_MODEL") as ContentBaseModel).id)
        }
    }

    /**
     * On a phone the overview's contents row says what it opens; a course with
     * no contents shows its empty state with no buy bar or progress bar under it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theContentsRowSaysWhatItOpensAndEmptyContentsShowNoBuyBar() {
        // Runs at a phone size (360 by 640 dp); the server returns an empty contents array for
        // course 31.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/31": {"course": {"metadata": {"id": 31}, "details": {"name": "Algebra"}}},
            "/v2/course/content/get": {"contents": []}}""").use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "31" })
            val course = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            await { course.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Algebra" }
            // The row's text is read on the overview before the tap, since the test then moves on
            // to the contents screen.
            val row = course.findViewById<TextView>(R.id.viewContentText).text.toString()
            course.findViewById<android.view.View>(R.id.btn_view_content).performClick()
            val contents = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(course).nextStartedActivity).setup().get()
            // The empty-state view being shown means the empty list has been handled; only then
            // are the two bars checked.
            await { contents.findViewById<android.view.View>(R.id.ll_no_content).isShown }
            // One assertion checks all three: the row text, and that neither the purchase bar nor
            // the progress bar is shown.
            assertEquals(listOf("View content", false, false), listOf(row, contents.findViewById<android.view.View>(R.id.ll_purchase).isShown,
                contents.findViewById<android.view.View>(R.id.pb_view_progress).isShown))
        }
    }

    /**
     * A content's row opens by its kind: a document's in the PDF viewer, a test's (a native
     * one, not yet attempted) in its instructions; each tap is sent as the course's event (the two sent at once, in either order).
     */
    @Test
    fun aDocumentOpensThePdfViewerAndATestItsInstructions() {
        // Two contents: 302 is type 2 with a document url, and 303 is a native test with testId
        // 41; the server also accepts event posts for course 31.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/31": {"course": {"metadata": {"id": 31}, "details": {"name": "Algebra"}}}, "POST /v2/event/31": {},
            "/v2/course/content/get": {"contents": [{"id": 302, "name": "Notes", "type": 2, "locked": 0, "url": "https://files.example/notes.pdf"},
              {"id": 303, "name": "Unit test", "testId": 41, "isTestNative": 1, "cmsAccessToken": "cms-41", "locked": 0}]}}""").use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "COURSE_DETAILS"; paramOne = "31" })
            val course = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, intent).setup().get()
            await { course.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Algebra" }
            course.findViewById<android.view.View>(R.id.btn_view_content).performClick()
            val contents = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(course).nextStartedActivity).setup().get()
            val list = contents.findViewById<RecyclerView>(R.id.rv_content)
            await { list.adapter?.itemCount == 2 }
            // The two rows are laid out here so that both holders exist for the taps below.
            laidOut(list)

            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val pdf = shadowOf(contents).nextStartedActivity
            assertEquals(PdfViewerActivity::class.java.name, pdf.component?.className)
            // The document's url is passed to the PDF viewer unchanged.
            assertEquals("https://files.example/notes.pdf", pdf.getStringExtra("PARAM_DOC_URL"))
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val test = shadowOf(contents).nextStartedActivity
            assertEquals(InstructionsActivity::class.java.name, test.component?.className)
            // The test's id, 41, reaches the instructions screen as an int extra; 0 is the
            // default, so a missing extra fails.
            assertEquals(41, test.getIntExtra("PARAM_TEST_ID", 0))
            // Two taps give two event posts; the condition is awaited because the posts are not
            // asserted to arrive before the intents.
            await { server.requestsTo("/v2/event/31").size == 2 }
            // Sorting the content ids makes the check hold whichever of 302 and 303 was sent
            // first.
            assertEquals(listOf(302, 303), server.requestsTo("/v2/event/31").map { it.json.asJsonObject["contentId"].asInt }.sorted())
        }
    }

    /**
     * Course 53 is marked purchased by the server; its contents must still load but hide the
     * purchase bar.
     */
    @Test
    fun aBoughtCoursesContentsOfferNoPurchase() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // isPurchased 1 is the flag the test relies on; the price fields are still present, with a
        // payable amount of 70000.
        val course = """{"metadata": {"id": 53, "isPurchased": 1}, "details": {"name": "Organic chemistry"},
            "installments": {"purchasedViaInstallment": 0}, "priceDetails": {"isPreview": 0, "coursePrice": 700, "totalPayableAmount": 70000}}"""
        StubServer.startWith(StoreCourse.seed(53, "Organic chemistry", course),
            """{"/v2/course/content/get": {"contents": [{"id": 301, "name": "Lecture 1", "type": 1, "locked": 0}]}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Organic chemistry")
            screen.findViewById<android.view.View>(R.id.btn_view_content).performClick()
            val opened = shadowOf(screen).nextStartedActivity
            val contents = Robolectric.buildActivity(ContentActivity::class.java, opened).setup().get()
            val list = contents.findViewById<RecyclerView>(R.id.rv_content)
            await { list.adapter?.itemCount == 1 }
            // The overview passes the payable amount on to the contents screen even for a bought
            // course, as a long extra.
            assertEquals(70000L, opened.getLongExtra("PARAM_AMOUNT", 0L))
            // GONE, not merely INVISIBLE, is required for the purchase bar.
            assertEquals(android.view.View.GONE, contents.findViewById<android.view.View>(R.id.ll_purchase).visibility)
        }
    }

    /** A course not bought: its contents' "Buy now" opens the course's page, which sells it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theBuyBarOfACourseNotBoughtOpensTheCoursePage() {
        // Course 54 has isPurchased 0 and a locked content; the buy button is expected to appear
        // on its contents screen.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val course = """{"metadata": {"id": 54, "isPurchased": 0}, "details": {"name": "Optics"},
            "installments": {"purchasedViaInstallment": 0}, "priceDetails": {"isPreview": 0, "coursePrice": 700, "totalPayableAmount": 70000}}"""
        StubServer.startWith(StoreCourse.seed(54, "Optics", course),
            """{"/v2/course/content/get": {"contents": [{"id": 301, "name": "Lecture 1", "type": 1, "locked": 1}]}}""").use { server ->
            val screen = StoreCourse.open(app, server, "Optics")
            screen.findViewById<android.view.View>(R.id.btn_view_content).performClick()
            val contents = Robolectric.buildActivity(ContentActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            // The buy button is awaited before it is tapped, since it is shown only after the
            // contents load.
            await { contents.findViewById<android.view.View>(R.id.btn_purchase).isShown }
            contents.findViewById<android.view.View>(R.id.btn_purchase).performClick()
            // awaitStarted returns the intent the contents screen starts; building the course page
            // from it and seeing "Optics" shows it reopened course 54.
            val page = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, awaitStarted(contents)).setup().get()
            await { page.findViewById<TextView>(R.id.tv_course_name)?.text?.toString() == "Optics" }
        }
    }
}
