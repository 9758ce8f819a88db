/*
 * Runs the student's homework screens in Robolectric against a StubServer seeded with replies
 * keyed by path. Robolectric starts no activity by itself, so the first test opens the batch's
 * Homework tab, taps a row, builds the detail activity from the intent the tab started, and then
 * submits. The second test opens the detail directly and taps the attach button. It answers the
 * picker with a content URI that OtherAppFiles names, then checks the shown name and the copy on
 * disk. Each server is closed by use when its test ends.
 */
package homework2

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.homework.HomeworkFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import attendance.StudentAttendanceTabTest.Companion.openStudentBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.texts
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.utils.AppConstants
import java.io.File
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

/**
 * A student taps a homework in the batch's homework tab: its detail shows where the submission
 * stands, and Submit sends it, after which Submit goes away. A file picked for it is copied into
 * the app's folder of picked files, whatever name its provider gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudentHomeworkSubmitTest {

    @Test
    fun theStudentSubmitsHomework() {
        // Each key is a path the app requests and its value is the reply. Homework 1 comes back
        // pending, which the detail screen is awaited for before Submit is tapped.
        val seed = """{"/v3/student/homeworks/5": {"homework": [{"id": 1, "topic": "Fractions", "category": "ongoing", "statusColor": "#2E7D32"}]},
            "/v3/student/homework/1": {"studentId": 9, "name": "Asha", "status": "pending"},
            "/v3/student/homework/addattachment/1": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openStudentBatch(server, "Homework")
            // The search repeats until a HomeworkFragment has a view, since the fragment can exist
            // before its view is created.
            val list = await2 { screen.supportFragmentManager.fragments.filterIsInstance<HomeworkFragment>().firstOrNull { it.view != null } }
                .requireView().findViewById<RecyclerView>(R.id.rv_homework)
            await { (list.adapter?.itemCount ?: 0) > 0 }
            val root = laidOut(screen.window.decorView)
            // laidOut measures the window first, so onScreen can tell whether the first row really
            // falls inside it. The add button must stay hidden for a student. The row to tap is
            // then found by its text; rows without a bound holder give null and are skipped.
            assertTrue(onScreen(root, list.getChildAt(0)))
            assertFalse(screen.findViewById<View>(R.id.header_add_button).isShown)
            (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .first { row -> texts(row).contains("Fractions") }.performClick()

            // The tap on the Fractions row only records a started intent, and the detail activity
            // is built from that intent.
            val detail = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
            await { detail.findViewById<TextView>(R.id.tv_homework_status).text.toString() == "pending" }
            detail.findViewById<View>(R.id.btn_submit_homework).performClick()
            await { detail.findViewById<View>(R.id.btn_submit_homework).visibility == View.GONE }
            // No file was attached, so the submission sends an empty attachments array, whose JSON
            // text is "[]".
            assertEquals("[]", server.requestsTo("/v3/student/homework/addattachment/1").single().json.asJsonObject["attachments"].toString())
        }
    }

    /** Another app's files: its provider names the one picked with its folder (its bytes are the resolver's). */
    class OtherAppFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its URI, returns one row whose display name carries a folder part,
         * Download/notes.pdf. The second test expects only notes.pdf to be shown and used for the
         * copy.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("Download/notes.pdf")) }
        /**
         * The picker flow here does not use the remaining members, so they return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aPickedFileIsCopiedIntoThePickedFolderWhateverItsProviderCallsIt() {
        // Only the homework detail path is seeded, since this test opens the detail activity
        // directly.
        StubServer.startWith("""{"/v3/student/homework/1": {"studentId": 9, "name": "Asha", "status": "pending"}}""").use { server ->
            val app = RuntimeEnvironment.getApplication() as ValmeraApplication
            // These four steps point the app at the stub server with a logged-in user and a token,
            // so the detail's request reaches this server.
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            // The authority registered here matches the one in the picked URI below, so the
            // resolver queries this provider for the file's name.
            Robolectric.buildContentProvider(OtherAppFiles::class.java).create("co.valmera.test.files")
            val intent = Intent(app, StudentHomeworkDetailActivity::class.java).putExtra("PARAM_HOMEWORK_ID", 1)
            val detail = Robolectric.buildActivity(StudentHomeworkDetailActivity::class.java, intent).setup().get()
            await { detail.findViewById<TextView>(R.id.tv_homework_status).text.toString() == "pending" }
            val files = detail.findViewById<TextView>(R.id.tv_homework_files)
            // The attach button is the Button sibling of the files TextView whose text is the
            // attach_file string.
            fingerTap((files.parent as ViewGroup).children.first { it is Button && it.text == detail.getString(R.string.attach_file) })
            // The tap started a picker for a result; its intent is kept so receiveResult can
            // answer that same request.
            val pick = shadowOf(detail).nextStartedActivityForResult
            val picked = Uri.parse("content://co.valmera.test.files/7")
            // The shadow resolver supplies the file's bytes, the four bytes "%PDF", while the
            // file's name comes from OtherAppFiles.
            shadowOf(detail.contentResolver).registerInputStream(picked, "%PDF".byteInputStream())
            shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
            await { files.text.toString() == "notes.pdf" }
            // The copy lands in the cache's picked folder under the provider's name with its
            // folder part dropped.
            assertTrue(File(app.cacheDir, "picked/notes.pdf").exists())
        }
    }
}
