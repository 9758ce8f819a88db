/*
 * Shows one homework category with its count in a single text view. Label and status are hidden
 * once, when the holder is created. bind lowercases the item's category type, looks up its count,
 * and formats either the raw category or a localized name depending on isFilter.
 */
package app.homework.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.utils.AppConstants
import app.ui.binding.ItemHomeworkDateBinding
import java.util.Locale

class CategoryCountViewHolder(val binding: ItemHomeworkDateBinding)
    : RecyclerView.ViewHolder(binding.root) {
    init {
        // These views are hidden only here and bind never shows them again, so every reuse of this
        // holder keeps them gone.
        binding.tvLabel.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
    }

    fun bindCategoryCount(homework: HomeworkDateItem, categoryCount: HashMap<String?,Int>, isFilter: Boolean) {
        binding.tvCount.apply {
            val context = context
            val category = homework.categoryType?.toLowerCase(Locale.ROOT)
            // A category missing from the map, including a null one, falls back to
            // AppConstants.YesNo.NO.value as its count.
            val count:Int = categoryCount[category] ?: AppConstants.YesNo.NO.value
            // In filter mode the lowercased category string is shown as is, with no localized
            // lookup.
            if(isFilter)  text = context.getString(R.string.category_count_format, category, count)
            else{
                val categoryStringed = when (category) {
                    "completed" -> context.getString(R.string.event_completed)
                    "upcoming" -> context.getString(R.string.upcoming)
                    "ongoing" -> context.getString(R.string.event_ongoing)
                    else -> {
                        context.getString(R.string.event_completed)
                    }
                }
                text = context.getString(R.string.category_count_format, categoryStringed, count)
            }
        }
    }
}
