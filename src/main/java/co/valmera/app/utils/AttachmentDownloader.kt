package co.valmera.app.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.download.DownloadCallback
import co.valmera.app.data.model.notices.history.Attachment
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Where the app keeps the attachments it downloads and the images it saves.
 */
object AttachmentDownloader {

    private const val ATTACHMENTS_FOLDER = "attachments"

    /** A new empty file for a voice note being recorded, in the app's cache; null when none can be made. */
    @JvmStatic
    fun createAudioFile(context: Context): File? = try {
        File(File(context.cacheDir, "recordings").apply { mkdirs() }, "Audio_${System.currentTimeMillis()}.m4a").apply { createNewFile() }
    } catch (e: IOException) {
        null
    }

    /**
     * The folder saved images go to: the app's own pictures folder on external storage, or null
     * when external storage is not available.
     */
    @JvmStatic
    fun getDownloadPath(context: Context): String? {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        if (!folder.exists() && !folder.mkdirs()) return null
        return folder.absolutePath
    }

    /**
     * The file an attachment is stored in: in the app's attachments folder, named by its id and
     * file name (the public id or the url's last segment when it has no name).
     */
    @JvmStatic
    fun getAttachmentFile(context: Context, attachment: Attachment): File {
        val folder = File(context.filesDir, ATTACHMENTS_FOLDER)
        folder.mkdirs()
        val name = attachment.fileName?.takeIf { it.isNotBlank() }
            ?: attachment.public_id?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: attachment.url?.substringAfterLast('/')?.substringBefore('?')?.takeIf { it.isNotBlank() }
            ?: "attachment"
        val fileName = if (attachment.id != null) "${attachment.id}_$name" else name
        return File(folder, fileName)
    }

    private val downloadExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Where a downloaded attachment is kept: the app's documents folder on external storage (its
     * files folder without one), in a sub-folder named [folderName] (a batch code, say), under
     * the attachment's file name.
     */
    @JvmStatic
    fun getDownloadedFile(context: Context, attachment: Attachment, folderName: String): File {
        val root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
        val name = attachment.fileName?.takeIf { it.isNotBlank() }
            ?: FileUtils.getFileName(attachment.url)?.takeIf { it.isNotBlank() }
            ?: "attachment"
        return File(File(root, folderName.trim()), name)
    }

    /** Where a downloaded attachment of no folder (a chat message's) is kept: the documents folder itself. */
    @JvmStatic
    fun getDownloadedFile(context: Context, attachment: Attachment): File = getDownloadedFile(context, attachment, "")

    /** Whether the attachment was downloaded into [folderName] before (a non-empty file is there). */
    @JvmStatic
    fun isDownloaded(context: Context, attachment: Attachment, folderName: String): Boolean =
        ErrorLogger.isValidFile(getDownloadedFile(context, attachment, folderName))

    /**
     * Downloads the attachment's url into its file in [folderName] in the background; [callback]
     * is told on the main thread the path of the file, or why it failed (no url, a reply other
     * than 2xx, a network or disk error). A failed download leaves no partial file.
     */
    @JvmStatic
    fun download(context: Context, attachment: Attachment, folderName: String, callback: DownloadCallback) {
        val target = getDownloadedFile(context, attachment, folderName)
        val url = attachment.url
        downloadExecutor.execute {
            val error: String? = try {
                if (url.isNullOrBlank()) throw IOException("No url to download")
                target.parentFile?.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
                    connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                null
            } catch (e: IOException) {
                target.delete()
                e.message ?: e.toString()
            }
            mainHandler.post {
                if (error == null) callback.onSuccess(target.absolutePath) else callback.onFailure(error)
            }
        }
    }
}
