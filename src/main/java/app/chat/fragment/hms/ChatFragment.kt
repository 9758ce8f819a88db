/*
 * Chat panel for a live session: a message list backed by ChatMessageAdapter2, an input box, and a
 * close icon that submits the typed text. It observes the session view model's transient message
 * event, the leaderboard LiveData, which it shows as the message list, the chat-blocked state and
 * chat option clicks, and turns option actions into view model calls. Sending goes through the
 * base class's conditionalLaunchManager, which decides from the tutor flag and the blocked state
 * whether to run the send. The view model comes from an HMSLiveClassActivity host, and the
 * overridden viewModel property always returns it.
 */
package app.chat.fragment.hms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ChatMessageAdapter2
import app.chat.fragment.BaseFragmentV1
import app.chat.fragment.Constants
import app.chat.fragment.DataState
import app.chat.fragment.TutorEventResponse
import app.di.providers.LiveSessionViewModel
import app.ui.binding.FragmentChatBinding
import co.valmera.app.R
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.ui.live.events.ChatOptionClickEvents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatFragment : BaseFragmentV1() {

    lateinit var binding: FragmentChatBinding

    companion object {
        val TAG = ChatFragment::class.java.simpleName
        fun newInstance(): ChatFragment = ChatFragment()
    }

    private val liveViewModel: LiveSessionViewModel by lazy {
        (requireActivity() as HMSLiveClassActivity).getSessionViewModel()
    }

    /**
     * Created lazily in setupViews, which runs in onViewCreated, so currentUser must be available
     * by then.
     */
    private val chatAdapter by lazy {
        ChatMessageAdapter2(viewModel.currentUser.id.toString())
    }

    private fun setupViews() {

        binding.apply {

            chatList.layoutManager = LinearLayoutManager(requireContext())
            chatList.adapter = chatAdapter

            // The close icon acts as the send button here.
            this.closeIcon.setOnClickListener {
                submitChat()
            }
        }
    }

    private fun observeData() {

        // Any transient message event triggers a submit of the current input, and the event's
        // payload is not used.
        viewModel.getTransientChatMessageEvent().observe(viewLifecycleOwner, Observer {
            submitChat()
        })

        // The adapter is updated even for empty lists. It scrolls toward the end only when there
        // is at least one message.
        viewModel.getLeaderboardLiveData().observe(viewLifecycleOwner, {
            chatAdapter.updateMessages(it)
            if (!it.isNullOrEmpty()) {
                binding.chatList.smoothScrollToPosition(chatAdapter.itemCount)
            }
        })

        // Skipped when the fragment is detached or has no context. On each emission the tutor
        // check is set on the adapter, the blocked banner and send row are toggled against each
        // other, and the bottom padding is taken from a colour drawable's intrinsic height, or 0
        // when that drawable is null.
        viewModel.getChatBlockedLiveData().observe(viewLifecycleOwner, Observer { chatBlocked ->

            if(!isAdded || context == null) return@Observer

            chatAdapter.messageFromTutorCheck = ::isMessageFromTutor

            val isTutorRole = viewModel.isTutorRole()

            binding.run {
                chatStatusBlocked.visibleOrGone(chatBlocked)

                sendChatActionContainer.visibleOrGone(!chatBlocked)

                if(chatBlocked && !isTutorRole){
                    chatList.setPaddingRelative(
                        0,
                        0,
                        0,
                        ContextCompat.getDrawable(requireContext(), R.color.transparent)?.intrinsicHeight ?: 0
                    )
                }else{
                    chatList.setPaddingRelative(
                        0,
                        0,
                        0,
                        ContextCompat.getDrawable(requireContext(), R.color.white)?.intrinsicHeight ?: 0
                    )
                }
            }
        })

        viewModel.getChatOptionClickEvent().observe(viewLifecycleOwner, Observer(::onChatOptionClicked))

    }

    /**
     * For a tutor every message counts. For a student, only messages whose userId equals their own
     * id count. Example: a student with id 42 gets true only for "42".
     */
    private fun isMessageFromTutor(userId: String): Boolean {
        return viewModel.isTutorRole() || viewModel.currentUser.id.toString() == userId
    }

    /**
     * Pin, unpin and delete go straight to the view model with the event id. Reply is published as
     * a successful data state tagged with this fragment's TAG and carrying the message. Any other
     * action is ignored.
     */
    private fun onChatOptionClicked(event: ChatOptionClickEvents) {
        when (event.action) {
            Constants.OPTION_ACTION_PIN -> {
                viewModel.pinChat(event.id)
            }
            Constants.OPTION_ACTION_UNPIN -> {
                viewModel.unPinChat(event.id)
            }
            Constants.OPTION_ACTION_DELETE -> {
                viewModel.deleteMessage(event.id, event.underListLeaderboard)
            }
            Constants.OPTION_ACTION_REPLY -> {
                viewModel.setDataState(
                    DataState.Success(
                        TutorEventResponse(
                            TAG,
                            Constants.TUTOR_EVENT_OPTION_ACTION_REPLY,
                            mChatMessage = event.message
                        )
                    )
                )
            }
        }
    }

    private fun onChatItemClicked() {
        binding.chatInputBox.clearFocus()
    }

    private fun submitChat() {
        // With a null manager nothing is sent. After a send outside a live session an action is
        // tracked, and the input is cleared and unfocused only in the callback, which the view
        // model invokes.
        conditionalLaunchManager?.runIfChatIsNotBlocked(
            viewModel.isTutorRole(),
            viewModel.getChatBlockedLiveData().value == true
        ) {

            if (!viewModel.isCurrentSessionLive()) {
                trackAction(TAG, "Message Sent Post Session")
            }

            viewModel.submitChatTextIfNonEmpty(binding.chatInputBox.text.toString()) {

                binding.chatInputBox.setText("")
                binding.chatInputBox.clearFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are wired here rather than in onCreateView, so the binding exists and the lazy
        // adapter is built before the observers start.
        setupViews()
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The getter always returns the activity's session view model, and the setter discards any
     * value assigned to it.
     */
    override var viewModel
        get() = liveViewModel
        set(_) {
        }
}
