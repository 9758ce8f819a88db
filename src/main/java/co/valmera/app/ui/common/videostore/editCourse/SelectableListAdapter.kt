package co.valmera.app.ui.common.videostore.editCourse

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.base.Selectable

/**
 * A list of choices, one row of text each; a tapped row hands its item id to onSelected. Its one
 * caller (the attendance filter) passes multiSelect false: one pick.
 */
class SelectableListAdapter(
    private val context: Context?,
    private val items: List<Selectable>,
    private val multiSelect: Boolean,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<SelectableListAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(context ?: parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad, pad, pad)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.itemName
        holder.text.setOnClickListener { onSelected(item.itemId) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
