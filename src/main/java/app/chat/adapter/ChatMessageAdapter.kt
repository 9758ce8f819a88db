package app.chat.adapter

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ChatOptionClickEvent
import app.common.isNotEmpty
import app.common.setGone
import app.common.showIfHidden
import app.dialog.OptionDialogFragment as AssignmentViewModel
import app.callback.ConfirmationCallback as DialogActionListener
import app.livechat.LiveChatManager2
import app.session.SessionEvent
import app.ui.binding.DataBindingBase3
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap
import scroll.CouponPopup as AttachmentAdapter

/**
 * Adapter that shows chat messages in a RecyclerView, inflating one shared layout per row and
 * revealing the part that matches each message's type. The blocked-id list is handed to every
 * holder on each bind, so in-place edits made by updateBlockedUsers reach rows bound afterwards.
 * isModerator and isReadOnly are fixed at construction, so every row gets the same long-click
 * behaviour.
 */
class ChatMessageAdapter(
    private val alMessages: ArrayList<Messages>,
    private val isModerator: Boolean,
    private val blockedUserIds: ArrayList<String>,
    private val childFragmentManager: FragmentManager,
    private val isMessageFromTutor: (String) -> Boolean,
    private val onChatOptionClick: (ChatOptionClickEvent) -> Unit,
    private val onChatItemClicked: () -> Unit,
    private val isReadOnly: Boolean
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call, so it refers only to the most recently inflated
     * row; each holder keeps its own binding instead.
     */
    private lateinit var rvChatLayoutBinding: DataBindingBase3

    companion object {
        // View type of the item most recently resolved in getItemViewType
        var viewType: Int = SessionEvent.INCOMING_MESSAGE.ordinal
            /**
             * Only getItemViewType writes this, so it always equals the value returned by the
             * latest call, whichever position that was.
             */
            private set
    }

    /**
     * Every row inflates the same rv_chat_layout, and the view type only decides which of L, M or
     * N has its root made visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        rvChatLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.rv_chat_layout, parent, false
        )

        when (viewType) {
            SessionEvent.INCOMING_MESSAGE.ordinal -> rvChatLayoutBinding.L.root.visibility = View.VISIBLE
            SessionEvent.OUTGOING_MESSAGE.ordinal -> rvChatLayoutBinding.M.root.visibility = View.VISIBLE
            // Four types share the N part. bind tells them apart by colour and listeners. A type
            // of -1 matches no branch, so no part is made visible.
            93, SessionEvent.JOINED.ordinal, SessionEvent.LEFT.ordinal, 98 -> rvChatLayoutBinding.N.root.visibility =
                View.VISIBLE
        }
        // mutate() gives this row its own copy of the background drawable's state, so the setColor
        // calls in bind recolour only this row and not other views that use the same resource.
        rvChatLayoutBinding.N.M.background.mutate()
        return MessageViewHolder(rvChatLayoutBinding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The adapter's callbacks, flags and the shared blockedUserIds list are passed on every
        // bind rather than stored in the holder.
        holder.bind(
            alMessages[position],
            onChatOptionClick,
            onChatItemClicked,
            isModerator,
            isMessageFromTutor,
            blockedUserIds,
            childFragmentManager,
            isReadOnly
        )
    }

    /**
     * The contents of the existing list are replaced in place, because holders read this same list
     * object when they label the block menu item.
     */
    fun updateBlockedUsers(list: ArrayList<String>) {
        blockedUserIds.clear()
        blockedUserIds.addAll(list)

        // Every message whose connectionID matches any blocked id is dropped. With blocked ["a"]
        // and senders a, b, a, only b's message remains. An empty list clears the blocked ids and
        // removes nothing.
        for (userId in blockedUserIds) {
            alMessages.removeAll { it.connectionID == userId }
        }
        // A full refresh is used because removals can happen at any positions.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alMessages.size
    }

    /**
     * The id is the position itself, so ids shift whenever messages are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The row type is the message's own messageType when it is one of six accepted values, and -1
     * otherwise. Each matched branch also records the value in the companion viewType.
     */
    override fun getItemViewType(position: Int): Int {
        val feed = alMessages[position]
        return when {
            feed.messageType == SessionEvent.INCOMING_MESSAGE.ordinal -> SessionEvent.INCOMING_MESSAGE.ordinal.also {
                viewType = it
            }
            feed.messageType == SessionEvent.OUTGOING_MESSAGE.ordinal -> SessionEvent.OUTGOING_MESSAGE.ordinal.also {
                viewType = it
            }
            feed.messageType == 93 -> 93.also {
                viewType = it
            }
            feed.messageType == SessionEvent.JOINED.ordinal -> SessionEvent.JOINED.ordinal.also {
                viewType = it
            }
            feed.messageType == SessionEvent.LEFT.ordinal -> SessionEvent.LEFT.ordinal.also {
                viewType = it
            }
            feed.messageType == 98 -> 98.also {
                viewType = it
            }

            else -> -1
        }
    }

    /**
     * Holds one row's binding and fills it from a Messages item. It also keeps the current option
     * popup so that long clicks can dismiss it.
     */
    class MessageViewHolder(messageView: DataBindingBase3) : RecyclerView.ViewHolder(messageView.root) {

        private val binding: DataBindingBase3 = messageView

        /**
         * Replaced each time showPopupMenu runs, so it refers to the popup created by the latest
         * bind.
         */
        private var popupMenu: AttachmentAdapter? = null

        fun bind(
            messages: Messages,
            onChatOptionClick: (ChatOptionClickEvent) -> Unit,
            onChatItemClicked: () -> Unit,
            isModerator: Boolean,
            isMessageFromTutor: (String) -> Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager,
            isReadOnly: Boolean
        ) {
            // bind reads the view type this holder was created with, so the branch taken here
            // matches the layout chosen in onCreateViewHolder.
            val viewType = itemViewType

            when (viewType) {
                SessionEvent.INCOMING_MESSAGE.ordinal -> {
                    binding.L.S(messages.name)
                    binding.L.Q(messages.message)
                    binding.L.T(messages.time)
                    // The O badge follows the message's isSenderATutor flag. The popup layout
                    // further down uses the isMessageFromTutor callback instead.
                    if (messages.isSenderATutor) binding.L.O.showIfHidden()
                    else binding.L.O.setGone()
                    // When an image URL is present, N is shown and Q is hidden before the load
                    // starts. If the load fails, onGlideCallback falls back to showing initials.
                    if (messages.imageUrl != null && messages.imageUrl.isNotEmpty()) {
                        binding.L.N.visibility = View.VISIBLE
                        binding.L.Q.setGone()
                        ViewUtils.loadImage(
                            binding.L.N, messages.imageUrl, messages.name, this::onGlideCallback
                        )
                    } else if (messages.name.isNotEmpty()) {
                        // Runs only when there is no usable image URL and the name is non-empty.
                        // If both are empty, neither N nor Q is changed here.
                        showInitials(messages.name)
                    }
                    // The popup is anchored on the root of the L part. Its layout, pin or block,
                    // depends on whether isMessageFromTutor accepts the sender's connectionID.
                    binding.L.root.showPopupMenu(
                        onChatOptionClick,
                        messages,
                        isMessageFromTutor(messages.connectionID),
                        blockedUserIds,
                        childFragmentManager
                    )
                }

                SessionEvent.OUTGOING_MESSAGE.ordinal -> {
                    binding.M.Q(messages.message)
                    binding.M.S(messages.time)
                    // Outgoing rows get the same option popup as incoming ones, anchored on the
                    // root of M.
                    binding.M.root.showPopupMenu(
                        onChatOptionClick,
                        messages,
                        isMessageFromTutor(messages.connectionID),
                        blockedUserIds,
                        childFragmentManager
                    )
                }
                93 -> {

                    binding.N.S(messages.name)
                    binding.N.Q(messages.message)

                    // The cast relies on the N.M background being a GradientDrawable. It was
                    // mutated in onCreateViewHolder, so only this row changes colour.
                    val card = binding.N.M.background as GradientDrawable
                    card.setColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.colorLightGreen
                        )
                    )

                    // A sender that is in handRaiseIndexMap and already allowed gets the gray
                    // style with N.L hidden. Otherwise N.L is shown and tapping it opens the info
                    // popup.
                    if (LiveChatManager2.handRaiseIndexMap.containsKey(messages.connectionID) && messages.isAllowed) {
                        binding.N.L.visibility = View.GONE
                        applyBlockedStyle()
                    } else {
                        binding.N.L.visibility = View.VISIBLE
                        binding.N.L.setOnClickListener(::showInfoPopup)
                    }
                    // A new touch listener is installed on each bind, replacing the earlier one,
                    // so the double-tap logic always acts on the message currently bound.
                    binding.N.M.setOnTouchListener(object : View.OnTouchListener {
                        private val gestureDetector =
                            GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
                                override fun onDoubleTap(e: MotionEvent): Boolean {
                                    // A double tap does nothing for an allowed message. Otherwise
                                    // the participant is accepted when isHandRaiseAccepted is
                                    // true, and a warning toast is shown when it is false.
                                    if (!messages.isAllowed) {
                                        if (LiveChatManager2.getInstance().isHandRaiseAccepted) {
                                            LiveChatManager2.getInstance()
                                                .acceptParticipant(messages.connectionID)
                                            applyBlockedStyle()
                                        } else {
                                            Toast.makeText(
                                                binding.root.context,
                                                binding.root.context.getString(R.string.call_on_progress_one_participant_warning),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                    return super.onDoubleTap(e)
                                }
                            })

                        override fun onTouch(v: View?, event: MotionEvent): Boolean {
                            gestureDetector.onTouchEvent(event)
                            // Returning true consumes every touch on N.M, so any click listener on
                            // that view itself does not fire.
                            return true
                        }
                    })
                }

                // Join and leave rows only set the name, the message text and a sky-blue or red
                // background. They install no listeners.
                SessionEvent.JOINED.ordinal -> {
                    binding.N.S(messages.name)
                    binding.N.Q(messages.message)

                    val card = binding.N.M.background as GradientDrawable
                    card.setColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.colorLightSkyBlue
                        )
                    )

                }
                SessionEvent.LEFT.ordinal -> {
                    binding.N.S(messages.name)
                    binding.N.Q(messages.message)

                    val card = binding.N.M.background as GradientDrawable
                    card.setColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.colorLightRed
                        )
                    )

                }
                // This type shows only the message text. The background is red while the message
                // is not allowed and sky blue once it is.
                98 -> {
                    binding.N.Q(messages.message)

                    if (!messages.isAllowed) {
                        val card = binding.N.M.background as GradientDrawable
                        card.setColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.colorLightRed
                            )
                        )
                    } else {
                        val card = binding.N.M.background as GradientDrawable
                        card.setColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.colorLightSkyBlue
                            )
                        )
                    }
                }
            }

            // Both flags are adapter-wide constants, so either every holder gets these long-click
            // handlers or none does.
            if (isModerator && !isReadOnly) {
                binding.M.L.setOnLongClickListener {
                    onIncomingLongClick(it)
                }
                binding.L.L.setOnLongClickListener {
                    onOutgoingLongClick(it)
                }
            }

            // Taps on the whole row and on the L.L and M.L parts all forward to the same
            // onChatItemClicked callback, whatever the view type.
            itemView.setOnClickListener {
                onIncomingClick(onChatItemClicked, it)
            }
            binding.M.L.setOnClickListener {
                onOutgoingClick(onChatItemClicked, it)
            }
            binding.L.L.setOnClickListener {
                onJoinedClick(onChatItemClicked, it)
            }
        }

        /**
         * Used both when a bound hand-raise is already allowed and right after a double tap
         * accepts one. It grays the N.M card, darkens the N.N and N.O text, and hides N.L so the
         * info popup can no longer be opened.
         */
        private fun applyBlockedStyle() {
            val card = binding.N.M.background as GradientDrawable
            card.setColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.colorLightGray
                )
            )
            binding.N.N.setTextColor(
                binding.root.context.resources.getColor(R.color.colorPrimaryDark)
            )
            binding.N.O.setTextColor(
                binding.root.context.resources.getColor(R.color.colorPrimaryDark)
            )

            binding.N.L.visibility = View.GONE
        }

        /**
         * Returns the view's on-screen bounds. For a view at (40, 300) that is 120 wide and 48
         * tall, this gives left 40, top 300, right 160, bottom 348. A null view yields an empty
         * Rect at the origin.
         */
        private fun getViewRect(searchResultItemView: View?): Rect {
            val location = IntArray(2)
            // Create a rect to hold the values
            val viewRect = Rect()
            if (searchResultItemView != null) {
                // If getLocationOnScreen throws a NullPointerException, location stays [0, 0] and
                // the rect is built from the origin with the view's size.
                try {
                    searchResultItemView.getLocationOnScreen(location)
                } catch (e: NullPointerException) {
                }
                viewRect.left = location[0]
                viewRect.top = location[1]
                viewRect.right = viewRect.left + searchResultItemView.width
                viewRect.bottom = viewRect.top + searchResultItemView.height
            }
            return viewRect
        }

        /**
         * Creates a new focusable, wrap-content popup on each call and places its top-left corner
         * at the bottom-left of N.L, so it appears just below the icon.
         */
        private fun showInfoPopup(v: View?) {
            val popupView =
                View.inflate(binding.root.context, R.layout.pop_up_window_info, null)
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT

            val mPopupWindowInfo = PopupWindow(
                popupView, width, height, true
            )

            val viewRect: Rect = getViewRect(binding.N.L)
            mPopupWindowInfo.showAtLocation(
                binding.N.L, Gravity.TOP or Gravity.START, viewRect.left, viewRect.bottom
            )

            // The popup closes itself after 3000 ms, posted on the main looper because PopupWindow
            // must be touched on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissPopup(mPopupWindowInfo)
            }, 3000)
        }

        private fun dismissPopup(mPopupWindowInfo: PopupWindow) {
            mPopupWindowInfo.dismiss()
        }

        /**
         * Returning true consumes the long press, so the normal click listener on the same view
         * does not also fire.
         */
        private fun onIncomingLongClick(v: View): Boolean {
            popupMenu?.dismiss()
            return true
        }

        /**
         * Dismisses the open option popup and tints the L.M card E0E0E0. The popup's onDismiss
         * later sets that card back to F7F7F7.
         */
        private fun onOutgoingLongClick(v: View): Boolean {
            popupMenu?.dismiss()
            binding.L.M.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.color_E0E0E0
                )
            )
            return true
        }

        private fun onIncomingClick(onChatItemClicked: () -> Unit, v: View) {
            onChatItemClicked()
        }
        private fun onOutgoingClick(onChatItemClicked: () -> Unit, v: View) {
            onChatItemClicked()
        }

        private fun onJoinedClick(onChatItemClicked: () -> Unit, v: View) {
            onChatItemClicked()
        }

        /**
         * Only failures matter here. On failure the text passed back by the loader is turned into
         * initials.
         */
        private fun onGlideCallback(loadSuccess: Boolean, msg: String) {
            if (!loadSuccess) {
                showInitials(msg)
            }
        }

        /**
         * N is made INVISIBLE rather than GONE, so it keeps its space while Q shows the initials
         * from getInitials. A null text is passed straight through.
         */
        private fun showInitials(text: String?) {
            binding.L.N.visibility = View.INVISIBLE
            binding.L.Q.showIfHidden()
            binding.L.Q.text = CurrencyUtils.CurrencyLocale.getInstance().getInitials(text)
        }


        /**
         * Extension on the anchor view. The receiver (this) is given to AttachmentAdapter as the
         * view the popup is attached to, and the result is stored in popupMenu.
         */
        private fun View.showPopupMenu(
            onChatOptionClick: (ChatOptionClickEvent) -> Unit,
            messages: Messages,
            isSenderATutor: Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager
        ) {
            val layoutResId =
                if (isSenderATutor) R.layout.popup_layout_pin_message else R.layout.popup_layout_block_user

            popupMenu = AttachmentAdapter(
                layoutResId, this, object : AttachmentAdapter.Listener {
                    override fun onItemClick(itemId: Int) {
                        // Blocking goes through a confirmation dialog built from four strings.
                        // Only onConfirm logs the analytics event and calls onChatOptionClick, and
                        // both buttons dismiss the dialog.
                        if (itemId == R.id.tvBlockUser) {
                            val dialog = AssignmentViewModel.create(
                                itemView.context?.getString(R.string.no_cancel),
                                itemView.context?.getString(R.string.yes_block_delete),
                                itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                itemView.context?.getString(R.string.blocked_user_description)
                            )
                            dialog.setConfirmListener(object : DialogActionListener {
                                override fun onConfirm() {
                                    // The analytics payload carries only the sender's name under
                                    // student_name.
                                    val map: HashMap<String, Any> = HashMap()
                                    map["student_name"] = messages.name
                                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                                        "block_live_class_user_click", map, itemView.context
                                    )
                                    // The same BlockUserClickEvent is sent whether the menu label
                                    // reads block or unblock. It carries the connectionID and the
                                    // name.
                                    onChatOptionClick(
                                        ChatOptionClickEvent.BlockUserClickEvent(
                                            messages.connectionID, messages.name
                                        )
                                    )
                                    dialog.dismiss()
                                }

                                override fun onCancel() {
                                    dialog.dismiss()
                                }
                            })
                            // The dialog is shown with the yes_block_delete string as its fragment
                            // tag.
                            dialog.show(
                                childFragmentManager, itemView.context?.getString(R.string.yes_block_delete)
                            )
                        } else if (itemId == R.id.tvPinMessage) {
                            // Pinning has no confirmation step. It logs an analytics event with an
                            // empty payload and passes the raw message text in PinChatClickEvent.
                            val map: HashMap<String, Any> = HashMap()
                            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                                "pin_chat_click", map, itemView.context)
                            onChatOptionClick(ChatOptionClickEvent.PinChatClickEvent(messages.message))
                        }
                    }

                    // Resets the L.M card to F7F7F7 after the popup closes, undoing the E0E0E0
                    // tint set by onOutgoingLongClick.
                    override fun onDismiss() {
                        binding.L.M.setCardBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.color_F7F7F7
                            )
                        )
                    }

                })
            // The as? cast gives null when findItemView returns nothing or a non-TextView, and
            // then the label update is skipped.
            val tvBlockUser = popupMenu?.findItemView(R.id.tvBlockUser) as? TextView
            tvBlockUser?.let {
                // The label reads unblock when the sender's connectionID is already in
                // blockedUserIds, and block otherwise.
                it.text = if (blockedUserIds.contains(messages.connectionID)) {
                    itemView.context.getString(R.string.menu_unblock_user)
                } else {
                    itemView.context.getString(R.string.menu_block_user)
                }
            }
        }
    }


}
