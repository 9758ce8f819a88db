package co.valmera.app.utils

import android.content.Context
import android.os.Environment
import co.valmera.app.data.model.notices.history.Attachment
import java.io.File

/**
 * Where the app keeps the attachments it downloads and the images it saves.
 */
object AttachmentDownloader {

    private const val ATTACHMENTS_FOLDER = "attachments"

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
}
