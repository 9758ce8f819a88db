/*
 * Shows a modal dialog built in code, with a spinner, the count of files and a Cancel button. All
 * the uploads run inside one callable on the io scheduler, so the files go up one by one on a
 * single background thread. The mapped list comes back on the main thread, where the dialog closes
 * before onCompleted is called. Cancel disposes the subscription first, so after it only
 * onCancelled is heard.
 */
package co.valmera.app.ui.common.attachment

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.utils.AttachmentUploader
import co.valmera.app.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Uploads the files at [localPaths] one after another while it shows their progress; when all are
 * done it closes and hands back an attachment for each, uploaded (isUploaded 1, with its URL) or
 * failed (isUploaded 2). Cancel stops the uploads and reports it.
 */
class LoaderDialog(
    context: Context,
    private val localPaths: ArrayList<String?>,
    private val dataManager: DataManager,
    private val listener: AttachmentUploadListener
) : Dialog(context) {

    abstract class AttachmentUploadListener {
        abstract fun onCancelled()

        abstract fun onCompleted(attachmentsArray: ArrayList<Attachment>)
    }

    private var upload: Disposable? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps can't close it; only Cancel or the finished upload end the
        // dialog.
        setCancelable(false)
        val progress = TextView(context).apply { text = context.getString(R.string.uploading_files, localPaths.size) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(progress)
            addView(Button(context).apply {
                setText(R.string.cancel)
                setOnClickListener {
                    upload?.dispose()
                    dismiss()
                    listener.onCancelled()
                }
            })
        })
        // Null entries are skipped: with three paths of which one is null, two attachments come
        // back.
        upload = Observable.fromCallable { localPaths.filterNotNull().map { uploadOne(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { attachments ->
                dismiss()
                listener.onCompleted(ArrayList(attachments))
            }
    }

    private fun uploadOne(path: String): Attachment {
        val picked = Attachment().apply {
            localPath = path
            fileName = FileUtils.getFileName(path)
            url = ""
        }
        // An exception ends only this file: it comes back as the picked attachment with an empty
        // URL and isUploaded 2, and the next path is still tried.
        return try {
            AttachmentUploader.upload(picked).apply { isUploaded = 1 }
        } catch (e: Exception) {
            picked.apply { isUploaded = 2 }
        }
    }
}
