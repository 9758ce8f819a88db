/*
 * Drives a paged recipient picker for chat: it fetches filter options and user lists from
 * DataManager on the io scheduler, handles the results on the ui scheduler and passes them to the
 * attached view. loadFilters and loadChatUsers share the offset, hasMore and loading fields, so a
 * call with reset set restarts paging while later calls continue from the stored offset.
 * createGroup builds a JSON body with getParticipantsData and sends it as a participants update.
 * Each request joins the shared CompositeDisposable, and failures go to handleError with a tag
 * naming the request.
 */
package app.chat.users

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientContract
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.common.isValidInt
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Every request passes the tutor ID only when isValidInt accepts it, otherwise null, together with
 * the chat user ID.
 */
class ChatUsersPresenter<V : ChatUsersView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SelectRecipientContract<V>, chatusers.ChatUsersView {

    /**
     * Start of the next page; it grows by pageLimit or takes the server's offset after a full
     * page, and resetPaging sets it back to zero.
     */
    private var offset = 0
    private var pageLimit = 20
    /**
     * Becomes false once a response returns fewer items than pageLimit.
     */
    private var hasMore = true
    /**
     * Set true by loadChatUsers or setLoading, and cleared when a load succeeds or fails while the
     * view is attached.
     */
    private var loading = false
  /**
   * When true, loadChatUsers adds user type 3 to the requested set.
   */
  private var includeTutors = false

    companion object

    private fun resetPaging() {
        offset = 0
        hasMore = true
    }

    override fun loadFilters(reset: Boolean, type: String?, searchKey: String?) {
        getView().showLoading()
        if (reset) resetPaging()

        // With a null or empty type, no count or offset is sent, so the request is not paged.
        val countToPass = if (TextUtils.isEmpty(type)) null else pageLimit
        val offsetToPass = if (TextUtils.isEmpty(type)) null else offset
        compositeDisposable.add(
            dataManager.getFiltersData(dataManager.accessToken, type, searchKey, countToPass, offsetToPass, if(dataManager.chatTutorId.isValidInt()) dataManager.chatTutorId else null, dataManager.chatUserId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached()) {
                        // Type "1" pages batches and type "2" pages courses, and a short page ends
                        // paging; any other type, including empty, advances offset by pageLimit.
                        if (type.equals("1") && (response.data?.getBatchData()?.getBatchesList()?.size
                                ?: 0) < pageLimit) {
                            hasMore = false
                        } else if (type.equals("2") && (response.data?.getCourseData()?.getCoursesList()?.size
                                ?: 0) < pageLimit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += pageLimit
                        }

                        getView().showFilters(reset, response)
                        getView().hideLoading()
                        loading = false
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        loading = false
                        handleError(throwable as? RetrofitException, null, "API_GET_USERS")
                    }
                })
        )
    }

  override fun loadChatUsers(type: String?, reset: Boolean, searchKey: String?, batchId: HashSet<Int>, courseId: HashSet<Int>, appDownloadsId: HashSet<Int>, userType: HashSet<Int>, truncateUserGroups: Boolean) {
        getView().showLoading()
        loading = true
        if (reset) resetPaging()

        if (includeTutors) {
            // This changes the caller's set, so the added 3 stays in it after the call.
            userType.add(3)
        }

        // A set becomes a bracketed list without spaces, e.g. {7} gives "[7]" and {3, 5} a string
        // such as "[3,5]"; an empty set sends null.
        val batchIds = if (batchId.size == 0) null else batchId.toString().replace(" ", "")
        val courseIds = if (courseId.size == 0) null else courseId.toString().replace(" ", "")
        val userTypeIds = if (userType.size == 0) null else userType.toString().replace(" ", "")
        val branchIds = if (appDownloadsId.size == 0) null else appDownloadsId.toString().replace(" ", "")

        // The flag after offset is 0 when type is null and 1 otherwise, and an empty searchKey is
        // sent as null.
        compositeDisposable.add(
            dataManager.getChatUsers(dataManager.accessToken, type, if (TextUtils.isEmpty(searchKey)) null else searchKey,
                batchIds, courseIds, branchIds, userTypeIds
                ,
                pageLimit, offset, if (type == null) 0 else 1, if(dataManager.chatTutorId.isValidInt()) dataManager.chatTutorId else null, dataManager.chatUserId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (isViewAttached()) {

                        // With pageLimit 20, a page of 12 users ends paging; a full page with a
                        // null type moves offset from 0 to 20, while a non-null type takes the
                        // server's offset.
                        if (response.data.users.size < pageLimit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            type?.let { offset = response.data.offset } ?: run { offset += pageLimit }
                        }
                        // The first argument is the inverse of reset, so it is true for every call
                        // that continued paging.
                        getView().showFilteredList(!reset, response.data.users, response.data.totalCount,response.data.recipientAllowed, truncateUserGroups)
                        getView().hideLoading()
                        loading = false
                    }
                }, {
                    if (isViewAttached()) {
                        getView().hideLoading()
                        loading = false
                        handleError(it as? RetrofitException, null, "API_GET_USERS")
                    }
                })
        )
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Only the map's keys become participant IDs; a null or empty map shows a toast and sends no
     * request.
     */
    override fun createGroup(id: String?, participantsList: HashMap<Int, Any?>?, action: Int) {
        val participantsId = ArrayList<Int>()
        participantsList?.let {
            for (item in participantsList.entries) {
                participantsId.add(item.key)
            }
        }
        if (participantsId.isNotEmpty()) {
            getView().showLoading()
            compositeDisposable.add(
                dataManager.updateParticipants(dataManager.accessToken, getParticipantsData(id, participantsId, action), if(dataManager.chatTutorId.isValidInt()) dataManager.chatTutorId else null, dataManager.chatUserId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        getView().hideLoading()
                        getView().onParticipantsUpdated()
                    }, {
                        if (isViewAttached()) {
                            getView().hideLoading()
                            val bundle = Bundle()
                            bundle.apply {
                                putString("PARAM_CONVERSATION_ID", id)
                                putInt("PARAM_ACTION", action)
                                putIntegerArrayList("PARAM_CONVERSATION_LIST", participantsId)
                            }
                            handleError(it as? RetrofitException, bundle, "API_CREATE_GROUP")
                        }
                    })
            )
        } else
            getView().showToast(ValmeraApplication.getInstance().getString(R.string.select_atleast_one_participant))
    }

    /**
     * Builds the request body, e.g. id "c1", action 2 and IDs [4, 7] give
     * {"_conversationId":"c1","action":2,"participantIdList":[4,7]}.
     */
    fun getParticipantsData(id: String?, participantsId: ArrayList<Int>, action: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("_conversationId", id)
        jsonObject.addProperty("action", action)
        val gson = Gson()
        val type: Type = IntegerListTypeToken().type
        val countryListJsonElement: JsonElement =
            gson.toJsonTree(participantsId, type)
        val jsonArray = countryListJsonElement.asJsonArray
        jsonObject.add("participantIdList", jsonArray)
        return jsonObject
    }

    /**
     * Lets callers set the paging flags directly, overriding the values that responses set.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

}
