package upload

import co.valmera.app.data.model.notices.history.Attachment

/**
 * Progress and result of one file upload (S3FileUploader, FileUploadTask).
 */
interface UploadCallback {
    fun onProgress(progress: Long)

    /**
     * The file is uploaded; the attachment holds its URL.
     */
    fun onSuccess(attachment: Attachment)

    fun onError(exception: Exception)
}
