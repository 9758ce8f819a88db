/*
 * Shows the live-session participant list with a search box, split into purchased and demo tabs
 * when the organisation and session allow it. onCreate builds the search view model, then
 * onCreateView inflates the binding and, in that order, sets up the list, the search box and the
 * observers, because the later steps read the binding and the tab visibility set by the earlier
 * ones. partitionParticipants sorts the shared view model's participants into two role-based
 * lists, and submitParticipants hands any list to the adapter. Typing filters the currently
 * relevant list through the search view model, whose completion signal pushes the filtered result
 * back to the adapter. demoTabSelected and the per-tab search texts are the state shared between
 * the tab clicks, the search watcher and the observers.
 */
package app.chat.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ParticipantActionCallback
import app.chat.adapter.RoomParticipantsAdapter
import app.common.setGone
import app.common.showIfHidden
import app.common.isNotEmpty
import app.common.isYes
import app.common.isTrue
import app.common.isEqualTo
import app.common.setHeight
import app.common.showCount
import app.common.toVisibility
import app.livechat.LiveChatManager2
import app.di.providers.LiveSessionViewModel2
import app.di.providers.RoomParticipantSearchViewModel
import app.ui.binding.ChatInputBinding3
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat as ContextDrawables

/**
 * Also acts as the adapter's ParticipantActionCallback, forwarding mute and remove requests to the
 * shared view model.
 */
class RoomFragment : BaseFragment(), ParticipantActionCallback {
    private lateinit var roomFragmentBinding: ChatInputBinding3
    private lateinit var roomViewModel: RoomParticipantSearchViewModel

    /**
     * Which tab is active; it is read only when the tab bar is visible and is reset to false on
     * every list setup.
     */
    private var demoTabSelected = false
    /**
     * Last trimmed query typed on each tab, kept so that switching tabs restores that tab's filter
     * instead of clearing it.
     */
    private var demoSearchText = ""
    private var purchasedSearchText = ""

    /**
     * Scoped to the activity, so it is the same instance the other session screens use.
     */
    val sharedViewModel: LiveSessionViewModel2 by lazy {
        requireActivity().run {
            ViewModelProvider(this)[LiveSessionViewModel2::class.java]
        }
    }

    /**
     * Built lazily on first use in setupParticipantList with an empty list; isHost and isViewer
     * are fixed at that moment. The function references let the adapter query block state and the
     * hand-raise limit and report changes back here.
     */
    val participantAdapter: RoomParticipantsAdapter by lazy {
        RoomParticipantsAdapter(
            participants = CopyOnWriteArrayList(),
            isHost = sharedViewModel.isHost(),
            isViewer = !sharedViewModel.isPlatformAgora(),
            parentFragmentManager, ::isBlockedUser, ::onBlockStatusUpdate, ::isHandRaiseLimitAvailable, ::updateHandRaiseCounter, this
        )
    }

    /**
     * Refilled in place by partitionParticipants, which always clears both lists before sorting
     * again.
     */
    private val purchasedParticipants = CopyOnWriteArrayList<RoomParticipants>()
    private val demoParticipants = CopyOnWriteArrayList<RoomParticipants>()


    companion object {
        fun create() = RoomFragment()
    }

    /**
     * Empties the search field and hides the no-result view; with tabs shown it resubmits the full
     * list of the active tab, unfiltered.
     */
    private fun resetSearch() {
        roomFragmentBinding.etSearch.setText("")
        roomFragmentBinding.llNoSearchResult.setGone()

        // Without tabs nothing is resubmitted here; clearing the text triggers afterTextChanged,
        // which filters with an empty query instead.
        if (roomFragmentBinding.llLivePersonTabs.isVisible) {
            val participants = if (demoTabSelected) demoParticipants else purchasedParticipants
            submitParticipants(participants)
        }
    }

    /**
     * Reads the query from the search view model rather than the field, so it matches the last
     * filter run.
     */
    private fun updateClearButton() {
        if (roomViewModel.searchQuery.length > 0) roomFragmentBinding.ivClearSearchText.showIfHidden() else roomFragmentBinding.ivClearSearchText.setGone()
    }

    private fun isBlockedUser(connectionID: String?): Boolean {
        return sharedViewModel.isUserBlocked(connectionID)
    }

