/*
 * Presents a free-resources folder screen: it loads a folder's detail, adds and deletes
 * attachments, and deletes the folder. It also derives file names, extensions and a blurred
 * preview URL from attachment URLs. Every network call runs on the io scheduler, delivers on the
 * ui scheduler, is added to the shared CompositeDisposable, and touches the view only while it is
 * attached. A RetrofitException goes to handleError with a method tag and, for attachment calls, a
 * Bundle; onAuthTokenRefresh maps that tag back to the same call. Those retries read the stored
 * folder id, so setFolderId must be called before any call can be retried.
 */
package app.freeresources

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils
import schedulers.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class FreeResourcesPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
        BasePresenter<FreeResourcesMvpView>(dataManager, schedulerProvider, compositeDisposable),
        FreeResourcesMvpPresenter {

    /**
     * Folder id used only by the retries in onAuthTokenRefresh; the public request methods take
     * their own folderId argument and never update this field.
     */
    private var folderId = AppConstants.YesNoFlag.NO.value

    override fun getScreenName(): String = "ExampleFreeResources"

    override fun getFileName(attachment: String): String {
        // Keeps the text after the last "/", so "files/a/report.pdf" gives "report.pdf"; with no
        // "/" lastIndexOf returns -1, the start becomes 0 and the whole string is returned.
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun getFileExtension(attachment: String): String {
        // The result keeps the dot, for example ".pdf"; with no "." an empty string is returned.
        val index = attachment.lastIndexOf(".")
        return if (index < 0) "" else attachment.substring(index)
    }

    override fun getBlurredImageUrl(fileUrl: String): String {
        var customUrl = fileUrl

        // the blur transformation goes right after the "upload/" segment
        val index = fileUrl.indexOf("upload/")
        // The offset index + 7 is the length of "upload/", so for ".../upload/v1/img.jpg" the
        // inserted segment lands just before "v1/".
        customUrl = StringUtils.insertString(customUrl, "w_300,h_300,e_blur:500/", index + 7)

        return customUrl
    }

    /**
     * Shows loading before the request and hides it on both outcomes; the parameter shadows the
     * folderId field, which this call leaves unchanged.
     */
    override fun fetchFolderDetail(folderId: Int) {
        getView().showLoading()
        compositeDisposable.add(dataManager.getFreeResFolderDetail(dataManager.getAccessToken(), folderId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().showFolderDetail(response.folderDetail)
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // Only Retrofit failures reach handleError; any other error just ends the
                        // loading state.
                        if (throwable is RetrofitException)
                            handleError(throwable, null, "API_FOLDER_DETAIL")
                    }
                }))
    }

    /**
     * Unlike the other requests, this method does not show an indicator itself, but it calls
     * hideProgress on both success and failure.
     */
    override fun addAttachment(folderId: Int, attachment: Attachment?) {
        compositeDisposable.add(dataManager.addAttachmentInFreeResFolder(dataManager.getAccessToken(),
                buildAddAttachmentBody(folderId, attachment))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached()) {
                        getView().hideProgress()
                        getView().onAttachmentAdded()
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        getView().hideProgress()
                        // The attachment is put in the Bundle under "PARAM_ATTACHMENT" so that
                        // onAuthTokenRefresh can read it back and rebuild the same request.
                        val bundle = Bundle()
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment)
                        if (throwable is RetrofitException)
                            handleError(throwable, bundle, "API_ADD_ATTACHMENT")
                    }
                }))
    }

    override fun deleteAttachment(folderId: Int, attachment: Attachment?) {
        getView().showLoading()
        compositeDisposable.add(dataManager.deleteAttachmentInFreeResFolder(dataManager.getAccessToken(), buildDeleteAttachmentBody(folderId, attachment))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().onAttachmentDeleted()
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        val bundle = Bundle()
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment)
                        if (throwable is RetrofitException)
                            handleError(throwable, bundle, "API_DELETE_ATTACHMENT")
                    }
                }))
    }

    override fun deleteFolder(folderId: Int) {
        getView().showLoading()
        compositeDisposable.add(dataManager.deleteFreeResFolder(dataManager.getAccessToken(), buildDeleteFolderBody(folderId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().onFolderDeleted()
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        if (throwable is RetrofitException)
                            handleError(throwable, null, "API_DELETE_FOLDER")
                    }
                }))
    }

    /**
     * For folderId 42 this builds {"folderIdColl":[42]}; the single id is still wrapped in an
     * array.
     */
    fun buildDeleteFolderBody(folderId: Int): JsonObject {
        val requestObject = JsonObject()

        val folderIdArray = JsonArray()
        folderIdArray.add(folderId)

        requestObject.add("folderIdColl", folderIdArray)
        return requestObject
    }

    /**
     * For folderId 42 and an attachment with id 9 this gives
     * {"folderId":42,"attachmentsIdColl":[9]}; a null attachment puts a JSON null in the array.
     */
    fun buildDeleteAttachmentBody(folderId: Int, attachment: Attachment?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("folderId", folderId)
        val jsonArray = JsonArray()
        jsonArray.add(attachment?.id)
        jsonObject.add("attachmentsIdColl", jsonArray)
        return jsonObject
    }

    /**
     * Wraps one object with fileName, format, public_id and url in the "attachments" array beside
     * folderId; with a null attachment all four fields are written as JSON null.
     */
    fun buildAddAttachmentBody(folderId: Int, attachment: Attachment?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("folderId", folderId)

        val jsonArray = JsonArray()
        val obj = JsonObject()
        obj.addProperty("fileName", attachment?.fileName)
        obj.addProperty("format", attachment?.format)
        obj.addProperty("public_id", attachment?.public_id)
        obj.addProperty("url", attachment?.url)
        jsonArray.add(obj)
        jsonObject.add("attachments", jsonArray)
        return jsonObject
    }

    /**
     * Replays the request named by the tag that was passed to handleError, using the stored folder
     * id and, for attachment calls, the attachment read back from the Bundle; an unknown or null
     * tag does nothing.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, method: String?) {
        when (method) {
            "API_FOLDER_DETAIL" -> {
                fetchFolderDetail(getFolderId())
            }
            "API_DELETE_ATTACHMENT" -> {
                deleteAttachment(getFolderId(), bundle?.getParcelable("PARAM_ATTACHMENT"))
            }
            "API_DELETE_FOLDER" -> {
                deleteFolder(getFolderId())
            }
            "API_ADD_ATTACHMENT" -> {
                addAttachment(getFolderId(), bundle?.getParcelable("PARAM_ATTACHMENT"))
            }
        }
    }

    override fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    fun getFolderId(): Int {
        return folderId
    }

    companion object
}
