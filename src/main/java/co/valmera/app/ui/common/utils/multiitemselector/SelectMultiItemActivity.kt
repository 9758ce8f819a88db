/*
 * Turns the parcelled list into Selectable items and draws one CheckBox row per item. Ticks are
 * recorded in a set, and Done filters the items through that set to build the result.
 */
package co.valmera.app.ui.common.utils.multiitemselector

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultipleSelectionBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable

/**
 * Picks several items from a list (a student's batches to add, BatchInfoFragment's request 1234):
 * the items come in "param_selectable_list", one ticked row each; Done hands the ticked ones back
 * as RESULT_OK in "param_selected_items".
 */
class SelectMultiItemActivity : BaseActivity() {

    private lateinit var binding: MultipleSelectionBinding
    private lateinit var items: List<Selectable>
    /**
     * Membership relies on the items' equals and hashCode. The set's order is not used, since the
     * result follows the list.
     */
    private val picked = LinkedHashSet<Selectable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultipleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.select_batches)
        // Entries that are not Selectable are dropped. A missing extra gives an empty list, which
        // shows the empty view.
        items = intent.getParcelableArrayListExtra<Parcelable>("param_selectable_list").orEmpty().filterIsInstance<Selectable>()
        binding.llNoChat.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = Rows()
        binding.llBtnDone.setOnClickListener {
            // Filtering the items keeps list order: with items A, B, C and ticks on C, then A, the
            // result is [A, C].
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("param_selected_items", ArrayList<Parcelable>(items.filter { it in picked })))
            finish()
        }
    }

    /** One row an item, ticked when picked. */
    private inner class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as CheckBox).apply {
                // The listener is cleared first, so setting isChecked on a recycled row doesn't
                // add or remove the item that row showed before.
                setOnCheckedChangeListener(null)
                text = item.itemName
                isChecked = item in picked
                setOnCheckedChangeListener { _, checked -> if (checked) picked.add(item) else picked.remove(item) }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