    private fun isHandRaiseLimitAvailable(): Boolean {
        return sharedViewModel.isHandRaiseLimitAvailable()
    }

    /**
     * Called from onCreateView, so every observer is bound to the view lifecycle and is dropped
     * with the view.
     */
    private fun observeViewModels() {
        // On any participant count change the list is rebuilt from scratch: with tabs it
        // re-partitions and shows the active tab, otherwise it shows the shared view model's whole
        // list.
        LiveChatManager2.getInstance().participantCount.observe(viewLifecycleOwner, Observer {
            if (isAdded) {
                lifecycleScope.launch {
                    if (roomFragmentBinding.llLivePersonTabs.isVisible) {
                        partitionParticipants()
                        if (demoTabSelected) {
                            submitParticipants(demoParticipants)
                        } else {
                            submitParticipants(purchasedParticipants)
                        }
                    } else {
                        submitParticipants(sharedViewModel.getParticipants())
                    }
                }
            }
        })

        sharedViewModel.chatMetaDataState.observe(viewLifecycleOwner, Observer { meta ->
            if (roomFragmentBinding.llLivePersonTabs.isVisible) {
                roomFragmentBinding.rvParticipants.adapter?.notifyDataSetChanged()
                return@Observer
            }
            // Without tabs the adapter shows the shared list, so each blocked connection ID is
            // matched to its index there and only that row is refreshed; a null blocked list
            // refreshes nothing.
            meta.blocked?.forEach { connectionId ->
                sharedViewModel.getParticipants().forEachIndexed { i, p ->
                    if (p.connectionID == connectionId) {
                        roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(i)
                    }
                }
            }
        })

        // Single participant updates go straight to the adapter; a withdrawn accepted hand raise
        // ("HR_REQ_ACC_WITHDRAW") also passes false to the hand-raise counter.
        sharedViewModel.roomParticipantState.observe(viewLifecycleOwner, Observer {
            participantAdapter.updateParticipant(it)
            if (it.studentMetaData?.handraiseStatus == "HR_REQ_ACC_WITHDRAW") updateHandRaiseCounter(false)
        })


        // Only a true completion signal is acted on, and only while attached; the filtered list
        // then replaces the adapter's content.
        roomViewModel.searchCompleted.observe(viewLifecycleOwner, Observer {
            if (isAdded && it) {
                lifecycleScope.launch {
                    val participants = roomViewModel.filteredParticipants
                    submitParticipants(participants)
                }
            }
        })


        // The no-result text embeds the current query, so it is set only when the placeholder is
        // shown.
        roomViewModel.placeholderVisible.observe(viewLifecycleOwner, Observer {
            roomFragmentBinding.llNoSearchResult.isVisible = it
            if (it) {
                roomFragmentBinding.tvLiveClassEmptyOnSearchDesc.text =
                    getString(R.string.live_class_no_result_desc, roomViewModel.searchQuery)
            }
        })

        roomViewModel.noResults.observe(viewLifecycleOwner, Observer {
            if (it) {
                roomFragmentBinding.liveClassEmptyChatLayout.showIfHidden()
            } else {
                roomFragmentBinding.liveClassEmptyChatLayout.setGone()
            }
        })


        // Private chats show a plain label; HLS sessions show the count after
        // sharedViewModel.getVideoCount(it, 1); otherwise the raw count is formatted in.
        sharedViewModel.studentCountState.observe(viewLifecycleOwner, Observer {
            val isPrivate = sharedViewModel.isPrivateChat()
            roomFragmentBinding.tvOptionMenuName.text = when {
                isPrivate -> getString(R.string.people)
                sharedViewModel.isHlsEnabled() -> String.format(
                    getString(R.string.people_count),
                    sharedViewModel.getVideoCount(it, 1)
                )

                else -> String.format(getString(R.string.people_count), it)
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        activityInjector?.inject(this)
        // Scoped to this fragment and built with the injected factory, so injection must run
        // first.
        roomViewModel = ViewModelProvider(this, vmFactory)[RoomParticipantSearchViewModel::class.java]
    }

    /**
     * Keeps the clear button in step with the query held by the search view model when the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        updateClearButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.d("@@RoomFragment", "onCreateView: ")
        roomFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment, container, false)
        roomFragmentBinding.viewModel = roomViewModel
        // Lets data-binding expressions on viewModel follow the view lifecycle.
        roomFragmentBinding.lifecycleOwner = viewLifecycleOwner

        roomFragmentBinding.ivOptionMenu.setOnClickListener(::onLeaveClicked)
        setupParticipantList()
        setupSearch()
        observeViewModels()
        return roomFragmentBinding.root
    }

    /**
     * Posts a tag, then sets the shared visible state to false only while the fragment is
     * attached.
     */
    private fun onLeaveClicked(view: View) {
        sharedViewModel.postTag("@@RoomFragment")
        if (isAdded) {
            sharedViewModel.setVisibleState(false)
        }
    }

    fun setupViews(view: View) {}

    /**
     * checkIfNoPeerJoined is passed as the adapter's completion callback so the empty-state
     * placeholder is refreshed after each replacement.
     */
    private fun submitParticipants(participants: CopyOnWriteArrayList<RoomParticipants>) {
        participantAdapter.replaceParticipants(participants, ::checkIfNoPeerJoined)
    }

    /**
     * The selected tab gets a 2-unit primary-colour bar and bold title; the other gets a 1-unit
     * grey bar and normal title.
     */
    private fun highlightTab(
        selectedBar: View, selectedTitle: TextView, unselectedBar: View, unselectedTitle: TextView
    ) {
        unselectedBar.setBackgroundColor(
            ContextDrawables.getColor(
                requireContext(),
                R.color.separator_grey
            )
        )
        unselectedBar.setHeight(1f)
        unselectedTitle.setTypeface(unselectedTitle.typeface, Typeface.NORMAL)

        selectedBar.setBackgroundColor(
            ContextDrawables.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        selectedBar.setHeight(2f)
        selectedTitle.setTypeface(selectedTitle.typeface, Typeface.BOLD)
    }

    /**
     * Attaches the watcher that filters the participant list on every edit and wires the clear
     * button to resetSearch.
     */
    private fun setupSearch() {
        roomFragmentBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Without tabs the search runs over the chat manager's full participant list.
                var list = LiveChatManager2.getInstance().participants
                // With tabs the query is saved for the active tab and only that tab's list is
                // filtered, e.g. typing "an" on the demo tab searches demo entries only.
                if (roomFragmentBinding.llLivePersonTabs.isVisible) {
                    list = if (demoTabSelected) {
                        demoSearchText = s.toString().trim()
                        demoParticipants
                    } else {
                        purchasedSearchText = s.toString().trim()
                        purchasedParticipants
                    }
                }
                roomViewModel.filterParticipants(s.toString().trim(), list)
                updateClearButton()
            }
        })

        roomFragmentBinding.ivClearSearchText.setOnClickListener(::onClearSearchClicked)
    }

    private fun onClearSearchClicked(view: View) {
        resetSearch()
    }

    /**
     * Also decides once whether the tab bar is shown; every later tab check reads this visibility.
     */
    private fun setupParticipantList() {
        roomFragmentBinding.rvParticipants.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.VERTICAL
        }
        roomFragmentBinding.rvParticipants.setHasFixedSize(true)

        roomFragmentBinding.rvParticipants.adapter = participantAdapter

        // Tabs appear only when live-class sharing is enabled for the organisation and the
        // person-tabs flag equals 1.
        roomFragmentBinding.llLivePersonTabs.visibility =
            (roomViewModel.organizationDetails?.isLiveClassShareEnabled.isYes() && sharedViewModel.getPersonTabsFlag()
                .isEqualTo(1)).toVisibility()

        // Tabs open on the purchased list.
        if (roomFragmentBinding.llLivePersonTabs.isVisible) {
            demoTabSelected = false
            partitionParticipants()
            submitParticipants(purchasedParticipants)
            highlightTab(
                roomFragmentBinding.viewPurchased,
                roomFragmentBinding.tvPurchasedTitle,
                roomFragmentBinding.viewDemo,
                roomFragmentBinding.tvDemoTitle
            )

            // Each tab click switches the hand-raise option, resubmits that tab's list and
            // refreshes its count label.
            roomFragmentBinding.llPurchasedList.setOnClickListener {
                demoTabSelected = false
                highlightTab(
                    roomFragmentBinding.viewPurchased,
                    roomFragmentBinding.tvPurchasedTitle,
                    roomFragmentBinding.viewDemo,
                    roomFragmentBinding.tvDemoTitle
                )
                participantAdapter.setHandRaiseEnabled(false)

                submitParticipants(purchasedParticipants)
                // The purchased label shows one less than the list size: with 5 purchased entries
                // it reads 4.
                roomFragmentBinding.tvPurchasedTitle.showCount(
                    String.format(
                        getString(R.string.purchased_count),
                        purchasedParticipants.size.minus(1).toString()
                    )
                )

                // Setting the saved text fires afterTextChanged, which refilters this tab; with no
                // saved text the search is reset to the full tab list.
                if (purchasedSearchText.isNotEmpty()) {
                    roomFragmentBinding.etSearch.setText(purchasedSearchText)
                } else {
                    resetSearch()
                }
            }

            roomFragmentBinding.llDemoList.setOnClickListener {
                demoTabSelected = true
                highlightTab(
                    roomFragmentBinding.viewDemo, roomFragmentBinding.tvDemoTitle, roomFragmentBinding.viewPurchased, roomFragmentBinding.tvPurchasedTitle
                )
                participantAdapter.setHandRaiseEnabled(true)

                submitParticipants(demoParticipants)
                roomFragmentBinding.tvDemoTitle.showCount(
                    String.format(getString(R.string.demo_count), demoParticipants.size.toString())
                )

                if (demoSearchText.isNotEmpty()) {
                    roomFragmentBinding.etSearch.setText(demoSearchText)
                } else {
                    resetSearch()
                }
            }
        } else {
            val participants = sharedViewModel.getParticipants()
            submitParticipants(participants)
        }
    }

