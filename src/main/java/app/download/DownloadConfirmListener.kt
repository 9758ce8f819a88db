package app.download

/** Told whether the user confirmed an offline download or cancelled it. */
interface DownloadConfirmListener {
    fun onConfirm()

    fun onCancel()
}
