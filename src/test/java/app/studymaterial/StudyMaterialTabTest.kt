/*
 * Drives a tutor's batch screen on the study material tab against StubServer, then checks the
 * saved link and the layout of its removal prompt. The add button's option dialog is searched for
 * the external-link label. InputDialogFragment's right button is pressed first empty, then with
 * text. A reseeded folder reply makes the reload show a link row, and that row's options menu
 * opens the removal dialog measured at the end.
 */
package app.studymaterial

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialogFragment
import attendance.StudentAttendanceTabTest.Companion.await2
import batch.resources.ResourcesTabTest.Companion.openTutorBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * A tutor opens a batch's study material tab: its folders and files show. The add button's
 * "external link" asks for the link: a blank one is not sent, a typed one is saved for the batch and
 * the tab is loaded again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StudyMaterialTabTest {

    /**
     * A fixed 360dp-wide xxhdpi screen and native graphics give real text measurement, so the line
     * count and line bottoms checked at the end depend on actual wrapping.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTutorAddsAnExternalLink() {
        // Folder 0 answers with one folder and one attachment, which is why the list waits for
        // exactly two items.
        val seed = """{"/v2/folder/0": {"folders": [{"id": 8, "name": "Notes"}],
              "attachments": [{"id": 31, "fileName": "algebra.pdf", "url": "https://files.example/algebra.pdf"}],
              "foldersCount": 1, "attachmentsCount": 1},
            "/v2/batches/B5/study-material": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Study material")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<StudyMaterialFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_study_material)
            await { list.adapter?.itemCount == 2 }

            tab.requireView().findViewById<View>(R.id.btn_add_folder).performClick()
            // Every TextView under the dialog's content is collected recursively, so the option is
            // found by its text rather than by an id.
            val options = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).let { content ->
                fun all(v: View): List<TextView> = if (v is TextView) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
                all(content)
            }
            options.first { it.text.toString() == tab.getString(R.string.label_study_material_add_external_link) }.performClick()
            val dialog = await2 { tab.childFragmentManager.findFragmentByTag(InputDialogFragment.TAG) as? InputDialogFragment }
            dialog.rightButton.performClick()
            assertTrue(server.requestsTo("/v2/batches/B5/study-material").isEmpty())

            // From here folder 0 answers with a saved link, so the reload after saving yields the
            // link row awaited below.
            server.seed("""{"/v2/folder/0": {"studyMaterialUrl": {"name": "Notes", "batchStudyMaterialUrl": "https://notes.example/algebra"}}}""")
            dialog.inputField.setText("https://notes.example/algebra")
            dialog.rightButton.performClick()
            // The two requests to folder 0 are the first load and the reload after the save.
            // single() below also requires exactly one save request.
            await { server.requestsTo("/v2/folder/0").size == 2 }
            assertEquals("https://notes.example/algebra",
                server.requestsTo("/v2/batches/B5/study-material").single().json.asJsonObject["batchStudyMaterialUrl"].asString)

            // The saved link's removal asks in two lines, which both show whole.
            val link = tab.requireView().findViewById<View>(R.id.rv_external_link)
            await { link.isShown }
            fingerTap(link.findViewById(R.id.iv_options))
            // The popup's listener is called directly with option_2, which opens the removal
            // confirmation.
            ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.option_2)) }
            val words = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_description)
            assertEquals(tab.getString(R.string.are_you_sure_wanna_remove_external_link), words.text.toString())
            await { words.layout != null }
            val last = words.lineCount - 1
            // A last-line index of at least 1 means two or more lines. A bottom within the height
            // less vertical padding means nothing is cut off. Zero ellipsized characters means the
            // line is not truncated.
            assertEquals(listOf(true, true, 0), listOf(last >= 1, words.layout.getLineBottom(last) <= words.height - words.totalPaddingTop - words.totalPaddingBottom,
                words.layout.getEllipsisCount(last)))
        }
    }
}
