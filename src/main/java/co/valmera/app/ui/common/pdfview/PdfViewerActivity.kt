package co.valmera.app.ui.common.pdfview

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.download.DownloadCallback
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.utils.AttachmentDownloader
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import zenritec.PdfLinkHandler

/**
 * Shows a document from its URL (extra `PARAM_DOC_URL`); opened from attachment rows when a file
 * is to be read in the app or its download failed. The document is fetched into the app's
 * download folder and loaded into the PDF view, whose links [PdfLinkHandler] follows.
 */
class PdfViewerActivity : AppCompatActivity() {

    lateinit var pdfView: PDFView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pdfView = PDFView(this)
        setContentView(pdfView)
        val attachment = Attachment().apply { url = intent.getStringExtra("PARAM_DOC_URL") }
        AttachmentDownloader.download(this, attachment, "", object : DownloadCallback {
            override fun onSuccess(downloadFilePath: String) {
                try {
                    pdfView.fromFile(File(downloadFilePath)).linkHandler(PdfLinkHandler(pdfView)).load()
                } catch (e: Exception) {
                    onFailure(e.toString())
                }
            }

            override fun onFailure(errorMessage: String) {
                Toast.makeText(this@PdfViewerActivity, R.string.downloading_failed_try_again, Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }
}
