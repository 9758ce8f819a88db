/*
 * Checks HomeworkDetailActivity as a tutor reaches it, against a StubServer whose default
 * responses come from SEED. open seeds the server, signs in, opens batch B5, clicks the
 * "Fractions" row of its homework tab and builds the detail screen from the intent the batch
 * screen started. Some tests seed extra responses keyed by path and query before calling open.
 * Each test then waits for lists to fill, lays the window out at the phone size given in its
 * qualifiers, and compares what shows with the requests the server recorded: the bulk approval
 * body, the search term and the page offsets.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail

import co.valmera.app.testing.await
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.homework.HomeworkFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.utils.DateUtils2
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tutor taps a homework in the batch screen's homework tab: on a phone (360x640dp) its deadline,
 * notes and file show (the PDF, which can't be downloaded, opens in the PDF viewer), not "Allow late
 * submission" when it doesn't; its submissions are listed on the screen below (it scrolls), and the
 * ticked student is approved in one bulk request that names the others as not approved. The search
 * lists the submissions that match it, and keeps them after an approval; scrolled to its end, the
 * list shows the students after the first page of 20 (not with words typed in the search but not
 * searched; a refused page is asked for again at the end).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class HomeworkDetailActivityTest {

    /**
     * Covers the homework's own fields and its file first, then the student list and a bulk
     * approval, on the one screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTappedHomeworkListsItsSubmissionsAndApprovesTheTickedOnes() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith().use { server ->
            val screen = open(application, server)
            // The homework's deadline, notes and file are on the phone's screen.
            val files = screen.findViewById<RecyclerView>(R.id.rv_attachements)
            // The attachments come from the same students response as the notes, so waiting for a
            // file row means the homework has loaded.
            await { (files.adapter?.itemCount ?: 0) > 0 }
            val root = laidOut(screen.window.decorView)
            val deadline = screen.findViewById<TextView>(R.id.tvHomeworkDateTime)
            val notes = screen.findViewById<TextView>(R.id.tv_notes)
            // The expected text goes through the same DateUtils2 formatter as the screen, so the
            // check holds in any time zone.
            assertEquals(DateUtils2.formatDateTime(1798761600000), deadline.text.toString())
            assertEquals("Do exercise 4", notes.text.toString())
            assertEquals(listOf(R.string.deadline, R.string.attachments).map { application.getString(it) }, listOf(labelOf(deadline), labelOf(files)))
            val row = files.findViewHolderForAdapterPosition(0)!!.itemView
            val file = row.findViewById<TextView>(R.id.file_name)
            assertEquals("worksheet.pdf", file.text.toString())
            assertTrue(listOf(deadline, notes, file).all { onScreen(root, it) })
            // SEED's lateSubmission is 0, so the late submission line must stay hidden.
            assertFalse(screen.findViewById<View>(R.id.tvLateSubmission).isShown)
            row.findViewById<View>(R.id.item_row).performClick()
            // The viewer may start only after the click's work finishes, so the test waits before
            // reading the started intent.
            await { shadowOf(screen).peekNextStartedActivity() != null }
            val viewer = shadowOf(screen).nextStartedActivity
            assertEquals(PdfViewerActivity::class.java.name, viewer.component?.className)
            // open replaced SEED's URL/ with the stub's base URL, so the viewer gets baseUrl +
            // "files/worksheet.pdf".
            assertEquals(server.baseUrl + "files/worksheet.pdf", viewer.getStringExtra("PARAM_DOC_URL"))

            // The page scrolls down to the students, whose names and boxes are then on the phone's screen.
            val students = screen.findViewById<RecyclerView>(R.id.rv_hw_status)
            await { (students.adapter?.itemCount ?: 0) == 2 }
            // 1920 px is one screen height, 640dp × 3 at xxhdpi, scrolled down to bring the
            // students onto the screen.
            laidOut(root).findViewById<View>(R.id.nested_scroll_view).scrollTo(0, 1920)
            val names = (0 until 2).map { students.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_student_name) }
            assertEquals(listOf("Mira", "Kabir"), names.map { it.text.toString() })
            // Each box is looked up under its name's parent, so it is that student's box.
            assertTrue((names + names.map { (it.parent as View).findViewById<View>(R.id.cb_hw_status) }).all { onScreen(root, it) })

            // Ticking only Mira, id 21, leaves Kabir, id 22, unticked.
            students.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_hw_status).performClick()
            screen.findViewById<View>(R.id.btn_edit_status).performClick()
            // Both conditions are awaited, so the screen has sent the request and also set
            // RESULT_OK for the batch screen.
            await { server.requestsTo("/v3/homework/bulkapprove/1").isNotEmpty() && shadowOf(screen).resultCode == Activity.RESULT_OK }
            val body = server.requestsTo("/v3/homework/bulkapprove/1").single().json.asJsonObject
            assertEquals("[21]", body["selectedStudents"].toString())
            // The untouched student goes in the same request as not approved, not in a second
            // call.
            assertEquals("[22]", body["unselectedStudents"].toString())
        }
    }

    /**
     * Also covers the controls that must stay hidden for this homework, which has no filter and
     * short notes and files.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theSearchListsTheMatchingSubmissionsAndKeepsThemAfterAnEditAndNoDeadControlsShow() {
        StubServer.startWith().use { server ->
            server.seed("""{"/v3/homework/1/students?search=Kabir": {"students": [{"studentId": 22, "name": "Kabir", "status": "submitted"}]}}""")
            val screen = open(RuntimeEnvironment.getApplication() as ValmeraApplication, server)
            val students = screen.findViewById<RecyclerView>(R.id.rv_hw_status)
            await { (students.adapter?.itemCount ?: 0) == 2 }
            val root = laidOut(screen.window.decorView)
            val search = screen.findViewById<SearchView>(R.id.search_view)
            assertTrue(onScreen(root, search))
            assertFalse(listOf(R.id.iv_filter, R.id.tvFilter, R.id.tv_attachment_view_less, R.id.tv_attachment_view_more, R.id.tv_read_less,
                R.id.tv_read_more).any { screen.findViewById<View>(it).isShown })
            // Passing true submits the query, which starts the search request; false would only
            // type it.
            search.setQuery("Kabir", true)
            await { students.adapter?.itemCount == 1 }
            laidOut(root)
            assertEquals("Kabir", students.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_student_name).text.toString())
            assertEquals("Kabir", server.requestsTo("/v3/homework/1/students").last().query["search"])

            // Edit status in the searched list: the reload after the approval keeps the search (its row bound again, unticked).
            val box = { laidOut(root); students.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_hw_status) }
            box().performClick()
            screen.findViewById<View>(R.id.btn_edit_status).performClick()
            // The box turning unticked shows that the row was bound again from the reloaded list.
            await { server.requestsTo("/v3/homework/bulkapprove/1").isNotEmpty() && !box().isChecked }
            assertEquals(listOf("Kabir"), (0 until students.adapter!!.itemCount).map {
                students.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_student_name).text.toString() })
            // The reload after the approval still sends search=Kabir, so the filtered list is not
            // replaced by all students.
            assertEquals("Kabir", server.requestsTo("/v3/homework/1/students").last().query["search"])
        }
    }

    /**
     * The first page holds 20 students. A refused second page shows its error and is asked for
     * again when the list is scrolled to its end once more.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun scrollingToTheEndShowsTheStudentsAfterTheFirstTwenty() {
        StubServer.startWith().use { server ->
            val page = { from: Int, to: Int -> (from..to).joinToString { """{"studentId": $it, "name": "Student $it", "status": "submitted"}""" } }
            server.seed("""{"/v3/homework/1/students?offset=0": {"students": [${page(1, 20)}], "homework": {"id": 1, "topic": "Fractions"}},
                "/v3/homework/1/students?offset=20": {"students": [${page(21, 23)}]}}""")
            val screen = open(RuntimeEnvironment.getApplication() as ValmeraApplication, server)
            val students = screen.findViewById<RecyclerView>(R.id.rv_hw_status)
            await { students.adapter?.itemCount == 20 }
            val root = laidOut(screen.window.decorView)
            val search = screen.findViewById<SearchView>(R.id.search_view)
            // The search is tapped and "Kab" typed without submitting (false), so the next pages
            // must not carry it.
            fingerTap(search)
            search.setQuery("Kab", false)
            // Going back to the top first makes each call a new scroll down to the end.
            val scroll = { laidOut(root).findViewById<View>(R.id.nested_scroll_view).run { scrollTo(0, 0); scrollTo(0, Int.MAX_VALUE / 2) } }
            // The 400 carries "Try again", the text the screen's toast is expected to show.
            server.failPath("/v3/homework/1/students", 400, "Try again")
            scroll()
            await { ShadowToast.getTextOfLatestToast() == "Try again" }
            // With the failure cleared, the next scroll to the end asks for the same page again.
            server.clearFailure("/v3/homework/1/students")
            scroll()
            // 20 + 3 = 23 rows once the second page is added.
            await { students.adapter?.itemCount == 23 }
            scroll()
            val last = students.findViewHolderForAdapterPosition(22)!!.itemView.findViewById<TextView>(R.id.tv_student_name)
            assertEquals("Student 23", last.text.toString())
            assertTrue(onScreen(root, last))
            // drop(1) skips the first page's request, leaving the refused one and its retry, both
            // at offset 20.
            val pages = server.requestsTo("/v3/homework/1/students").drop(1)
            assertEquals(listOf("20", "20"), pages.map { it.query["offset"] })
            assertEquals(listOf(null, null), pages.map { it.query["search"] })
        }
    }

    /** Signs in as a tutor and opens homework 1 as the app does: from its row in batch B5's homework tab. */
    private fun open(application: ValmeraApplication, server: StubServer): HomeworkDetailActivity {
        // URL/ in SEED becomes the stub's base URL, so the attachment's url is served by this
        // server.
        server.seed(SEED.replace("URL/", server.baseUrl))
        CouponListingTest.signInAsTutor(application, server)
        // The tutor id is set before the batch screen opens.
        application.dataManager.tutorId = 9
        val batch = Robolectric.buildActivity(BatchDetailsActivity::class.java,
            Intent(application, BatchDetailsActivity::class.java).putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_BATCH_ID", 5)).setup().get()
        await { batch.supportFragmentManager.fragments.any { it is HomeworkFragment && it.view != null } }
        val homework = batch.supportFragmentManager.fragments.filterIsInstance<HomeworkFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_homework)
        rows(homework)
        // first throws if no row shows "Fractions", so the tap is always on homework 1's row.
        homework.findViewHolderForAdapterPosition((0 until homework.adapter!!.itemCount)
            .first { homework.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> texts(v).contains("Fractions") } == true })!!
            .itemView.performClick()
        // The detail screen is built from the intent the batch screen started, with the extras the
        // homework tab gives it.
        return Robolectric.buildActivity(HomeworkDetailActivity::class.java, shadowOf(batch).nextStartedActivity).setup().get()
    }

    /**
     * Waits for rows, then measures and lays the list out at 1080 × 2000 px, so holders exist for
     * the visible rows.
     */
    private fun rows(list: RecyclerView) {
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes unspecified specs, and the fixed layout that follows sets the
        // list's size.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
    }

    companion object {
        /**
         * Default responses by path; the students response carries both the two submissions and
         * the homework's own fields, and bulkapprove answers with an empty object.
         */
        private const val SEED = """{"/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra"},
            "/v2/batch/tabs/B5": [{"id": 1, "label": "Homework", "isActive": 1}],
            "/v3/5/homeworks": {"homework": [{"id": 1, "topic": "Fractions", "category": "ongoing"}], "totalStudentsInBatch": 2},
            "/v3/homework/1/students": {"students": [{"studentId": 21, "name": "Mira", "status": "submitted"},
              {"studentId": 22, "name": "Kabir", "status": "submitted"}],
              "homework": {"id": 1, "topic": "Fractions", "notes": "Do exercise 4", "submissionDate": 1798761600000, "lateSubmission": 0,
                "attachments": [{"id": 7, "fileName": "worksheet.pdf", "url": "URL/files/worksheet.pdf"}]}},
            "/v3/homework/bulkapprove/1": {}}"""
    }
}
