/*
 * Shows the people in a live class as a searchable list, split into purchased and demo tabs when
 * the tab row is visible. onCreateView inflates the binding and then sets up the list, the search
 * box and the observers. liveChatHistory from the live session view model is the source:
 * refreshTabCounts rebuilds two shared lists from it by role name, and the list for the selected
 * tab, or a search result, is pushed into one adapter. Search text goes to the search view model,
 * and its LiveData results are drawn back here. Block and hand-raise actions from rows call back
 * into this fragment, which forwards them to the live session view model.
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ParticipantsAdapter
import app.common.isGreaterThan
import app.common.isNotEmpty
import app.common.isTrue
import app.common.isYes
import app.common.setBoldSpan
import app.common.setGone
import app.common.setHeight
import app.common.showIfHidden
import app.common.toVisibleOrGone
import app.di.providers.HmsParticipantSearchViewModel
import app.di.providers.LiveSessionViewModel
import app.livechat.LiveChatManager
import app.livechat.participantCountLiveData
import app.livechat.participants
import app.ui.binding.EmojiInputBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

class RoomFragment2 : BaseFragment() {
    private lateinit var binding: EmojiInputBinding
    /**
     * Which tab is current, where false means purchased; clearSearch, the text watcher and the
     * participant count observer read it to pick a list.
     */
    private var isDemoSelected = false
    /**
     * Search texts kept per tab, written by the text watcher and put back into the box by the tab
     * click handlers; an empty value makes the handler clear the search instead.
     */
    private var purchasedSearchQuery = ""
    private var demoSearchQuery = ""

    /**
     * Casts the host activity on first access, so this needs the fragment to be attached to an
     * HMSLiveClassActivity; any other host or a detached fragment makes the cast fail.
     */
    private val liveClassModel: LiveSessionViewModel by lazy {
        (activity as HMSLiveClassActivity).getLiveSessionViewModel()
    }

    /**
     * Set in onCreate and scoped to this fragment, so it is ready before onCreateView and keeps
     * its state across view recreation.
     */
    private lateinit var roomViewModel: HmsParticipantSearchViewModel

    /**
     * Built on first use in setupParticipantList with an empty list; isMicOn and isZeroLagEnabled
     * are read once here, and later menu changes only come through setMenuHidden from the tab
     * handlers.
     */
    private val participantsAdapterInstance by lazy {
        ParticipantsAdapter(
            CopyOnWriteArrayList(),
            isMenuHidden = !liveClassModel.isMicOn,
            liveClassModel.isZeroLagEnabled,
            parentFragmentManager,
            ::isBlockedUser,
            ::onBlockStatusUpdate,
            ::isHandRaiseLimitAvailable,
            ::updateHandRaiseCounter
        )
    }

    companion object {
        fun newInstance(): RoomFragment2 {
            return RoomFragment2()
        }
    }

    private fun setupParticipantList() {
        binding.rvParticipants.apply {
            layoutManager =
                LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
            setHasFixedSize(true)
            adapter = participantsAdapterInstance
        }
        // Purchased/demo tabs are shown only when live class sharing is enabled
        binding.llLivePersonTabs.visibility =
            (roomViewModel.organizationDetails?.isLiveClassShareEnabled.isYes() && liveClassModel.lastOffset.isGreaterThan(1)).toVisibleOrGone()
        // When tabs show, the purchased tab starts selected, and counts are rebuilt first so
        // purchasedParticipants is filled before it is shown; otherwise the unsplit
        // liveChatHistory goes to the adapter.
        if (binding.llLivePersonTabs.isVisible) {
            isDemoSelected = false
            refreshTabCounts()
            updateTabSelection(
                binding.viewPurchased,
                binding.tvPurchasedTitle,
                binding.viewDemo,
                binding.tvDemoTitle
            )
            showParticipantList(purchasedParticipants)
            binding.llPurchasedList.setOnClickListener {
                isDemoSelected = false
                updateTabSelection(
                    binding.viewPurchased,
                    binding.tvPurchasedTitle,
                    binding.viewDemo,
                    binding.tvDemoTitle
                )
                // The purchased tab shows the row menu and the demo tab hides it, whatever isMicOn
                // was when the adapter was built.
                participantsAdapterInstance.setMenuHidden(false)
                showParticipantList(purchasedParticipants)
                // The label shows the purchased list size minus one, so 5 entries display as 4.
                binding.tvPurchasedTitle.setBoldSpan(
                    String.format(
                        getString(R.string.purchased_count),
                        (purchasedParticipants.size - 1).toString()
                    )
                )
                // setText fires the text watcher, so the restored query is filtered against the
                // list of the tab now selected.
                if (demoSearchQuery.isNotEmpty()) {
                    binding.etSearch.setText(demoSearchQuery)
                } else {
                    clearSearch()
                }
            }

            binding.llDemoList.setOnClickListener {
                isDemoSelected = true
                updateTabSelection(
                    binding.viewDemo,
                    binding.tvDemoTitle,
                    binding.viewPurchased,
                    binding.tvPurchasedTitle
                )
                participantsAdapterInstance.setMenuHidden(true)
                showParticipantList(demoParticipants)
                binding.tvDemoTitle.setBoldSpan(
                    String.format(
                        getString(R.string.demo_count),
                        demoParticipants.size.toString()
                    )
                )
                if (purchasedSearchQuery.isNotEmpty()) {
                    binding.etSearch.setText(purchasedSearchQuery)
                } else {
                    clearSearch()
                }
            }
        } else {
            showParticipantList(liveClassModel.liveChatHistory)
        }
    }

    /**
     * Setting empty text also fires afterTextChanged, which filters with an empty query; without
     * tabs, that call is the only list update.
     */
    private fun clearSearch() {
        binding.etSearch.setText("")
        binding.llNoSearchResult.setGone()
        if (binding.llLivePersonTabs.isVisible) {
            if (isDemoSelected) {
                showParticipantList(demoParticipants)
            } else {
                showParticipantList(purchasedParticipants)
            }
        }
    }

    /**
     * Follows the query stored in roomViewModel rather than the box text; it runs after each
     * filter call and on resume.
     */
    private fun refreshClearSearchIcon() {
        if (roomViewModel.searchQuery.length > 0) {
            binding.ivClearSearchText.showIfHidden()
        } else {
            binding.ivClearSearchText.setGone()
        }
    }

    /**
     * Cleared and refilled by each refreshTabCounts; these same instances go to the adapter and to
     * filterParticipants, and CopyOnWriteArrayList lets an ongoing iteration read a snapshot while
     * they are rebuilt.
     */
    private val demoParticipants = CopyOnWriteArrayList<HMSRoomParticipants>()
    private val purchasedParticipants = CopyOnWriteArrayList<HMSRoomParticipants>()
    private fun isBlockedUser(connectionID: String?): Boolean = liveClassModel.isUserBlocked(connectionID)

    private fun isHandRaiseLimitAvailable(): Boolean = liveClassModel.isHandRaiseLimitAvailable()

    /**
     * Adapter callback; a null connectionID does nothing, otherwise the status is stored in the
     * session metadata and only the row at position is redrawn.
     */
    private fun onBlockStatusUpdate(
        connectionID: String?,
        position: Int,
        blockedStatus: String?
    ) {
        connectionID?.let {
            liveClassModel.updateBlockedUserHmsSessionMetaData(connectionID, blockedStatus)
            // Notify adapter
            binding.rvParticipants.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Every displayed list goes through here, with checkIfNoPeerJoined passed along to the
     * adapter.
     */
    private fun showParticipantList(list: CopyOnWriteArrayList<HMSRoomParticipants>) {
        participantsAdapterInstance.updateParticipants(list, ::checkIfNoPeerJoined)
    }

    private fun observeViewModels() {
        // On each count change the tabs are re-split from liveChatHistory and the full list for
        // the selected tab is shown, which replaces any filtered result on screen.
        LiveChatManager.getInstance().participantCountLiveData.observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            lifecycleScope.launch {
                if (binding.llLivePersonTabs.isVisible) {
                    refreshTabCounts()
                    showParticipantList(if (isDemoSelected) demoParticipants else purchasedParticipants)
                } else {
                    showParticipantList(liveClassModel.liveChatHistory)
                }
            }
        }

        liveClassModel.sessionStateLiveData.observe(viewLifecycleOwner) {
            // With tabs, all rows are redrawn; without tabs, only rows whose connectionID is
            // blocked, with indexes from liveChatHistory, the list shown untabbed. Blocked ["b"]
            // over [a, b, c] redraws row 1.
            if (binding.llLivePersonTabs.isVisible) {
                binding.rvParticipants.adapter?.notifyDataSetChanged()
                return@observe
            }
            it.blocked?.forEach { blocked ->
                liveClassModel.liveChatHistory.forEachIndexed { index, hmsRoomParticipants ->
                    if (hmsRoomParticipants.connectionID == blocked) {
                        binding.rvParticipants.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        liveClassModel.pollStatusLiveData.observe(viewLifecycleOwner) {
            participantsAdapterInstance.notifyParticipantChanged(it)
            // A withdrawn hand raise also reports false to the hand-raise counter, the same call
            // rows make through the adapter callback.
            if (it.studentMetaData?.handraiseStatus == "HR_REQ_ACC_WITHDRAW") {
                updateHandRaiseCounter(false)
            }
        }

        roomViewModel.searchCompleted.observe(viewLifecycleOwner) { completed ->
            if(!isAdded) return@observe
            // The filtered list is shown only when the box is non-empty; with an empty box the
            // list set by clearSearch or a tab handler stays.
            if (completed) {
                lifecycleScope.launch {
                    if (binding.etSearch.text.toString().isNotEmpty()) {
                        showParticipantList(roomViewModel.filteredParticipants)
                    }
                }
            }
        }

        roomViewModel.noResults.observe(viewLifecycleOwner) { noResults ->
            if (noResults) {
                binding.llNoSearchResult.showIfHidden()
                binding.tvLiveClassEmptyOnSearchDesc.text =
                    getString(R.string.live_class_no_result_desc, roomViewModel.searchQuery)
            } else {
                binding.llNoSearchResult.setGone()
            }
        }

        roomViewModel.placeholderVisible.observe(viewLifecycleOwner) {
            if (it) {
                binding.liveClassEmptyChatLayout.showIfHidden()
            } else {
                binding.liveClassEmptyChatLayout.setGone()
            }
        }

        liveClassModel.peopleCountLiveData.observe(viewLifecycleOwner) {
            // The first matching case wins: poll mode shows a plain label, a limited count passes
            // the count through getPollSerialNumber, and otherwise a count of 12 formats
            // people_count with 12.
            when {
                liveClassModel.isPollEnabled -> binding.tvOptionMenuName.text = getString(R.string.people)
                liveClassModel.isPeopleCountLimited() ->
                    binding.tvOptionMenuName.text =
                        getString(R.string.people_count).format(liveClassModel.getPollSerialNumber(it, 1))

                else -> binding.tvOptionMenuName.text = getString(R.string.people_count).format(it)
            }
        }
    }

    override fun onViewCreatedHook(view: View) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        activityInjector.inject(this)
        roomViewModel = ViewModelProvider(this, vmFactory)[HmsParticipantSearchViewModel::class.java]
    }

    /**
     * Re-syncs the clear icon with the stored query, which can outlive the view.
     */
    override fun onResume() {
        super.onResume()
        refreshClearSearchIcon()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppLogger.d("@@RoomFragment", "onCreateView: ")
        // All other binding use depends on this assignment, so those methods may only run after
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.hms_room_fragment, container, false)
        binding.viewModel = roomViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Records this screen's tag, then turns the tutor mic off only while the fragment is
        // attached.
        binding.ivOptionMenu.setOnClickListener {
            liveClassModel.setCurrentScreen("@@RoomFragment")
            liveClassModel.postTag("@@RoomFragment")
            if (isAdded) liveClassModel.setTutorMicOn(false)
        }

        // List setup decides the tab row's visibility, which the text watcher and the observers
        // read later.
        setupParticipantList()
        setupSearch()
        observeViewModels()
        return binding.root
    }

    /**
     * Rebuilds both lists from scratch, so duplicates never pile up; 3 purchased and 2 demo
     * entries give labels of 2 and 2.
     */
    private fun refreshTabCounts() {
        demoParticipants.clear()
        purchasedParticipants.clear()
        liveClassModel.liveChatHistory.forEach {
            sortParticipant(it)
        }
        binding.tvPurchasedTitle.setBoldSpan(
            String.format(
                getString(R.string.purchased_count),
                (purchasedParticipants.size - 1).toString()
            )
        )
        binding.tvDemoTitle.setBoldSpan(
            String.format(
                getString(R.string.demo_count),
                demoParticipants.size.toString()
            )
        )
    }

    /**
     * Role names are matched ignoring case; a null peer, null role or any other name goes to
     * purchased.
     */
    private fun sortParticipant(participants: HMSRoomParticipants) {
        when {
            participants.hmsPeer?.hmsRole?.name?.equals("demostudent", ignoreCase = true).isTrue()
                    || participants.hmsPeer?.hmsRole?.name?.equals("demostudentwebrtc", ignoreCase = true).isTrue() ->
                demoParticipants.add(participants)

            else -> purchasedParticipants.add(participants)
        }
    }

    /**
     * The first pair becomes selected (primary colour, height 2, bold) and the second unselected
     * (grey, height 1, normal), so callers pass the chosen tab first.
     */
    private fun updateTabSelection(
        line1: View,
        text1: TextView,
        line2: View,
        text2: TextView
    ) {
        line2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_grey))
        line2.setHeight(1.0f)
        text2.setTypeface(text2.typeface, Typeface.NORMAL)
        line1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        line1.setHeight(2.0f)
        text1.setTypeface(text1.typeface, Typeface.BOLD)
    }

    // Search and UI Setup
    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filters the selected tab's list, or LiveChatManager's participants when there are no
            // tabs; the query is trimmed, so whitespace alone filters as empty.
            override fun afterTextChanged(s: Editable?) {
                val participants = if (binding.llLivePersonTabs.isVisible) {
                    if (isDemoSelected) {
                        purchasedSearchQuery = s.toString().trim()
                        demoParticipants
                    } else {
                        demoSearchQuery = s.toString().trim()
                        purchasedParticipants
                    }
                } else {
                    LiveChatManager.getInstance().participants
                }

                roomViewModel.filterParticipants(s.toString().trim(), liveChatHistory = participants)
                refreshClearSearchIcon()
            }
        })

        binding.ivClearSearchText.setOnClickListener {
            clearSearch()
        }
    }

    /**
     * Adapter callback; forwards the status to the live session view model unchanged.
     */
    private fun updateHandRaiseCounter(status: Boolean) {
        liveClassModel.updateHandRaiseStatus(status)
    }

    /**
     * Lets the search view model recompute whether the empty placeholder shows.
     */
    private fun checkIfNoPeerJoined() = roomViewModel.updatePlaceholder()
}
