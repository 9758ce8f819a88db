/*
 * Shows the live-session chat: a message list fed by the session view model and an input bar with
 * emoji, send and hand-raise buttons. Updates come from two sources. The LiveChatManager2
 * singleton reports input-disabled state, message updates and chat enabled. The activity-scoped
 * view model reports metadata, screen share and hand-raise LiveData. Each update toggles the
 * input, blocked, intro, pinned and empty-state layouts. The fields isHandRaised and canRaiseHand
 * are shared between these observers and updateSendButtonVisibility, and so are the scroll fields
 * unreadCount, isScrolledUp and isAutoScrolling. The typed draft is kept in
 * LiveChatManager2.draftMessage while the view is recreated, and it is cleared when the fragment
 * itself is destroyed.
 */
package app.chat.fragment

import android.graphics.Color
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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionEvent as MessageType
import app.chat.event.ChatOptionClickEvent as ChatOption
import messaging.HmsChatManager as ChatMessageSender
import app.common.gone
import app.common.isTrue
import app.common.orFalse
import app.common.visible
import app.di.providers.BaseViewModel
import app.di.providers.LiveSessionViewModel2
import app.result.ChatEnabledEvent as ChatAccessEvent
import app.result.ChatDisabledEvent
import app.livechat.LiveChatManager2
import liveclass.HandRaiseState
import app.session.SessionTracker
import app.ui.binding.ChatBindingBase
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import app.chat.adapter.ChatMessageAdapter as ChatRVAdapter
import app.livechat.chatEnabled
import app.livechat.draftMessage
import app.livechat.eventBus
import app.livechat.inputDisabledFlag
import app.livechat.inputDisabledState
import app.livechat.messageUpdates
import app.livechat.messages
import app.livechat.send
import app.livechat.sendMessage
import app.livechat.updatedPosition
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.VibrationUtils
import co.valmera.app.utils.ViewUtils
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup

/**
 * Implements View.OnClickListener so that the containers registered in setUpClickListeners can
 * share one onClick, which hides the chat options.
 */
class ChatFragment : Fragment(), View.OnClickListener {

    /**
     * The view model is scoped to the activity, so this fragment shares one LiveSessionViewModel2
     * instance with its host. The first access calls requireActivity, so it must happen while the
     * fragment is attached.
     */
    private val viewModelLazy = lazy {
        requireActivity().let { activity ->
            ViewModelProvider(activity)[LiveSessionViewModel2::class.java]
        }
    }
    
    private val viewModel: LiveSessionViewModel2 by viewModelLazy

    /**
     * Set at the end of handleHandRaiseState. It is false while a hand raise is requested or
     * accepted, and applyInputBarLayout then keeps the hand-raise button's padding at 0 instead of
     * the icon padding.
     */
    private var canRaiseHand = true
    private lateinit var emojiPopup: EmojiPopup
    private lateinit var chatFragmentBinding: ChatBindingBase
    private lateinit var chatViewModel: BaseViewModel
    /**
     * Counts messages that arrive while the list is scrolled up. updateChatListOnMain increments
     * it, the scroll listener resets it to 0 when the last item is visible at rest, and it is
     * displayed capped as "99+".
     */
    private var unreadCount = 0
    /**
     * Set true by the scroll listener when a scroll stops above the last message and no
     * auto-scroll is running. While it is true, new messages bump the unread counter instead of
     * scrolling the list.
     */
    private var isScrolledUp = false
    /**
     * Raised by updateChatListOnMain before a smooth scroll. While it is set, the scroll listener
     * does not treat the intermediate positions as the user scrolling up. It is cleared once the
     * last item is reached at rest.
     */
    private var isAutoScrolling = false

