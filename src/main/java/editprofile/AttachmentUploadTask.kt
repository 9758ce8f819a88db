/*
 * Uploads local files behind profile fields on a background AsyncTask, then saves the section or
 * reports a failure. doInBackground walks subSections with their indexes. For each entry,
 * uploadItem filters it, requestSignedUrl fetches a signed URL, and an S3FileUploader sends the
 * file with an UploadListener. The listener writes the uploaded URL back into subSections at that
 * index. Failures from either path land in the shared error field, which onPostExecute reads.
 */
package editprofile

import android.os.AsyncTask
import app.common.toRetrofitException
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.S3FileUploader
import co.valmera.app.utils.StringUtils2
import com.google.gson.JsonObject
import upload.UploadCallback
import java.io.File
import java.io.IOException

/**
 * Uploads each marked attachment in subSections, then sends the whole list to
 * presenter.saveSection for this sectionId. If a signed-URL request or an upload failed,
 * nothing is saved and the failure goes to presenter.onUploadFailed instead.
 */
class AttachmentUploadTask(
    val subSections: ArrayList<InfoItemModel>,
    private var presenter: EditUserProfileView,
    private val sectionId: Int
) : AsyncTask<String, Void, Void>() {
    /**
     * Holds only the latest failure; a later one overwrites an earlier one.
     */
    private var error: RetrofitException? = null

    override fun doInBackground(vararg params: String): Void? {
        subSections.forEachIndexed {index, item ->
            uploadItem(item, index)
        }
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        // Copied to a local val so the smart cast to non-null holds for the call.
        val failure = error
        if (failure != null) presenter.onUploadFailed(failure) else presenter.saveSection(sectionId, subSections)
    }
    /**
     * Runs the signed-URL request synchronously. It returns null on any non-200 status or
     * IOException, which is kept as the task's error, and uploadFile skips the file.
     */
    private fun requestSignedUrl(body: JsonObject): UploadResponseModel? {
        val callback = presenter.getDataManager().getSignedUrl(presenter.getDataManager().accessToken, body)
        var response: UploadResponseModel? = null
        try {
            val rsp = callback.execute()
            // Only exactly 200 is accepted; any other status becomes an HTTP error built from the
            // request URL.
            if (rsp.code() == 200)
                response = rsp.body()
            else {
                error = RetrofitException.httpError(rsp.raw().request.url.toString(), rsp, null)
            }
        } catch (e: IOException) {
            error = RetrofitException.networkError(e)
        }
        return response
    }
    private fun uploadFile(file: File, model: InfoItemModel, index: Int) {
        val uploadRequest = StringUtils2.getUploadJson(
            FileUtils.getFileExtension(file),
            1,
            false
        )
        val uploadResponse = requestSignedUrl(uploadRequest)

        // Only the first data entry is used; a null or empty data list skips the file without
        // setting error.
        if (uploadResponse?.data != null && uploadResponse.data.size > 0) {
            val uploadSignedUrl = uploadResponse.data[0].uploadSignedUrl
            val key = uploadResponse.data[0].key
            val fileType: String = FileUtils.getFileExtension(file)
            val task =
                S3FileUploader(file, uploadSignedUrl, key, fileType, presenter.getDataManager())
            task.setCallback(UploadListener(model, this, index))
            task.start()
        }
    }

    private fun uploadItem(model: InfoItemModel, index: Int) {
        val link = model.value

        // Entries with no value or without uploadFile are left unchanged and are still saved.
        if (link.isNullOrEmpty() || !model.uploadFile) {
            return
        }

        val file = File(link)

        if (ErrorLogger.isValidFile(file)) {
            uploadFile(file, model, index)
        }
    }
    private class UploadListener(
        val model: InfoItemModel,
        val attachmentTask: AttachmentUploadTask,
        val index: Int
    ) : UploadCallback {
        override fun onProgress(progress: Long) {
            reportProgress(progress)
        }

        /**
         * For example, a value of /storage/a.jpg is replaced by attachment.url, and the model is
         * stored back at its original index.
         */
        override fun onSuccess(attachment: Attachment) {
            model.value = attachment.url
            attachmentTask.subSections[index] = model
        }

        override fun onError(exception: Exception) {
            // Converted so that onPostExecute can hand it to onUploadFailed in the same way as a
            // signed-URL failure.
            attachmentTask.error = toRetrofitException(exception, null)
        }

        private fun reportProgress(progress: Long) {

        }
    }
}
