/*
 * Drives a group chat screen, covering renaming the group, switching a participant's reply
 * permission, paging through and searching participants, removing a participant and creating a
 * group. Each operation builds a JSON body, calls DataManager on the io scheduler, switches to the
 * ui scheduler, and reports to GroupConversationView. On failure it packs its own arguments into a
 * Bundle with a tag for handleError. onAuthTokenRefresh reads those same keys back by tag and
 * reruns the operation, so every key and tag must match in both places. offset, hasMore and
 * loading hold paging state between successive loadParticipants calls.
 */
package app.chat.conversation

import android.os.Bundle
import app.common.isValidInt
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import javax.inject.Inject
import schedulers.SchedulerProvider
/**
 * Every request passes the chat tutor id only when isValidInt accepts it, otherwise null, and
 * always passes the chat user id.
 */
class GroupConversationPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable) : BasePresenter<GroupConversationView>(dataManager, schedulerProvider, compositeDisposable),
        GroupConversationContract {

    /**
     * Count of participants already fetched for the current list, sent as the request offset; it
     * grows by pageSize only after a full page arrives.
     */
    private var offset = 0
    /**
     * Used both as the page limit sent to the server and as the threshold that decides whether
     * another page may exist.
     */
    private var pageSize = 20
    private var hasMore = true
    /**
     * Set to true by loadParticipants and cleared only through setLoading, which this class never
     * calls with false.
     */
    private var loading = false

    companion object{
        /**
         * Added as conversationSource to create-group requests only when isCurrentUserStudent is
         * true.
         */
        const val STUDENT_CONVERSATION_SOURCE = 8
    }



    /**
     * Leaves loading untouched, so only offset and hasMore return to the start state.
     */
    private fun resetPagination(){
        offset = 0
        setHasMore(true)
    }


    /**
     * To check whether more participants are present or not.
     *
     * @return a boolean to indicate if there are more participants present or not
     */
    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(value: Boolean) {
        loading = value
    }

    /**
     * Reruns the call that failed, chosen by the tag its error handler stored; an unknown tag or a
     * null Bundle does nothing, and missing strings fall back to the defaults given here.
     */
    override fun onAuthTokenRefresh(params: Bundle?, tag: String?) {
        when(tag){

            "API_UPDATE_GROUP_NAME"->{
                params?.let {
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val groupName = it.getString("PARAM_GROUP_NAME", "N/A")
                    updateGroupName(conversationId, groupName)
                }
            }

            "API_SWITCH_REPLY_STATUS"->{
                params?.let {
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    // getInt without a default yields 0 when the key is absent.
                    val participantId = it.getInt("PARAM_PARTICIPANT_ID")
                    val canReply = it.getInt("PARAM_REPLY_STATUS", -1)
                    updateReplyStatus(conversationId, participantId, canReply)
                }
            }

            "API_GET_PARTICIPANTS_LIST"->{
                params?.let {
                    val clear = it.getBoolean("PARAM_TO_CLEAR", false)
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val query = it.getString("PARAM_QUERY", "")
                    loadParticipants(clear, conversationId, query)
                }
            }

            "API_REMOVE_PARTICIPANT"->{
                params?.let {
                    val conversationId = it.getString("PARAM_CONVERSATION_ID", "N/A")
                    val participantId = it.getInt("PARAM_PARTICIPANT_ID")
                    removeParticipant(conversationId, participantId)
                }
            }

            "API_CREATE_GROUP"->{
                params?.let {
                    val conversationType = it.getInt("PARAM_CONVERSATION_TYPE")
                    val conversationName = it.getString("PARAM_CONVERSATION_NAME", "")
                    // createGroup's error handler stores the list under this same key.
                    val conversationList = it.getIntegerArrayList("PARAM_CONVERSATION_LIST") as ArrayList<Int>
                    createGroup(conversationType, conversationName, conversationList)
                }
            }


        }
    }

    /**
     * showLoading is not called here, yet hideLoading runs on both success and failure, so the
     * caller is expected to show it.
     */
    override fun updateGroupName(conversationId: String, newName: String) {
        getCompositeDisposable().add(getDataManager()
            .updateConversation(
                getDataManager().getAccessToken(),
                buildUpdateConversationRequest(conversationId = conversationId, conversationName = newName),
                if(dataManager.getChatTutorId().isValidInt()) dataManager.getChatTutorId() else null,
                dataManager.getChatUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // Success updates the view only while it is attached; the new name comes from
                    // the argument, not from the response.
                    if(isViewAttached) {
                        (getView() as GroupConversationView).onGroupNameUpdated(newName)
                        (getView() as GroupConversationView).hideLoading()
                    }
                }, {
                    if(isViewAttached){
                        (getView() as GroupConversationView).hideLoading()
                        // A non-Retrofit error reaches handleError as null because of the safe
                        // cast.
                        handleError(it as? RetrofitException, Bundle().apply {
                            putString("PARAM_CONVERSATION_ID", conversationId)
                            putString("PARAM_GROUP_NAME", newName)
                        }, "API_UPDATE_GROUP_NAME")
                    }
                })
        )
    }

    /**
     * Sends participantId as a single field, not a list; for example, id "c1", participant 5 and
     * status 0 give {"_conversationId":"c1","participantId":5,"canReply":0}.
     */
    override fun updateReplyStatus(conversationId: String, participantId: Int, replyStatus: Int) {
        getCompositeDisposable().add(getDataManager()
            .updatePermission(
                getDataManager().getAccessToken(),
                buildUpdatePermissionRequest(conversationId = conversationId,
                    participantId = participantId, canReply = replyStatus),
                if(dataManager.getChatTutorId().isValidInt()) dataManager.getChatTutorId() else null,
                dataManager.getChatUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(isViewAttached){
                        // Only 0 counts as off; any other value, including -1, shows the "turned
                        // on" message.
                        if(replyStatus == 0){
                            (getView() as GroupConversationView).showMessage(R.string.replies_are_turned_off)
                        }else{
                            (getView() as GroupConversationView).showMessage(
                                ValmeraApplication.getInstance().getString(R.string.replies_are_turned_on))
                        }
                        (getView() as GroupConversationView).refreshParticipants()
                        (getView() as GroupConversationView).hideLoading()
                    }
                },{
                    if(isViewAttached){
                        (getView() as GroupConversationView).hideLoading()
                        handleError(it as? RetrofitException, Bundle().apply {
                            putString("PARAM_CONVERSATION_ID", conversationId)
                            putInt("PARAM_PARTICIPANT_ID", participantId)
                            putInt("PARAM_REPLY_STATUS", replyStatus)
                        }, "API_SWITCH_REPLY_STATUS")
                    }
                })
        )
    }

    /**
     * With pageSize 20 and offset 0, a first page of 20 sets hasMore true and offset 20, and a
     * next page of 7 sets hasMore false with offset left at 20.
     */
    override fun loadParticipants(clear: Boolean, conversationId: String, query: String) {
        (getView() as GroupConversationView).showLoading()
        setLoading(true)
        // The reset must happen before the request is built so that offset 0 is sent for a cleared
        // list.
        if(clear){
            resetPagination()
        }
        getCompositeDisposable().add(getDataManager()
            .getParticipantsList(
                getDataManager().getAccessToken(), conversationId, query,
                pageSize, offset, if(dataManager.getChatTutorId().isValidInt()) dataManager.getChatTutorId() else null,
                dataManager.getChatUserId()
            )
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if(isViewAttached){
                    it.getParticipantsResponse()?.run {
                        participantList?.let {
                            // A null participant list leaves hasMore and offset as they were.
                            if(it.size < pageSize){
                                setHasMore(false)
                            }else{
                                setHasMore(true)
                                offset += pageSize
                            }
                        }
                    }
                    (getView() as GroupConversationView).hideLoading()
                    (getView() as GroupConversationView).showParticipants(it,
                    clear, (it.getParticipantsResponse()?.participantList?.let { list -> list.toMutableList() }
                            ?: ArrayList<ChatUser>()) as ArrayList<ChatUser>)
                }}, {
                    if(isViewAttached){
                        (getView() as GroupConversationView).hideLoading()
                        // Storing clear means a retry after token refresh resets paging again.
                        handleError(it as? RetrofitException, Bundle().apply {
                            putBoolean("PARAM_TO_CLEAR", clear)
                            putString("PARAM_CONVERSATION_ID", conversationId)
                            putString("PARAM_QUERY", query)
                        }, "API_GET_PARTICIPANTS_LIST")
                    }
                }
            )
        )
    }

    /**
     * Removal uses action 0 with a one-element participantIdList, e.g.
     * {"_conversationId":"c1","participantIdList":[5],"action":0}.
     */
    override fun removeParticipant(conversationId: String, participantId: Int) {
        getCompositeDisposable().add(getDataManager()
            .updateParticipants(
                getDataManager().getAccessToken(),
                buildUpdateConversationRequest(conversationId = conversationId, participantId = participantId, action = 0),
                if(dataManager.getChatTutorId().isValidInt()) dataManager.getChatTutorId() else null,
                dataManager.getChatUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if(isViewAttached) {
                        (getView() as GroupConversationView).showMessage(
                            ValmeraApplication.getInstance().getString(R.string.participant_removed))
                        (getView() as GroupConversationView).refreshParticipants()
                        (getView() as GroupConversationView).hideLoading()
                    }
                }, {
                    if(isViewAttached){
                        (getView() as GroupConversationView).hideLoading()
                        handleError(it as? RetrofitException, Bundle().apply {
                            putString("PARAM_CONVERSATION_ID", conversationId)
                            putInt("PARAM_PARTICIPANT_ID", participantId)
                        }, "API_REMOVE_PARTICIPANT")
                    }
                })
        )
    }

    /**
     * On success it hands the new conversation's id from conversationDetail to onGroupCreated.
     */
    override fun createGroup(
        conversationType: Int,
        conversationName: String,
        participantIds: ArrayList<Int>
    ) {
        (getView() as GroupConversationView).showLoading()
        getCompositeDisposable().add(getDataManager()
            .doCreateConversationApiCall(
                getDataManager().getAccessToken(), buildCreateGroupRequest(
                conversationType = conversationType,
                conversationName = conversationName, participantIds = participantIds
            ),
                if(dataManager.getChatTutorId().isValidInt()) dataManager.getChatTutorId() else null,
                dataManager.getChatUserId()
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    (getView() as GroupConversationView).hideLoading()
                    (getView() as GroupConversationView).onGroupCreated(it.conversationDetail.conversationId)
                }, {
                    if(isViewAttached){
                        (getView() as GroupConversationView).hideLoading()
                        handleError(it as? RetrofitException, Bundle().apply {
                            putInt("PARAM_CONVERSATION_TYPE", conversationType)
                            putString("PARAM_CONVERSATION_NAME", conversationName)
                            putIntegerArrayList("PARAM_CONVERSATION_LIST", participantIds)
                        }, "API_CREATE_GROUP")
                    }
                })
        )
    }

    /**
     * Set to indicate whether more participants are available to load or not
     *
     * @param hasMore
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }


    /**
     * Example for a student with type 2, name "Team" and ids [3,4]:
     * {"conversationType":2,"conversationName":"Team","conversationSource":8,"participantList":[3,4]}.
     */
    fun buildCreateGroupRequest(conversationType: Int, conversationName: String, participantIds: ArrayList<Int>): JsonObject {
        return JsonObject().apply {
            this.addProperty("conversationType", conversationType)
            this.addProperty("conversationName",conversationName)
            if (this@GroupConversationPresenter.isCurrentUserStudent()) this.addProperty("conversationSource", STUDENT_CONVERSATION_SOURCE)
            // Gson with a TypeToken turns the Int list into a JSON array of numbers.
            this.add("participantList", Gson().toJsonTree(participantIds, object: TypeToken<ArrayList<Int>>() {}.type).asJsonArray)
        }
    }

    /**
     * -1 means unset: participantId -1 is left out, and only one of conversationName, action or
     * canReply is written, in that order of precedence.
     */
    fun buildUpdatePermissionRequest(conversationId: String, participantId: Int, conversationName: String = "",
                                             canReply: Int, action: Int = -1): JsonObject{
        return JsonObject().apply {
            this.addProperty("_conversationId", conversationId)
            if(participantId != -1) this.addProperty("participantId", participantId)
            // A non-empty name suppresses action and canReply even when they are set.
            if(conversationName.isNotEmpty()) this.addProperty("conversationName", conversationName) else{
                if(action != -1){
                    this.addProperty("action", action)
                }else if(canReply != -1){
                    this.addProperty("canReply", canReply)
                }
            }
        }
    }

    /**
     * Same precedence as buildUpdatePermissionRequest, but a participant goes into a one-element
     * participantIdList array instead of a participantId field.
     */
    fun buildUpdateConversationRequest(conversationId: String, participantId: Int = -1,
                                             conversationName: String = "", canReply: Int = -1, action: Int = -1): JsonObject{
        return JsonObject().apply {
            this.addProperty("_conversationId", conversationId)
            if(participantId != -1) this.add("participantIdList", Gson().toJsonTree(
                ArrayList<Int>().apply {
                    add(participantId)
                }, object: TypeToken<ArrayList<Int>>() {}.type).asJsonArray)
            if(conversationName.isNotEmpty()) this.addProperty("conversationName", conversationName) else{
                if(action != -1){
                    this.addProperty("action", action)
                }else if(canReply != -1){
                    this.addProperty("canReply", canReply)
                }
            }
        }

    }

}
