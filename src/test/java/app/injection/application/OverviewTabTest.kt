/*
 * Drives a tutor's batch overview tab under Robolectric against a stub server that answers each
 * path with seeded JSON, then checks what the tab shows, which requests it sends and which screens
 * it starts. Each test starts the server from the start seed and opens the batch's Overview tab.
 * It then waits until a BatchDetailsFragment has a view and the batch code has arrived, and only
 * after that reads or clicks anything. Robolectric only records a started activity, so later
 * screens are built by hand from the recorded intents, and the server's requestsTo record is
 * checked afterwards.
 */
package app.injection.application

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import attendance.StudentAttendanceTabTest.Companion.await2
import batch.resources.ResourcesTabTest.Companion.openTutorBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.scrollTo
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A tutor opens a batch's overview tab: the batch's code (apart from its label), its classes of the week and its latest
 * notice (its author and time) show; the scheduled live class is deleted once confirmed, and the
 * batch is archived, which closes the batch screen. The tutor's actions open their screens for the batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class OverviewTabTest {

    /**
     * The tab should show the overview's seeded week and notice, delete the live card's session
     * after confirmation, and archive the batch after a second confirmation.
     */
    @Test
    fun theTutorDeletesTheLiveClassAndArchivesTheBatch() {
        // The overview answer holds one timing, one notice and a live card with session id 3,
        // which is the id the delete request must hit. The two empty bodies give the delete and
        // archive calls an answer.
        val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "batchCode": "B5", "name": "Algebra", "ownerId": 9,
              "timings": [{"id": 1, "day": 1, "start": "10:00", "end": "11:00", "subjectName": "Maths", "facultyName": "Ravi"}],
              "latestAnnouncement": {"id": 4, "description": "Test on Friday", "tutorName": "Ravi", "time": "2026-12-01T10:00:00.000Z"},
              "liveCard": {"liveSessionId": 3, "isAgora": 1}},
            "/v2/live/classes/createSession/3": {}, "/v2/batches/archive": {}}"""
        // use closes the server when the block ends, also when an assertion inside it throws.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Overview")
            // filterIsInstance skips the screen's other fragments, and firstOrNull stays null
            // until the tab's view has been created.
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<BatchDetailsFragment>().firstOrNull { it.view != null } }
            val view = tab.requireView()
            // Until the code reads B5, the overview answer has not been bound, and the checks
            // below would run ahead of the seeded data.
            await { view.findViewById<TextView>(R.id.id_tv_batch_code).text.toString() == "B5" }
            // The code's label stands apart from the code.
            val root = laidOut(screen.window.decorView)
            // place gives each view's rectangle within the laid-out root, so the label and the
            // code can be compared by position.
            val (label, code) = listOf(R.id.tv_batch_code, R.id.id_tv_batch_code).map { place(root, view.findViewById(it)) }
            // The strict less-than needs the label to end left of where the code begins, with at
            // least one pixel between them.
            assertTrue("$label $code", label.right < code.left)
            // The one seeded timing gives exactly one row in the week's list.
            assertEquals(1, view.findViewById<RecyclerView>(R.id.rv_batches).adapter!!.itemCount)
            assertEquals("Test on Friday", view.findViewById<TextView>(R.id.tv_announcement_text).text.toString())
            // The author and the seeded timestamp are joined into one line, with the time shown as
            // day, short month, year and a 12-hour clock.
            assertEquals("by Ravi on 01 Dec 2026, 10:00 AM", view.findViewById<TextView>(R.id.tv_announcement_details).text.toString())

            (view.findViewById<TextView>(R.id.tv_live_card).parent as android.view.View).performClick()
            // The delete is only sent once tv_done in the newest dialog confirms it.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_done).performClick()
            // Only the request to the session's path is awaited; its method and body are not
            // checked.
            await { server.requestsTo("/v2/live/classes/createSession/3").isNotEmpty() }

            view.findViewById<TextView>(R.id.tv_archive_label).performClick()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_done).performClick()
            // Once the archive succeeds, the batch screen finishes itself.
            await { screen.isFinishing }
            // single fails if the archive was sent more than once or not at all.
            val sent = server.requestsTo("/v2/batches/archive").single().json.asJsonObject
            // asString reads a JSON number and a JSON string alike, so this checks the values and
            // not their JSON types.
            assertEquals(listOf("B5", "1"), listOf("batchCode", "isArchive").map { sent[it].asString })
        }
    }

    /** The tutor's add timings, add faculty, add students, edit batch, attendance and join requests open their screens. */
    @Test
    fun theTutorsActionsOpenTheirScreens() {
        // No extra seed is given, so the B5 batch waited on below comes from the start seed alone.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).use { server ->
            val screen = openTutorBatch(server, "Overview")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<BatchDetailsFragment>().firstOrNull { it.view != null } }
            val view = tab.requireView()
            await { view.findViewById<TextView>(R.id.id_tv_batch_code).text.toString() == "B5" }
            val opened = listOf(R.id.ctwib_add_batch_timings, R.id.tv_add_faculty, R.id.tv_add_student, R.id.ctwib_edit_batch_details,
                R.id.tv_mark_review_attendance, R.id.ll_join_requests).map {
                // Each click is followed at once by reading the next started intent.
                // nextStartedActivity takes it off Robolectric's queue, so every button is matched
                // to its own screen. If a click starts nothing, the !! on component throws.
                view.findViewById<View>(it).performClick()
                shadowOf(screen).nextStartedActivity.component!!.className
            }
            // The expected classes follow the same order as the clicked ids.
            assertEquals(listOf(BatchTimingActivity::class.java, DrasaVexActivity::class.java, AddStudentsActivity::class.java,
                UpdateBatchActivity::class.java, AttendanceActivity::class.java, RequestedStudentsActivity::class.java).map { it.name }, opened)
        }
    }

    /**
     * The tutor renames the batch (back on the overview, it and the screen's header show the new name), answers
     * its join requests (a refused rejection stays on the list) and, adding students, opens the contacts for the batch and shares its link.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorEditsTheBatchAnswersItsRequestsAndAddsStudents() {
        // The overview answer adds a student count and a share link. The students path answers
        // with two requesters, which become the join requests list.
        val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "batchCode": "B5", "name": "Algebra", "ownerId": 9,
              "batchStudents": 2, "batchUrl": "https://join.example/B5"}, "/v2/batches/B5/edit": {}, "/batches/B5/requests": {},
            "/v2/batches/B5/students": {"students": [{"studentId": 21, "name": "Asha"}, {"studentId": 22, "name": "Ben"}], "studentsCount": 2}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Overview")
            val view = await2 { screen.supportFragmentManager.fragments.filterIsInstance<BatchDetailsFragment>().firstOrNull { it.view != null } }.requireView()
            await { view.findViewById<TextView>(R.id.id_tv_batch_code).text.toString() == "B5" }
            // open clicks a button and returns the intent that click started, nothing more.
            fun open(button: Int): Intent = view.findViewById<View>(button).performClick().let { shadowOf(screen).nextStartedActivity }

            // The edit button is brought into view before fingerTap, which taps the view where it
            // sits on screen.
            val editButton = view.findViewById<View>(R.id.ctwib_edit_batch_details).also { scrollTo(it) }
            fingerTap(editButton)
            val editing = shadowOf(screen).nextStartedActivity
            // setup runs the edit screen's create, start and resume with the intent the tab
            // recorded.
            val edit = Robolectric.buildActivity(UpdateBatchActivity::class.java, editing).setup().get()
            val name = edit.findViewById<EditText>(R.id.et_batch_name)
            // The name field opens prefilled with the batch's current name.
            assertEquals("Algebra", name.text.toString())
            name.setText("Algebra II")
            fingerTap(edit.findViewById(R.id.b_done))
            await { edit.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
            // The edit request's body carries the new name.
            assertEquals("Algebra II", server.requestsTo("/v2/batches/B5/edit").single().json.asJsonObject["name"].asString)
            // Hands the edit screen's result back to the batch screen as if it had returned.
            // Without it, neither the tab nor the header would pick up the new name.
            shadowOf(screen).receiveResult(editing, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
            await { listOf(view.findViewById<TextView>(R.id.tv_batch_name), screen.findViewById<TextView>(R.id.tv_toolbar_batch_name)).all { it.text.toString() == "Algebra II" } }

            val requests = Robolectric.buildActivity(RequestedStudentsActivity::class.java, open(R.id.ll_join_requests)).setup().get()
            // The requests list is the first child of the screen's frame_layout.
            val list = requests.findViewById<ViewGroup>(R.id.frame_layout).getChildAt(0) as RecyclerView
            await { list.adapter!!.itemCount == 2 }
            // The requests come from the students path with type=requested, fetched only once so
            // far.
            assertEquals("requested", server.requestsTo("/v2/batches/B5/students").single().query["type"])
            list.measure(0, 0)
            // Measuring and laying out the list makes it create its row views; before that
            // getChildAt returns null. Child 1 is the second student.
            list.layout(0, 0, 1080, 2000)
            assertEquals("Ben", list.getChildAt(1).findViewById<TextView>(R.id.tv_student_name).text.toString())
            // From now on the answer path replies 403 with this message, which the screen shows as
            // a toast.
            server.failPath("/batches/B5/requests", 403, "Not allowed")
            list.getChildAt(1).findViewById<View>(R.id.iv_reject).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Not allowed" }
            // The refused rejection leaves both rows in place.
            assertEquals(2, list.adapter!!.itemCount)
            server.clearFailure("/batches/B5/requests")
            list.getChildAt(1).findViewById<View>(R.id.iv_reject).performClick()
            await { list.adapter!!.itemCount == 1 }
            // Accept all answers the one request left.
            requests.findViewById<View>(R.id.tv_accept_all).performClick()
            await { list.adapter!!.itemCount == 0 }
            // drop(1) skips the refused first attempt, which the server also recorded.
            val answers = server.requestsTo("/batches/B5/requests").map { it.json.asJsonObject }.drop(1)
            // Each answer's studentIds array is printed as JSON next to its accept flag: the
            // rejection sends only the second student with 0, and accept all sends the remaining
            // first student with 1.
            assertEquals(listOf("[22] 0", "[21] 1"), answers.map { "${it["studentIds"]} ${it["accept"]}" })

            val add = Robolectric.buildActivity(AddStudentsActivity::class.java, open(R.id.tv_add_student)).setup().get()
            // The share row shows the batch URL from the overview answer.
            assertEquals("https://join.example/B5", add.findViewById<TextView>(R.id.tv_share_batch_url).text.toString())
            add.findViewById<View>(R.id.layout_add_from_contacts).performClick()
            val contacts = shadowOf(add).nextStartedActivity
            // The contacts screen gets the batch code under PARAM_BATCH_CODE.
            assertEquals(listOf(AddStudentFromContactsActivity::class.java.name, "B5"), listOf(contacts.component!!.className, contacts.getStringExtra("PARAM_BATCH_CODE")))
            add.findViewById<View>(R.id.tv_tap_copy_batch_url).performClick()
            // The tap starts a chooser, and the intent it wraps in EXTRA_INTENT carries the link
            // as EXTRA_TEXT.
            val shared = shadowOf(add).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("https://join.example/B5", shared.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    /** On a phone (360x640dp) each join request reads its name, then Accept and Reject; a tapped Accept answers that student. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aJoinRequestIsAcceptedFromItsRow() {
        // Only the requests path and its two students are seeded beyond the basic overview.
        val seed = """{"/v2/batches/B5/overview": {"batchId": "5", "batchCode": "B5", "name": "Algebra", "ownerId": 9}, "/batches/B5/requests": {},
            "/v2/batches/B5/students": {"students": [{"studentId": 21, "name": "Asha"}, {"studentId": 22, "name": "Ben"}], "studentsCount": 2}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Overview")
            val view = await2 { screen.supportFragmentManager.fragments.filterIsInstance<BatchDetailsFragment>().firstOrNull { it.view != null } }.requireView()
            await { view.findViewById<TextView>(R.id.id_tv_batch_code).text.toString() == "B5" }
            view.findViewById<View>(R.id.ll_join_requests).performClick()
            val requests = Robolectric.buildActivity(RequestedStudentsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            val list = requests.findViewById<ViewGroup>(R.id.frame_layout).getChildAt(0) as RecyclerView
            await { list.adapter!!.itemCount == 2 }
            // The screen is laid out so that on-screen checks and positions are measured inside
            // the 360x640dp window.
            val root = laidOut(requests.window.decorView)
            // This is the first request row; the !! fails if that row has not been bound.
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            // Accept and Reject are read as TextViews, so their labels can be compared as text.
            val (name, accept, reject) = listOf(R.id.tv_student_name, R.id.iv_accept, R.id.iv_reject).map { row.findViewById<TextView>(it) }
            assertEquals(listOf("Asha", "Accept", "Reject"), listOf(name, accept, reject).map { it.text.toString() })
            assertTrue(listOf(name, accept, reject).all { onScreen(root, it) })
            // On this narrow width, both buttons must sit below the name, starting no higher than
            // the name's bottom edge.
            assertTrue(listOf(accept, reject).all { place(root, it).top >= place(root, name).bottom })

            accept.performClick()
            await { list.adapter!!.itemCount == 1 }
            // Accepting from the row sends one answer, holding only that row's student with accept
            // 1.
            val answer = server.requestsTo("/batches/B5/requests").single().json.asJsonObject
            assertEquals("[21] 1", "${answer["studentIds"]} ${answer["accept"]}")
        }
    }
}
