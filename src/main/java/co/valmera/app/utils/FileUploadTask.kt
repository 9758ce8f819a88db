package co.valmera.app.utils

import android.os.Handler
import android.os.Looper
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.notices.history.Attachment
import upload.UploadCallback
import java.io.File
import java.io.IOException

/**
 * Uploads one file off the main thread: a signed upload URL is asked of the server for the file's
 * type, the file is put there ([S3FileUploader]), and the result (the uploaded file's URL, or the
 * error) comes back to the callback on the main thread.
 */
class FileUploadTask(private val file: File, private val dataManager: DataManager) {

    private var callback: UploadCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setUploadCallback(callback: UploadCallback) {
        this.callback = callback
    }

    fun execute() {
        Thread { upload() }.start()
    }

    private fun upload() {
        try {
            val body = StringUtils2.getUploadJson(FileUtils.getFileExtension(file), 1, false)
            val response = dataManager.getSignedUrl(dataManager.accessToken, body).execute()
            val data = response.body()?.data?.firstOrNull()
            if (!response.isSuccessful || data == null) throw IOException("No upload URL (HTTP ${response.code()})")
            val uploader = S3FileUploader(file, data.uploadSignedUrl, data.key, FileUtils.getFileExtension(file), dataManager)
            uploader.setCallback(object : UploadCallback {
                override fun onProgress(progress: Long) {
                    mainHandler.post { callback?.onProgress(progress) }
                }

                override fun onSuccess(attachment: Attachment) {
                    mainHandler.post { callback?.onSuccess(attachment) }
                }

                override fun onError(exception: Exception) {
                    mainHandler.post { callback?.onError(exception) }
                }
            })
            uploader.start()
        } catch (e: Exception) {
            mainHandler.post { callback?.onError(e) }
        }
    }
}
