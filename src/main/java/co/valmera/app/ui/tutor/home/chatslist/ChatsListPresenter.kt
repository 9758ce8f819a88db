package co.valmera.app.ui.tutor.home.chatslist

import app.common.isValidInt
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.TutorListResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.BaseView2
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The chats list presenter as its screen sees it (bound in ActivityModule.provideChatsListPresenter).
 */
interface ChatsListView : BaseView2 {
    fun fetchConversations(search: String?)

    fun fetchTutors()

    fun viewAs(tutor: TutorListResponseModel.Tutor)

    fun leaveConversation(conversationId: Int)
}

/** What the chats tab (ChatsListFragment) shows. */
interface ConversationsView : BaseView2 {
    fun showConversations(conversations: List<ConversationModelV2.Conversation>)

    fun showUnRepliedConversations(conversations: List<ConversationModelV2.Conversation>)

    fun showTutors(tutors: List<TutorListResponseModel.Tutor>)

    fun onConversationLeft()
}

/**
 * Presenter of the chats list screen, made by the activity graph with the app's DataManager and the
 * screen's schedulers and subscriptions (ActivityModule.provideChatsListPresenter): the user's
 * conversations and the unreplied ones (as the tutor a caretaker views them as: the chat's tutor
 * and user ids), the tutors a caretaker may view them as, and leaving a conversation. A refusal is
 * shown on the screen.
 */
class ChatsListPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ConversationsView>(dataManager, schedulerProvider, compositeDisposable), ChatsListView {

    private val tutorId get() = if (dataManager.chatTutorId.isValidInt()) dataManager.chatTutorId else null

    override fun fetchConversations(search: String?) {
        compositeDisposable.add(
            dataManager.getConversationList(dataManager.accessToken, PAGE_SIZE, 0, search, null, tutorId, dataManager.chatUserId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) view.showConversations(it.conversations.orEmpty()) }, ::onFailure)
        )
        compositeDisposable.add(
            dataManager.getUnRepliedConversationList(dataManager.accessToken, PAGE_SIZE, 0, UNREPLIED, tutorId, dataManager.chatUserId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) view.showUnRepliedConversations(it.conversations.orEmpty()) }, ::onFailure)
        )
    }

    override fun fetchTutors() {
        compositeDisposable.add(
            dataManager.getTutorListChat(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) view.showTutors(it.tutors.orEmpty()) }, ::onFailure)
        )
    }

    override fun viewAs(tutor: TutorListResponseModel.Tutor) {
        dataManager.chatTutorId = tutor.tutorId
        dataManager.chatUserId = tutor.userId
        fetchConversations(null)
    }

    override fun leaveConversation(conversationId: Int) {
        val body = JsonObject()
        body.addProperty("conversationId", conversationId)
        compositeDisposable.add(
            dataManager.leaveCovnersation(dataManager.accessToken, body, tutorId, dataManager.chatUserId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ if (isViewAttached) view.onConversationLeft() }, ::onFailure)
        )
    }

    private fun onFailure(error: Throwable) {
        if (isViewAttached) handleError(error as? RetrofitException, null, null)
    }

    companion object {
        const val PAGE_SIZE = 20

        /** The list's filter for the conversations the user has not replied to. */
        const val UNREPLIED = 1
    }
}