    /**
     * This is the first condition updateSendButtonVisibility checks before it swaps send for hand
     * raise. It is written by the metadata blocked handling, applyHandRaiseState and the idle
     * branch of handleHandRaiseState.
     */
    private var isHandRaised = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created here because onCreateView binds it into the layout, so it must exist before the
        // view is inflated.
        chatViewModel = ViewModelProvider(requireActivity())[BaseViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        chatFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.chat_fragment, container, false)
        chatFragmentBinding.setChatViewModel(chatViewModel)
        // A lifecycle owner is required for LiveData used in the layout's binding expressions to
        // update the views.
        chatFragmentBinding.lifecycleOwner = this
        // The order matters here. The click listeners, the recycler and the observers are set up
        // before setupEmojiPopup, and the emoji click handler reads the lateinit emojiPopup only
        // when tapped. The popup is built before the view is returned.
        setUpClickListeners()
        setupChatRecyclerView()
        observeChatState()
        observeViewModels()
        setupEmojiPopup()
        // Restores the draft saved by onDestroyView. Setting the text fires the TextWatcher added
        // in observeViewModels, so the send icon and text colours match the restored text.
        if (LiveChatManager2.draftMessage.isNotEmpty()) {
            chatFragmentBinding.layoutChatInput.etMessage.setText(LiveChatManager2.draftMessage)
        }
        // Applies the current metadata synchronously so that the pinned message, private label and
        // blocked users are correct before any observer fires.
        applySessionMetaData(viewModel.sessionMetaData())
        // Collapsing is always reported to the view model first. The expanded flag is then cleared
        // only if the fragment is still attached.
        chatFragmentBinding.viewCollapseChat.setOnClickListener {
            viewModel.onChatCollapsed("ChatFragment")
            // The expanded state is cleared only when isAdded holds. The collapse event is reported
            // either way.
            if (isAdded) {
                viewModel.setChatExpanded(false)
            }
        }
        observeChatDisabled()
        // While the chat lock is shown, the lock layout replaces the message row. A tap is
        // tracked, vibrates for 100 ms and clears the lock flag in the view model. The observers
        // in observeChatDisabled and the metadata blocked handling return early while this lock
        // view is visible.
        if (viewModel.isChatLockShown().orFalse()) {
            val chatInput = chatFragmentBinding.layoutChatInput
            chatInput.llChatLocked?.visible()
            chatInput.llMessageParent.gone()
            chatInput.llChatLocked?.setOnClickListener {
                viewModel.sessionTracker()?.track(SessionTracker.Type.CHAT, viewModel.trackerInfo())
                VibrationUtils.vibrate(requireContext(), 100L)
                viewModel.setChatLockShown(false)
            }
        }
        return chatFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag on tvReadMore holds the expanded state. A null tag counts as collapsed, so the
        // first tap expands the pinned text to 4 scrollable lines, and the next tap returns it to
        // 1 line without scrolling.
        chatFragmentBinding.tvReadMore.setOnClickListener {
            if (chatFragmentBinding.tvReadMore.tag as? Boolean == true) {
                chatFragmentBinding.tvPinnedMessage.movementMethod = null
                chatFragmentBinding.tvPinnedMessage.maxLines = 1
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_more)
                chatFragmentBinding.tvReadMore.tag = false
            } else {
                chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
                chatFragmentBinding.tvPinnedMessage.maxLines = 4
                chatFragmentBinding.tvReadMore.text = getString(R.string.live_class_read_less)
                chatFragmentBinding.tvReadMore.tag = true
            }
        }
        // Only tutors get the close control. Closing sends an empty pinned message to the view
        // model and hides the container locally without waiting for a metadata update.
        if (viewModel.isTutor()) {
            chatFragmentBinding.icClosePinnedMessage.visible()
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                viewModel.pinMessage("")
                chatFragmentBinding.containerPinnedChats.gone()
            }
        } else {
            chatFragmentBinding.icClosePinnedMessage.gone()
        }
        // Once the user has visited live chats, the intro is never requested again by this
        // fragment, though refreshEmptyState can still set it on a first visit.
        if (viewModel.dataManager().hasVisitedLiveChatsBefore) {
            viewModel.setShowChatIntro(false)
        }
        // Metadata-driven UI is skipped in direct chat mode, and so is the hand-raise observer in
        // observeViewModels.
        if (!viewModel.isDirectChatMode()) {
            observeChatMetaData()
        }
        // Empty-state views are decided once here and again on each message update while isAdded
        // holds.
        refreshEmptyState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The draft is overwritten only when the input has text. An empty input leaves any earlier
        // draft in LiveChatManager2 as it was.
        if (chatFragmentBinding.layoutChatInput.etMessage.text?.isNotEmpty()!!) {
            LiveChatManager2.draftMessage =
                chatFragmentBinding.layoutChatInput.etMessage.text.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here means a new fragment instance starts with an empty input, while view
        // recreation within the same instance keeps the draft.
        LiveChatManager2.draftMessage = ""
    }

    /**
     * Given to the adapter so it can tell the user's own messages apart. The current user id is
     * compared through its string form.
     */
    private fun isCurrentUserId(senderId: String) =
        senderId == viewModel.dataManager().currentUserId.toString()

    private fun closeChatOptions() {
        viewModel.setChatOptionsVisible(false)
    }

    /**
     * Only pin and block-user options are acted on here. Any other option subtype is ignored.
     */
    private fun onChatOptionSelected(option: ChatOption) {
        if (option is ChatOption.PinChatClickEvent) {
            viewModel.pinMessage(option.pinnedMessage)
        } else if (option is ChatOption.BlockUserClickEvent) {
            viewModel.onUserAction(option.userId, option.userName)
        }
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

    private fun observeChatState() {
        // The isAdded guard drops updates delivered while the fragment is detaching, because
        // setInputDisabled touches the binding and the view model.
        LiveChatManager2.getInstance().inputDisabledState().observe(viewLifecycleOwner) { isDisabled ->
            if (isAdded) {
                setInputDisabled(isDisabled)
            }
        }
        // The empty-state views are refreshed before the list notification is posted. Both
        // notifications go through runOnUiThread, which runs the block immediately when it is
        // already called on the main thread.
        LiveChatManager2.getInstance().messageUpdates().observe(viewLifecycleOwner) {
            if (isAdded) {
                refreshEmptyState()
            }
            // true means the list changed, so the new tail is inserted and may be scrolled to.
            // false means one item was removed at the manager's updatedPosition().
            if(it) {
                requireActivity().runOnUiThread{ updateChatListOnMain() }
            }
            else{
                requireActivity().runOnUiThread { updateChatItemOnMain() }
            }
        }
    }

    /**
     * Does nothing while the chat lock view is visible, for tutors, and for users in the view
     * model's blocked list, whose layout is driven by the metadata blocked handling. Otherwise
     * enabled shows the input, and disabled shows the blocked layout with the chat-disabled text.
     */
    fun observeChatDisabled() {
        LiveChatManager2.getInstance().chatEnabled().observe(viewLifecycleOwner) { isEnabled ->

            if (chatFragmentBinding.layoutChatInput.llChatLocked?.isVisible.isTrue()) return@observe
            if (viewModel.isTutor()
                || viewModel.isUserBlocked(viewModel.dataManager().currentUserId.toString())
            ) return@observe

            if (isEnabled) {
                chatFragmentBinding.layoutChatBlocked.root.gone()
                chatFragmentBinding.layoutChatInput.root.visible()
            } else {
                chatFragmentBinding.layoutChatBlocked.root.visible()
                chatFragmentBinding.layoutChatBlocked.tvChatBlocked.text = getString(R.string.chat_disabled)
                chatFragmentBinding.layoutChatInput.root.gone()
            }
        }
    }

    /**
     * Two streams feed this method. metaDataUpdates is deferred to the main looper and handled by
     * applySessionMetaData, which uses the tutor label text. metaDataChanges is handled inline,
     * where the private label uses the student text and the blocked list also drives layout and
     * hand-raise state.
     */
    fun observeChatMetaData() {
        viewModel.metaDataUpdates().observe(viewLifecycleOwner) { metaData ->
            postMetaDataUpdateLater(metaData)
        }
        viewModel.metaDataChanges().observe(viewLifecycleOwner) { metaData ->
            metaData?.pin?.let {
                if (it.m.isNotEmpty()) {
                    chatFragmentBinding.setPinnedMessage(it.m)
                    // Pin times that already end in AM or PM are shown as they are. Any other
                    // value is parsed as a Long timestamp and formatted, so it must be numeric, or
                    // toLong throws.
                    var time =
                        if (it.t.endsWith("PM") || it.t.endsWith("AM")) it.t
                        else DateUtils2.getTimeChatFormat(it.t.toLong(), DateUtils2.CHAT_TIME_FORMAT)
                    chatFragmentBinding.setPinnedTime(time)
                    chatFragmentBinding.tvTimeStamp.visible()
                    chatFragmentBinding.containerPinnedChats.visible()
                } else chatFragmentBinding.containerPinnedChats.gone()
            }
            // A private chat session always enables the private label. Otherwise the metadata pc
            // flag decides, and a null pc leaves the current label and flag unchanged.
            if (viewModel.isPrivateChatSession()) {
                AppLogger.d(TAG, "observeChangeInSessionMetaDataValues: pcSession true")
                viewModel.setPrivateChatEnabled(true)
                chatFragmentBinding.containerPrivateChatLabel.visible()
                chatFragmentBinding.tvPrivateChatLabel.text = getString(R.string.private_chat_label_text_for_student)
            } else {
                AppLogger.d("##", "observeChangeInSessionMetaDataValues: pcSession false")
                metaData?.pc?.let {
                    if (it) {
                        viewModel.setPrivateChatEnabled(true)
                        chatFragmentBinding.containerPrivateChatLabel.visible()
                        chatFragmentBinding.tvPrivateChatLabel.text =
                            getString(R.string.private_chat_label_text_for_student)
                    } else {
                        viewModel.setPrivateChatEnabled(false)
                        chatFragmentBinding.containerPrivateChatLabel.gone()
                    }
                }
            }
            metaData?.apply {
                // Students only: the chat flag is turned into an enable or disable event on the
                // manager's event bus. Tutors never send these events from here.
                if (!viewModel.isTutor()) {
                    if (this.chat) (LiveChatManager2.getInstance().eventBus()
                        .send(ChatAccessEvent()))
                    else LiveChatManager2.getInstance()
                        .eventBus().send(ChatDisabledEvent())
                }
                this.blocked?.apply {
                    // return@observe leaves the whole observer, not only this block. While the
                    // lock view is visible, the send-button, input-disabled, adapter and
                    // hand-raise updates below are all skipped for this emission.
                    if (chatFragmentBinding.layoutChatInput.llChatLocked?.isVisible.isTrue()) return@observe
                    val isBlocked = contains(viewModel.dataManager().currentUserId.toString())
                    // A blocked user sees only the blocked layout, and the hand raise is turned
                    // off. An unblocked user sees either the intro or the input, depending on
                    // shouldShowChatIntro. isHandRaised becomes true only when hand raise is
                    // enabled; otherwise it keeps its previous value.
                    if (isBlocked) {
                        chatFragmentBinding.layoutChatBlocked.root.visible()
                        chatFragmentBinding.layoutChatInput.root.gone()
                        isHandRaised = false
                        chatFragmentBinding.layoutStartChat.root.gone()
                    }
                    else {
                        chatFragmentBinding.layoutChatBlocked.root.gone()
                        if (viewModel.shouldShowChatIntro()){
                            chatFragmentBinding.layoutChatInput.root.gone()
                            chatFragmentBinding.layoutStartChat.root.visible()

                        }
                        else{

                            chatFragmentBinding.layoutChatInput.root.visible()
                            chatFragmentBinding.layoutStartChat.root.gone()
                        }
                        if (viewModel.isHandRaiseEnabled()) {
                            isHandRaised = true
                        }
                    }
                    // The hand-raise button may be shown only when the current user is not in the
                    // blocked list.
                    updateSendButtonVisibility(!contains(viewModel.dataManager().currentUserId.toString()))
                    // The input-disabled flag is applied again after the visibility changes above,
                    // so the enabled state of the input matches the manager's flag.
                    if (LiveChatManager2.getInstance().inputDisabledFlag().get()) setInputDisabled(true) else setInputDisabled(
                        false
                    )
                    updateBlockedUsers(this)
                }
                // This runs only when metadata is non-null and the lock check above did not
                // return, and it feeds the hr flag into the send/hand-raise toggle.
                applyHandRaiseState(this.hr)
            }
    }
    }

    private fun observeViewModels() {
        // For students whose chat is not active, the first tap expands the chat instead of opening
        // the popup. Otherwise the icon is set to the mode the toggle is about to leave: the
        // keyboard icon while the popup opens, and the emoji icon when it closes. The dismiss
        // listener also resets it.
        chatFragmentBinding.layoutChatInput.ibEmoji.setOnClickListener { view ->
            val emojiButton = view as ImageButton
            AppLogger.d("@@", "setUpListeners: ")
            if (!viewModel.isChatActive() && !viewModel.isTutor()) {
                viewModel.setChatExpanded(true)
            } else {
                if (emojiPopup.isShowing) {
                    emojiButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    emojiButton.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.toggle()
            }
        }
        // Ignored when the fragment is detached, for tutors, or while input is disabled. Screen
        // share switches to a plain white panel without the header and reapplies hand-raise from
        // session metadata. The normal mode restores the rounded background and header and forces
        // send back. setBackgroundResource(0) clears the drawable before the colour is set.
        viewModel.screenShareState().observe(viewLifecycleOwner) { screenshare ->
            if (!isAdded || viewModel.isTutor() || LiveChatManager2.getInstance().inputDisabledFlag().get()) return@observe
            if (screenshare) {


                chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(0)
                context?.let {
                    chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(
                        ContextCompat.getColor(
                            it, R.color.white
                        )
                    )
                }

                chatFragmentBinding.clHeader.gone()
                chatFragmentBinding.view3.gone()
                val handRaised=viewModel.sessionMetaData().hr

                applyHandRaiseState(handRaised)
            } else {
                chatFragmentBinding.llLiveSessionChatParent.setBackgroundColor(Color.TRANSPARENT)
                chatFragmentBinding.llLiveSessionChatParent.setBackgroundResource(R.drawable.less_rounded_corners)
                chatFragmentBinding.clHeader.visible()
                chatFragmentBinding.view3.visible()

                updateSendButtonVisibility(false)
            }
            applyInputBarLayout(screenshare)
        }

        if (!viewModel.isDirectChatMode()) {

            viewModel.handRaiseState().observe(viewLifecycleOwner) { state ->
                handleHandRaiseState(state)
            }
        }
        // The view model's visibility flag is only one input to the check, which also needs
        // isHandRaised, an active chat, empty text and hand raise enabled.
        viewModel.handRaiseVisibility().observe(viewLifecycleOwner) { canShowHandRaise ->
            updateSendButtonVisibility(canShowHandRaise)
        }
        // Example with 10 messages: if the scroll stops with index 9 visible, the fab and counter
        // are hidden and all scroll state resets. If index 6 is visible and no auto-scroll is
        // running, the fab shows and isScrolledUp is set. With an empty list,
        // findLastVisibleItemPosition returns -1, which equals size - 1, so an idle state counts
        // as the bottom.
        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e(TAG, "Current state is: $newState")

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    val currentPosition = it.findLastVisibleItemPosition()
                    Log.e(TAG, "Current position is: $currentPosition")
                    if (LiveChatManager2.getInstance().messages().size - 1 == currentPosition && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        chatFragmentBinding.fabScrollToBottom.visibility = View.GONE
                        chatFragmentBinding.tvNewMessageCount.visibility = View.GONE
                        isScrolledUp = false
                        isAutoScrolling = false
                        unreadCount = 0
                    } else if (currentPosition < LiveChatManager2.getInstance()
                            .messages().size && !isAutoScrolling
                    ) {
                        chatFragmentBinding.fabScrollToBottom.visibility = View.VISIBLE
                        isScrolledUp = true
                    }
                }
            }

        })

        // Applies the value the manager already holds right away. A null value leaves the input as
        // it is until the observer delivers one.
        LiveChatManager2.getInstance().inputDisabledState().value?.let { isDisabled ->
            setInputDisabled(isDisabled)
        }

        // Non-empty text gets the active send icon and dark colours. Empty text gets the disabled
        // icon and grey colours. Only empty text lets updateSendButtonVisibility offer the
        // hand-raise button instead of send.
        chatFragmentBinding.layoutChatInput.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length
                if (length!! > 0) {
                    chatFragmentBinding.layoutChatInput.ibSend.setImageResource(R.drawable.ic_new_send_active)

                    context?.let {
                        chatFragmentBinding.layoutChatInput.etMessage.setHintTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_0A1629
                            )
                        )
                        chatFragmentBinding.layoutChatInput.etMessage.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.color_0A1629
                            )
                        )
                    }
                } else {
                    chatFragmentBinding.layoutChatInput.ibSend.setImageResource(R.drawable.ic_new_send_disabled)

                    context?.let {
                        chatFragmentBinding.layoutChatInput.etMessage.setHintTextColor(
                            ContextCompat.getColor(
                                it, R.color.colorGray
                            )
                        )
                        chatFragmentBinding.layoutChatInput.etMessage.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.colorSecondaryText
                            )
                        )
                    }
                }
                updateSendButtonVisibility(s!!.isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The text is trimmed, so input with only whitespace is not sent, but the input is cleared
        // either way. Direct mode sends through LiveChatManager2. Otherwise an outgoing message is
        // sent privately when the session is private or the metadata pc flag is set.
        chatFragmentBinding.layoutChatInput.ibSend.setOnClickListener {

            val str =
                chatFragmentBinding.layoutChatInput.etMessage.text.toString()
                    .trim()
            if (str.isNotEmpty()) {
                requireActivity().runOnUiThread {
                    if (viewModel.isDirectChatMode()) {
                        LiveChatManager2.getInstance().sendMessage(str)
                    } else {
                        val isPrivate =
                            if (viewModel.isPrivateChatSession()) true else viewModel.sessionMetaData().pc
                        ChatMessageSender.sendMessage(
                            Messages(
                                "", str, "", MessageType.OUTGOING_MESSAGE.ordinal, "", false
                            ),
                            isPrivate,
                            viewModel.isTutor()
                        )
                    }
                }
            }
            chatFragmentBinding.layoutChatInput.etMessage.setText("")
        }

        // Jumps straight to the last message. The scroll listener then resets the fab, counter and
        // scroll flags when the list settles at the bottom.
        chatFragmentBinding.fabScrollToBottom.setOnClickListener {
            chatFragmentBinding.rvChat.scrollToPosition(LiveChatManager2.getInstance().messages().size - 1)
        }

        // Taps on the message input are reported to the session view model
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Students are expanded to the full chat on tap unless input is disabled. The result
            // from super lets the tap reach the EditText.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                viewModel.onChatInputTapped("ChatFragment")
                if (!viewModel.isTutor() && !LiveChatManager2.getInstance()
                        .inputDisabledFlag().get()
                ) viewModel.setChatExpanded(true)
                return super.onSingleTapUp(e)
            }

            // Returning true makes the touch listener consume this event, so the EditText does not
            // handle the double tap itself.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                AppLogger.d("LiveSessionActivity", "onDoubleTap: " + e.action)
                viewModel.onChatInputTapped("ChatFragment")
                return true
            }
        }

        val gDetector = GestureDetector(requireContext(), gestureListener)

        chatFragmentBinding.layoutChatInput.etMessage.setOnTouchListener { _, event ->
            gDetector.onTouchEvent(event)
        }

        // Tutors only: the label is hidden while the state is enabled and shown while it is
        // disabled.
        viewModel.tutorChatLabelState().observe(viewLifecycleOwner) { isEnabled ->
            if (viewModel.isTutor()) {
                if (isEnabled) chatFragmentBinding.containerTutorChatLabel.gone() else chatFragmentBinding.containerTutorChatLabel.visible()
            }
        }
        // Leaving the intro swaps it for the input. The empty-chat placeholder is shown only when
        // the manager holds no messages.
        chatFragmentBinding.layoutStartChat.btnStartChat.setOnClickListener {
            chatFragmentBinding.layoutStartChat.root.gone()
            chatFragmentBinding.layoutChatInput.root.visible()
            chatFragmentBinding.llLiveClassEmpty.visible()
            chatFragmentBinding.llLiveClassFirstEmptyCase.gone()
            if (LiveChatManager2.getInstance().messages().size > 0) {
                chatFragmentBinding.llLiveClassEmpty.gone()
            }
            viewModel.setShowChatIntro(false)
        }
        // Reports the hand-raise tap to the view model and sends an analytics event carrying the
        // current user id as student_id.
        chatFragmentBinding.layoutChatInput.ibHandRaise.setOnClickListener {
            viewModel.onHandRaiseClicked(false)
            val map = HashMap<String, Any>()
            map["student_id"] = viewModel.dataManager().currentUserId
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "live_class_hand_raise",
                map,
                requireContext()
            )
        }
    }

    /**
     * Returns early if called before onCreateView has created the binding. HR_REQ shows the
     * requested icon through Glide, and HR_ACC shows the cancel icon. Both have no padding and no
     * background and block raising. Any other state restores the 12 dp padded blue button. If
     * metadata hr is off, it also turns hand raise off in the view model and locally.
     */
    private fun handleHandRaiseState(state: HandRaiseState) {
        if (!::chatFragmentBinding.isInitialized) return
        var canRaise = true
        when (state) {
            HandRaiseState.HR_REQ -> {
                setUniformPadding(chatFragmentBinding.layoutChatInput.ibHandRaise, ViewUtils.dpToPx(0f))
                Glide.with(requireContext())
                    .load(R.drawable.ic_new_hand_raise_student_1)
                    .into(chatFragmentBinding.layoutChatInput.ibHandRaise)
                chatFragmentBinding.layoutChatInput.ibHandRaise.background = null
                canRaise = false
            }

            HandRaiseState.HR_ACC -> {
                setUniformPadding(chatFragmentBinding.layoutChatInput.ibHandRaise, ViewUtils.dpToPx(0f))
                chatFragmentBinding.layoutChatInput.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_hand_raise_cancel)
                )
                chatFragmentBinding.layoutChatInput.ibHandRaise.background = null
                canRaise = false
            }

            else -> {
                if (!viewModel.sessionMetaData().hr) {
                    viewModel.updateHandRaise(false)
                    isHandRaised = false
                    applyHandRaiseState(false)
                }
                setUniformPadding(chatFragmentBinding.layoutChatInput.ibHandRaise, ViewUtils.dpToPx(12f))
                chatFragmentBinding.layoutChatInput.ibHandRaise.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.liveclass_bg_rounded_blue)
                chatFragmentBinding.layoutChatInput.ibHandRaise.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_liveclass_hand_raise)
                )
            }
        }
        // Recorded so that later calls to applyInputBarLayout keep the 0 padding used for the
        // request and accepted icons.
        canRaiseHand = canRaise
    }

    /**
     * Posting to the main looper defers the work until the current main-thread message has
     * finished, so the metadata is applied outside the LiveData dispatch.
     */
    private fun postMetaDataUpdateLater(values: HMSMetaDataValues) {
        Handler(Looper.getMainLooper()).post { applySessionMetaData(values) }
    }

    /**
     * Also called directly from onCreateView with the current metadata. The pinned time follows
     * the same AM/PM-or-timestamp rule as observeChatMetaData. The private label uses the tutor
     * text, and a private session forces it on even when pc is false. The blocked list only
     * updates the adapter here.
     */
    fun applySessionMetaData(metaData: HMSMetaDataValues) {
        metaData.pin?.let {
            if (it.m.isNotEmpty()) {
                chatFragmentBinding.setPinnedMessage(it.m)
                var time =
                    if (it.t.endsWith("PM") || it.t.endsWith("AM")) it.t
                    else DateUtils2.getTimeChatFormat(it.t.toLong(), DateUtils2.CHAT_TIME_FORMAT)
                chatFragmentBinding.setPinnedTime(time)
                chatFragmentBinding.tvTimeStamp.visible()
                chatFragmentBinding.containerPinnedChats.visible()
            } else chatFragmentBinding.containerPinnedChats.gone()
        }
        if (metaData.pc) {
            viewModel.setPrivateChatEnabled(true)
            chatFragmentBinding.containerPrivateChatLabel.visible()
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        } else {
            viewModel.setPrivateChatEnabled(false)
            chatFragmentBinding.containerPrivateChatLabel.gone()
        }
        metaData.blocked?.let { updateBlockedUsers(it) }
        if (viewModel.isPrivateChatSession()) {
            AppLogger.d(TAG, "observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setPrivateChatEnabled(true)
            chatFragmentBinding.containerPrivateChatLabel.visible()
            chatFragmentBinding.tvPrivateChatLabel.text =
                getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    /**
     * Tutors are never disabled. Disabling makes the input inert, and a tap on it shows a toast.
     * Enabling restores it only for users not in the blocked list; for a blocked user a false
     * value changes nothing.
     */
    private fun setInputDisabled(isDisabled: Boolean) {
        if (viewModel.isTutor()) return
        if (isDisabled) {
            chatFragmentBinding.layoutChatInput.ibEmoji.isClickable = false
            chatFragmentBinding.layoutChatInput.etMessage.isClickable = false
            chatFragmentBinding.layoutChatInput.etMessage.isCursorVisible = false
            chatFragmentBinding.layoutChatInput.etMessage.showSoftInputOnFocus = false
            chatFragmentBinding.layoutChatInput.ibSend.isEnabled = false
            chatFragmentBinding.layoutChatInput.etMessage.setOnClickListener { showChatDisabledToast() }
        } else if (!viewModel.isUserBlocked(viewModel.dataManager().currentUserId.toString())) {
            chatFragmentBinding.layoutChatInput.ibEmoji.isClickable = true
            chatFragmentBinding.layoutChatInput.etMessage.isClickable = true
            chatFragmentBinding.layoutChatInput.etMessage.isCursorVisible = true
            chatFragmentBinding.layoutChatInput.etMessage.showSoftInputOnFocus = true
            chatFragmentBinding.layoutChatInput.ibSend.isEnabled = true
            chatFragmentBinding.layoutChatInput.etMessage.setOnClickListener(null)
        }
    }

    /**
     * A pending hand-raise request keeps isHandRaised true whatever the argument is. Example:
     * isHandRaise false with a request pending gives isHandRaised true and a visibility argument
     * of true, so the hand-raise button can still show.
     */
    private fun applyHandRaiseState(isHandRaise: Boolean) {
        isHandRaised = if (viewModel.isHandRaiseRequested()) true else isHandRaise
        if (isHandRaise) {
            updateSendButtonVisibility(true)
        } else {
            updateSendButtonVisibility(viewModel.isHandRaiseRequested())
        }
    }

    // Shows the hand raise button instead of send while the input is empty
    private fun updateSendButtonVisibility(canShowHandRaise: Boolean) = when {
        // Hand raise replaces send only when all five conditions hold: isHandRaised, an active
        // chat, empty input text, the caller's flag and hand raise enabled. If any one fails, send
        // is shown.
        isHandRaised && viewModel.isChatActive() && chatFragmentBinding.layoutChatInput.etMessage.text.toString().isEmpty() && canShowHandRaise && viewModel.isHandRaiseEnabled() -> {
            chatFragmentBinding.layoutChatInput.ibSend.gone()
            chatFragmentBinding.layoutChatInput.ibHandRaise.visible()
        }

        else -> {
            chatFragmentBinding.layoutChatInput.ibSend.visible()
            chatFragmentBinding.layoutChatInput.ibHandRaise.gone()
        }
    }

    /**
     * Screen share uses 16 sp text, 16 dp row padding, 48 dp icons and 12 dp icon padding.
     * Otherwise the values are 12 sp, 8 dp, 32 dp and 8.5 dp. The hand-raise icon keeps 0 padding
     * while canRaiseHand is false.
     */
    private fun applyInputBarLayout(isScreenShareActive: Boolean) {
        val textSize: Float
        val padding: Int
        val iconSize: Int
        val iconPadding: Int
        if (isScreenShareActive) {
            textSize = 16f
            padding = ViewUtils.dpToPx(16f)
            iconSize = ViewUtils.dpToPx(48f)
            iconPadding = ViewUtils.dpToPx(12f)
        } else {
            padding = ViewUtils.dpToPx(8f)
            iconSize = ViewUtils.dpToPx(32f)
            iconPadding = ViewUtils.dpToPx(8.5f)
            textSize = 12f
        }
        chatFragmentBinding.layoutChatInput.apply {
            setViewSize(ibEmoji, iconSize)
            setViewSize(ibSend, iconSize)
            setViewSize(ibHandRaise, iconSize)
            setUniformPadding(llMessageParent, padding)
            setUniformPadding(ibEmoji, iconPadding)
            if (canRaiseHand){
                setUniformPadding(ibHandRaise, iconPadding)
            }else{
                setUniformPadding(ibHandRaise, ViewUtils.dpToPx(0f))
            }
            etMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    /**
     * Every registered container closes the chat options. Clicks from unlisted views, or a null
     * view, fall through with no effect.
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
            R.id.llLiveSessionChatParent -> viewModel.setChatOptionsVisible(false)
        }
    }

    /**
     * Changes the existing layout params and assigns them back so the view lays itself out again.
     * The view must already have layout params, as inflated views do.
     */
    fun setViewSize(view: View, size: Int) {
        view.layoutParams = view.layoutParams.apply {
            height = size
            width = size
        }
    }

    fun setUniformPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * The popup measures against the binding root and types into etMessage. Dismissing it restores
     * the emoji icon, so the toggle icon stays correct when the popup closes some other way.
     */
    fun setupEmojiPopup() {
        emojiPopup =
            EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
                .setOnEmojiPopupDismissListener { resetEmojiIcon() }.build(chatFragmentBinding.layoutChatInput.etMessage)
    }

    fun resetEmojiIcon() {
        chatFragmentBinding.layoutChatInput.ibEmoji.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * Scrolled up: the counter grows, so 100 unread messages show "99+". At the bottom:
     * isAutoScrolling is set before a smooth scroll to the last index, which is skipped if the
     * list is empty.
     */
    private fun updateChatListOnMain() {
        // Notifies an insert at the last index, as called after the message is already in the list.
        chatFragmentBinding.rvChat.adapter?.notifyItemInserted(LiveChatManager2.getInstance().messages().size - 1)
        if (isScrolledUp) {
            unreadCount += 1
            chatFragmentBinding.tvNewMessageCount.text =
                if (unreadCount > 99) "99+" else unreadCount.toString()
            chatFragmentBinding.tvNewMessageCount.visibility = View.VISIBLE
        } else {
            isAutoScrolling = true
            val lastPosition = LiveChatManager2.getInstance().messages().size - 1
            if (lastPosition >= 0) {
                chatFragmentBinding.rvChat.smoothScrollToPosition(lastPosition)
            }
        }
    }

    /**
     * The manager's updatedPosition() must still hold the index of the removed item when this
     * runs.
     */
    private fun updateChatItemOnMain() {
        chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(LiveChatManager2.getInstance().updatedPosition())
    }

    /**
     * The adapter reads the view model's chatMessages list, while the scroll code uses the
     * manager's messages() size. The callbacks let the adapter test message ownership, report
     * option choices and close the options.
     */
    private fun setupChatRecyclerView() {
        chatFragmentBinding.rvChat.layoutManager = LinearLayoutManager(requireActivity())
        chatFragmentBinding.rvChat.adapter = ChatRVAdapter(
            viewModel.chatMessages(),
            viewModel.isTutor(),
            ArrayList(),
            childFragmentManager,
            ::isCurrentUserId,
            ::onChatOptionSelected,
            ::closeChatOptions
            , viewModel.isDirectChatMode()
        )

        // Scroll to updated latest message while the screen loading up
        chatFragmentBinding.rvChat.postDelayed({
            // postDelayed with 0 runs after the current main-thread work, once the adapter has
            // been attached.
            chatFragmentBinding.rvChat.scrollToPosition(LiveChatManager2.getInstance().messages().size - 1)
        }, 0L)
    }

    /**
     * A non-empty list shows the recycler. An empty list on the first visit marks the visit in the
     * data manager and requests the intro. Tutors then see the input, and students see the
     * first-visit intro and start button. Any later empty state shows only the plain empty
     * placeholder.
     */
    private fun refreshEmptyState() {
        val messages = viewModel.chatMessages()
        if (messages.isNotEmpty()) {
            chatFragmentBinding.rvChat.visible()
            chatFragmentBinding.llLiveClassEmpty.gone()
            chatFragmentBinding.llLiveClassFirstEmptyCase.gone()
        } else {
            if (!viewModel.dataManager().hasVisitedLiveChatsBefore) {
                viewModel.dataManager().hasVisitedLiveChatsBefore = true
                viewModel.setShowChatIntro(true)
                chatFragmentBinding.rvChat.gone()
                chatFragmentBinding.llLiveClassEmpty.gone()
                if (viewModel.isTutor()) {
                    chatFragmentBinding.layoutChatInput.root.visible()
                    chatFragmentBinding.llLiveClassFirstEmptyCase.gone()
                    chatFragmentBinding.layoutStartChat.root.gone()
                } else {
                    chatFragmentBinding.layoutChatInput.root.gone()
                    chatFragmentBinding.llLiveClassFirstEmptyCase.visible()
                    chatFragmentBinding.layoutStartChat.root.visible()
                }
            } else {
                chatFragmentBinding.rvChat.gone()
                chatFragmentBinding.llLiveClassEmpty.visible()
                chatFragmentBinding.llLiveClassFirstEmptyCase.gone()
            }
        }
    }

    /**
     * Blocked users are passed on only when the adapter is a ChatRVAdapter. Otherwise the call
     * does nothing.
     */
    private fun updateBlockedUsers(blocked: ArrayList<String>) {
        if (chatFragmentBinding.rvChat.adapter != null && chatFragmentBinding.rvChat.adapter is ChatRVAdapter)
            (chatFragmentBinding.rvChat.adapter as ChatRVAdapter).updateBlockedUsers(blocked)
    }

    companion object {
        private const val TAG = "ChatFragment"

        fun newInstance(): ChatFragment = ChatFragment()
    }
}
