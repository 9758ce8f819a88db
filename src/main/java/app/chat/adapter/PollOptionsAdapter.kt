/*
 * Lists poll or quiz options and either lets the user pick one or shows the outcome. isSelectMode
 * chooses the layout: true gives selectable rows that pass a tapped option to the constructor's
 * listener, and false gives result bars whose colour and fill depend on isPoll, correctOptionIndex
 * and each option's isSelected. The caller sets the type, the correct index and the mode, then
 * passes the options in through updateOptions. Binding in result mode writes resultValue and
 * selectedPosition, which getAnswerResult and getSelectedIndex read back.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.isGreaterThan
import app.common.isTrue
import app.common.toVisibleOrGone
import app.ui.binding.ItemPollOptionBinding
import app.ui.binding.PollOptionResultBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.VibrationUtils
import androidx.core.content.ContextCompat as ContextDrawables

class PollOptionsAdapter(private val onOptionSelectListener: (OptionData) -> Unit) :
    ListAdapter<OptionData, PollOptionsAdapter.PollOptionViewHolder>(OptionDiffCallback()) {
    /**
     * Two distinct view type ids, compared only against holder.itemViewType while binding.
     */
    private val selectViewType = 1337
    private val resultViewType = 1338

    var isSelectMode: Boolean = true
    private var pollType: String = ""
    var isPoll: Boolean = true
        private set
    /**
     * -1 matches no position. A null also never equals a position, so no row is treated as
     * correct.
     */
    var correctOptionIndex: Int? = -1
    /**
     * Set while binding the result row of the chosen quiz option: YES.value if its position equals
     * correctOptionIndex, otherwise NO.value. setPollType resets it to -1.
     */
    var resultValue: Int? = -1
        private set
    /**
     * In result mode this holds the adapter position of the last bound option marked selected; it
     * stays -1 until then.
     */
    var selectedPosition: Int? = -1
    var optionsEnabled: Boolean = true

    /**
     * The type follows the shared mode flag, not the item, so every position gets the same type.
     */
    override fun getItemViewType(position: Int): Int {
        if (isSelectMode.not()) {
            return resultViewType
        }
        return selectViewType
    }

    /**
     * Picks the binding from isSelectMode, the same flag getItemViewType reads, instead of from
     * viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PollOptionViewHolder(
        if (isSelectMode) {
            ItemPollOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            PollOptionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    )

    override fun onBindViewHolder(holder: PollOptionViewHolder, position: Int) {
        bindOptionItem(holder, position)
    }

    private fun bindOptionItem(holder: PollOptionViewHolder, i: Int) {
        val option = getItem(i)
        // The safe casts leave a row unbound if its binding is not of the expected class.
        if (holder.itemViewType == selectViewType) {
            (holder.binding as? ItemPollOptionBinding)?.let { binder ->
                binder.option = option
                // Applies the data-bound option values immediately, so they are already in place
                // when the code below sets visibility, checked state and listeners.
                binder.executePendingBindings()
                // The radio is shown only for quizzes (isPoll false). There it mirrors isSelected
                // and is disabled when optionsEnabled is false. Taps on the radio go straight to
                // the listener, while taps on the row go through onSelectableClicked.
                binder.optionRadio.visibility = toVisibleOrGone(!isPoll)
                if (isPoll.not()) {
                    binder.optionRadio.isEnabled = optionsEnabled
                    binder.optionRadio.isChecked = option.isSelected == true
                    binder.optionRadio.setOnClickListener { v -> onOptionClicked(option, v) }
                }
                binder.root.isSelected = option.isSelected == true
                binder.root.setOnClickListener { v ->
                    onSelectableClicked(
                        binder,
                        option,
                        v
                    )
                }
            }
        } else if (holder.itemViewType == resultViewType) {
            (holder.binding as? PollOptionResultBinding)?.let { binder ->
                binder.option = option
                binder.executePendingBindings()
                val context = binder.root.context
                if (option.isSelected.isTrue()) {
                    // If several options are marked selected, the last one bound decides the
                    // value.
                    selectedPosition = holder.adapterPosition
                }
                // Colours for quizzes: the chosen option is green if it is correct and red
                // otherwise, and resultValue records the outcome. Options not chosen are green
                // without a border if correct and red without a border otherwise. Polls use the
                // neutral selector. For example, with correctOptionIndex 2 and position 1 chosen,
                // row 1 is red, resultValue is NO.value, and row 2 is green without a border.
                if (!isPoll && option.isSelected.isTrue()) {
                    println("OnLeaderboard: $resultValue")
                    binder.resultBar.progressDrawable =
                        ContextDrawables.getDrawable(
                            context,
                            if (i == correctOptionIndex) R.drawable.poll_result_selector_green
                            else R.drawable.poll_result_selector_red
                        )
                    resultValue =
                        if (i == correctOptionIndex) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
                } else if (!isPoll && !option.isSelected.isTrue()) {
                    if (i == correctOptionIndex) {
                        binder.resultBar.progressDrawable =
                            ContextDrawables.getDrawable(
                                context,
                                R.drawable.poll_result_selector_green_no_border
                            )
                    } else {
                        binder.resultBar.progressDrawable =
                            ContextDrawables.getDrawable(
                                context,
                                if (isPoll) R.drawable.poll_result_selector
                                else R.drawable.poll_result_selector_red_no_border
                            )
                    }
                } else {
                    binder.resultBar.progressDrawable =
                        ContextDrawables.getDrawable(
                            context,
                            if (isPoll) R.drawable.poll_result_selector
                            else R.drawable.poll_result_selector_red_no_border
                        )
                }
                // Quizzes fill the bar completely; polls show the vote share, at least 3
                binder.resultBar.progress =
                    (if (isPoll) {
                        // For example, a share of 47 stays 47, while 2, 1 or 0 becomes 3.
                        if (option.getPercentInt().isGreaterThan(2)) option.getPercentInt()
                            ?: 3 else 3
                    } else 100)
                // The selection count goes into the votes text for polls and into the answers text
                // for quizzes.
                binder.resultOption.text =
                    context.getString(
                        if (isPoll) R.string.live_class_poll_votes_text else R.string.live_class_poll_answers_text,
                        "${option.selection}"
                    )
                binder.resultBar.isSelected = option.isSelected == true
                binder.resultBar.setOnTouchListener(::consumeTouch)
            }

        }
    }

    inner class PollOptionViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The match ignores case, and any other string makes the adapter treat the options as a quiz.
     * resultValue is reset so that the previous question's result does not carry over.
     */
    fun setPollType(pollTypeStr: String) {
        pollType = pollTypeStr
        isPoll = pollTypeStr.equals(AppConstants.PollType.POLL.value, true)
        resultValue = -1
    }

    // PollFragment's names for the mode, answer and selection above.
    fun setPollKind(kind: String) = setPollType(kind)
    fun setCorrectAnswer(index: Int?) { correctOptionIndex = index }
    fun setSubscribed(subscribed: Boolean) { optionsEnabled = subscribed }
    /**
     * Read-only switches to the result layout; isAwaitingAnswer reports the opposite of this
     * value.
     */
    fun setReadOnly(readOnly: Boolean) { isSelectMode = !readOnly }
    fun isAwaitingAnswer(): Boolean = isSelectMode
    fun isSubmissionDisabled(): Boolean = !optionsEnabled
    fun getAnswerResult(): Int? = resultValue
    fun getSelectedIndex(): Int = selectedPosition ?: -1
    fun getOptions(): List<OptionData>? = currentList
    /**
     * submitList diffs through OptionDiffCallback. notifyDataSetChanged also rebinds every current
     * row, so changes to the mode, the correct index or the poll type show even when the items
     * compare equal.
     */
    fun updateOptions(options: List<OptionData>) {
        submitList(options)
        notifyDataSetChanged()
    }

    private fun onOptionClicked(option: OptionData, v: View) {
        onOptionSelectListener.invoke(option)
    }

    /**
     * Vibrates for 100 ms when options are disabled but calls the listener in every case, so the
     * listener decides whether the choice counts.
     */
    private fun onSelectableClicked(binding: ItemPollOptionBinding, option: OptionData, v: View) {
        if (optionsEnabled.not()) {
            VibrationUtils.vibrate(binding.root.context, 100L)
        }
        onOptionSelectListener.invoke(option)
    }

    // Swallows touches so the result bar cannot be changed by the user
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
