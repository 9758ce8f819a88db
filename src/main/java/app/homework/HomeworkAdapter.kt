/*
 * Shows homework entries in a RecyclerView, mixing section header rows and homework rows from one
 * shared list. Each entry's isOnlyHeader flag picks its row type. Header rows also receive a map
 * of counts per group, which replaceItems rebuilds using groupBy, so groupBy must be set before
 * items are added.
 */
package app.homework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.homework.adapter.CategoryCountViewHolder
import app.homework.adapter.HomeworkItemViewHolder
import app.ui.binding.HomeworkItemBinding2
import app.ui.binding.ItemHomeworkDateBinding
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2 as DateUtils
import java.util.Locale

class HomeworkAdapter(
    private val homeworkClickedListener: HomeworkClickedListener,
    private val canEdit: Boolean,
    private val homeworkItems: ArrayList<HomeworkDateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the number of entries for each lowercase group key, and header rows read it; entries
     * whose key is null are not counted.
     */
    private val itemCounts = HashMap<String?, Int>()
    /**
     * Compared case-insensitively with the created-at sort value: on a match, entries are grouped
     * by creation month, otherwise by category.
     */
    var groupBy: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE, which getItemViewType can only return as
        // HEADER_TYPE, gets a header holder.
        return if (viewType == ITEM_TYPE) {
            val inflater = LayoutInflater.from(parent.context)
            val homeworkItemBinding = HomeworkItemBinding2.inflate(inflater, parent, false)
            HomeworkItemViewHolder(homeworkItemBinding, homeworkClickedListener, homeworkItems, canEdit)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val itemHomeworkDateBinding = ItemHomeworkDateBinding.inflate(inflater, parent, false)
            CategoryCountViewHolder(itemHomeworkDateBinding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = homeworkItems[position]
        if (viewHolder.itemViewType == ITEM_TYPE) {
            (viewHolder as HomeworkItemViewHolder).bind(item)
        } else {
            (viewHolder as CategoryCountViewHolder).bindCategoryCount(
                item, itemCounts, groupBy.equals(AppConstants.SortType.CREATED_AT.value, true)
            )
        }
    }

    override fun getItemCount(): Int {
        return homeworkItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns HEADER_TYPE for entries flagged isOnlyHeader, and onBindViewHolder then binds
        // these as headers with the group counts.
        return if (homeworkItems[position].isOnlyHeader) HEADER_TYPE else ITEM_TYPE
    }

    fun replaceItems(homeworkItems: ArrayList<HomeworkDateItem>) {
        itemCounts.clear()
        // Appends to the entries already held instead of swapping them, so clearItems must run
        // first to get a fresh list; the counts are then rebuilt over the whole list.
        this.homeworkItems.addAll(homeworkItems)
        // Counts items per group key (creation month or category) for the section headers
        this.homeworkItems.forEach { item ->
            val key: String? = if (groupBy.equals(AppConstants.SortType.CREATED_AT.value, true)) {
                // Turns the ISO-style createdAt timestamp into a month-and-year label and
                // lowercases it, so labels differing only in case share one count; a null result
                // leaves the entry uncounted.
                DateUtils.DateFormatter.formatDate(
                    item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy"
                )?.lowercase(Locale.ROOT)
            } else {
                item.category?.lowercase(Locale.ROOT)
            }
            // Example: categories "Maths", "maths" and null give {"maths"=2}, and the null entry
            // is skipped.
            val previous = itemCounts[key] ?: 0
            if (key != null) {
                itemCounts[key] = previous + 1
            }
        }
        notifyDataSetChanged()
    }

    fun clearItems() {
        itemCounts.clear()
        homeworkItems.clear()
        notifyDataSetChanged()
    }

    fun getLastItem(): HomeworkDateItem {
        // Throws IndexOutOfBoundsException when the list is empty, because the index becomes -1.
        return homeworkItems[homeworkItems.size - 1]
    }

    companion object {
        /**
         * These distinct values only tell the two row kinds apart.
         */
        private const val ITEM_TYPE = 1121
        private const val HEADER_TYPE = 1221
    }

    interface HomeworkClickedListener {
        fun onHomeworkClicked(homeworkDateItem: HomeworkDateItem)
    }
}
