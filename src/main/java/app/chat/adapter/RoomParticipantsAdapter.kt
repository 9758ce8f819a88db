/*
 * Renders a live session's participant list in a RecyclerView, one row per RoomParticipants,
 * backed by a CopyOnWriteArrayList that the caller passes in. On each bind the holder first
 * derives isHandRaiseStatusAccepted: hosts read it from studentMetaData.handraiseStatus, everyone
 * else from requestStatus. It then draws the avatar, admin label, block badge and hand-raise
 * widgets from that state and attaches click handlers. Accept and reject actions change fields on
 * the participant object and then go through roomInteractor (host) or LiveChatManager2 (non-host).
 * They finish by calling notifyItemDataChanged, which can move the row to index 1 in both this
 * list and LiveChatManager2's list before redrawing.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.utils.AppLogger
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ViewUtils
import scroll.CouponPopup
import app.livechat.LiveChatManager2
import app.session.SessionEvent
import app.common.isNotEmpty
import app.common.isTrue
import app.common.setGone
import app.common.setInvisible
import app.common.showIfHidden
import app.dialog.OptionDialogFragment
import app.ui.binding.ItemLiveclassPeopleBinding
import app.callback.ConfirmationCallback
import androidx.core.content.ContextCompat as ContextDrawables
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The participants list is used directly, not copied, so reordering and replaceParticipants change
 * the caller's list too; the lambdas and roomInteractor are passed unchanged to every row on each
 * bind.
 */
