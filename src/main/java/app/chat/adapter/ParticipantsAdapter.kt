/*
 * Binds a shared, mutable list of live-class participants to RecyclerView rows, each showing a
 * photo or initials, an admin label or a block menu, and hand-raise controls. The adapter passes
 * its callbacks, roles and menu flag into each holder's bind, which works out the participant's
 * hand-raise state from peer metadata and draws the buttons. Accepting or ending a hand raise asks
 * the video SDK to change the peer's role. The result listeners update the participant on the main
 * thread and call back into the adapter, which may move that participant to index 1 in both this
 * list and the chat manager's list before refreshing.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ConfirmationCallback
import app.common.isNotEmpty
import app.common.isTrue
import app.common.setGone
import app.common.setInvisible
import app.common.showIfHidden
import app.dialog.OptionDialogFragment as ConfirmationDialog
import app.hms.AnalyticsTracker
import app.livechat.LiveChatManager
import app.livechat.participants
import app.session.SessionEvent
import app.ui.binding.ImageCardBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.HandRaiseMessage
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ViewUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.models.role.HMSRole
import scroll.CouponPopup as ScrollPopup
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The participant list is changed in place (removeAt, add, clear, addAll), so whoever passed it in
 * sees every reorder and refill. The lambdas are not called here; each one goes on to the holders.
 * isBlockedUser is keyed by a participant's connectionID, and onBlockStatusUpdate receives the
 * connectionID, the row position and the name.
 */