    /**
     * Rebuilds both lists from the shared view model and updates both tab counts; it needs the
     * binding to be inflated.
     */
    private fun partitionParticipants() {
        demoParticipants.clear()
        purchasedParticipants.clear()
        val participants = sharedViewModel.getParticipants()
        participants.forEach { sortParticipant(it) }

        roomFragmentBinding.tvPurchasedTitle.showCount(
            String.format(getString(R.string.purchased_count), purchasedParticipants.size.minus(1).toString())
        )
        roomFragmentBinding.tvDemoTitle.showCount(
            String.format(getString(R.string.demo_count), demoParticipants.size.toString())
        )
    }

    /**
     * Asks the search view model to recompute whether the placeholder should show.
     */
    private fun checkIfNoPeerJoined() {
        roomViewModel.updatePlaceholder()
    }

    /**
     * Appends without clearing, so callers must clear the lists first. A role name of
     * "demostudent" or "demostudentwebrtc", compared case-insensitively, goes to the demo list;
     * any other or null role goes to purchased.
     */
    fun sortParticipant(participant: RoomParticipants) {
        val isDemo = participant.hmsPeer?.role?.name?.equals(
            "demostudent", ignoreCase = true
        )

        if (isDemo.isTrue() || participant.hmsPeer?.role?.name?.equals(
                "demostudentwebrtc", ignoreCase = true
            ).isTrue()
        ) demoParticipants.add(participant)
        else
            purchasedParticipants.add(participant)
    }

