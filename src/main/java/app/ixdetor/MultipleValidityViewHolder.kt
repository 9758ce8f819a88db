/*
 * Binds one validity plan row: a title built from duration, unit and price with the handling
 * percentage added, a promotion label, and delete and edit actions. Delete is dimmed when disabled
 * and then shows a tooltip instead of calling the listener.
 */
package app.ixdetor

import androidx.recyclerview.widget.RecyclerView
import app.common.isYes
import app.common.toVisibleOrGone
import app.ui.binding.ItemMultipleValidityBinding
import co.valmera.app.R
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.utils.ViewUtils

class MultipleValidityViewHolder(
    private val binding: ItemMultipleValidityBinding,
    private val listener: ValidityView,
    private val currencySymbol: String,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Codes 1, 2 and 3 map to the day, month and year strings; any other code, including 0 used
     * for a null type, gives an empty string.
     */
    fun getDateType(type: Int): String {
        return when (type) {
            1 -> itemView.context.getString(R.string.day)
            2 -> itemView.context.getString(R.string.month)
            3 -> itemView.context.getString(R.string.year)
            else -> ""
        }
    }

    fun bind(model: MultipleValidityModel) {
        // Price including the handling percentage
        val finalPrice = (model.finalPrice + (model.finalPrice * model.handlingFactor) / 100);

        binding.tvValidityTitle.text =
            itemView.context.getString(
                R.string.course_validity_statement,
                model.dateValue.toString(),
                getDateType(model.dateType ?: 0),
                currencySymbol + String.format("%.2f", finalPrice)
            )

        binding.tvPromotionLabel.visibility = model.isPromoted.isYes().toVisibleOrGone()

        binding.tvDelete.apply {
            // The 0.4 alpha only dims the button; clicks still arrive and are handled below.
            alpha = if (model.deleteDisabled) 0.4f else 1.0f

            setOnClickListener {
                if (model.deleteDisabled) {
                    // The tooltip text depends on promotion: a promoted plan gets the
                    // promote-another-plan message, otherwise the minimum-two-plans message.
                    val tooltip = ViewUtils.createTooltip(
                        binding.root.context, binding.root.context.getString(
                            if (model.isPromoted.isYes()) R.string.promote_other_plan_multiple_validity
                            else R.string.minimum_two_plans_required_multiple_validity
                        )
                    )

                    tooltip.showAsDropDown(binding.tvDelete)
                    return@setOnClickListener
                }

                // Reached only when delete is enabled, since the disabled branch returns before
                // this.
                listener.onValidityAdded(model)
            }
        }

        binding.tvEdit.setOnClickListener {
            listener.onValidityRemoved(model)
        }
    }
}
