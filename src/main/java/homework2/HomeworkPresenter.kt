/*
 * Backs a homework detail screen: it loads one homework's details, submits or resubmits student
 * attachments, and splits an attachment path into a file name and extension. Each request shows a
 * loader, runs on the io scheduler, returns on the ui scheduler, and is held in the shared
 * CompositeDisposable. A result that arrives after the view detaches is ignored. Only the detail
 * load hands Retrofit errors to handleError with a Bundle and the API_HW_DETAILS tag, which
 * onAuthTokenRefresh uses to load again. Submit and resubmit failures instead show the empty state
 * and, for Retrofit errors, a message. buildSubmitBody builds the JSON body for both submit paths.
 */
package homework2

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class HomeworkPresenter @Inject constructor(dataManager: DataManager,
                                            schedulerProvider: SchedulerProvider,
                                            compositeDisposable: CompositeDisposable) : BasePresenter<HomeworkDetailView>(dataManager, schedulerProvider,
        compositeDisposable), HomeworkDetailContract {

    override fun loadHomeworkDetails(homeWorkId: Int) {
        (mvpView as HomeworkDetailView).showLoading()
        // A student id is sent only when isCurrentUserParent is true, so a parent gets the
        // homework of the student being viewed. Otherwise null is passed.
        val parentStudentId = if (isCurrentUserParent) dataManager.parentCurrentViewingStudentId else null

        compositeDisposable.add(dataManager.getStudentHomeworkDetails(dataManager.accessToken, homeWorkId, parentStudentId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ homeworkDetailModel: AssignmentStudentDetailModel ->
                if (!isViewAttached) {
                    return@subscribe
                }

                (mvpView as HomeworkDetailView).hideLoading()
                // A response with null data hides the loader but shows nothing.
                homeworkDetailModel.data?.let {
                    (mvpView as HomeworkDetailView).showDetails(it)
                }
            }) { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }

                (mvpView as HomeworkDetailView).hideLoading()
                // The bundle is filled before the branch, but only the handleError path uses it.
                // onAuthTokenRefresh reads PARAM_HW_ID from it to call loadHomeworkDetails again.
                val bundle = Bundle()
                bundle.putInt(PARAM_HW_ID, homeWorkId)
                // Non-Retrofit errors hide the loader and show the empty state; no retry follows.
                if (throwable is RetrofitException)
                    handleError(throwable, bundle, API_HW_DETAILS)
                else
                    (mvpView as HomeworkDetailView).showEmptyState()
            })
    }

    override fun isVoiceNotesSupported(): Int {
        return dataManager.isVoiceNotesSupported()
    }

    override fun getFileExtension(attachment: String): String {
        // Keeps the dot, e.g. "a/b/file.pdf" gives ".pdf". With no dot an empty string is returned.
        val index = attachment.lastIndexOf(".")
        return if (index < 0) "" else attachment.substring(index)
    }

    override fun getFileName(attachment: String): String {
        // lastIndexOf gives -1 when there is no slash, so the +1 makes the start 0 and the whole
        // string is returned. For example, "a/b/file.pdf" gives "file.pdf" and "file.pdf" gives
        // itself.
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun getHeaderText(): String? {
        return null
    }

    override fun resolveAttachmentUrl(fileUrl: String): String? {
        return null
    }

    override fun submitHomework(homeworkId: Int, listOfNotes: ArrayList<Attachment>?) {
        (mvpView as HomeworkDetailView).showLoading()
        // No removal list is passed and isResubmit is false, so the body holds only the
        // attachments array. On success the submit button is hidden.
        compositeDisposable.add(dataManager.submitStudentHomeworkDetails(dataManager.accessToken, homeworkId, buildSubmitBody(listOfNotes,null, false)).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached)
                        return@subscribe
                    (mvpView as HomeworkDetailView).hideLoading()
                    (mvpView as HomeworkDetailView).showSubmitButton(false)
                }) { throwable ->
                    if (!isViewAttached)
                        return@subscribe
                    (mvpView as HomeworkDetailView).also {
                        it.showEmptyState()
                        it.hideLoading()
                        // Only a RetrofitException carries a message to show. Any other failure
                        // leaves just the empty state.
                        if (throwable is RetrofitException)
                            it.showError(throwable.errorMessage)
                    }
                })
    }

    override fun resubmitHomework(homeworkId: Int, attachments: ArrayList<Attachment>?,
                                 attachmentsIdsToBeRemoved: ArrayList<Attachment>?) {
        (mvpView as HomeworkDetailView).showLoading()
        compositeDisposable.add(dataManager.reSubmitStudentHomeworkDetails(dataManager.accessToken, homeworkId,
                buildSubmitBody(attachments,attachmentsIdsToBeRemoved, true)).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached)
                        return@subscribe
                    (mvpView as HomeworkDetailView).hideLoading()
                    (mvpView as HomeworkDetailView).showSubmitButton(true)
                }) { throwable ->
                    if (!isViewAttached)
                        return@subscribe
                    (mvpView as HomeworkDetailView).also {
                        it.showEmptyState()
                        it.hideLoading()
                        if (throwable is RetrofitException)
                            it.showError(throwable.errorMessage)
                    }
                })
    }

    /**
     * "attachments" is always present, as an empty array when the list is null or empty, while
     * "attachmentIdsDel" is written only on resubmit. For example, one attachment with url "u1"
     * and fileName "f1" plus one removal with id 3 on resubmit give
     * {"attachments":[{"attachment":"u1","filename":"f1"}],"attachmentIdsDel":[3]}.
     */
    fun buildSubmitBody(attachments: ArrayList<Attachment>?,
                        attachmentsIdsToBeRemoved: ArrayList<Attachment>?, isResubmit: Boolean): JsonObject {
        val requestBody = JsonObject()
        val listOfAttachmentJson = JsonArray()
        attachments?.forEach {
            val attachmentBody = JsonObject()
            attachmentBody.addProperty("attachment", it.url)
            attachmentBody.addProperty("filename", it.fileName)
            listOfAttachmentJson.add(attachmentBody)
        }
        requestBody.add("attachments", listOfAttachmentJson)
        if (isResubmit) {
            val listOfAttachmentDelete = JsonArray()
            attachmentsIdsToBeRemoved?.forEach {
                // Only the id of each removed attachment is sent, not its url or file name.
                listOfAttachmentDelete.add(it.id)
            }
            requestBody.add("attachmentIdsDel", listOfAttachmentDelete)
        }
        return requestBody
    }

    override fun onAuthTokenRefresh(data: Bundle?, tag: String?) {
        // Only API_HW_DETAILS is replayed. Any other tag, or a null bundle, does nothing.
        when (tag) {
            API_HW_DETAILS -> {
                data?.let {
                    loadHomeworkDetails(it.getInt(PARAM_HW_ID))
                }
            }
        }
    }

    companion object {
        const val PARAM_HW_ID = "PARAM_HW_ID"
        const val API_HW_DETAILS = "API_HW_DETAILS"
    }
}