    /**
     * Forwards the adapter's mute toggle as a user role-change request, handing the result
     * callback on.
     */
    override fun onMuteChanged(
        participant: RoomParticipants,
        shouldEnable: Boolean,
        onRoleChangeResult: (response: Any?) -> Any?
    ) {
        sharedViewModel.requestRoleChangeAsUser(participant, shouldEnable, onRoleChangeResult)
    }

    /**
     * Forwards a remove decision as a role-change request with the approval flag and result
     * callback.
     */
    override fun onRemoveRequested(
        participant: RoomParticipants, approved: Boolean, onRoleChangeResult: (response: Any?) -> Any?
    ) {
        sharedViewModel.requestRoleChange(participant, approved, onRoleChangeResult)
    }

    /**
     * Does nothing when the participant or its connection ID is null; otherwise records the block
     * change and redraws that row.
     */
    fun onBlockStatusUpdate(participant: RoomParticipants?, position: Int) {
        participant?.let { peer ->
            peer.connectionID?.let {
                sharedViewModel.updateBlockedUser(it, peer.name)
                roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Passes the flag straight to setHandRaiseAccepted; the adapter calls this through its
     * function reference.
     */
    fun updateHandRaiseCounter(increments: Boolean) {
        sharedViewModel.setHandRaiseAccepted(increments)
    }

}
