package app.download

/**
 * Told how a file download ended: the path of the downloaded file, or why it failed.
 */
interface DownloadCallback {
    fun onSuccess(downloadFilePath: String)

    fun onFailure(errorMessage: String)
}
