/*
 * Row holder for the add-plan item: binding sets a click handler on the whole row, and each click
 * just calls the listener's onValidityCleared.
 */
package app.ixdetor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddValidityItemBinding

class AddPlanViewHolder(val binding: AddValidityItemBinding, private val listener: ValidityView) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.setOnClickListener {
            onAddPlanClick(it)
        }
    }

    private fun onAddPlanClick(view: View) {
        listener.onValidityCleared()
    }

}