class ParticipantsAdapter(
    private val alRoomParticipants: CopyOnWriteArrayList<HMSRoomParticipants>,
    isMenuHidden: Boolean,
    private val isZeroLagEnabled: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (String?) -> Boolean,
    private val onBlockStatusUpdate: (String?, Int, String?) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val updateHandRaiseCounter: (value: Boolean) -> Unit
) :
    RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    private var context: Context? = null
    /**
     * Read at each bind and passed to the holder, so assigning a new list only reaches rows as
     * they are bound again.
     */
    var roles: List<HMSRole> = emptyList()
    // Only the HMS class shows this list: its hand raises go through the room.
    private val isHmsEnabled = true
    /**
     * Read only in onBindViewHolder, so a change reaches a row only when that row is bound again.
     */
    private var menuHidden: Boolean = isMenuHidden

    /**
     * Does not notify the adapter; the caller has to trigger a refresh for visible rows to pick up
     * the new value.
     */
    fun setMenuHidden(hidden: Boolean) {
        menuHidden = hidden
    }

    companion object {
        private const val TAG = "HMSLiveClass RoomRVAdapter"
    }

    init {
        AppLogger.d(TAG, "onCreateViewHolder: ")
        // roles stays empty when the SDK or its roles are null; rows then bind with no role to
        // move a hand raise to.
        if (AnalyticsTracker.getHmsSdk()?.roles != null) {
            roles = AnalyticsTracker.getHmsSdk()?.roles!!
        }
    }

    /**
     * Called through the lambda each row gets at bind time, once a role change has settled. A
     * false flag only refreshes the list. A true flag first moves the participant to index 1.
     * Example: [A, B, C, D] with itemPosition 3 becomes [A, D, B, C].
     */
    fun notifyItemDataChanged(itemPosition: Int, isActiveHandRaise: Boolean) {
        AppLogger.d(TAG, "notifyItemDataChanged")
        if (isActiveHandRaise) {
            AppLogger.d(
                TAG, "notifyItemDataChanged " + alRoomParticipants.size + " "+ itemPosition
            )

            if (alRoomParticipants.size > 1 && itemPosition > -1) {
                // Index 1 is the first slot after position 0, so the raised hand moves to just
                // below the top row. The move needs at least two items, which the size check
                // guarantees; an item already at index 1 ends up where it started, and one no
                // longer listed (-1) moves nothing.
                val participantToMove = alRoomParticipants.removeAt(itemPosition)
                alRoomParticipants.add(1, participantToMove)

                // The chat manager's participant list is given the same move, found by indexOf on
                // the same participant object, so its order tracks this adapter's list.
                val chatParticipantToMoveIndex =
                    LiveChatManager.getInstance().participants.indexOf(
                        participantToMove
                    )
                val chatParticipantToMove =
                    LiveChatManager.getInstance().participants.removeAt(
                        chatParticipantToMoveIndex
                    )
                LiveChatManager.getInstance().participants.add(1, chatParticipantToMove)

            }
        }
        // A full refresh is used because a move shifts the position of every row between the old
        // and new index.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, parentType: Int): ParticipantViewHolder {
        // The binding is cast to ImageCardBinding because the holder needs it. Any other generated
        // binding type would throw ClassCastException here.
        val inflateView: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_hms_liveclass_people_layout,
            parent,
            false
        )
        (inflateView as ImageCardBinding).let {
            context = parent.context
            return ParticipantViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        // Each bind gets the adapter's current roles and menuHidden, so changes to either show up
        // the next time a row binds.
        val data: HMSRoomParticipants = alRoomParticipants[position]
        holder.bind(
            data,
            isBlockedUser,
            isHmsEnabled,
            roles,
            isZeroLagEnabled,
            childFragmentManager,
            onBlockStatusUpdate,
            isHandRaiseLimitAvailable,
            updateHandRaiseCounter,
            // A role change answers later, when this holder may show another row or none: the
            // row is then looked up by its participant.
            { _, isActiveHandRaise -> notifyItemDataChanged(alRoomParticipants.indexOf(data), isActiveHandRaise) },
            menuHidden
        )
    }

    override fun getItemCount(): Int = alRoomParticipants.size

    override fun getItemId(position: Int): Long =
        position.toLong()

    /**
     * Rebinds a single row, found by indexOf, which uses the participant's equality. A participant
     * not in the list is ignored.
     */
    fun notifyParticipantChanged(participant: HMSRoomParticipants) {
        val index = alRoomParticipants.indexOf(participant)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun updateParticipants(
        updatedList: CopyOnWriteArrayList<HMSRoomParticipants>,
        checkIfNoPeerJoined: () -> Unit
    ) {
        alRoomParticipants.clear()
        // Runs between clear and addAll, so anything it reads from this shared list sees it empty.
        checkIfNoPeerJoined()
        alRoomParticipants.addAll(updatedList)
        notifyDataSetChanged()
    }

    /**
     * A nested class, not an inner one, so it has no adapter reference. Everything it needs from
     * the adapter comes in through bind, and the click handlers capture those values.
     */
    class ParticipantViewHolder(private val binding: ImageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilt on every bind and anchored to the menu icon. handleBlockClick sets its label and
         * shows it.
         */
        private var popupMenu: ScrollPopup? = null
        /**
         * Holders are recycled, so this rewrites the text, avatar, role views, hand-raise state
         * and click listeners for the participant now shown. It also writes the derived hand-raise
         * state back onto the participant object.
         */
        fun bind(
            participant: HMSRoomParticipants,
            isBlockedUser: (String?) -> Boolean,
            isHmsEnabled: Boolean,
            roles: List<HMSRole>,
            isZeroLagEnabled: Boolean,
            childFragmentManager: FragmentManager,
            onBlockStatusUpdate: (String?, Int, String?) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: (value: Boolean) -> Unit,
            onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit,
            menuHidden: Boolean
        ) {
            binding.setTitle(participant.name)
            binding.setCount(participant.participantImage)
            // True only for a non-null, non-empty URL. A null or empty URL falls through to the
            // initials branch.
            if (participant.peerImageUrl?.isEmpty() == false) {
                ViewUtils.setImageFromUrl(
                    binding.ivParticipantPic, participant.peerImageUrl,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default_icon)
                )
                binding.ivParticipantPic.showIfHidden()
                binding.tvParticipantInitials.setGone()
            } else if (participant.name != null && isNotEmpty(
                    participant.name
                ) == true
            ) {
                // The photo is made invisible rather than gone, so it keeps its space while the
                // initials show.
                binding.tvParticipantInitials.text =
                    CurrencyUtils.CurrencyLocale.getInstance().getNameInitials(participant.name!!)
                binding.tvParticipantInitials.showIfHidden()
                binding.ivParticipantPic.setInvisible()
            }
            // userType 0 gets the admin label and no menu or blocked icon. Any other value gets
            // the menu, plus the blocked icon when isBlockedUser returns true for the
            // connectionID.
            when (participant.userType) {
                0 -> {
                    binding.tvAdminLabel.showIfHidden()
                    binding.ivMenuOptions.setGone()
                    binding.ivBlockedStatus.setGone()
                }
                else -> {
                    binding.tvAdminLabel.setGone()
                    binding.ivMenuOptions.showIfHidden()

                    if (isBlockedUser.invoke(participant.connectionID))
                        binding.ivBlockedStatus.showIfHidden()
                    else
                        binding.ivBlockedStatus.setGone()
                }
            }

            // Runs after the userType step, so a hidden menu overrides the icon shown for
            // non-admin rows.
            if(menuHidden){
                binding.ivMenuOptions.setGone()
            }
            if (isHmsEnabled) {
                val hmsPeer = participant.hmsPeer
                val studentMetaData = participant.studentMetaData
                // With no peer, isHandRaiseStatusAccepted keeps whatever value it already had, for
                // example one set by a role-change listener.
                if (hmsPeer != null) {
                    AppLogger.d(
                        TAG, "onBindViewHolder: "
                                + "peer: " + hmsPeer.name + "; "
                                + "role: " + hmsPeer.hmsRole.name + "; "
                                + "handRaise status: " + studentMetaData?.handraiseStatus + "; "
                                + "peer hr status: " + hmsPeer.metadata)
                    // Accepted (true), pending request (false) or no active hand raise (null)
                    participant.isHandRaiseStatusAccepted = when (studentMetaData?.handraiseStatus) {
                        "HANDRAISE_DISABLED" -> {
                            // A disabled hand raise maps to true, like HR_ACC, so the row is drawn
                            // in the accepted style.
                            true
                        }
                        "HR_ACC" -> {
                            true
                        }
                        "HR_REQ" -> {
                            false
                        }
                        "HR_REQ_WITHDRAW", "HR_REQ_ACC_WITHDRAW", "HR_REQ_REJ", "HR_NONE" -> {
                            // Withdrawn, rejected and none codes, like any unrecognised code,
                            // clear the hand-raise controls.
                            null
                        }
                        else -> {
                            null
                        }
                    }
                }
            } else {
                participant.isHandRaiseStatusAccepted =
                    if (participant.isHandRaiseRequested) participant.requestStatus == SessionEvent.ACCEPTED.ordinal else null
            }

            // Draws the buttons from the state just worked out above.
            updateHandRaiseButtons(participant)

            // Listeners are replaced on every bind, so a click acts on the participant from this
            // bind and not on a row the holder showed earlier.
            binding.ivHandRaiseAcceptReject.setOnClickListener(HmsParticipantClickListener(participant, this,
                isHmsEnabled, isZeroLagEnabled, roles, updateHandRaiseCounter, onNotifyItemChanged, isHandRaiseLimitAvailable))
            binding.ivHandRaiseReject.setOnClickListener {
                handleRejectClick(
                    this, participant,
                    isHmsEnabled, isZeroLagEnabled, roles,
                    updateHandRaiseCounter, onNotifyItemChanged,it
                )
            }
            // The popup is rebuilt with this participant's callbacks before the menu listener that
            // shows it is set.
            setupBlockPopup(
                binding.ivMenuOptions, participant, isBlockedUser, onBlockStatusUpdate, childFragmentManager
            )

            binding.ivMenuOptions.setOnClickListener {
                handleBlockClick(this, isBlockedUser, participant, it)
            }
        }

        /**
         * Draws three states. Null hides all hand-raise controls. True shows a cross on the main
         * button (ending the call), a blue-stroked row, a mic icon that follows isMuted, and no
         * separate reject button. False shows the hand-raise icon, a tick to accept and the reject
         * button.
         */
        private fun updateHandRaiseButtons(participant: HMSRoomParticipants) {
            // Cleared first so a recycled row does not keep the blue stroke from an accepted
            // participant.
            binding.container.background = null
            if (participant.isHandRaiseStatusAccepted == null) {
                binding.ivHandRaiseAcceptReject.setGone()
                binding.ivStudentsActivitySymbol.setGone()
                binding.ivHandRaiseReject.setGone()
            } else {
                if (participant.isHandRaiseStatusAccepted == true) {
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    binding.container.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_round_liveclass_people_white_stroke_blue
                    )
                    // promoteToHandRaiseRole sets isMuted to false before the role change, so a
                    // newly accepted row starts with the enabled mic.
                    if (participant.isMuted) {
                        bindHandRaiseIcons(
                            R.drawable.ic_live_class_mic_disabled,
                            R.drawable.circular_bg_live_class_buttons_disabled,
                            true
                        )
                    } else {
                        bindHandRaiseIcons(
                            R.drawable.ic_live_class_mic_enabled,
                            R.drawable.circular_bg_live_class_buttons_enabled,
                            true
                        )
                    }
                    // In the accepted state the cross on the main button ends the call, so the
                    // separate reject button is hidden.
                    binding.ivHandRaiseReject.setGone()
                } else {
                    bindHandRaiseIcons(R.drawable.ic_liveclass_handraise_req, null, false)
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    binding.ivHandRaiseReject.showIfHidden()
                }
                // Shown for both non-null states; only its image differs.
                binding.ivHandRaiseAcceptReject.showIfHidden()
            }
        }

        private fun setupBlockPopup(
            view: View, participant: HMSRoomParticipants,
            isBlockedUser: (String?) -> Boolean,
            onBlockStatusUpdate: (String?, Int, String?) -> Unit, childFragmentManager: FragmentManager
        ) {
            // Only the tvBlockUser item is handled. The confirmation dialog and its callback are
            // created on every click, even when the dialog is not shown.
            popupMenu = ScrollPopup(
                R.layout.popup_layout_block_user, view, object : ScrollPopup.Listener {
                    override fun onDismiss() {
                    }

                    override fun onItemClick(itemId: Int) {
                        when (itemId) {
                            R.id.tvBlockUser -> {
                                val dialog = ConfirmationDialog.newInstance(
                                    itemView.context?.getString(R.string.no_cancel),
                                    itemView.context?.getString(R.string.yes_block_delete),
                                    itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                    itemView.context?.getString(R.string.blocked_user_description)
                                )
                                dialog.setCallback(
                                    BlockUserPopupCallback(
                                        dialog, participant, this@ParticipantViewHolder, onBlockStatusUpdate
                                    )
                                )
                                // An already blocked participant goes straight to
                                // onBlockStatusUpdate with no confirmation. handleBlockClick
                                // labels this item as unblock in that case.
                                if (isBlockedUser.invoke(participant.connectionID)) {
                                    onBlockStatusUpdate(
                                        participant.connectionID, bindingAdapterPosition,
                                        participant.name
                                    )
                                } else {
                                    // Confirmation is asked only before blocking.
                                    // BlockUserPopupCallback reports the result.
                                    dialog.show(childFragmentManager, "TAG_CONFIRMATION_DIALOG")
                                }
                            }
                        }
                    }
                })
        }

        /**
         * The accepted branch passes true: it gets the mic icon on a round background with 6 px
         * padding. The request branch passes false and a null background: it loads the hand-raise
         * drawable through Glide with 2 px padding. In both cases the symbol takes the avatar's
         * place.
         */
        private fun bindHandRaiseIcons(
            micIcon: Int, containerIcon: Int?, isRequested: Boolean) {
                binding.ivStudentsActivitySymbol.showIfHidden()
                // Cleared before the new background is set, so a null containerIcon leaves no
                // background at all.
                binding.ivStudentsActivitySymbol.background = null
                if (isRequested)
                    binding.ivStudentsActivitySymbol.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                micIcon))
                binding.ivStudentsActivitySymbol.background = containerIcon?.let {
                    ContextCompat.getDrawable(
                        binding.root.context,
                            it)
                }
                if (!isRequested) {
                    Glide.with(binding.root.context)
                        .load(R.drawable.ic_new_hand_raise_yellow)
                        .into(binding.ivStudentsActivitySymbol)
                }
                // setPadding takes pixels, so the gap is not scaled by screen density.
                val padding = if (isRequested) 6 else 2
                binding.ivStudentsActivitySymbol.setPadding(padding, padding, padding, padding)
                // The photo and initials come back only when the next bind runs its avatar step.
                binding.ivParticipantPic.setInvisible()
                binding.tvParticipantInitials.setGone()
            }

            /**
             * Accepts a pending request. If this participant is already accepted, it shows a
             * warning toast and returns. Otherwise it asks the SDK to move the peer into the
             * studenthandraise role, forcing the change. HandRaiseAcceptListener applies the
             * result later.
             */
            private fun promoteToHandRaiseRole(
                participant: HMSRoomParticipants, isHmsEnabled: Boolean,
                roles: List<HMSRole>, updateHandRaiseCounter: (value: Boolean) -> Unit,
                onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit
            ) {
                if (participant.isHandRaiseStatusAccepted == true) {
                    Toast.makeText(
                        binding.root.context,
                        binding.root.context.getString(
                            R.string.call_on_progress_one_participant_warning
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Set before the request, so the flag stays false even if the role change then
                // fails.
                participant.isMuted = false
                if (isHmsEnabled) {
                    val role = roles.find {
                        it.name == "studenthandraise"
                    }
                    // With no peer, or no studenthandraise role in roles (including an empty
                    // list), no request is sent and no listener ever fires.
                    participant.hmsPeer?.let {
                        if (role != null) {
                            AnalyticsTracker.getHmsSdk()?.changeRoleOfPeer(it, role, true,
                                HandRaiseAcceptListener(
                                    participant, onNotifyItemChanged, this@ParticipantViewHolder,
                                    updateHandRaiseCounter
                                )
                            )
                        }
                    }
                } else {
                    participant.requestStatus = SessionEvent.ACCEPTED.ordinal
                    participant.connectionID?.let {
                        LiveChatManager.getInstance().allowParticipant(it)
                    }

                }
        }

        /**
         * Ends an accepted call or turns down a pending request. The local state is cleared at
         * once. The peer then gets an HR_REQ_REJ message, and only a peer currently in the
         * studenthandraise role is moved back to the student role.
         */
        private fun rejectHandRaise(
            participant: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            isZeroLagEnabled: Boolean,
            roles: List<HMSRole>,
            onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit,
            updateHandRaiseCounter: (value: Boolean) -> Unit)
            {if (isHmsEnabled) {
                // Cleared before the SDK answers, so the row drops its hand-raise controls on the
                // refresh at the end of this method.
                participant.isHandRaiseStatusAccepted = null;

                AppLogger.d(TAG, "participantView.ivMicDeny ")
                AppLogger.d(
                    TAG,
                    "participantView.isHMS: $isHmsEnabled, isZeroLagEnabled: $isZeroLagEnabled" +
                            " participant: ${participant.name}"
                )

                // The zero-lag flag picks the role a rejected peer is returned to.
                val roleName = if (isZeroLagEnabled) {
                    "studentwebrtc"
                } else {
                    "student"
                }

                val role = roles.find {
                    it.name == roleName

                }
                AppLogger.d(TAG, "onBindViewHolder: student role = ${role?.name}")

                participant.hmsPeer?.let {

                    AppLogger.d(
                        TAG, "participant.hmsPeer: "
                                + "name: ${it.name}; "
                                + "role: ${it.hmsRole.name}; "
                                + "id: ${it.customerUserID}"
                    )
                    // If the target role is missing from roles, neither the message nor a role
                    // change is sent, but the local state has already been cleared.
                    if (role != null) {
                        AppLogger.d(
                            TAG, "student : " +
                                    "${it.name}; role match = ${it.hmsRole.name == "student"}"
                        )
                        // The message carries the rejection code and the peer's customerUserID.
                        val handRaiseMessage = HandRaiseMessage(
                            "HR_REQ_REJ",
                            it.customerUserID
                        )
                        participant.hmsPeer?.let {
                            AnalyticsTracker.sendHandRaiseMessage(handRaiseMessage, it)
                        }
                        // A pending request's peer has not been moved yet, so it only gets the
                        // message. Only a peer already in the hand-raise role is moved back.
                        if (it.hmsRole.name == "studenthandraise") {
                            AnalyticsTracker.getHmsSdk()?.changeRoleOfPeer(
                                it, role, true, RoleChangeListener(
                                    roleName, participant, onNotifyItemChanged, this@ParticipantViewHolder,
                                    updateHandRaiseCounter
                                )
                            )
                        }
                    }
                }

            } else {
                // Message code differs for an already accepted participant and a pending request
                val messageCode = if (participant.isHandRaiseStatusAccepted == true) {
                    96
                } else 97

                participant.connectionID?.let {
                    LiveChatManager.getInstance()
                        .removeParticipant(it, messageCode)
                }

                if (messageCode == 97) {
                    participant.isHandRaiseStatusAccepted = null
                }
            }
            // Refreshes the list right away. RoleChangeListener refreshes again once the SDK
            // answers.
            onNotifyItemChanged(bindingAdapterPosition, false)
        }

        /**
         * Applies the result of moving a peer into the hand-raise role. SDK callbacks are posted
         * to the main thread with a new main-dispatcher scope, so the participant, the shared
         * lists and the views are only touched there.
         */
        private class HandRaiseAcceptListener(
            private val participant: HMSRoomParticipants,
            private val onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit,
            private val holder: ParticipantViewHolder,
            private val updateHandRaiseCounter: (value: Boolean) -> Unit
        ) : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.d(
                    TAG, "changeRole to handRaise:"
                            + " onError: ${error.description}"
                )
                CoroutineScope(Dispatchers.Main).launch {
                    // On failure the row goes back to the pending state, so the tick and reject
                    // buttons reappear.
                    participant.isHandRaiseStatusAccepted = false
                    // The adapter looks the row up by this participant when the callback runs
                    // (the holder may show another row by then).
                    onNotifyItemChanged(holder.bindingAdapterPosition, false)
                }
            }

            override fun onSuccess() {
                AppLogger.d(
                    TAG, "changeRole to handRaise:" +
                            " onSuccess:"
                )
                // On success the participant is marked accepted, the hand-raise counter goes up,
                // and a true flag makes the adapter move this participant to index 1.
                CoroutineScope(Dispatchers.Main).launch {
                    participant.requestStatus = SessionEvent.ACCEPTED.ordinal
                    participant.isHandRaiseStatusAccepted = true
                    updateHandRaiseCounter(true)
                    onNotifyItemChanged(holder.bindingAdapterPosition, true)
                }
            }
        }

        /**
         * Applies the result of moving a peer back out of the hand-raise role. Like
         * HandRaiseAcceptListener, it does its work on the main thread.
         */
        private class RoleChangeListener(
            private val roleName: String,
            private val participant: HMSRoomParticipants,
            private val onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit,
            private val holder: ParticipantViewHolder,
            private val updateHandRaiseCounter: (value: Boolean) -> Unit
        ) : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.d(
                    TAG, "changeRole to $roleName:"
                            + " onError: ${error.description}"
                )
                CoroutineScope(Dispatchers.Main).launch {
                    // On failure the row is shown as a pending request again, even though the
                    // rejection message was already sent.
                    participant.isHandRaiseStatusAccepted = false
                    onNotifyItemChanged(holder.bindingAdapterPosition, false)
                }
            }

            override fun onSuccess() {
                AppLogger.d(
                    TAG, "changeRole to $roleName:" +
                            " onSuccess:"
                )
                CoroutineScope(Dispatchers.Main).launch {
                    // On success the counter goes down and the request is marked rejected.
                    // isHandRaiseStatusAccepted was already set to null in rejectHandRaise, and
                    // the false flag only refreshes, so nothing moves.
                    updateHandRaiseCounter(false)
                    participant.requestStatus = (SessionEvent.REJECTED.ordinal)
                    onNotifyItemChanged(holder.bindingAdapterPosition, false)
                }
            }
        }

        /**
         * Answers the block confirmation dialog. Cancel only dismisses the dialog. Confirm logs an
         * analytics event, reports the block and then dismisses.
         */
        private class BlockUserPopupCallback(
            private val dialog: ConfirmationDialog,
            private val participant: HMSRoomParticipants,
            private val holder: ParticipantViewHolder,
            private val onBlockStatusUpdate: (String?, Int, String?) -> Unit
        ) : ConfirmationCallback {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                val eventMap = HashMap<String, Any>()
                // student_name is added only when the name is non-null; otherwise the event is
                // sent with an empty map.
                participant.name?.let {
                    eventMap["student_name"] = it
                }

                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "block_live_class_user_click", eventMap, holder.itemView.context
                )
                // The position is read when the user confirms. If the holder no longer shows a row
                // by then, RecyclerView returns NO_POSITION (-1).
                onBlockStatusUpdate(
                    participant.connectionID, holder.bindingAdapterPosition,
                    participant.name
                )
                dialog.dismiss()
            }
        }

        private fun handleAcceptClick(
            participant: HMSRoomParticipants,
            holder: ParticipantViewHolder,
            isHmsEnabled: Boolean,
            isZeroLagEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (value: Boolean) -> Unit,
            onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            it: View?
        ) {
            // A null state does nothing; the button is hidden in that state anyway.
            participant.isHandRaiseStatusAccepted?.let { state ->
                AppLogger.d(TAG, "ivHandRaiseAcceptReject: $state")
                // On an accepted participant this button ends the call, using the same path as the
                // reject button.
                if (state.isTrue()) {
                    holder.rejectHandRaise(participant, isHmsEnabled, isZeroLagEnabled, roles, onNotifyItemChanged,updateHandRaiseCounter)
                } else if (isHandRaiseLimitAvailable.invoke()) {
                    // isHandRaiseLimitAvailable is checked only before accepting, never before
                    // ending a call.
                    holder.promoteToHandRaiseRole(participant, isHmsEnabled, roles, updateHandRaiseCounter,onNotifyItemChanged)
                } else {
                    Toast.makeText(
                        holder.binding.root.context,
                        holder.binding.root.context.getString(R.string.unable_to_accept_multiple_hand_requests),
                        Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        /**
         * Static entry point that forwards to the private handleAcceptClick of the holder it is
         * given.
         */
        companion object {
            /** The accept button's click (HmsParticipantClickListener): accept, or end an accepted call. */
            @JvmStatic
            fun handleAcceptClickBridge(
                participant: HMSRoomParticipants, holder: ParticipantViewHolder, isHmsEnabled: Boolean, isZeroLagEnabled: Boolean,
                roles: List<HMSRole>, updateHandRaiseCounter: (value: Boolean) -> Unit,
                onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit, isHandRaiseLimitAvailable: () -> Boolean, view: View?
            ) = holder.handleAcceptClick(participant, holder, isHmsEnabled, isZeroLagEnabled, roles, updateHandRaiseCounter,
                onNotifyItemChanged, isHandRaiseLimitAvailable, view)
        }

        /**
         * The reject button is shown only for a pending request. It goes through the same
         * rejectHandRaise used to end an accepted call.
         */
        private fun handleRejectClick(
            holder: ParticipantViewHolder,
            participant: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            isZeroLagEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (value: Boolean) -> Unit,
            onNotifyItemChanged: (itemPosition: Int, isActiveHandRaise: Boolean) -> Unit,
            it: View?
        ) {
            AppLogger.d(TAG, "ivHandRaiseReject")
            holder.rejectHandRaise(participant, isHmsEnabled, isZeroLagEnabled, roles, onNotifyItemChanged,updateHandRaiseCounter)
        }

        /**
         * Sets the menu label from the block status at the time of the click, not at bind time, so
         * a block change made after binding still shows the right choice.
         */
        private fun handleBlockClick(
            holder: ParticipantViewHolder,
            isBlockedUser: (String?) -> Boolean,
            participant: HMSRoomParticipants,
            it: View?
        ) {
            var blockText = holder.popupMenu?.findViewById(R.id.tvBlockUser)
            // The type check skips the label when the popup is null or the view is not a TextView,
            // but the popup is still shown.
            if (blockText is TextView) {
                blockText.text = if (isBlockedUser.invoke(participant.connectionID)) {
                    holder.binding.root.context.getString(R.string.menu_unblock_user)
                } else {
                    holder.binding.root.context.getString(R.string.menu_block_user)
                }
            }
            holder.popupMenu?.show()
        }
    }
}
