package co.valmera.app.ui.base

import java.util.Locale
import javax.inject.Inject

/**
 * The attachment behaviour view models delegate to: names, extensions and the download folder
 * worked out from paths and URLs. It knows no batch; its user gives the batch code.
 */
class AttachmentHelper @Inject constructor() : BatchAttachmentView {

    override fun getFileNameFromPath(path: String?): String {
        return getAttachmentUrl(path).substringAfterLast('/')
    }

    override fun getExtension(path: String?): String {
        val name = getFileNameFromPath(path)
        return if (name.contains('.')) name.substringAfterLast('.').lowercase(Locale.ROOT) else ""
    }

    override fun getDownloadDirectory(): String = DOWNLOAD_DIRECTORY

    override fun getBatchCode(): String? = null

    override fun getAttachmentUrl(path: String?): String {
        return path?.substringBefore('?') ?: ""
    }

    companion object {
        const val DOWNLOAD_DIRECTORY = "Attachments"
    }
}
