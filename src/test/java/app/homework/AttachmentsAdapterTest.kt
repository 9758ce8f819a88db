/*
 * Opens a homework attachment from a one-row list and checks which screen it opens and what lands
 * on disk. The stub server serves the file, and the Host object supplies path helpers and the
 * batch folder "B1". A successful download opens the file with a view intent, and a second tap
 * reuses it without another request. A missing file opens the PDF viewer on the URL, which fetches
 * it again, fails and closes.
 */
package app.homework

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.DataLayerTestApplication
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.forgetFileProviderRoots
import co.valmera.app.ui.base.BatchAttachmentView
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Opening a homework attachment: it is downloaded once into the batch's folder and opened
 * from there; a failed download opens the document viewer on its url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTestApplication::class)
class AttachmentsAdapterTest {

    /**
     * JUnit builds a new instance for each test, so each gets its own server and activity; the
     * server is stopped after each test.
     */
    private val server = StubServer.startWith("{}")
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() = server.stop()

    private fun tapRow(attachment: Attachment): View {
        forgetFileProviderRoots()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = AttachmentsAdapter(activity, arrayListOf(attachment), Host, true, false)
        activity.setContentView(list)
        // Idling the main looper lets the list lay out and bind row 0 before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.item_row).performClick()
        return row
    }

    @Test
    fun anAttachmentIsDownloadedOnceAndOpenedFromTheBatchFolder() {
        // The stub's body for this path contains the text pdf, which is checked in the stored
        // file.
        server.put("/files/notes.pdf", JsonPrimitive("pdf"))
        val attachment = Attachment().apply { url = server.baseUrl + "files/notes.pdf" }

        val row = tapRow(attachment)
        // The progress view shows while the download runs and is hidden once the file opens.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.progress).visibility)
        val opened = awaitStarted(activity)

        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        assertEquals(View.GONE, row.findViewById<View>(R.id.progress).visibility)
        // The file is looked up under "B1", the folder Host reports.
        val file = co.valmera.app.utils.AttachmentDownloader.getDownloadedFile(activity, attachment, "B1")
        assertTrue(file.readText().contains("pdf"))

        row.findViewById<View>(R.id.item_row).performClick()
        assertEquals(Intent.ACTION_VIEW, awaitStarted(activity).action)
        // The second tap opened the stored file, so the server saw only one request.
        assertEquals(1, server.requestsTo("/files/notes.pdf").size)
    }

    @Test
    fun aFailedDownloadOpensTheViewerOnTheUrl() {
        // This path is never put on the server, so the download fails.
        val attachment = Attachment().apply { url = server.baseUrl + "files/missing.pdf" }

        tapRow(attachment)
        val opened = awaitStarted(activity)

        assertEquals(PdfViewerActivity::class.java.name, opened.component?.className)
        assertEquals(attachment.url, opened.getStringExtra("PARAM_DOC_URL"))
        // Nothing is stored for the failed download.
        assertTrue(!co.valmera.app.utils.AttachmentDownloader.isDownloaded(activity, attachment, "B1"))

        // The viewer fetches the document itself (the PDF view's renderer does not run under
        // Robolectric): still missing, it says so and closes.
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, opened).setup().get()
        await { viewer.isFinishing }
        assertEquals(activity.getString(R.string.downloading_failed_try_again), ShadowToast.getTextOfLatestToast())
        // Two requests: the adapter's download and the viewer's own fetch.
        assertEquals(2, server.requestsTo("/files/missing.pdf").size)
    }

    /**
     * Names and extensions are the text after the last '/' or '.', and null paths count as empty;
     * "files/notes.pdf" gives "notes.pdf" and "pdf".
     */
    private object Host : BatchAttachmentView {
        override fun getFileNameFromPath(path: String?) = path.orEmpty().substringAfterLast('/')
        override fun getExtension(path: String?) = path.orEmpty().substringAfterLast('.')
        override fun getDownloadDirectory() = "B1"
        override fun getBatchCode() = "B1"
        override fun getAttachmentUrl(path: String?) = path.orEmpty()
    }
}
