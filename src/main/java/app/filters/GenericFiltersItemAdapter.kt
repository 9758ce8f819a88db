/*
 * Renders the options of one filter group as checkboxes, radio buttons or range seek bars, chosen
 * once for the whole adapter by type. Selection lives in selectedItems and range values in
 * minValue and maxValue; the owner seeds these through setSelectedItems, setMinValue and
 * setMaxValue before the list is bound. Every user change updates that local state first and then
 * calls OptionListener with the group position given at construction, so the owner can record it.
 */
package app.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.R.id as ViewIds
import co.valmera.app.data.model.base.NameId
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

class GenericFiltersItemAdapter(private val position:Int,
                                private val multiSelect: Boolean,
                                private val type: AppConstants.FilterViewType,
                                private val items: ArrayList<NameId>,
                                private val listener: OptionListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chosen options keyed by NameId.id; bindCheckBox and bindRadio read it to set each control's
     * checked state.
     */
    private val selectedItems = hashMapOf<Int,NameId>()
    /**
     * Range values shared by every range row; they stay 0 until the setters run and are
     * overwritten as the bar moves.
     */
    private var minValue = 0
    private var maxValue = 0

    interface OptionListener {
        fun onSelectionChanged(position:Int, item: NameId, isChecked:Boolean)
        fun onRangeSelected(position:Int,minValue: Int, maxValue: Int, availableMin: Int, availableMax: Int)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            AppConstants.FilterViewType.CHECK -> {
                bindCheckBox(holder, position)
            }
            AppConstants.FilterViewType.RADIO -> {
                bindRadio(holder, position)
            }
            AppConstants.FilterViewType.RANGE-> {
                bindRange(holder, position)
            }
        }
    }

    // Bind for CheckBox
    private fun bindCheckBox(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CheckBoxViewHolder).apply {
            val item: NameId = items[position]
            val isSelected: Boolean = selectedItems.containsKey(item.id)

            nameText.text=item.name
            layout.setOnClickListener {
                // Toggling the box fires the checked-change listener set below, which updates
                // selectedItems and reports the change; this line then reports the same new state.
                checkBox.isChecked = !checkBox.isChecked
                listener.onSelectionChanged(this@GenericFiltersItemAdapter.position,item,checkBox.isChecked)
            }
            checkBox.apply {
                // The listener is removed before isChecked is set so a recycled view does not
                // report its old row's item while its state is restored from selectedItems.
                setOnCheckedChangeListener(null)
                isChecked = isSelected

                setOnCheckedChangeListener{_,isChecked->
                    if (isChecked) {
                        selectedItems[item.id] = item
                    }
                    else {
                        selectedItems.remove(item.id)
                    }
                    listener.onSelectionChanged(this@GenericFiltersItemAdapter.position, item, isChecked)
                }
            }

        }
    }

// Bind for Radio
    private fun bindRadio(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as RadioViewHolder).apply {
            val item = items[position]

            nameText.text=item.name
            layout.setOnClickListener {
                // A row click updates selectedItems directly; the button is redrawn when the owner
                // rebinds, and the value passed is the button's current state.
                selectedItems.clear()
                selectedItems[item.id] = item
                listener.onSelectionChanged(this@GenericFiltersItemAdapter.position, item, radioButton.isChecked)
            }
            radioButton.apply {
                setOnCheckedChangeListener(null)
                isChecked = selectedItems.containsKey(item.id)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedItems.clear()
                        selectedItems[item.id] = item
                        listener.onSelectionChanged(this@GenericFiltersItemAdapter.position, item, radioButton.isChecked)
                    }
                }
            }
        }
    }

    private fun bindRange(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as RangeViewHolder).apply {
            val item = items[position]
            // Both bounds stay 0 when the name has no comma.
            var availableMin = 0
            var availableMax = 0

            // The item name carries the available range as "min,max"
            if (item.name.contains(",")) {
                // For example, a name of "100,5000" gives availableMin 100 and availableMax 5000;
                // minValue and maxValue then place the thumbs inside those bounds.
                val range = item.name.split(",")
                availableMin = range[0].toInt()
                availableMax = range[1].toInt()
            }
            // Set range and seek bar values
            rangeSeekbar.apply {
                setMinValue(availableMin.toFloat())
                setMaxValue(availableMax.toFloat())
                setMinStartValue(minValue.toFloat())
                setMaxStartValue(maxValue.toFloat())
                // apply() commits the bounds and start values set above to the bar before the
                // change listener is attached.
                apply()
                setOnRangeSeekbarChangeListener { minVal, maxVal ->
                    if (minVal != null && maxVal != null) {
                        // toInt truncates the bar's numbers, so 249.7 is stored as 249, then
                        // formatted with no decimals in the header and passed on with the parsed
                        // bounds.
                        minValue = minVal.toInt()
                        maxValue = maxVal.toInt()
                        headerText.text = CurrencyUtils.getInstance().formatAmount(minValue.toString(), 0) + " - " + CurrencyUtils.getInstance().formatAmount(maxValue.toString(), 0)
                        listener.onRangeSelected(this@GenericFiltersItemAdapter.position, minValue, maxValue, availableMin, availableMax)
                    }
                }
            }
        }
    }

    // ViewHolders
    inner class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById<TextView>(ViewIds.tvItemName)
        val checkBox: CheckBox = itemView.findViewById<CheckBox>(ViewIds.cbItem)
        val layout: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.llItem)

    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(ViewIds.tv_option_select)
        val radioButton: RadioButton = itemView.findViewById(ViewIds.rb_option_select)
        val layout: LinearLayout = itemView.findViewById(ViewIds.ll_option_select)

    }
    inner class RangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerText: TextView = itemView.findViewById<TextView>(ViewIds.tvHeader)
        val rangeSeekbar: CrystalRangeSeekbar = itemView.findViewById<CrystalRangeSeekbar>(ViewIds.rangeSlider)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout depends only on the adapter-wide type, so viewType is not consulted and all
        // rows share one layout.
        return when (type) {
            AppConstants.FilterViewType.CHECK-> CheckBoxViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox, parent, false)
            )
            AppConstants.FilterViewType.RADIO-> RadioViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_radio, parent, false)
            )
            AppConstants.FilterViewType.RANGE-> RangeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_range, parent, false)
            )

        }
    }

    /**
     * items is the list given to the constructor, so clear set to true also empties the caller's
     * list; with false the new options are appended.
     */
    fun setItems(clear : Boolean,list : ArrayList<NameId>){
        if(clear){
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }


    fun setMaxValue(maxValue: Int){
        this.maxValue = maxValue
    }
    fun setMinValue(minValue: Int){
        this.minValue = minValue
    }

    /**
     * Merges into the current map without removing existing keys; null leaves it unchanged.
     */
    fun setSelectedItems(selectedItemsNew: HashMap<Int,NameId>?){
        if((selectedItemsNew != null)){
            for (item in selectedItemsNew){
                selectedItems[item.key] = item.value
            }
        }
    }
}
