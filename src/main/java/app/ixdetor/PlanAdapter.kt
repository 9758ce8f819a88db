/*
 * Adapter that draws the plan list in a RecyclerView, picking each row's layout from the item's
 * viewType: 0 makes a plan row that also gets the currency symbol, 1 makes the add-plan row, and
 * any other value throws. Both holders report user actions to the same ValidityView listener.
 */
package app.ixdetor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import app.ui.binding.AddValidityItemBinding
import app.ui.binding.ItemMultipleValidityBinding

class PlanAdapter(
    private val itemsList: ArrayList<MultipleValidityModel>,
    private val listener: ValidityView,
    private val currencySymbol: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * Only plan rows need their item; the add-plan row just needs its click handler set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultipleValidityViewHolder) {
            holder.bind(itemsList[position])
        } else if (holder is AddPlanViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding =
                    ItemMultipleValidityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MultipleValidityViewHolder(binding, listener, currencySymbol)
            }
            1 -> {
                val binding =
                    AddValidityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddPlanViewHolder(binding, listener)
            }
            else -> throw Exception("Invalid ViewType")
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Replaces the contents of the list given at construction rather than the reference, then
     * redraws every row.
     */
    fun updateList(updatedList: ArrayList<MultipleValidityModel>) {
        itemsList.clear()
        itemsList.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return itemsList[position].viewType
    }
}
