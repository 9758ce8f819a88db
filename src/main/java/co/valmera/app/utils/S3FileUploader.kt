package co.valmera.app.utils

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.notices.history.Attachment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import upload.UploadCallback
import java.io.File
import java.io.IOException
import java.net.URLConnection

/**
 * Uploads one file to the signed URL the server handed out for it (an HTTP PUT of the file's
 * bytes), on the calling thread, and reports to its callback. The uploaded file's URL is the
 * signed URL without its query.
 */
class S3FileUploader(
    private val file: File,
    private val signedUrl: String?,
    private val key: String?,
    private val fileName: String?,
    private val dataManager: DataManager
) {
    private var callback: UploadCallback? = null

    fun setCallback(callback: UploadCallback?) {
        this.callback = callback
    }

    fun start() {
        val url = signedUrl
        if (url.isNullOrEmpty()) {
            callback?.onError(IOException("No upload URL for $key"))
            return
        }
        try {
            val contentType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            val request = Request.Builder()
                .url(url)
                .put(file.asRequestBody(contentType.toMediaTypeOrNull()))
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Upload of $key failed: HTTP ${response.code}")
            }
            callback?.onProgress(file.length())
            callback?.onSuccess(Attachment().apply {
                this.url = url.substringBefore('?')
                this.fileName = this@S3FileUploader.fileName
            })
        } catch (e: IOException) {
            callback?.onError(e)
        }
    }

    companion object {
        private val client = OkHttpClient()
    }
}
