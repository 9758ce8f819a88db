/*
 * Tests ResourcesAdapter outside a RecyclerView. rows() adds two attachments and then one folder,
 * creates and binds a holder for every position by hand, and returns the item views. The listener
 * records folder opens and access refusals in events and grants no edit rights. Clicks on those
 * views are checked against events and against the activity the host AppCompatActivity was asked
 * to start.
 */
package app.studymaterial

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The study-material list: folders before files, a folder tap opens it, a document is
 * read in the viewer, any other file needs the right to download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class ResourcesAdapterTest {

    /**
     * The activity gives the context for inflating rows and, through its shadow, records the
     * viewer it is asked to start.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    private val listener = object : ResourcesAdapter.ResourceActionListener {
        override fun onFolderOpen(folder: FolderModel) { events += "open ${folder.name}" }
        override fun onAttachmentRename(resource: Attachment, position: Int) {}
        override fun onAttachmentDelete(resource: Attachment) {}
        override fun onFolderEdit(resource: FolderModel) {}
        override fun onFolderDelete(resource: FolderModel) {}
        override fun getSearchQuery(): String? = null
        override fun isBusy(): Boolean = false
        override fun onDataChanged() {}
        override fun canEdit(): Boolean = false
        override fun onAccessDenied() { events += "denied" }
    }

    private fun rows(): List<View> {
        // Starts from empty folder and attachment lists.
        val adapter = ResourcesAdapter(arrayListOf(), arrayListOf(), listener)
        adapter.addAttachments(arrayListOf(
            Attachment().apply { url = "https://files/notes.pdf" },
            Attachment().apply { url = "https://files/photo.jpg"; createdByName = "Asha" }
        ), null)
        // The folder is added after the attachments yet binds at position 0.
        adapter.addFolders(arrayListOf(FolderModel().apply { name = "Week 1" }), null)
        return (0 until adapter.itemCount).map { position ->
            val holder: RecyclerView.ViewHolder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView
        }
    }

    @Test
    fun foldersComeFirstAndOpenOnATap() {
        val rows = rows()

        assertEquals("Week 1", rows[0].findViewById<TextView>(R.id.tv_folder_name).text.toString())
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.ll_tags).visibility)
        // The attachment's name is the last segment of its url.
        assertEquals("notes.pdf", rows[1].findViewById<TextView>(R.id.tv_attachment_name).text.toString())
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.tv_created_by).visibility)
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.tv_created_by).visibility)
        rows[0].performClick()
        assertEquals(listOf("open Week 1"), events)
    }

    @Test
    fun aDocumentOpensInTheViewerAndAnotherFileNeedsTheRightToDownload() {
        val rows = rows()

        rows[1].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, opened.component?.className)
        // The viewer gets the attachment's url in its PARAM_DOC_URL extra.
        assertEquals("https://files/notes.pdf", opened.getStringExtra("PARAM_DOC_URL"))

        rows[2].performClick()
        // The photo row opens nothing; the adapter calls onAccessDenied, with this listener
        // granting no edit rights.
        assertEquals(listOf("denied"), events)
    }
}
