/*
 * Shows the live-class chat panel: a message list backed by the shared LiveChatManager message
 * store, a footer for typing, emoji, sending and hand raising, a pinned-message strip, and labels
 * for private and tutor chat. State arrives through LiveData from LiveChatManager and
 * LiveSessionViewModel, and the session metadata observers are registered only when
 * isMmServiceEnabled is false; they drive the pinned text, blocked users, chat enablement and the
 * hand-raise button. isHandRaiseAllowed and showHandRaiseIcon are written by those observers and
 * read by updateSendAndHandRaise and applyChatLayout. unreadCount, hasNewMessages and
 * isUserScrolling are shared by the message-insert observer and the scroll listener, and a typed
 * draft survives view recreation through LiveChatManager.tag.
 */
package app.chat.fragment

import app.chat.adapter.ChatMessageAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatOptionClickEvent
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.VibrationUtils
import co.valmera.app.utils.ViewUtils
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import app.common.isFalseOrNull
import app.common.isTrue
import app.common.setGone
import app.common.showIfHidden
import databinding.FragmentHmsChatBinding
import app.result.ChatDisabledEvent
import app.result.ChatEnabledEvent
import app.livechat.LiveChatManager
import app.livechat.chatDisabledFlag
import app.livechat.chatDisabledLiveData
import app.livechat.chatEnabledLiveData
import app.livechat.lastRemovedIndex
import app.livechat.messages
import app.livechat.messagesUpdatedLiveData
import liveclass.HandRaiseState
import liveclass.LockedFeatureHandler
import messaging.HmsChatManager
import app.session.SessionEvent
import app.di.providers.LiveSessionViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements View.OnClickListener so the eleven views registered in setUpClickListeners share one
 * onClick; every id it matches leads to the same updateAudioStatus(false) call.
 */
class HMSChatFragment : Fragment(), View.OnClickListener {
    /**
     * Read by updateSendAndHandRaise as the first gate for swapping the send button for the
     * hand-raise button; it is set from the blocked list, from canRaiseHand, from
     * updateHandRaiseState and from the idle branch of updateHandRaiseIcon.
     */
    private var isHandRaiseAllowed: Boolean = false
    /**
     * Built in setUpEmojiPopup, which onCreateView calls after setUpChatObservers has already
     * installed the emoji click listener that uses it; the listener can only run after
     * onCreateView returns, when the popup exists.
     */
    private lateinit var emojiPopup: EmojiPopup

    /**
     * Shown in tvNewMessageCount and capped in display at "99+"; reset to 0 when the list comes to
     * rest on its last item.
     */
    private var unreadCount = 0
    /**
     * True while the list is not resting on its last item; when true, newly inserted messages
     * raise unreadCount instead of auto-scrolling.
     */
    private var hasNewMessages = false
    /**
     * Set just before a programmatic smooth scroll to the newest message, so the scroll listener
     * does not show the scroll-to-bottom button during that scroll; cleared when the list rests on
     * the last item.
     */
    private var isUserScrolling = false

    /**
     * Assigned in onCreateView; updateHandRaiseIcon checks isInitialized before touching it.
     */
    private lateinit var chatFragmentBinding: FragmentHmsChatBinding
    /**
     * The cast requires the host activity to be HMSLiveClassActivity; any other host throws
     * ClassCastException on first access.
     */
    private val viewModel: LiveSessionViewModel by lazy {
        (requireActivity() as HMSLiveClassActivity).getLiveSessionViewModel()
    }

