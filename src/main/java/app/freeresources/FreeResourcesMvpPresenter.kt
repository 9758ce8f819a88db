package app.freeresources

import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseView2

/**
 * What the free-resource folder screen asks of its presenter: the folder's detail, its
 * attachments added and deleted, the folder deleted, and the names and preview URLs of files.
 */
interface FreeResourcesMvpPresenter : BaseView2 {

    fun getScreenName(): String

    fun getFileName(attachment: String): String

    fun getFileExtension(attachment: String): String

    fun getBlurredImageUrl(fileUrl: String): String

    fun setFolderId(folderId: Int)

    fun fetchFolderDetail(folderId: Int)

    fun addAttachment(folderId: Int, attachment: Attachment?)

    fun deleteAttachment(folderId: Int, attachment: Attachment?)

    fun deleteFolder(folderId: Int)
}
