/*
 * Shows one survey question's options as tappable rows and keeps three records of the choice in
 * step: each option's isSelected flag, the shared selectedOptions set, and the caller through
 * callback.saveAnswer. Multi-select questions get chip rows and all others get radio rows. A tap
 * changes isSelected, restyles the tapped row directly, and then calls updateSelection, which adds
 * or removes the option id and sends the whole set onward. Single-select rows also use
 * selectedPosition, so the earlier choice can be cleared and rebound before the new one is marked.
 * selectedOptions is the set object the caller passed in, so the caller sees every change made
 * here.
 */
package survey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isTrue
import app.ui.binding.ItemCourseSubcategoryBinding
import app.ui.binding.RadioOptionItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import co.valmera.app.utils.AppConstants

/**
 * questionType fixes the row kind for every position, and initialSelection only seeds
 * selectedPosition; neither is read again after construction.
 */
class SurveyOptionAdapter(
    private val mContext: Context,
    val questionId: String?,
    val questionType: String?,
    val options: ArrayList<SurveyQuestionOptions>,
    val selectedOptions: HashSet<String>,
    private val initialSelection: Int?,
    private val callback: SurveyCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // View types: chip rows for multi-select, radio rows for single-select
        private const val VIEW_TYPE_MULTI_SELECT = 102
        private const val VIEW_TYPE_SINGLE_SELECT = 101
    }

    /**
     * Index of the chosen single-select option, or NO_POSITION when there is none. Only radio taps
     * change it; chip taps leave it alone.
     */
    var selectedPosition: Int = initialSelection ?: RecyclerView.NO_POSITION

    inner class MultiSelectViewHolder(val binding: ItemCourseSubcategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Chips take clicks on the whole row, while radio rows listen only on the radio
            // button.
            itemView.setOnClickListener { onItemClick(binding) }
        }

        private fun onItemClick(binding: ItemCourseSubcategoryBinding) {
            // Toggles, so a second tap deselects the option. The styling below and updateSelection
            // both read the new flag, which is why the flip must come first.
            options[adapterPosition].isSelected = !options[adapterPosition].isSelected
            binding.cardSubcategory.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (options[adapterPosition].isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.cardSubcategory.background = ContextCompat.getDrawable(
                binding.root.context,
                if (options[adapterPosition].isSelected.isTrue()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                else R.drawable.shape_rectangle_filled_white_r7
            )
            updateSelection(adapterPosition)
        }

        /**
         * Styles come from the model, so a recycled holder shows its new option's state and not
         * the one it showed before.
         */
        fun bind(surveyQuestionOptions: SurveyQuestionOptions) {
            binding.cardSubcategory.text = surveyQuestionOptions.name
            binding.cardSubcategory.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (surveyQuestionOptions.isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.cardSubcategory.background = ContextCompat.getDrawable(
                binding.root.context,
                if (surveyQuestionOptions.isSelected.isTrue()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                else R.drawable.shape_rectangle_filled_white_r7
            )
        }
    }

    inner class SingleSelectViewHolder(val binding: RadioOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rbOption.setOnClickListener { onItemClick(binding) }
        }

        private fun onItemClick(itemBinding: RadioOptionItemBinding) {

            // Tapping the option that is already chosen does nothing, so a single-select answer
            // can't be cleared by tapping it again, and no save happens.
            if (options[adapterPosition].isSelected) {
                return
            }

            // With option 0 chosen, a tap on option 2 clears option 0's flag, rebinds row 0 and
            // removes its id with a save; option 2 is then marked and added with a second save. A
            // switch therefore calls saveAnswer twice.
            if (selectedPosition != RecyclerView.NO_POSITION) {
                options[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition)
                updateSelection(selectedPosition)
            }
            options[adapterPosition].isSelected = true

            itemBinding.rbOption.setTextColor(
                ContextCompat.getColor(
                    itemBinding.root.context,
                    if (options[adapterPosition].isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            itemBinding.llRb.background = ContextCompat.getDrawable(
                itemBinding.root.context,
                if (options[adapterPosition].isSelected.isTrue()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16
                else R.drawable.shape_rectangle_filled_white_r15
            )

            // Must be set before the call below, which reads the option at this index.
            selectedPosition = adapterPosition
            updateSelection(selectedPosition)

        }

        fun bind(surveyQuestionOptions: SurveyQuestionOptions) {
            binding.rbOption.text = surveyQuestionOptions.name
            binding.rbOption.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (surveyQuestionOptions.isSelected.isTrue()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.llRb.background = ContextCompat.getDrawable(
                binding.root.context,
                if (surveyQuestionOptions.isSelected.isTrue()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r16
                else R.drawable.shape_rectangle_filled_white_r15
            )
            // The checked state follows the model, so a recycled radio button doesn't stay checked
            // for an option that isn't chosen.
            binding.rbOption.isChecked = surveyQuestionOptions.isSelected.isTrue()
        }

    }

    /**
     * The safe casts mean a holder of the other kind is left unbound and does not throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        when (holder.itemViewType) {
            VIEW_TYPE_MULTI_SELECT -> {
                (holder as? MultiSelectViewHolder)?.bind(option)
            }

            else -> {
                (holder as? SingleSelectViewHolder)?.bind(option)
            }
        }
    }

    /**
     * Any view type other than the multi-select one, including unknown ones, gets a radio row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MULTI_SELECT -> {
                MultiSelectViewHolder(
                    ItemCourseSubcategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                SingleSelectViewHolder(
                    RadioOptionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Adds the option id if the flag is set and removes it if not; adding an id twice has no
     * effect on the HashSet. An option with a null id leaves the set unchanged but still triggers
     * the save, which is skipped only when questionId is null.
     */
    private fun updateSelection(position: Int) {
        if (options[position].isSelected) {
            options[position].id?.let { selectedOptions.add(it) }
        } else {
            options[position].id?.let { selectedOptions.remove(it) }
        }
        questionId?.let {
            callback.saveAnswer(it, selectedOptions, null)
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * The result does not depend on position; a null or unmatched questionType gives radio rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (questionType == AppConstants.FieldType2.MULTI_SELECT.value) VIEW_TYPE_MULTI_SELECT else VIEW_TYPE_SINGLE_SELECT
    }

}