    /**
     * When false, applyChatLayout and updateHandRaiseIcon give the hand-raise button zero padding
     * so its image fills the whole button.
     */
    private var showHandRaiseIcon: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before any of the setup calls below, since all of them read views
        // from it.
        chatFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hms_chat, container, false)
        chatFragmentBinding.setLifecycleOwner(this)
        setUpClickListeners()
        setUpRecyclerView()
        // Both observer setups use viewLifecycleOwner, so their observers are removed with this
        // view and registered again if the view is recreated.
        setUpChatObservers2()
        setUpChatObservers()
        setUpEmojiPopup()

        // Restores the draft saved by onDestroyView; onDestroy resets it, so a draft survives only
        // while the fragment instance lives.
        val previousTagText = LiveChatManager.tag
        if (previousTagText.isNotEmpty()) {
            chatFragmentBinding.includedFooter.messageInput.setText(previousTagText)
        }
        // Applies the current metadata snapshot at once, so the pinned strip and private-chat
        // label are correct before any metadata LiveData emits.
        updatePinnedAndPrivateChat(viewModel.getHmsMetaDataValues())

        // The close button tells the view model first, then hides the chat; the isAdded check
        // keeps a click that arrives after detachment from changing visibility.
        chatFragmentBinding.ivCloseChat.setOnClickListener {
            viewModel.onCloseChatClicked("HMSChatFragment")
            if (isAdded) {
                viewModel.setChatVisible(false)
            }
        }

        setUpChatEnabledObserver()
        // A false or null result puts the footer into its locked form: the message row is hidden
        // and the locked row is shown instead. Other observers check that locked row's visibility
        // and return early while it is shown.
        if(viewModel.isLiveChatEnabled().isFalseOrNull()){
            val chatInput = chatFragmentBinding.includedFooter
            chatInput.llChatLocked?.showIfHidden()
            chatInput.llMessageParent.setGone()
            chatInput.llChatLocked?.setOnClickListener {
                // llChatLocked is accessed with a safe call, so when the layout has no such view,
                // neither the locked row nor this click handler is set up.
                viewModel.getLockedFeatureHandler()?.onLockedFeatureClicked(
                    LockedFeatureHandler.Feature.CHAT, viewModel.getLockedFeatureSource()
                )
                // Gives a 100 ms haptic pulse on each tap of the locked row before reporting the
                // tap to the view model.
                VibrationUtils.vibrate(requireContext(), 100L)
                viewModel.onChatLockClicked(false)
            }
        }
        return chatFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatFragmentBinding.tvReadMore.setOnClickListener {
            // The expanded state lives in the view's tag as a Boolean; a null or non-Boolean tag
            // counts as collapsed, so the first tap expands.
            val isExpanded = chatFragmentBinding.tvReadMore.tag as? Boolean == true
            if (isExpanded) {
                // Collapsing also removes the movement method, so a one-line pinned message can no
                // longer be scrolled.
                chatFragmentBinding.tvPinnedMessage.movementMethod = null
                chatFragmentBinding.tvPinnedMessage.maxLines = 1
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_more)
                chatFragmentBinding.tvReadMore.tag = false
            } else {
                // Expanding allows up to four lines; ScrollingMovementMethod lets a longer pinned
                // text scroll inside those four lines.
                chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
                chatFragmentBinding.tvPinnedMessage.maxLines = 4
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_less)
                chatFragmentBinding.tvReadMore.tag = true
            }
        }
        // Only tutors get the close icon; it passes an empty string to
        // updatePinnedMessageInSessionStore and hides the pinned container locally without waiting
        // for a metadata update.
        if (viewModel.isTutorRole()) {
            chatFragmentBinding.icClosePinnedMessage.showIfHidden()
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                viewModel.updatePinnedMessageInSessionStore("")
                chatFragmentBinding.containerPinnedChats.setGone()
            }
        } else {
            chatFragmentBinding.icClosePinnedMessage.setGone()
        }

        // A user who has already seen the chat before starts with the empty-state flag off;
        // updateEmptyViews may still change it below.
        if (viewModel.dataManager.hasVisitedLiveChatsBefore) {
            viewModel.setEmptyStateVisible(false)
        }

        // Metadata-driven UI (pinned text, private chat, blocked users, chat on/off, hand raise)
        // is wired only on the non-Mm service path.
        if (!viewModel.isMmServiceEnabled()) {
            setUpMetaDataObservers()
        }
        // Runs after the observers are set so the list, the empty views and the intro match the
        // current message count from the start.
        updateEmptyViews()
    }

    private fun setUpMetaDataObservers() {
        // Each metadata emission is re-posted to the main looper instead of applied directly; see
        // postMetaDataUpdate.
        viewModel.getHmsMetaDataLiveData().observe(viewLifecycleOwner) {
            val hmsMetaDataValues = it

            postMetaDataUpdate(hmsMetaDataValues)
        }

        // This observer handles the pinned strip, the private-chat label, chat on/off events for
        // students, the blocked list and hand raise, all from one emitted metadata value.
        viewModel.getStudentCountLiveData().observe(viewLifecycleOwner) { metaDataValue ->
            metaDataValue?.let { hmsMetaDataValues ->
                hmsMetaDataValues.pin?.let { data ->
                    if (data.m.isNotEmpty()) {
                        chatFragmentBinding.setPinnedMessage(data.m)
                        // A pin time ending in "PM" or "AM" is shown as it is; any other value is
                        // read as a numeric timestamp and formatted with DISPLAY_TIME_FORMAT.
                        // toLong throws NumberFormatException for a value that is neither.
                        if (!data.t.endsWith("PM") && !data.t.endsWith("AM")) {
                            chatFragmentBinding.setPinnedTime(
                                DateUtils2.formatTimestamp(data.t.toLong(), DateUtils2.DISPLAY_TIME_FORMAT)
                            )
                        } else {
                            chatFragmentBinding.setPinnedTime(data.t)
                        }
                        chatFragmentBinding.tvTimeStamp.showIfHidden()
                        chatFragmentBinding.containerPinnedChats.showIfHidden()
                    } else {
                        chatFragmentBinding.containerPinnedChats.setGone()
                    }
                }
            }
            // A subscribed student always gets the student private-chat label; otherwise pc
            // decides, and a null value leaves the label unchanged.
            if (viewModel.isStudentSubscribed2()) {
                AppLogger.d("HMSChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
                viewModel.setPrivateChatEnabled(true)
                chatFragmentBinding.containerPrivateChatLabel.showIfHidden()
                chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
            } else {
                AppLogger.d("##", "observeChangeInSessionMetaDataValues: pcSession false")
                metaDataValue?.let {
                    if (metaDataValue.pc) {
                        viewModel.setPrivateChatEnabled(true)
                        chatFragmentBinding.containerPrivateChatLabel.showIfHidden()
                        chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
                    } else {
                        viewModel.setPrivateChatEnabled(false)
                        chatFragmentBinding.containerPrivateChatLabel.setGone()
                    }
                }
            }
            // Chat enablement is re-broadcast as an event on LiveChatManager's channel, but only
            // for non-tutors, so a tutor's own chat state is not changed by it.
            val chatEnable = metaDataValue!!.chat
            if (!viewModel.isTutorRole()) {
                if (chatEnable) {
                    LiveChatManager.getInstance().getEventChannel().post(ChatEnabledEvent())
                } else {
                    LiveChatManager.getInstance().getEventChannel().post(ChatDisabledEvent())
                }
            }
            // When the blocked list is null, the blocked handling is skipped and execution goes
            // straight to updateHandRaiseState. When the locked row is visible, return@observe
            // leaves the whole lambda, so updateHandRaiseState is skipped too.
            metaDataValue.blocked?.let { blockedUsers ->
                // Nothing to update while the locked-chat view is shown
                if (chatFragmentBinding.includedFooter.llChatLocked?.let { it.visibility == View.VISIBLE }.isTrue()) return@observe
                // Blocked entries are matched against currentUserId converted to a string, so the
                // list must hold ids in that same string form.
                if (blockedUsers.contains(viewModel.dataManager.currentUserId.toString())) {
                    chatFragmentBinding.includedChatDisabled.root.showIfHidden()
                    chatFragmentBinding.includedFooter.root.setGone()
                    isHandRaiseAllowed = false
                    chatFragmentBinding.includedChatIntro.root.setGone()
                } else {
                    chatFragmentBinding.includedChatDisabled.root.setGone()
                    // For a user who is not in this list, isBlockedFromChat still decides between
                    // the footer and the chat intro view.
                    if (viewModel.isBlockedFromChat()) {
                        chatFragmentBinding.includedFooter.root.setGone()
                        chatFragmentBinding.includedChatIntro.root.showIfHidden()
                    } else {
                        chatFragmentBinding.includedFooter.root.showIfHidden()
                        chatFragmentBinding.includedChatIntro.root.setGone()
                    }
                    // This only ever sets the flag to true; a user removed from the blocked list
                    // who cannot raise a hand keeps the earlier value.
                    if (viewModel.canRaiseHand()) {
                        isHandRaiseAllowed = true
                    }
                }
                // Passing "not blocked" as isInputEmpty means a blocked user always gets the send
                // button instead of hand raise; hand raise still needs the further checks in
                // updateSendAndHandRaise.
                updateSendAndHandRaise(blockedUsers.contains(viewModel.dataManager.currentUserId.toString()).not())

                // The disabled flag is read directly instead of waiting for chatDisabledLiveData,
                // so the input state is reapplied after the footer visibility changes above.
                if (LiveChatManager.getInstance().chatDisabledFlag.get()) {
                    updateChatInput(true)
                } else {
                    updateChatInput(false)
                }
                // Hands the blocked list to the adapter so rows can reflect it.
                updateBlockedUsers(blockedUsers)
            }
            // Called on each emission whose blocked branch did not return early, so the
            // send/hand-raise choice follows the latest metadata.
            updateHandRaiseState(metaDataValue.hr)
        }
    }

    /**
     * Used both for the initial snapshot and for each posted metadata update; pin and pc are
     * applied independently, and a null pin leaves the pinned strip as it was.
     */
    private fun updatePinnedAndPrivateChat(hmsMetaDataValues: HMSMetaDataValues){
        val pin = hmsMetaDataValues.pin
        if(pin != null){
            if (pin.m.isNotEmpty()) {
                chatFragmentBinding.setPinnedMessage(pin.m)
                // For example, "10:30 AM" goes to setPinnedTime unchanged, while a digits-only
                // value is formatted through DateUtils2 first.
                if (!pin.t.endsWith("PM") && !pin.t.endsWith("AM")) {
                    chatFragmentBinding.setPinnedTime(
                        DateUtils2.formatTimestamp(pin.t.toLong(), DateUtils2.DISPLAY_TIME_FORMAT)
                    )
                } else {
                    chatFragmentBinding.setPinnedTime(pin.t)
                }
                chatFragmentBinding.tvTimeStamp.showIfHidden()
                chatFragmentBinding.containerPinnedChats.showIfHidden()
            } else {
                chatFragmentBinding.containerPinnedChats.setGone()
            }

        }
        // This path shows the tutor wording of the private-chat label; the subscribed-student
        // check below runs afterwards and overwrites it with the student wording, so the order of
        // these two blocks matters.
        if(hmsMetaDataValues.pc){
            viewModel.setPrivateChatEnabled(true)
            chatFragmentBinding.containerPrivateChatLabel.showIfHidden()
            chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_tutor)
        }else{
            viewModel.setPrivateChatEnabled(false)
            chatFragmentBinding.containerPrivateChatLabel.setGone()
        }
        hmsMetaDataValues.blocked?.let {
            updateBlockedUsers(it)
        }

        // Unlike the pc branch, this only turns private chat on and never hides the label.
        if (viewModel.isStudentSubscribed2()) {
            AppLogger.d("HMSChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setPrivateChatEnabled(true)
            chatFragmentBinding.containerPrivateChatLabel.showIfHidden()
            chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
        }
    }

    private fun setUpEmojiPopup() {
        // The popup is anchored to the fragment root and types into messageInput; dismissing it by
        // any route restores the emoji icon.
        emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
            .setOnEmojiPopupDismissListener { resetEmojiIcon() }
            .build(chatFragmentBinding.includedFooter.messageInput)
    }

    private fun setUpClickListeners() {
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.tvOptionMenuName.setOnClickListener(this)
        chatFragmentBinding.flFabNCount.setOnClickListener(this)
        chatFragmentBinding.llLiveClassFirstEmptyCase.setOnClickListener(this)
        chatFragmentBinding.llLiveClassEmpty.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.tvTutorChatLabel.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.clPinnedChat.setOnClickListener(this)
        chatFragmentBinding.llLiveSessionChatParent.setOnClickListener(this)
    }

    private fun setUpRecyclerView() {
        // The adapter reads the view model's session list directly, so notify calls in the message
        // observer must match changes made to that list elsewhere.
        chatFragmentBinding.rvChat.layoutManager = LinearLayoutManager(requireActivity())
        chatFragmentBinding.rvChat.adapter =
            ChatMessageAdapter(viewModel.getOpenViduSessionList(), viewModel.isTutorRole(), ArrayList(),
                childFragmentManager,
                ::isBlockedCurrentUser,
                ::handleChatAction,
                ::closeChat,
                viewModel.isMmServiceEnabled())

        // Posting defers the jump to the newest message until after the RecyclerView has been
        // attached and laid out.
        chatFragmentBinding.rvChat.postDelayed({
            chatFragmentBinding.rvChat.scrollToPosition(LiveChatManager.getInstance().messages.size - 1)
        }, 0)
    }

    private fun setUpChatObservers2(){
        // Updates the input only while the fragment is attached, since updateChatInput uses the
        // view model.
        LiveChatManager.getInstance().chatDisabledLiveData.observe(viewLifecycleOwner) { isChatDisabled ->
            if (isAdded) {
                updateChatInput(isChatDisabled)
            }
        }
        // A true value means a message was appended and a false value means one was removed at
        // lastRemovedIndex. Empty views refresh only while attached, but the adapter is notified
        // either way.
        LiveChatManager.getInstance().messagesUpdatedLiveData.observe(viewLifecycleOwner) { added ->
            if (isAdded) {
                updateEmptyViews()
            }

            // The inserted position is always treated as the last index, so additions are expected
            // to happen at the end of the list.
            if (added) {
                requireActivity().runOnUiThread {
                    chatFragmentBinding.rvChat.adapter?.notifyItemInserted(
                        LiveChatManager.getInstance().messages.size - 1
                    )

                    // While the user is away from the bottom, the list stays where it is and the
                    // badge counts up; for example, the 100th unread message shows "99+".
                    if (hasNewMessages) {
                        unreadCount++

                        chatFragmentBinding.tvNewMessageCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                        chatFragmentBinding.tvNewMessageCount.visibility = View.VISIBLE
                    } else {
                        // Set before the smooth scroll so that the scroll listener's SETTLING
                        // callbacks, which are not at the last item, do not show the
                        // scroll-to-bottom button.
                        isUserScrolling = true
                        val lastPos = LiveChatManager.getInstance().messages.size - 1

                        // Guards against an empty list, where lastPos is -1.
                        if(lastPos >= 0)
                          chatFragmentBinding.rvChat.smoothScrollToPosition(lastPos)
                    }
                }

            } else {
                // Removal relies on LiveChatManager having recorded lastRemovedIndex before
                // emitting false.
                requireActivity().runOnUiThread {
                    chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(
                        LiveChatManager
                            .getInstance().lastRemovedIndex
                    )
                }

            }
        }


    }

    private fun setUpChatEnabledObserver() {
        // Skips all changes while the locked footer is shown, so enable and disable events do not
        // replace it.
        LiveChatManager.getInstance().chatEnabledLiveData.observe(viewLifecycleOwner) {
            if (chatFragmentBinding.includedFooter.llChatLocked?.let { view -> view.visibility == View.VISIBLE }.isTrue()) return@observe
            // Tutors and blocked students are left alone; only other students see the footer
            // swapped with the disabled notice.
            if (!viewModel.isTutorRole() && !viewModel.isBlockedUser(viewModel.dataManager.currentUserId.toString())) {
                if (it) {
                    chatFragmentBinding.includedChatDisabled.root.setGone()
                    chatFragmentBinding.includedFooter.root.showIfHidden()
                } else {
                    chatFragmentBinding.includedChatDisabled.root.showIfHidden()
                    chatFragmentBinding.includedChatDisabled.tvChatDisabled.text = getString(R.string.chat_disabled)
                    chatFragmentBinding.includedFooter.root.setGone()
                }
            }

        }
    }

    private fun setUpChatObservers() {
        // The emoji button does not toggle the popup when chat is not allowed for a student; it
        // opens the full chat view instead.
        chatFragmentBinding.includedFooter.ibEmoji.setOnClickListener {
            val emojiButton = it as ImageButton
            AppLogger.d("@@", "setUpListeners: ")
            if (!viewModel.isChatAllowed() && !viewModel.isTutorRole()) {
                viewModel.setChatVisible(true)
            } else {
                // The icon is chosen from the state before toggling: an open popup is about to
                // close, so the emoji icon returns; a closed one is about to open, so the keyboard
                // icon is shown.
                if (emojiPopup.isShowing) {
                    emojiButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    emojiButton.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.toggle()
            }
        }

        // Visibility changes are ignored for tutors and while chat is disabled, so those users
        // keep the layout they already have.
        viewModel.getChatVisibilityLiveData().observe(viewLifecycleOwner, Observer<Boolean>{
            if(isAdded && !viewModel.isTutorRole() && !LiveChatManager.getInstance().chatDisabledFlag.get()){
                if(it){
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(0)
                    context?.let { context ->
                        chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                    chatFragmentBinding.clHeader.setGone()
                    chatFragmentBinding.view3.setGone()

                    // Expanding re-reads hr from the current metadata so the send/hand-raise
                    // choice is refreshed for the full-size layout.
                    val hmsData = viewModel.getHmsMetaDataValues()
                    updateHandRaiseState(hmsData.hr)
                } else{
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(0)
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners)
                    chatFragmentBinding.clHeader.showIfHidden()
                    chatFragmentBinding.view3.showIfHidden()
                    // In the collapsed layout, false makes updateSendAndHandRaise always fall
                    // through to the send button.
                    updateSendAndHandRaise(false)
                }

                // Sizes are applied last, after updateHandRaiseState or updateHandRaiseIcon may
                // have changed showHandRaiseIcon.
                applyChatLayout(it)
            }
        })

        // The hand-raise icon follows the view model's hand-raise state only on the non-Mm service
        // path.
        if (!viewModel.isMmServiceEnabled()) {
            viewModel.getHandRaiseStateLiveData().observe(viewLifecycleOwner, Observer<HandRaiseState>{
                updateHandRaiseIcon(it)
            })
        }

        // Decides between "at bottom" (reset badge and counters) and "away from bottom" (show the
        // scroll-to-bottom button) each time the scroll state changes.
        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("HMSChatFragment", "Current state is: $newState")

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val currentPosition = layoutManager.findLastVisibleItemPosition()
                    Log.e("HMSChatFragment", "Current position is: $currentPosition")

                    val messageCount = LiveChatManager.getInstance().messages.size

                    // At rest on the last item: with 10 messages that means
                    // findLastVisibleItemPosition returns 9 while the state is SCROLL_STATE_IDLE.
                    if (messageCount - 1 == currentPosition && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        chatFragmentBinding.fabScrollToBottom.visibility = View.GONE
                        chatFragmentBinding.tvNewMessageCount.visibility = View.GONE
                        hasNewMessages = false
                        isUserScrolling = false
                        unreadCount = 0
                    } else if (currentPosition < LiveChatManager.getInstance().messages.size && !isUserScrolling) {
                        chatFragmentBinding.fabScrollToBottom.visibility = View.VISIBLE
                        hasNewMessages = true
                    }
                }
            }
        })
        // Applies the disabled state already held by the LiveData at setup, if it has a value.
        LiveChatManager.getInstance().chatDisabledLiveData.value?.let {
            updateChatInput(it)
        }

        // The send icon, text colours and the send/hand-raise choice all follow whether the input
        // currently has any text.
        chatFragmentBinding.includedFooter.messageInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s is asserted non-null here, so a null CharSequence would throw
                // NullPointerException.
                if (s?.length!! > 0) {
                    chatFragmentBinding.includedFooter.ibSend.setImageResource(R.drawable.ic_new_send_active)
                    context?.let { context ->
                        chatFragmentBinding.includedFooter.messageInput.setHintTextColor(ContextCompat.getColor(context, R.color.color_0A1629))
                        chatFragmentBinding.includedFooter.messageInput.setTextColor(ContextCompat.getColor(context, R.color.color_0A1629))
                    }

                } else {
                    chatFragmentBinding.includedFooter.ibSend.setImageResource(R.drawable.ic_new_send_disabled)
                    context?.let { context ->
                        chatFragmentBinding.includedFooter.messageInput.setHintTextColor(ContextCompat.getColor(context, R.color.colorGray))
                        chatFragmentBinding.includedFooter.messageInput.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                    }

                }
                // An empty input lets updateSendAndHandRaise offer hand raise; any text forces the
                // send button.
                updateSendAndHandRaise(s.isEmpty())
            }
        })

        chatFragmentBinding.includedFooter.ibSend.setOnClickListener {
            // Trimmed text that is empty is not sent, but the input is cleared anyway, which fires
            // the TextWatcher and resets the send icon.
            val text = chatFragmentBinding.includedFooter.messageInput.text.toString().trim()
            if (text.isNotEmpty()) {
                requireActivity().runOnUiThread {
                    sendMessage(text)
                }
            }
            chatFragmentBinding.includedFooter.messageInput.setText("")
        }

        chatFragmentBinding.fabScrollToBottom.setOnClickListener {
            // Jumps instantly rather than smoothly; the scroll listener then hides the button once
            // the list is idle on the last item.
            chatFragmentBinding.rvChat.scrollToPosition(LiveChatManager.getInstance().messages.size - 1)
        }


        // The detector watches taps on the message input without replacing the EditText's own
        // handling of the events it does not report as consumed.
        var mDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                viewModel.postTag("HMSChatFragment")

                // A single tap by a student expands the chat unless chat is disabled; the tag is
                // posted first in every case.
                if (!viewModel.isTutorRole() && !LiveChatManager.getInstance().chatDisabledFlag.get()) {
                    viewModel.setChatVisible(true)
                }
                return super.onSingleTapUp(e)
            }

            // Returning true here lets the detector report the double tap as handled to the touch
            // listener.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                AppLogger.d(
                    "HMSLiveClassActivity",
                    "onDoubleTap: ${e.action}"
                )
                viewModel.postTag("HMSChatFragment")
                return true
            }
        })

        // The touch listener's result is the detector's result, so events the detector consumes
        // are not passed on to the EditText.
        chatFragmentBinding.includedFooter.messageInput.setOnTouchListener{ _, event -> mDetector.onTouchEvent(event)}

        // Only tutors react; true hides the tutor label and false shows it.
        viewModel.getTutorChatLabelLiveData().observe(viewLifecycleOwner) {
            if (viewModel.isTutorRole()) {
                if (it) {
                    chatFragmentBinding.containerTutorChatLabel.setGone()
                } else {
                    chatFragmentBinding.containerTutorChatLabel.showIfHidden()
                }
            }
        }

        // Dismissing the intro shows the footer and picks between the empty view and the list
        // based on whether any message exists yet.
        chatFragmentBinding.includedChatIntro.btnGotIt.setOnClickListener {
            chatFragmentBinding.includedChatIntro.root.setGone()
            chatFragmentBinding.includedFooter.root.showIfHidden()
            chatFragmentBinding.llLiveClassEmpty.showIfHidden()
            chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
            // The empty view was shown just above and is hidden again here when the list is not
            // empty.
            if (LiveChatManager.getInstance().messages.size > 0) {
                chatFragmentBinding.llLiveClassEmpty.setGone()
            }
            viewModel.setEmptyStateVisible(false)
        }

        // Tapping hand raise posts false to postChatEnabledState and logs an analytics event keyed
        // by student_id with the current user id.
        chatFragmentBinding.includedFooter.ibHandRaise.setOnClickListener {
            viewModel.postChatEnabledState(false)
            val eventMap: HashMap<String, Any> = HashMap()
            eventMap["student_id"] = viewModel.dataManager.currentUserId
            WebEngageCentrailzedEvents.triggerWebEngageEvent("live_class_hand_raise", eventMap, requireContext())
        }
    }

    /**
     * The Mm path hands the raw text to LiveChatManager; the other path wraps it in a Messages
     * object typed OUTGOING_MESSAGE and sends it through HmsChatManager.
     */
    private fun sendMessage(message: String) {
        if (viewModel.isMmServiceEnabled()) {
            LiveChatManager.getInstance().sendChatMessage(message)
        } else {
            // A subscribed student always sends privately; otherwise pc from the current metadata
            // decides.
            val isPrivateChat = if (viewModel.isStudentSubscribed2()) true else viewModel.getHmsMetaDataValues().pc
            HmsChatManager.sendMessage(
                Messages("", message, "", SessionEvent.OUTGOING_MESSAGE.ordinal, "", false),
                isPrivateChat,
                viewModel.isTutorRole()
            )
        }
    }

    /**
     * Saves a non-empty draft so the next onCreateView can restore it; an empty input leaves any
     * earlier saved tag in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (chatFragmentBinding.includedFooter.messageInput.text?.isNotEmpty()!!) {
            LiveChatManager.tag = chatFragmentBinding.includedFooter.messageInput.text.toString()
        }
    }

    /**
     * Clears the saved draft once the fragment itself goes away, so a new fragment starts with an
     * empty input.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveChatManager.tag = ""
    }

    companion object {
        fun newInstance(): HMSChatFragment {
            return HMSChatFragment()
        }
    }

    /**
     * Every listed id produces the same updateAudioStatus(false) call; unlisted ids and a null
     * view do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clHeader,
            R.id.tvOptionMenuName,
            R.id.flFabNCount,
            R.id.llLiveClassFirstEmptyCase,
            R.id.llLiveClassEmpty,
            R.id.rvChat,
            R.id.containerPrivateChatLabel,
            R.id.tvTutorChatLabel,
            R.id.clPinnedChat,
            R.id.containerPinnedChats,
            R.id.llLiveSessionChatParent -> viewModel.updateAudioStatus(false)
        }
    }

    /**
     * Passed to the adapter as a callback and calls updateAudioStatus(false), the same call
     * onClick makes.
     */
    private fun closeChat() {
        viewModel.updateAudioStatus(false)
    }

    /**
     * Adapter option callback: a pin writes the chosen text to the session store and a block
     * writes the user to the session metadata; other event types are ignored.
     */
    private fun handleChatAction(event: ChatOptionClickEvent) {
        if (event is ChatOptionClickEvent.PinChatClickEvent) {
            viewModel.updatePinnedMessageInSessionStore(event.pinnedMessage)
        } else if (event is ChatOptionClickEvent.BlockUserClickEvent) {
            viewModel.updateBlockedUserHmsSessionMetaData(event.userId, event.userName)
        }
    }

    private fun resetEmojiIcon() {
        chatFragmentBinding.includedFooter.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    /**
     * Changes the existing params in place and reassigns them, which makes the view request a new
     * layout with the new size.
     */
    private fun setViewSize(view: View, size: Int) {
        view.layoutParams = view.layoutParams.apply {
            width = size
            height = size
        }
    }

    /**
     * Applies the same padding on all four sides.
     */
    private fun setViewPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * Creates a main-looper Handler and posts the update, so it runs on the main thread after the
     * current message has finished.
     */
    private fun postMetaDataUpdate(hmsMetaDataValues: HMSMetaDataValues) {
        Handler(Looper.getMainLooper()).post { updatePinnedAndPrivateChat(hmsMetaDataValues) }
    }

    /**
     * Switches the hand-raise button between three looks; only the idle branch may reset the
     * hand-raise status and isHandRaiseAllowed.
     */
    private fun updateHandRaiseIcon(handRaiseState: HandRaiseState) {
        // Skips the update when the LiveData delivers before the binding has been inflated.
        if (!::chatFragmentBinding.isInitialized) return
        when (handRaiseState) {
            // For a pending request the image is loaded with Glide and shown edge to edge with no
            // padding and no background.
            HandRaiseState.HR_REQ -> {
                showHandRaiseIcon = false
                setViewPadding(chatFragmentBinding.includedFooter.ibHandRaise, ViewUtils.dpToPx(0f))
                Glide.with(requireContext())
                    .load(R.drawable.ic_new_hand_raise_student_1)
                    .into(chatFragmentBinding.includedFooter.ibHandRaise)
                chatFragmentBinding.includedFooter.ibHandRaise.background = null
            }

            // When the request is accepted, the cancel drawable is shown, also with no padding and
            // no background.
            HandRaiseState.HR_ACC -> {
                showHandRaiseIcon = false
                setViewPadding(chatFragmentBinding.includedFooter.ibHandRaise, ViewUtils.dpToPx(0f))
                chatFragmentBinding.includedFooter.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_hand_raise_cancel)
                )
                chatFragmentBinding.includedFooter.ibHandRaise.background = null
            }

            else -> {
                showHandRaiseIcon = true
                // When hr is false, the view model is told the hand-raise status is false and the
                // flag is cleared before updateHandRaiseState recomputes it from
                // isHandRaiseActive.
                if (viewModel.getHmsMetaDataValues().hr.not()) {
                    viewModel.updateHandRaiseStatus(false)
                    isHandRaiseAllowed = false
                    updateHandRaiseState(handRaiseRequestSent = false)
                }
                setViewPadding(chatFragmentBinding.includedFooter.ibHandRaise, ViewUtils.dpToPx(12f))
                chatFragmentBinding.includedFooter.ibHandRaise.background = ContextCompat.getDrawable(requireContext(), R.drawable.liveclass_bg_rounded_blue)
                chatFragmentBinding.includedFooter.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_liveclass_hand_raise)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shown when a user taps the input while chat is disabled.
     */
    private fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * The update is passed on only when the adapter is a ChatMessageAdapter; otherwise nothing
     * happens.
     */
    private fun updateBlockedUsers(blockedUsers: ArrayList<String>) {
        if (chatFragmentBinding.rvChat.adapter != null) {
            if (chatFragmentBinding.rvChat.adapter is ChatMessageAdapter) {
                val adapter = chatFragmentBinding.rvChat.adapter as ChatMessageAdapter
                adapter.updateBlockedUsers(blockedUsers)
            }
        }
    }

    /**
     * Disabling blocks typing, the soft keyboard, emoji and send, and turns a tap on the input
     * into a toast. Enabling undoes all of that.
     */
    private fun updateChatInput(isChatDisabled: Boolean) {
        // Tutors' input is never changed by the chat on/off state.
        if (viewModel.isTutorRole()) return
        if (isChatDisabled) {
            chatFragmentBinding.includedFooter.ibEmoji.isClickable = false
            chatFragmentBinding.includedFooter.messageInput.isClickable = false
            chatFragmentBinding.includedFooter.messageInput.isCursorVisible = false
            chatFragmentBinding.includedFooter.messageInput.setShowSoftInputOnFocus(false)
            chatFragmentBinding.includedFooter.ibSend.isEnabled = false
            chatFragmentBinding.includedFooter.messageInput.setOnClickListener { showChatDisabledToast() }
        } else if (!viewModel.isBlockedUser(viewModel.dataManager.currentUserId.toString())) {
            chatFragmentBinding.includedFooter.ibEmoji.isClickable = true
            chatFragmentBinding.includedFooter.messageInput.isClickable = true
            chatFragmentBinding.includedFooter.messageInput.isCursorVisible = true
            chatFragmentBinding.includedFooter.messageInput.setShowSoftInputOnFocus(true)
            chatFragmentBinding.includedFooter.ibSend.isEnabled = true
            chatFragmentBinding.includedFooter.messageInput.setOnClickListener(null)
        }
    }

    /**
     * isHandRaiseAllowed becomes true when a hand raise is active and otherwise takes the
     * argument; the send/hand-raise choice uses the same rule.
     */
    private fun updateHandRaiseState(handRaiseRequestSent: Boolean) {
        // For example, an inactive hand raise with handRaiseRequestSent false gives
        // isHandRaiseAllowed false, and then updateSendAndHandRaise(false) shows the send button.
        isHandRaiseAllowed = if (viewModel.isHandRaiseActive()) true else handRaiseRequestSent
        if (handRaiseRequestSent) {
            updateSendAndHandRaise(true)
        } else {
            updateSendAndHandRaise(viewModel.isHandRaiseActive())
        }
    }

    /**
     * Resizes the footer for the expanded or collapsed chat. Expanded buttons are 48 dp with 12 dp
     * padding, leaving a 24 dp icon; collapsed buttons are 32 dp with 8.5 dp padding, leaving 15
     * dp.
     */
    private fun applyChatLayout(isChatVisible: Boolean) {
        val textSize: Float
        val parentPadding: Int
        val buttonSize: Int
        val iconPadding: Int
        if (isChatVisible) {
            textSize = 16f
            parentPadding = ViewUtils.dpToPx(16f)
            buttonSize = ViewUtils.dpToPx(48f)
            iconPadding = ViewUtils.dpToPx(12f)
        } else {
            parentPadding = ViewUtils.dpToPx(8f)
            buttonSize = ViewUtils.dpToPx(32f)
            iconPadding = ViewUtils.dpToPx(8.5f)
            textSize = 12f
        }
        setViewSize(chatFragmentBinding.includedFooter.ibEmoji, buttonSize)
        setViewSize(chatFragmentBinding.includedFooter.ibSend, buttonSize)
        setViewSize(chatFragmentBinding.includedFooter.ibHandRaise, buttonSize)
        setViewPadding(chatFragmentBinding.includedFooter.llMessageParent, parentPadding)
        setViewPadding(chatFragmentBinding.includedFooter.ibEmoji, iconPadding)
        // The hand-raise button gets the icon padding only when its plain icon is shown; the
        // request and accepted images keep zero padding.
        if (showHandRaiseIcon) {
            setViewPadding(chatFragmentBinding.includedFooter.ibHandRaise, iconPadding)
        } else {
            setViewPadding(chatFragmentBinding.includedFooter.ibHandRaise, ViewUtils.dpToPx(0f))
        }
        chatFragmentBinding.includedFooter.messageInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    // Shows the hand-raise button instead of send only when the input is empty and raising a hand is possible
    private fun updateSendAndHandRaise(isInputEmpty: Boolean) {
        // All five conditions must hold for hand raise: the flag, isChatAllowed, an empty input
        // field, the caller's isInputEmpty and canRaiseHand. If any one fails, the send button is
        // shown.
        if (isHandRaiseAllowed && viewModel.isChatAllowed()) {
            // The field text is checked in addition to the argument, so a caller passing true
            // cannot hide send while text is typed.
            if (chatFragmentBinding.includedFooter.messageInput.text.toString().isEmpty() && isInputEmpty && viewModel.canRaiseHand()) {
                chatFragmentBinding.includedFooter.ibSend.setGone()
                chatFragmentBinding.includedFooter.ibHandRaise.showIfHidden()
                return
            }
        }
        chatFragmentBinding.includedFooter.ibSend.showIfHidden()
        chatFragmentBinding.includedFooter.ibHandRaise.setGone()
    }

    /**
     * Passed to the adapter as a callback; it returns true only when userId equals the current
     * user's id in string form.
     */
    private fun isBlockedCurrentUser(userId: String): Boolean {
        return userId == viewModel.dataManager.currentUserId.toString()
    }

    /**
     * Decides from the view model's session list between the list, the one-time first-visit state
     * and the plain empty view.
     */
    private fun updateEmptyViews() {
        val size = viewModel.getOpenViduSessionList().size
        // Any message shows the list and hides both empty layouts.
        if (size > 0) {
            chatFragmentBinding.rvChat.showIfHidden()
            chatFragmentBinding.llLiveClassEmpty.setGone()
            chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
        } else if (!viewModel.dataManager.hasVisitedLiveChatsBefore) {
            viewModel.dataManager.hasVisitedLiveChatsBefore = true
            viewModel.setEmptyStateVisible(true)
            chatFragmentBinding.rvChat.setGone()
            chatFragmentBinding.llLiveClassEmpty.setGone()
            if (viewModel.isTutorRole()) {
                chatFragmentBinding.includedFooter.root.showIfHidden()
                chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
                chatFragmentBinding.includedChatIntro.root.setGone()
            } else {
                chatFragmentBinding.includedFooter.root.setGone()
                chatFragmentBinding.llLiveClassFirstEmptyCase.showIfHidden()
                chatFragmentBinding.includedChatIntro.root.showIfHidden()
            }
        } else {
            chatFragmentBinding.rvChat.setGone()
            chatFragmentBinding.llLiveClassEmpty.showIfHidden()
            chatFragmentBinding.llLiveClassFirstEmptyCase.setGone()
        }
    }
}
