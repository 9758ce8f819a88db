package co.valmera.app.ui.base

/**
 * What the homework screens ask about attachments: names and extensions taken from a path or
 * URL, the folder downloads go to, and the batch they belong to.
 */
interface BatchAttachmentView {

    /** The last segment of [path], without a query; empty for a null path. */
    fun getFileNameFromPath(path: String?): String

    /** The extension of [path] in lower case, without the dot; empty when it has none. */
    fun getExtension(path: String?): String

    /** The folder (under the app's files) attachments are downloaded to. */
    fun getDownloadDirectory(): String

    fun getBatchCode(): String?

    /** [path] without its query, so its extension can be read; empty for a null path. */
    fun getAttachmentUrl(path: String?): String
}
