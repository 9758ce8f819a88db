/*
 * Shows a live-session poll to a student and drives it from an activity-scoped
 * LiveSessionViewModel. A created-poll observer calls renderPoll, which styles the view,
 * configures the adapter and submits the sorted options; once that list is committed, submitPoll
 * either records an unanswered leaderboard entry or calls showResults. showResults counts stored
 * results as correct, wrong or not attempted, and may sync them. Taps on options come back through
 * onOptionSelected, and timer events write countdown text only while isPollActive is false. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package app.chat.fragment

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chat.adapter.PollOptionsAdapter
import app.common.isFalseOrNull
import app.common.isGreaterThan
import app.common.isNoValue
import app.common.isTrue
import app.common.isValidInt
import app.common.isYes
import app.common.setGone
import app.common.showIfHidden
import app.common.toVisibleOrGone
import app.common.toYesNoInvalid
import app.di.providers.LiveSessionViewModel
import app.ui.binding.PollsBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.antmedia.SelectedPollOption
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import timer.PollTimerState

class PollFragment : Fragment() {

    companion object {
        /**
         * Passed to postTag when the close icon is tapped.
         */
        val TAG: String = PollFragment::class.java.simpleName
        fun createInstance(): PollFragment = PollFragment()
        private const val HIDDEN_VISIBILITY = View.GONE

    }

    private var _binding: PollsBinding? = null
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    /**
     * Set to false by renderPoll and to true by showResults; while true, timer ticks and the
     * finish event no longer overwrite the result text.
     */
    private var isPollActive: Boolean = false
    private var pollResults: StudentPollResultsModel? = null
    /**
     * Filled by submitPoll from the poll's correct answer, or -1 when there is none, and compared
     * with list positions in onOptionSelected.
     */
    private var correctAnswerIndex: Int? = -1
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily and held by the fragment rather than the view, so it outlives view
     * recreation; setAdapterReadOnly can therefore be called before any view exists.
     */
    private val adapter by lazy {
        PollOptionsAdapter(
            ::onOptionSelected
        )
    }
    /**
     * Set by submitPoll and stamped on every leaderboard entry and sync payload that this fragment
     * sends.
     */
    private var currentPollId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares poll, timer and result state with
        // everything else that uses the same activity's view model.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
        pollResults = mLiveSessionViewModel.getPollResults()
    }

    /**
     * Marks the stored selection only when it passes isValidInt and the list size isGreaterThan
     * it; for example, with 4 options a selection of 2 marks the third option, while a selection
     * of 4 changes nothing.
     */
    private fun markSelectedOption(createdPollData: CreatedPollData, option: SelectedPollOption) {
        val optionList = createdPollData.getOptionList()
        if (optionList != null && option.getSelection().isValidInt() && optionList.size.isGreaterThan(option.getSelection() ?: -1)) {
            optionList[option.getSelection() ?: 0].isSelected = true
            adapter.updateOptions(optionList)
        }
    }

    private fun setupListeners() {
        // Tapping the close icon posts this fragment's tag and hides the panel; it does not submit
        // an answer.
        binding.ivClose.setOnClickListener {
            onSubmitClicked(it)
        }
        // The no-poll placeholder is shown until the poll observer swaps in the main layout.
        binding.noPoll.showIfHidden()
    }

    private fun onSubmitClicked(view: View) {
        mLiveSessionViewModel.postTag(TAG)
        if (isAdded) mLiveSessionViewModel.setVisibleState(false)
    }

    /**
     * Unsubscribed students only produce an analytics event and set the poll to inactive.
     * Otherwise, unless the screen is being shared, exactly one option is selected locally. The
     * tapped option is posted in both of those cases.
     */
    private fun onOptionSelected(option: OptionData) {
        // Not subscribed: log the poll event and mark the poll inactive
        if (mLiveSessionViewModel.isStudentSubscribed().isFalseOrNull()) {
            mLiveSessionViewModel.getLiveClassHandler()
                ?.trackEvent(AnalyticsTracker.EventType.POLL, mLiveSessionViewModel.getRemainingTimeText())
            mLiveSessionViewModel.postPollActive(false)
            return
        }
        if (!mLiveSessionViewModel.isSharingScreen()) {
            // The leaderboard entry uses the list position, and correctness compares
            // correctAnswerIndex with that position. With correct answer 2, tapping the item at
            // position 2 sends (2, pollId, true converted by toYesNoInvalid).
            adapter.getOptions()!!.forEachIndexed { index, optionData ->
                optionData.isSelected = optionData.index == option.index
                if (!adapter.isSubmissionDisabled()) {
                    if (optionData.isSelected.isTrue()) {
                        mLiveSessionViewModel.updateLeaderboard(
                            SelectedPollOption(
                                index,
                                currentPollId,
                                (correctAnswerIndex == index).toYesNoInvalid()
                            )
                        )
                    }
                }
            }
            // The isSelected flags were changed in place on the existing items, so the whole list
            // is redrawn.
            adapter.notifyDataSetChanged()
        }
        mLiveSessionViewModel.postPollOption(option)
    }

    /**
     * The three stat rows and the bottom view always switch together.
     */
    private fun setResultsVisibility(visibility: Int) {
        binding.llCorrectAnswers.visibility = visibility
        binding.llWrongAnswers.visibility = visibility
        binding.llQuesAttempted.visibility = visibility
        binding.bottomView2.visibility = visibility
    }

    /**
     * Switches the fragment into result mode. With no broadcast, it shows the adapter's own answer
     * result; with a broadcast, it takes the result from the stored entry for this poll. It then
     * counts every stored entry, whatever its poll id, and writes the counts and possibly a sync.
     */
    private fun showResults(pollCreatedData: CreatedPollData) {
        isPollActive = true
        var correctCount = 0
        var wrongCount = 0
        var notAttemptedCount = 0
        val isVisible = mLiveSessionViewModel.isVisible()
        // Captured before the loop below can clear the broadcast flag, so that the sync decision
        // at the end uses the flag's starting state.
        val wasBroadcastActive = mLiveSessionViewModel.isBroadcastActive()
        setResultsVisibility(isVisible.toVisibleOrGone())
        if (!mLiveSessionViewModel.isBroadcastActive()) {
            val textView = if (isVisible) binding.tvTimerPortrait else binding.timerTv
            setResultText(textView, adapter.getAnswerResult())
            if (!adapter.isSubmissionDisabled()) {
                mLiveSessionViewModel.updateLeaderboard(
                    SelectedPollOption(
                        adapter.getSelectedIndex(),
                        currentPollId,
                        adapter.getAnswerResult()
                    )
                )
            }
        }
        val results = mLiveSessionViewModel.getPollResults()
        results?.getPollOptionsList()?.forEach { selectedPollOption ->
            if (mLiveSessionViewModel.isBroadcastActive() && pollCreatedData.getPollId()
                    .toString()
                    .equals(selectedPollOption.getPollId(), true)
            ) {
                markSelectedOption(pollCreatedData, selectedPollOption)
                val textView = if (isVisible) binding.tvTimerPortrait else binding.timerTv
                setResultText(textView, selectedPollOption.isCorrect())
                mLiveSessionViewModel.setBroadcastActive(false)
            }
            // Example: stored results YES, NO, YES, INVALID give 2 correct, 1 wrong and 1 not
            // attempted; any other value is not counted.
            when (selectedPollOption.isCorrect()) {
                AppConstants.YesNo.YES.value -> correctCount++
                AppConstants.YesNo.NO.value -> wrongCount++
                AppConstants.YesNo.INVALID.value -> notAttemptedCount++
            }
        }
        // Counts are written only in the visible layout, which is also the only case in which
        // setResultsVisibility showed the rows.
        if (isVisible) {
            binding.valueCorrectAnswers.text = correctCount.toString()
            binding.valueWrongAnswers.text = wrongCount.toString()
            binding.valueQuesAttempted.text = notAttemptedCount.toString()
        }
        // A sync is sent only for a live answer, not for a restored broadcast state, and only
        // while submission is enabled.
        if (!wasBroadcastActive && !adapter.isSubmissionDisabled())
            mLiveSessionViewModel.syncPollResult(
                PollSyncOptionData(
                    currentPollId, correctCount, wrongCount, notAttemptedCount,
                    adapter.getSelectedIndex()
                )
            )
        // With nothing counted, the stat rows are hidden even in the visible layout.
        if (correctCount == 0 && wrongCount == 0 && notAttemptedCount == 0) {
            setResultsVisibility(HIDDEN_VISIBILITY)
        }
    }

    private fun setQuestionMargins(h: Int, v: Int) {
        (binding.questionTv.layoutParams as ViewGroup.MarginLayoutParams).setMargins(h, v, 0, 0)
    }

    /**
     * Writes the time-over text to whichever timer view the current layout uses. The colour is
     * dark while submission is enabled and red once it is disabled.
     */
    private fun showTimeOver() {
        val textView = if (mLiveSessionViewModel.isVisible()) {
            binding.tvTimerPortrait
        } else {
            binding.timerTv
        }
        textView.text = getString(R.string.time_over_poll)
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!adapter.isSubmissionDisabled()) R.color.color_0A1629 else R.color.color_FF4058
            )
        )
    }

    /**
     * Once submission is disabled, the time-over message replaces any result. Otherwise isYes
     * gives the correct text, isNoValue gives the wrong text, and anything else, null included,
     * reads as not attempted.
     */
    private fun setResultText(textView: TextView, isAnswerCorrect: Int?) {
        if (adapter.isSubmissionDisabled()) {
            showTimeOver()
        } else {
            println("OnLeaderboard setTimerTextResult")
            textView.text = when {
                isAnswerCorrect.isYes() -> getString(R.string.you_got_the_correct_answer)
                isAnswerCorrect.isNoValue() -> getString(R.string.you_got_the_wrong_answer)
                else -> getString(R.string.you_have_not_attempted_answer)
            }
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0A1629))
        }

    }

    private fun observeViewModel() {
        // Hand raising is available exactly while a poll exists.
        mLiveSessionViewModel.getPollCreatedState().observe(viewLifecycleOwner) { poll ->
            mLiveSessionViewModel.postHandRaiseAvailable(poll != null)
            if (poll != null) {
                renderPoll(poll)
            } else {
                binding.noPoll.showIfHidden()
                binding.mainLayout.setGone()
            }
        }

        // Applies to non-tutors only. While sharing, the close icon, title and divider are hidden
        // and the content gets a flat white background; when sharing stops, the rounded background
        // returns. A null value throws at isSharing!!.
        mLiveSessionViewModel.getScreenSharingState().observe(viewLifecycleOwner) { isSharing ->
            if (isAdded && !mLiveSessionViewModel.isTutor()) {
                if (isSharing!!) {
                    binding.ivClose.visibility = HIDDEN_VISIBILITY
                    binding.tvOptionMenuName.visibility = HIDDEN_VISIBILITY
                    binding.divider.visibility = HIDDEN_VISIBILITY
                    binding.contentLayout.setBackgroundResource(0)
                    binding.contentLayout.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    binding.ivClose.visibility = View.VISIBLE
                    binding.tvOptionMenuName.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    binding.contentLayout.setBackgroundResource(R.drawable.less_rounded_corners)
                }
            }
        }

        mLiveSessionViewModel.getPollTimerEvent().observe(viewLifecycleOwner) { timerEvent ->
            when (timerEvent) {
                is PollTimerState.Tick -> {
                    // After showResults has run, ticks only log, so the result text stays in
                    // place.
                    if (isPollActive) {
                        println("OnLeaderboard pollResultStatsExecuted")
                    } else {
                        if (mLiveSessionViewModel.isVisible()) {
                            // Seconds come from integer division, so 12999 ms shows as 12. The
                            // visible layout uses dark text and the other layout uses green text.
                            binding.tvTimerPortrait.text = getString(
                                R.string.time_left_poll,
                                timerEvent.millis / 1000
                            )
                            binding.tvTimerPortrait.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_0A1629
                                )
                            )

                        } else {
                            binding.timerTv.text = getString(
                                R.string.time_left_poll,
                                timerEvent.millis / 1000
                            )
                            binding.timerTv.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_32A22A
                                )
                            )
                        }
                    }
                }

                is PollTimerState.Finished -> {
                    if (isPollActive) {
                        println("OnLeaderboard OnPollTimerFinished")
                    } else {
                        showTimeOver()
                    }
                }
            }
        }
    }

    /**
     * Resets isPollActive so timer events drive the text again, and shows exactly one of the two
     * timer views, depending on isVisible.
     */
    private fun renderPoll(pollCreatedData: CreatedPollData) {
        isPollActive = false
        val isVisible = mLiveSessionViewModel.isVisible()
        binding.llTimerPortrait.visibility = isVisible.toVisibleOrGone()
        binding.timerTv.visibility = (!isVisible).toVisibleOrGone()
        binding.noPoll.setGone()
        binding.mainLayout.showIfHidden()
        // While awaiting an answer, the question gets an outlined background and 15dp/16dp
        // left/top margins; otherwise it gets the results title, no background and zero margins.
        if (adapter.isAwaitingAnswer()) {
            binding.titleTv.text = getString(R.string.please_select_your_answer)
            binding.questionTv.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_black_r16
            )
            setQuestionMargins(
                ViewUtils.dpToPx(15.0f),
                ViewUtils.dpToPx(16.0f)
            )
        } else {
            binding.titleTv.text = getString(R.string.poll_result)
            binding.questionTv.background = null
            setQuestionMargins(
                ViewUtils.dpToPx(0.0f),
                ViewUtils.dpToPx(0.0f)
            )
        }
        // A null or blank question hides the question view.
        if (!pollCreatedData.getQuestion().isNullOrBlank()) {
            binding.questionTv.text = String.format(getString(R.string.question_str), pollCreatedData.getQuestion())
            binding.questionTv.showIfHidden()
        } else {
            binding.questionTv.setGone()
        }
        // The adapter is reattached and configured before submitList, so the new kind, correct
        // answer and subscription flag are set before the new options are bound.
        binding.optionRv.adapter = adapter
        adapter.setPollKind(pollCreatedData.getKind().toString())
        adapter.setCorrectAnswer(pollCreatedData.getCorrectAnswer())
        adapter.setSubscribed(mLiveSessionViewModel.isStudentSubscribed().isTrue())

        // Options are sorted by their index field. submitPoll runs only in the commit callback, so
        // adapter queries such as isAwaitingAnswer see the new list.
        adapter.submitList(pollCreatedData.getOptionList()?.sortedWith(OptionIndexComparator())
        ) {
            submitPoll(pollCreatedData)
        }

    }

    private fun submitPoll(pollData: CreatedPollData) {
        currentPollId = pollData.getPollId().toString()
        // Once the adapter is no longer awaiting an answer, the poll goes straight to results.
        if (!adapter.isAwaitingAnswer()) {
            showResults(pollData)
        } else {
            if (adapter.isAwaitingAnswer() && !adapter.isSubmissionDisabled()) {
                correctAnswerIndex = pollData.getCorrectAnswer() ?: -1
                var selectedOptionIndex = -1
                // While restoring a broadcast, every entry for this poll id re-marks its option,
                // and the last one sets selectedOptionIndex.
                if (mLiveSessionViewModel.isBroadcastActive()) {
                    val results = mLiveSessionViewModel.getPollResults()
                    results?.getPollOptionsList()?.forEach { selectedPollOption ->
                        if (pollData.getPollId()
                                .toString()
                                .equals(selectedPollOption.getPollId(), true)
                        ) {
                            selectedOptionIndex = selectedPollOption.getSelection() ?: -1
                            markSelectedOption(pollData, selectedPollOption)
                        }
                    }
                }
                // The broadcast flag is cleared whether or not a match was found, and the
                // leaderboard gets this poll with the found selection or -1, and a result value of
                // -1.
                mLiveSessionViewModel.setBroadcastActive(false)
                mLiveSessionViewModel.updateLeaderboard(
                    SelectedPollOption(
                        selectedOptionIndex,
                        currentPollId,
                        -1
                    )
                )
                // Stats stay hidden while the student is still answering.
                setResultsVisibility(HIDDEN_VISIBILITY)
            } else {
                setResultsVisibility(HIDDEN_VISIBILITY)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again for each new view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PollsBinding.inflate(inflater, parent, false)
        val viewRoot = binding.root
        // Must run after inflation because it reads the binding.
        setupListeners()
        return viewRoot
    }

    override fun onDestroyView() {
        // The lazily held adapter outlives the view, so it is detached from the RecyclerView
        // before the binding is released.
        binding.optionRv.adapter = null
        _binding = null
        super.onDestroyView()
    }

    class OptionIndexComparator : Comparator<OptionData> {
        override fun compare(o1: OptionData, o2: OptionData): Int {
            // Orders options in ascending order of their index field.
            return compareValues(o1.index, o2.index)
        }
    }

    fun setAdapterReadOnly(isReadOnly: Boolean) {
        // Forwards the read-only flag straight to the adapter.
        adapter.setReadOnly(isReadOnly)
    }

}
