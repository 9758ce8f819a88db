/*
 * Handles the end of one attachment download. On failure it shows a toast and opens the PDF viewer
 * on the attachment's remote URL. On success it shows a toast, sets the content status, and asks
 * the downloader's presenter to store the record with the local path. It then opens the file in
 * the in-app viewer or through FileUtils, depending on the outside-download flag.
 */
package app.coursecontent

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.common.isNoValue
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.utils.FileUtils
import app.download.DownloadCallback
import java.io.File

class AttachmentDownloadCallback(
    private val context: Context,
    private val contentBaseModel: ContentBaseModel,
    private val contentDownloader: ContentDownloader,
    private val attachment: Attachment
) : DownloadCallback {

    override fun onFailure(errorMessage: String) {
        Toast.makeText(
            context,
            context.getString(R.string.downloading_failed_try_again),
            Toast.LENGTH_SHORT
        ).show()
        // Fall back to viewing the document from its remote URL
        val shareIntent = Intent(context, PdfViewerActivity::class.java)
            .putExtra("PARAM_DOC_URL", attachment.url)
        context.startActivity(shareIntent)
    }

    override fun onSuccess(downloadFilePath: String) {
        Toast.makeText(
            context,
            context.getString(R.string.file_successfully_downloaded_msg),
            Toast.LENGTH_SHORT
        ).show()
        // This is set before saving because toContentItem copies status into the stored record,
        // using -1 only when status is null.
        contentBaseModel.status = 3
        // When the downloader has no presenter, nothing is saved. A non-null path makes
        // toContentItem store the record as a document.
        contentDownloader.contentPresenter?.saveContent(
            contentBaseModel,
            contentDownloader.courseId,
            downloadFilePath
        )
        // When isNoValue() holds on this flag, the file opens in the in-app viewer from the local
        // path; otherwise FileUtils opens it.
        if (contentBaseModel.isAllowOutSideAppPdfDownload.isNoValue()) {
            context.startActivity(
                Intent(context, PdfViewerActivity::class.java)
                    .putExtra("PARAM_DOC_NAME", contentBaseModel.name)
                    .putExtra("PARAM_DOC_DESCRIPTION", contentBaseModel.description)
                    .putExtra("PARAM_DOC_FILE", downloadFilePath)
            )
        } else {
            FileUtils.openFile(context, File(downloadFilePath))
        }
    }
}
