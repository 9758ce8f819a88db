/*
 * Shows a vertical list of filter groups, each row a header plus a nested list whose options are
 * drawn by GenericFiltersItemAdapter. Each bind builds a fresh inner adapter seeded from the
 * group's FilterModel selectedItems, min and max. The inner adapter reports every change back
 * through OptionListener, and this class writes it into the same FilterModel, so the models in
 * items are the state that survives rebinding.
 */
package app.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.utils.AppConstants
import app.ui.binding.ItemFilterHeaderBinding
import androidx.core.view.ViewCompat

class GenericFiltersAdapter(private val listener:FilterCallback):RecyclerView.Adapter<GenericFiltersAdapter.GenericFilterViewHolder>(),GenericFiltersItemAdapter.OptionListener {


    /**
     * Holds this adapter's own copy of the groups; the position passed by the inner adapter's
     * callbacks indexes into it to find the model to update.
     */
    private val items =  arrayListOf<FilterModel>()
    interface FilterCallback{
        fun onSeeAllClick()
        fun onFilterClick(position: Int, item: FilterModel)
    }
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GenericFilterViewHolder, position: Int) {
        bindGenericFilter(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericFilterViewHolder {
        return GenericFilterViewHolder(ItemFilterHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    // ViewHolders
    inner class GenericFilterViewHolder(val binding: ItemFilterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val headerText: TextView = binding.tvHeader
        val optionHeaderRight: TextView = binding.tvOptionHeaderRight
        val optionHeaderBelow: TextView = binding.tvOptionHeaderBelow
        val filtersList: RecyclerView = binding.rvFilters


    }

    fun bindGenericFilter(holder: GenericFilterViewHolder, position: Int){

        val item = items.get(position)
        holder.headerText.text = item.name
        holder.optionHeaderRight.text = "SEE ALL"
        // The header link shows only when count exceeds the options loaded: count 12 with 5 items
        // shows it, count 5 with 5 hides it, and null items counts as 0.
        holder.optionHeaderRight.visibility = if(item.count > (item.items?.size?:0)) View.VISIBLE else View.GONE
        holder.optionHeaderRight.setOnClickListener {
            listener.onFilterClick(position,item)
        }

        // Turns off the inner list's own nested scrolling so gestures scroll the outer list.
        ViewCompat.setNestedScrollingEnabled(holder.filtersList,false)

        holder.optionHeaderBelow.setOnClickListener {
            listener.onSeeAllClick()
            }

        // The type match is exact and lowercase, and any other value falls back to checkboxes.
        // onSelectionChanged treats "radio", ignoring case, as single choice and records any other type as checkboxes.
        item.items?.let {items->
            val viewType = when(item.type){
                "range"-> AppConstants.FilterViewType.RANGE
                "radio"-> AppConstants.FilterViewType.RADIO
                else->AppConstants.FilterViewType.CHECK
            }

            // The inner adapter copies selectedItems into its own map, so each rebind of this row
            // rebuilds the checks from the model.
            val adapter  = GenericFiltersItemAdapter(position,true,viewType,items,this)
            adapter.setSelectedItems(item.selectedItems)
            adapter.setMinValue(item.min)
            adapter.setMaxValue(item.max)
            holder.filtersList.apply {
                layoutManager= LinearLayoutManager(holder.itemView.context)
                this.adapter = adapter
            }
        }


    }

    fun setFilters(newItems:ArrayList<FilterModel>){
        items.clear()
        items.addAll(newItems)
        // Rebinds every row, which also rebuilds every inner adapter.
        notifyDataSetChanged()
    }

    override fun onSelectionChanged(position: Int, item: NameId, isChecked: Boolean) {
        // For single choice the map is emptied first so it holds just the chosen option, and
        // isChecked is ignored.
        if(items[position].type.equals("radio",ignoreCase = true)){
            items[position].selectedItems.clear()
            items[position].selectedItems[item.id] = item
        } else {
            if(isChecked){
                items[position].selectedItems[item.id] = item
            }else{
                items[position].selectedItems.remove(item.id)
            }
        }
        // Rebinding this row creates a new inner adapter from the updated map, so the shown checks
        // follow the model.
        notifyItemChanged(position)
    }

    override fun onRangeSelected(
        position: Int,
        minValue: Int,
        maxValue: Int,
        availableMin: Int,
        availableMax: Int
    ) {

        // Only range groups keep the values, and no rebind follows, so the bar stays where the
        // user drags it; the stored min and max seed it on the next bind.
        if(items[position].type.equals("range",ignoreCase = true)){
            items[position].min = minValue
            items[position].max = maxValue
            items[position].availableMin = availableMin
            items[position].availableMax = availableMax
        }
    }


}