class RoomParticipantsAdapter(
    private val participants: CopyOnWriteArrayList<RoomParticipants>,
    private val isHost: Boolean,
    private val isViewer: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (String?) -> Boolean,
    private val onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val updateHandRaiseCounter: (Boolean) -> Unit,
    private val roomInteractor: ParticipantActionCallback,
) : RecyclerView.Adapter<RoomParticipantsAdapter.ParticipantViewHolder>() {

    /**
     * Assigned from the parent in every onCreateViewHolder; as with any lateinit property, reading
     * it before the first holder is created throws.
     */
    private lateinit var context: Context
    /**
     * Read only at bind time; when true each row's menu button is hidden regardless of userType.
     */
    private var handRaiseEnabled : Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding: ItemLiveclassPeopleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_liveclass_people_layout,
            parent,
            false
        )
        context = parent.context
        return ParticipantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        // notifyItemDataChanged is passed as a function reference so a holder's click handlers can
        // reorder and redraw the list without keeping a reference to the adapter.
        participants[position].let { item ->
            holder.bindParticipantView(
                item,
                isBlockedUser,
                isHost,
                isViewer,
                childFragmentManager,
                onBlockStatusUpdate,
                isHandRaiseLimitAvailable,
                updateHandRaiseCounter,
                ::notifyItemDataChanged,
                handRaiseEnabled,
                roomInteractor,
            )
        }
    }

    /**
     * Stores the flag without notifying, so rows already on screen keep their menu visibility
     * until they are bound again.
     */
    fun setHandRaiseEnabled(enabled:Boolean){
        handRaiseEnabled = enabled
    }

    /**
     * Example with shouldOrderList true: [A,B,C,D] and position 3 removes D and inserts it at
     * index 1, giving [A,D,B,C]. The same object is then found by indexOf in LiveChatManager2's
     * list and moved to index 1 there as well. Index 0 is never displaced, and lists of size 0 or
     * 1 are left alone. The method always ends with a full notifyDataSetChanged, because a move
     * shifts several positions.
     */
    private fun notifyItemDataChanged(position: Int, shouldOrderList : Boolean) {
            AppLogger.d("LiveSessionActivity RoomRVAdapter","notifyItemDataChanged")
            if (shouldOrderList) {
                AppLogger.d("LiveSessionActivity RoomRVAdapter","notifyItemDataChanged ${participants.size} $position")
                if (participants.size > 1) {
                    val participant = participants.removeAt(position)
                    participants.add(1, participant)
                    LiveChatManager2.getInstance().let {  chatManager->
                        val participant = chatManager.participants.removeAt(chatManager.participants.indexOf(participant))
                        chatManager.participants.add(1,participant)
                    }
                }
            }

            notifyDataSetChanged()

    }



    /**
     * Matches on hmsUniqueID rather than object identity and stores the new instance in that slot.
     * An id not in the list is ignored, and if several rows share the id only the first one is
     * replaced.
     */
    fun updateParticipant(participant: RoomParticipants){
        val position = participants.indexOfFirst{
            it.hmsUniqueID== participant.hmsUniqueID
        }
        if(position !=-1){
            participants[position] = participant
            notifyItemChanged(position)
        }
    }

    /**
     * checkIfNoPeerJoined runs while the list is empty, between clear and addAll. If updatedList
     * is the same instance as participants, clear empties it and nothing is re-added.
     */
    fun replaceParticipants(updatedList: CopyOnWriteArrayList<RoomParticipants>,checkIfNoPeerJoined:()->Unit) {
        participants.clear()
        checkIfNoPeerJoined()
        participants.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = participants.size

    /**
     * The id is the position itself, so when rows move an id stays with the slot, not with the
     * participant.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holds one row's binding and its block popup. All participant state it reads and writes lives
     * on the RoomParticipants object, so changes made here are visible through the adapter's list.
     */
    class ParticipantViewHolder(itemViewBinding: ItemLiveclassPeopleBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        private val binding = itemViewBinding
        /**
         * Null until the first bindParticipantView; rebuilt on every bind so the popup's listener
         * captures the current participant. onBlockMenuClick reaches it only through safe calls.
         */
        private var popupMenu: CouponPopup? = null

        fun bindParticipantView(
            participant: RoomParticipants,
            isBlockedUser: (String?) -> Boolean,
            isHost: Boolean,
            isViewer: Boolean,
            childFragmentManager: FragmentManager,
            onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (adapterPosition: Int, shouldOrderList: Boolean) -> Unit,
            handRaiseEnabled: Boolean,
            roomInteractor: ParticipantActionCallback

        ) {

            binding.name = participant.name
            binding.participantImage = participant.participantImage

            // A non-empty peerImageUrl takes priority and loads with the default user icon as
            // placeholder; otherwise a non-empty name shows initials. If both are empty neither
            // branch runs, and a recycled row keeps the avatar views from its previous
            // participant.
            if (!participant.peerImageUrl.isNullOrEmpty()) {
                ViewUtils.loadImage(
                    binding.ivParticipantPic,
                    participant.peerImageUrl,
                    ContextDrawables.getDrawable(
                        itemView.context,
                        R.drawable.ic_user_default_icon
                    )
                )
                binding.ivParticipantPic.showIfHidden()
                binding.tvParticipantInitials.setGone()
            } else if (participant.name != null && participant.name.isNotEmpty()) {
                binding.tvParticipantInitials.text =
                    CurrencyUtils.CurrencyLocale.getInstance().getInitials(participant.name!!)
                binding.tvParticipantInitials.showIfHidden()
                binding.ivParticipantPic.setInvisible()
            }

            // userType 0 gets the admin label and neither the menu nor the block badge. Every
            // other value shows the menu, and shows the badge when isBlockedUser returns true for
            // the connectionID.
            if (participant.userType == 0) {
                binding.tvAdminLabel.showIfHidden()
                binding.ivMenuOptions.setGone()
                binding.ivBlockedStatus.setGone()
            } else {
                binding.tvAdminLabel.setGone()
                binding.ivMenuOptions.showIfHidden()
                if (isBlockedUser(participant.connectionID)) {
                    binding.ivBlockedStatus.showIfHidden()
                } else {
                    binding.ivBlockedStatus.setGone()
                }
            }

            // Placed after the userType branch so it overrides it while hand raising is enabled.
            if(handRaiseEnabled) binding.ivMenuOptions.setGone()

            // handling hand raise status and requests
            when {
                // Host mapping, e.g. HR_ACC and HANDRAISE_DISABLED give true, HR_REQ gives false,
                // and every other value or missing metadata gives null. The assignment happens
                // only when hmsPeer is non-null; otherwise the participant keeps its previous
                // value.
                isHost -> {
                    val hmsPeer = participant.hmsPeer
                    val studentMetaData = participant.studentMetaData
                    hmsPeer?.let {
                        AppLogger.d(
                            "LiveSessionActivity RoomRVAdapter",
                            "onBindViewHolder: peer: ${hmsPeer.name}; role: ${hmsPeer.role.name}; handRaise status: ${
                                studentMetaData?.handraiseStatus
                            }; peer hr status: ${hmsPeer.metadata}"
                        )
                        participant.isHandRaiseStatusAccepted =
                            when (studentMetaData?.handraiseStatus) {
                                "HR_ACC" -> true
                                "HR_REQ_ACC_WITHDRAW" -> null
                                "HR_REQ" -> false
                                "HR_REQ_WITHDRAW" -> null
                                "HR_REQ_ACC_REJ" -> null
                                "HR_REQ_REJ" -> null
                                "HANDRAISE_DISABLED" -> true
                                "HR_NONE" -> null
                                else -> null
                            }
                    }
                }
                else -> {
                    // A requested hand raise becomes true only when requestStatus equals the
                    // ACCEPTED ordinal, e.g. a REJECTED ordinal yields false. With no request the
                    // value is null, which hides every hand-raise control.
                    participant.isHandRaiseStatusAccepted = when {
                        participant.isHandRaiseRequested -> {
                            participant.requestStatus == SessionEvent.ACCEPTED.ordinal
                        }
                        else -> null
                    }
                }
            }

            // Views are drawn only after the state above is set, and listeners are reattached on
            // each bind so they close over this participant rather than one bound earlier to the
            // recycled row.
            updateHandRaiseViews(participant)
            // The accept button's handler also receives isHandRaiseLimitAvailable, which the
            // reject button below does not take.
            binding.ivHandRaiseAcceptReject.setOnClickListener(ParticipantClickHandler(participant, this, isHost, isViewer,
                updateHandRaiseCounter, onNotifyItemChanged, roomInteractor, isHandRaiseLimitAvailable))
            binding.ivHandRaiseReject.setOnClickListener {
                onHandRaiseRejectClick(
                    participant,
                    this,
                    isHost,
                    isViewer,
                    updateHandRaiseCounter,
                    onNotifyItemChanged,
                    roomInteractor,
                    it
                )
            }
            // The popup is built here; the menu click listener below only relabels it and shows
            // it.
            setupBlockMenu(
                binding.ivMenuOptions,
                participant,
                isBlockedUser,
                onBlockStatusUpdate,
                childFragmentManager,
                isViewer,
                isHost,
                roomInteractor,
                updateHandRaiseCounter,
                onNotifyItemChanged
            )
            binding.ivMenuOptions.setOnClickListener { onBlockMenuClick(this, isBlockedUser, participant, it) }
        }


        /**
         * With padded true, drawableRes becomes the image with 6 px padding. With padded false,
         * Glide loads ic_new_hand_raise_yellow instead, with 2 px padding. The avatar and initials
         * are hidden so the icon takes their place.
         */
        private fun setHandRaiseIcon(@DrawableRes drawableRes: Int, @DrawableRes drawableResPadded: Int?=null, padded : Boolean) {
            binding.ivStudentsActivitySymbol.showIfHidden()
            // Cleared first so a recycled row does not keep an earlier circular background when
            // drawableResPadded is null.
            binding.ivStudentsActivitySymbol.background = null
            if(padded){
                binding.ivStudentsActivitySymbol.setImageDrawable(ContextDrawables.getDrawable(binding.root.context, drawableRes))
            }
            if (drawableResPadded!=null)
                binding.ivStudentsActivitySymbol.background  =ContextDrawables.getDrawable(binding.root.context,drawableResPadded)

            if(!padded){
                Glide.with(binding.root.context).load(R.drawable.ic_new_hand_raise_yellow).into(binding.ivStudentsActivitySymbol)
            }

            val padding = if(padded) 6 else 2
            binding.ivStudentsActivitySymbol.setPadding(padding,padding,padding,padding)
            binding.ivParticipantPic.setInvisible()
            binding.tvParticipantInitials.setGone()
        }

        /**
         * Three states. Null hides the action button, the status icon and the reject button. True
         * shows a cross button, a blue-stroke row background and a mic icon that follows isMuted.
         * False shows the hand icon, a tick button and the reject button. The row background is
         * reset first so recycled rows lose an old highlight.
         */
        private fun updateHandRaiseViews(participant: RoomParticipants){
            binding.containerParticipant.background = null
            if (participant.isHandRaiseStatusAccepted == null) {
                binding.ivHandRaiseAcceptReject.setGone()
                binding.ivStudentsActivitySymbol.setGone()
                binding.ivHandRaiseReject.setGone()
            } else {
                if (participant.isHandRaiseStatusAccepted == true) {
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    binding.containerParticipant.background = ContextDrawables.getDrawable(
                        binding.root.context,
                        R.drawable.bg_round_liveclass_people_white_stroke_blue
                    )
                    if (participant.isMuted)
                        setHandRaiseIcon(R.drawable.ic_live_class_mic_disabled, R.drawable.circular_bg_live_class_buttons_disabled,true)
                    else{
                        setHandRaiseIcon(R.drawable.ic_live_class_mic_enabled,R.drawable.circular_bg_live_class_buttons_enabled,true)
                    }
                    binding.ivHandRaiseReject.setGone()
                } else {
                    setHandRaiseIcon(R.drawable.ic_liveclass_handraise_req, padded = false)
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    binding.ivHandRaiseReject.showIfHidden()
                }
                binding.ivHandRaiseAcceptReject.showIfHidden()
            }
        }

        /**
         * If the participant is already accepted, this only shows a long warning toast and
         * returns. Otherwise isMuted is set to false before either path runs.
         */
        private fun acceptHandRaise(
            participant: RoomParticipants,
            isHost: Boolean,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (adapterPosition: Int, shouldOrderList: Boolean) -> Unit,
            roomInteractor: ParticipantActionCallback?,
            isViewer: Boolean
        ) {
            if (participant.isHandRaiseStatusAccepted == true){
                Toast.makeText(binding.root.context,binding.root.context.getString(R.string.call_on_progress_one_participant_warning),Toast.LENGTH_LONG).show()
                return
            }
            participant.isMuted = false
            if (isHost) {
                // Only true counts as success; false or null takes the failure branch. If
                // roomInteractor is null the callback never runs, and only the final redraw
                // happens.
                roomInteractor?.onRemoveRequested(participant, isViewer) {
                    if (it == true) {
                        AppLogger.d(
                            "LiveSessionActivity RoomRVAdapter",
                            "changeRole to handRaise: onSuccess:"
                        )
                        // Result handling is posted to the main thread because it redraws views.
                        // adapterPosition is read when the coroutine runs, not at click time. On
                        // success the counter is incremented and the row is asked to move to index
                        // 1.
                        CoroutineScope(Dispatchers.Main).launch {
                            AppLogger.d(
                                "LiveSessionActivity RoomRVAdapter",
                                "changeRole to handRaise: MAIN thread:"
                            )

                            participant.requestStatus = SessionEvent.ACCEPTED.ordinal

                            participant.isHandRaiseStatusAccepted = true
                            updateHandRaiseCounter.invoke(true)
                            onNotifyItemChanged(adapterPosition, true)
                        }
                    } else {
                        AppLogger.d("LiveSessionActivity RoomRVAdapter", "changeRole to handRaise: onFail:")
                        // On failure the metadata is restored to HR_REQ, so the next host bind
                        // maps it back to false and the tick and reject buttons return.
                        CoroutineScope(Dispatchers.Main).launch {
                            participant.studentMetaData = HmsStudentMetaData("HR_REQ")
                            participant.isHandRaiseStatusAccepted = false
                            onNotifyItemChanged(adapterPosition, false)
                        }
                    }
                }

            }
            else {
                // Non-host path: the participant is marked ACCEPTED locally and acceptParticipant
                // is called only when connectionID is non-null.
                participant.requestStatus = SessionEvent.ACCEPTED.ordinal
                participant.connectionID?.let {
                    LiveChatManager2.getInstance().acceptParticipant(it)
                }
            }

            // Runs right after either path is started, independent of the host callback's outcome,
            // so the row redraws at once without reordering.
            onNotifyItemChanged(adapterPosition, false)
        }

        /**
         * Callers set studentMetaData to HR_REQ_REJ before calling, so on the host's next bind the
         * mapping yields null and the controls hide. The host path calls onMuteChanged: success
         * decrements the counter and records REJECTED, while failure sets the state to false. A
         * further redraw is posted either way.
         */
        private fun updateHandRaiseStatus(
            participant: RoomParticipants,
            isHost: Boolean,
            isViewer: Boolean,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (adapterPosition: Int, shouldOrderList: Boolean) -> Unit,
            roomInteractor: ParticipantActionCallback
        ) {


            // Assigned only on the non-host path.
            var statusCode:Int

            if (isHost) {
                roomInteractor.onMuteChanged(participant, isViewer) {
                    if (it == true) {
                        AppLogger.d(
                            "LiveSessionActivity RoomRVAdapter",
                            "reject to handRaise: onSuccess:"
                        )
                        CoroutineScope(Dispatchers.Main).launch {
                            updateHandRaiseCounter.invoke(false)

                            participant.requestStatus = SessionEvent.REJECTED.ordinal
                            onNotifyItemChanged(adapterPosition, false)
                        }
                    } else {
                        AppLogger.d("LiveSessionActivity RoomRVAdapter", "reject to handRaise: fail:")
                        CoroutineScope(Dispatchers.Main).launch {
                            participant.isHandRaiseStatusAccepted = false
                            onNotifyItemChanged(adapterPosition, false)
                        }

                    }
                    CoroutineScope(Dispatchers.Main).launch {
                        onNotifyItemChanged(adapterPosition, false)
                    }
                }
            }
            else {
                // signal code: 96 rejects an accepted hand raise, 97 a pending one
                statusCode = if (participant.isHandRaiseStatusAccepted == true) {
                    96
                } else{
                    97
                }
                participant.connectionID?.let {
                    LiveChatManager2.getInstance().rejectParticipant(it,statusCode)
                }
                // Only the pending case (97) clears the state locally; after 96 the accepted state
                // stays until a later update changes it.
                if(statusCode == 97){
                    participant.isHandRaiseStatusAccepted = null
                }
            }
            // This redraw does not wait for the host callback, so a host row redraws immediately
            // and again once the posted results run.
            onNotifyItemChanged(adapterPosition, false)
        }

        /**
         * Creates a new popup for the row on every bind, replacing the old one; its listener
         * reacts only to tvBlockUser. An already blocked participant goes straight to
         * onBlockStatusUpdate, while anyone else first gets a confirmation dialog.
         */
        private fun setupBlockMenu(
            view: View,
            participant: RoomParticipants,
            isBlockedUser: (String?) -> Boolean,
            onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
            childFragmentManager: FragmentManager,
            isViewer: Boolean,
            isHost: Boolean,
            roomInteractor: ParticipantActionCallback,
            updateHandRaiseCounter: (Boolean) -> Unit,
            onNotifyItemChanged: (adapterPosition: Int, shouldOrderList: Boolean) -> Unit
        ) {
            popupMenu = CouponPopup(
                R.layout.popup_layout_block_user,
                view,
                object : CouponPopup.PopupItemClickListener {
                    override fun onItemClick(id: Int) {
                        when (id) {
                            R.id.tvBlockUser -> {
                                val dialog =
                                    OptionDialogFragment.newInstance(
                                        itemView.context?.getString(R.string.no_cancel),
                                        itemView.context?.getString(R.string.yes_block_delete),
                                        itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                        itemView.context?.getString(R.string.blocked_user_description))
                                dialog.listener = object : ConfirmationCallback {
                                    override fun onConfirm() {
                                        // On confirm an analytics event is sent with the student's
                                        // name when one is known, and then any pending hand raise
                                        // is rejected before the block update.
                                        val analyticData: HashMap<String, Any> = hashMapOf()
                                        participant.name?.let {
                                            analyticData["student_name"] = it
                                        }
                                        WebEngageCentrailzedEvents.triggerWebEngageEvent(
                                            "block_live_class_user_click",
                                            analyticData,
                                            itemView.context
                                        )
                                        // reject handRaise if requested
                                        if (participant.isHandRaiseRequested) {
                                            // The metadata is set before updateHandRaiseStatus and
                                            // isHandRaiseRequested is cleared after it, so the
                                            // next bind treats the hand raise as gone.
                                            participant.studentMetaData = HmsStudentMetaData("HR_REQ_REJ")
                                            updateHandRaiseStatus(
                                                participant, isHost, isViewer, updateHandRaiseCounter, onNotifyItemChanged, roomInteractor
                                            )
                                            participant.isHandRaiseRequested = false
                                        }
                                        // The current adapterPosition is passed, read when the
                                        // user confirms.
                                        onBlockStatusUpdate.invoke(participant, adapterPosition)

                                        dialog.dismiss()
                                    }

                                    override fun onCancel() {
                                        dialog.dismiss()
                                    }
                                }
                                if (isBlockedUser(participant.connectionID)) {
                                    onBlockStatusUpdate.invoke(participant, adapterPosition)
                                } else {
                                    dialog.show(childFragmentManager, "TAG_CONFIRMATION_DIALOG")
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    override fun onDismiss() {}

                })
        }

        /**
         * Static helpers that take the holder as a parameter; as companion members they can reach
         * the holder's private binding, popup and methods.
         */
        companion object {
            fun onBlockMenuClick(
                holder: ParticipantViewHolder,
                isBlockedUser: (String?) -> Boolean,
                participant: RoomParticipants,
                view: View
            ) {
                // The label is picked at click time from isBlockedUser, so it reflects block
                // changes made since bind. If the popup has no TextView with that id, the safe
                // cast yields null and only show runs.
                val textView = holder.popupMenu?.findChildById(R.id.tvBlockUser) as? TextView
                textView?.text = if (isBlockedUser.invoke(participant.connectionID))
                    holder.binding.root.context.getString(R.string.menu_unblock_user)
                else
                    holder.binding.root.context.getString(R.string.menu_block_user)
                holder.popupMenu?.show()
            }

            /**
             * Acts as a toggle on isHandRaiseStatusAccepted, and a null state does nothing. True
             * withdraws the hand raise: the request is cleared, HR_REQ_REJ is set and
             * updateHandRaiseStatus runs. False accepts only when isHandRaiseLimitAvailable
             * returns true, marking the request and HR_ACC before acceptHandRaise. Otherwise a
             * short toast is shown.
             */
            fun onHandRaiseAcceptClick(
                participant: RoomParticipants,
                holder: ParticipantViewHolder,
                isHost: Boolean,
                isViewer: Boolean,
                updateHandRaiseCounter: (Boolean) -> Unit,
                onNotifyItemChanged: (adapterPosition: Int, shouldOrderList: Boolean) -> Unit,
                roomInteractor: ParticipantActionCallback,
                isHandRaiseLimitAvailable: () -> Boolean,
                view: View) {

                participant.isHandRaiseStatusAccepted?.let {
                    AppLogger.d("LiveSessionActivity RoomRVAdapter","ivHandRaiseAcceptReject: $it")
                    if (it.isTrue()) { // user has accepted handRaise
                        participant.isHandRaiseRequested = false

                        participant.studentMetaData = HmsStudentMetaData("HR_REQ_REJ")

                        holder.updateHandRaiseStatus(
                            participant, isHost = isHost, isViewer = isViewer, updateHandRaiseCounter = updateHandRaiseCounter, onNotifyItemChanged = onNotifyItemChanged, roomInteractor
                        )
                    } else {

                        if (isHandRaiseLimitAvailable()) {
                            participant.isHandRaiseRequested = true
                            participant.studentMetaData = HmsStudentMetaData("HR_ACC")
                            holder.acceptHandRaise(
                                participant, isHost = isHost, updateHandRaiseCounter, onNotifyItemChanged, roomInteractor,isViewer
                            )
                        } else
                            Toast.makeText(
                                holder.binding.root.context,
                                holder.binding.root.context.getString(R.string.unable_to_accept_multiple_hand_requests),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }

            /**
             * Unlike the accept handler, this checks neither the current state nor the limit. It
             * always clears the request and sets HR_REQ_REJ before updateHandRaiseStatus, so the
             * next host bind maps the state to null.
             */
            fun onHandRaiseRejectClick(
                participant: RoomParticipants,
                holder: ParticipantViewHolder,
                isHost: Boolean,
                isViewer: Boolean,
                updateHandRaiseCounter: (Boolean) -> Unit,
                onNotifyItemChanged: (adapterPosition: Int, shouldOrderList: Boolean) -> Unit,

                roomInteractor: ParticipantActionCallback,
                view: View) {
                AppLogger.d("LiveSessionActivity RoomRVAdapter","ivHandRaiseReject")
                participant.isHandRaiseRequested = false
                participant.studentMetaData = HmsStudentMetaData("HR_REQ_REJ")
                holder.updateHandRaiseStatus(
                    participant,isHost,isViewer,updateHandRaiseCounter,onNotifyItemChanged,
                    roomInteractor = roomInteractor
                )

            }
        }
    }

}
