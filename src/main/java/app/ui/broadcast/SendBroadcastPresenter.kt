/*
 * Sends a broadcast message to a chosen set of chat users and filters, and offers small helpers
 * for attachment URLs. sendBroadcast turns the caller's id lists, selected and unselected users
 * and Message into a JSON body through buildBroadcastJson, posts it through DataManager on the io
 * scheduler, and reports to the attached ChatListener on the ui scheduler. The request's
 * disposable is held in the CompositeDisposable passed to BasePresenter.
 */
package app.ui.broadcast

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.common.isValidInt
import javax.inject.Inject
import schedulers.SchedulerProvider

class SendBroadcastPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable)

    : BasePresenter<ChatListener>(dataManager, schedulerProvider, compositeDisposable), ChatView {
    /**
     * The insertion offset is the index of "upload/" plus its 7 characters, e.g. "a/upload/b.jpg"
     * gives 2 + 7 = 9, just before "b.jpg".
     */
    override fun getThumbnailUrl(fileUrl: String): String {
       // Inserts a blurred 300x300 transformation right after the "upload/" path segment
       return StringUtils.insertString(fileUrl,"w_300,h_300,e_blur:500/",fileUrl.indexOf("upload/") + "upload/".length)
    }

    override fun getPlaceholderUrl(): String? {
      return null
    }

    /**
     * Keeps the dot, e.g. "a/b.pdf" gives ".pdf"; with no dot an empty string is returned.
     */
    override fun getFileExtension(attachment: String):String {
        val index = attachment.lastIndexOf(".")
        return if (index < 0) "" else attachment.substring(index)
    }

    /**
     * Takes everything after the last slash, e.g. "a/b.pdf" gives "b.pdf"; with no slash
     * lastIndexOf gives -1, so the whole string comes back.
     */
    override fun getFileNameFromUrl(attachment: String): String {
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }
    override fun isVoiceNotesSupported(): Int {
        return getDataManager().isVoiceNotesSupported()
    }

    override fun sendBroadcast(courseIds: ArrayList<Int>, batchIds: ArrayList<Int>, userIds: ArrayList<Int>, appDownloadsIds: ArrayList<Int>, selectedList: ArrayList<ChatUser>, unselectedList: ArrayList<ChatUser>, isAllSelected: Boolean, message: Message, attachmentType: String) {
        // The tutor id is sent only when it passes isValidInt, otherwise null, while chatUserId is
        // always passed; adding the subscription to the composite means disposing it cancels the
        // pending call.
        getCompositeDisposable().add(getDataManager().doCreateConversationApiCall(getDataManager().getAccessToken(),
                buildBroadcastJson(courseIds, batchIds, userIds, appDownloadsIds, selectedList, unselectedList, isAllSelected, message, attachmentType),
                if (getDataManager().getChatTutorId().isValidInt()) getDataManager().getChatTutorId() else null,
                getDataManager().chatUserId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (!isViewAttached()) {
                        // The response may arrive after the view detaches, so both callbacks bail
                        // out before touching it; on success the screen is reset to empty and its
                        // data cleared.
                        return@subscribe
                    }
                    (getView() as ChatListener).showEmptyState()
                    (getView() as ChatListener).clearData()
                },
                        { throwable ->
                            if (!isViewAttached()) {
                                return@subscribe
                            }
                            (getView() as ChatListener).showEmptyState()
                            // The bundle carries the selection lists, the all-selected flag and
                            // the message under fixed keys for handleError; a throwable that is
                            // not a RetrofitException arrives there as null.
                            var bundle: Bundle = Bundle()
                            bundle.putParcelableArrayList("param_selected", selectedList)
                            bundle.putParcelableArrayList("param_unselected", unselectedList)
                            bundle.putBoolean("param_all_selected", isAllSelected)
                            bundle.putParcelable("param_message", message)
                            handleError((throwable as? RetrofitException), bundle, "Send_Broadcast_API")
                        }))
    }

    /**
     * Each id list is copied into its own JsonArray in order, keeping duplicates, and an empty
     * list still yields an empty array, e.g. selected users with ids 4 and 9 give
     * "participantList": [4, 9].
     */
    fun buildBroadcastJson(courseIds: ArrayList<Int>, batchIds: ArrayList<Int>, userIds: ArrayList<Int>, appDownloadsIds: ArrayList<Int>, selectedList: ArrayList<ChatUser>, unselectedList: ArrayList<ChatUser>, isAllSelected: Boolean, message: Message, attachmentType: String): JsonObject {
        val json = JsonObject()
        val participantList = JsonArray()
        for (user in selectedList) {
            participantList.add(user.userId)
        }
        val unSelectedIds = JsonArray()
        for (user in unselectedList) {
            unSelectedIds.add(user.userId)
        }
        val batchIdArray = JsonArray()
        for (value in batchIds) {
            batchIdArray.add(value)
        }

        val courseIdArray = JsonArray()
        for (value in courseIds) {
            courseIdArray.add(value)
        }

        val userTypeArray = JsonArray()
        for (value in userIds) {
            userTypeArray.add(value)
        }

        val appDownloadArray = JsonArray()
        for (value in appDownloadsIds) {
            appDownloadArray.add(value)
        }

        val messageDetails = JsonObject()
        messageDetails.addProperty("type", message.messageType)

        if (!TextUtils.isEmpty(message.attachmentUrl)) {
            messageDetails.addProperty("attachmentUrl", message.attachmentUrl)
            // attachmentType is written only when an attachment URL exists, so a type without a
            // URL is dropped.
            if (!TextUtils.isEmpty(attachmentType)) {
                messageDetails.addProperty("attachmentType", attachmentType)
            }
        }

        // An attachment-only message carries type and attachmentUrl but no "message" field.
        if (!TextUtils.isEmpty(message.message)) {
            messageDetails.addProperty("message", message.message)
        }

        json.addProperty("conversationType", AppConstants.ConversationType.BROADCAST.getValue())
        json.add("participantList", participantList)
        json.add("unSelectedIds", unSelectedIds)
        json.add("batchIds", batchIdArray)
        json.add("courseIds", courseIdArray)
        json.add("userTypes", userTypeArray)
        json.add("appDownloads", appDownloadArray)
        // The flag is sent as an integer, 1 for true and 0 for false.
        json.addProperty("isAllSelected", if (isAllSelected) 1 else 0)
        json.add("messageDetails", messageDetails)

        Log.d("CHECK ON", "getBroadcastJson: $json")
        return json
    }
}
