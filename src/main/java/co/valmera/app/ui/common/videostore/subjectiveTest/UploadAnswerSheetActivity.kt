/*
 * Pages picked here become cache files held in one list, which the picker result adds to, the
 * adapter shows, and Done uploads. Done takes a snapshot of that list and uploads it on a
 * background thread, one page after another. Back on the UI thread, it either shows an error or
 * passes the uploaded files to the view model's submit. The screen closes only from the submit
 * status observer, so a failed upload or submit leaves the list as it was for another try.
 */
package co.valmera.app.ui.common.videostore.subjectiveTest

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.scoped.SubjectiveTestSubmitViewModel
import app.ui.binding.UploadAnswerSheetBinding
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.S3FileUploader
import co.valmera.app.utils.StringUtils2
import droidninja.filepicker.FilePickerBuilder
import java.io.File
import upload.UploadCallback

/**
 * A subjective test's answer sheet: the student adds pages (the file picker), Done uploads each
 * through the app's upload path (a signed URL from the server, then S3FileUploader) and submits
 * the uploaded files for the test (SubjectiveTestSubmitViewModel); the submitted sheet's preview
 * (the answer's deeplink) opens and the screen closes. Done with no page is refused; a refused
 * upload or submit keeps the pages. Opened with the test ("PARAM_TEST_ID"), the student's attempt
 * ("PARAM_STUDENT_TEST_ID") and the course content ("PARAM_CONTENT_ID"); the deeplink
 * SCREEN_UPLOAD_ANSWER_SHEET names them in paramOne, paramTwo and paramThree.
 */
class UploadAnswerSheetActivity : BaseActivity() {

    private lateinit var binding: UploadAnswerSheetBinding
    private lateinit var viewModel: SubjectiveTestSubmitViewModel
    private val pages = ArrayList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else here because it fills vmFactory, which the view
        // model lookup below uses.
        getActivityInjector().injectUploadAnswerSheetActivity(this)
        super.onCreate(savedInstanceState)
        binding = UploadAnswerSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.attachmentList.layoutManager = LinearLayoutManager(this)
        binding.attachmentList.adapter = PagesAdapter()
        viewModel = ViewModelProvider(this, vmFactory)[SubjectiveTestSubmitViewModel::class.java]
        // SUCCESS finishes with RESULT_OK whether or not the server sent preview data; the preview
        // opens in the UTIL_WEBVIEW screen only when it is non-null. ERROR keeps the screen open
        // with its pages.
        viewModel.getSubmitStatus().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    it.data?.let { preview -> DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply { screen = "UTIL_WEBVIEW"; paramOne = preview }) }
                    setResult(RESULT_OK)
                    finish()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(it.error?.message)
                }
            }
        }
        // The cap of 10 applies to one pick only. Pages append on each return, so several picks
        // can hold more than 10.
        binding.addButton.setOnClickListener { FilePickerBuilder.instance.setMaxCount(10).pickPhoto(this) }
        binding.doneButton.setOnClickListener { submit() }
        showPages()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != FilePickerBuilder.REQUEST_CODE_PHOTO || resultCode != RESULT_OK || data == null) return
        // A multi-select result carries its items in clipData and a single pick carries them in
        // data. When neither is present the list is empty and nothing is added.
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        // A page that fails to copy is reported by copyToCache and skipped, while the other picked
        // pages are still added.
        uris.mapNotNullTo(pages) { copyToCache(it) }
        showPages()
    }

    /** The picked page as a file of the app's cache (the uploader sends files). */
    private fun copyToCache(uri: Uri): File? = try {
        // The millisecond prefix keeps two picks with the same name from overwriting each other.
        // The adapter strips it again for display.
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "page"
        File(cacheDir, "${System.currentTimeMillis()}_$name").also { file ->
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    } catch (e: Exception) {
        onError(e.message)
        null
    }

    private fun showPages() {
        // The page count is both the plural quantity and the format argument, e.g. 3 selects the
        // "other" form, showing 3.
        binding.fileCountText.text = resources.getQuantityString(R.plurals.answer_sheet_pages, pages.size, pages.size)
        binding.attachmentList.adapter?.notifyDataSetChanged()
    }

    private fun submit() {
        if (pages.isEmpty()) {
            showMessage(R.string.add_answer_sheet_pages_first)
            return
        }
        showLoading()
        // The background thread iterates this copy, so pages picked while uploads run do not
        // change the list being uploaded.
        val files = ArrayList(pages)
        Thread {
            val uploaded = files.mapNotNull { upload(it) }
            runOnUiThread {
                // Any missing upload fails the whole submit, e.g. 3 pages with 2 uploaded shows
                // the error and submits nothing.
                if (uploaded.size < files.size) {
                    hideLoading()
                    onError(getString(R.string.upload_failed_try_again))
                } else {
                    // A missing test or attempt id is sent as an empty string, and a missing
                    // content id is sent as 0.
                    viewModel.submitSubjectiveTest(ArrayList(uploaded), intent.getStringExtra("PARAM_TEST_ID").orEmpty(),
                        intent.getStringExtra("PARAM_STUDENT_TEST_ID").orEmpty(), intent.getIntExtra("PARAM_CONTENT_ID", 0))
                }
            }
        }.start()
    }

    /** Uploads one page (on the calling thread): its signed URL, then the file; null when either fails. */
    private fun upload(file: File): Attachment? {
        // The signed URL request uses execute(), which blocks, so upload must stay off the UI
        // thread, as submit's thread keeps it.
        val dataManager = viewModel.dataManager
        val signed = try {
            dataManager.getSignedUrl(dataManager.accessToken, StringUtils2.getUploadJson(FileUtils.getFileExtension(file), 1, false))
                .execute().takeIf { it.isSuccessful }?.body()?.data?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return null
        var result: Attachment? = null
        S3FileUploader(file, signed.uploadSignedUrl, signed.key, file.name, dataManager).apply {
            setCallback(object : UploadCallback {
                override fun onProgress(progress: Long) {}
                override fun onSuccess(attachment: Attachment) {
                    // The attachment's format is set from the file's extension, the same extension
                    // the signed URL was requested for.
                    result = attachment.apply { format = FileUtils.getFileExtension(file) }
                }
                override fun onError(exception: Exception) {}
            })
        }.start()
        // This is whatever onSuccess stored by the time start() returns. If onSuccess was not
        // called, it is null and submit counts the page as failed.
        return result
    }

    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = pages[position].name.substringAfter('_')
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, testId: String?, studentTestId: String?, contentId: Int): Intent =
            Intent(context, UploadAnswerSheetActivity::class.java).putExtra("PARAM_TEST_ID", testId)
                .putExtra("PARAM_STUDENT_TEST_ID", studentTestId).putExtra("PARAM_CONTENT_ID", contentId)
    }
}
