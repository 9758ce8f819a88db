package co.valmera.app.utils

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.Attachment
import java.io.File
import upload.UploadCallback

/**
 * Uploads an attachment picked on this device, on the calling thread: the server signs an upload
 * URL for it (getSignedUrl), then S3FileUploader puts the file there. An attachment that already has
 * its URL, or has no local file, comes back as it is.
 */
object AttachmentUploader {

    @JvmStatic
    fun upload(attachment: Attachment): Attachment {
        if (!attachment.url.isNullOrBlank() || attachment.localPath.isEmpty()) return attachment
        val file = File(attachment.localPath)
        val dataManager = ValmeraApplication.getInstance().dataManager
        val signed = dataManager.getSignedUrl(dataManager.accessToken,
            StringUtils2.getUploadJson(FileUtils.getFileExtension(file), 1, false)).execute().body()?.data?.firstOrNull()
            ?: throw IllegalStateException("No upload URL for ${file.name}")
        var uploaded: Attachment? = null
        var failure: Exception? = null
        S3FileUploader(file, signed.uploadSignedUrl, signed.key, file.name, dataManager).apply {
            setCallback(object : UploadCallback {
                override fun onProgress(progress: Long) {}
                override fun onSuccess(attachment: Attachment) { uploaded = attachment }
                override fun onError(exception: Exception) { failure = exception }
            })
        }.start()
        failure?.let { throw it }
        return uploaded!!.apply { localPath = attachment.localPath }
    }
}
