/*
 * Shows category rows in a RecyclerView and tracks one selected row through each item's isSelected
 * flag. Binding a row draws its name, icon and marker and, when its flag reads yes, records its
 * position in selectedPosition. Tapping a different row flips the flags, sends an analytics card
 * event if params were given, and redraws all rows so the next bind records the new position.
 */
package app.renravex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.*
import androidx.core.content.ContextCompat as ContextDrawables
import app.ui.binding.ItemCourseInCategoryBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class CategoryAdapter(categoryList: ArrayList<CategoryItem>, private val analyticsParams : HashMap<String, Any>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var categories: ArrayList<CategoryItem> = categoryList
    /**
     * Starts at the INVALID sentinel and is reset to it by updateCategories; only bindCategory
     * sets a real position.
     */
    private var selectedPosition = AppConstants.YesNo.INVALID.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCourseInCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CategoryViewHolder, position)
    }

    fun updateCategories(categoryList: ArrayList<CategoryItem>) {
        categories.clear()
        categories.addAll(categoryList)
        // Reset because the old position may not point at a selected row in the new list; the
        // rebind triggered below records it again.
        selectedPosition = AppConstants.YesNo.INVALID.value
        notifyDataSetChanged()
    }

    /**
     * The row at selectedPosition, which is recorded only by binding a selected row; none before.
     */
    fun getSelectedItem(): CategoryItem? = categories.getOrNull(selectedPosition)

    fun bindItem(holder: CategoryViewHolder, position: Int) {
        val item = categories[position]
        holder.bindCategory(item)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(val binding: ItemCourseInCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCategory(categoryItem: CategoryItem) {
            binding.apply {
                tvCategory.text = categoryItem.name
                selectedItem.visibility = categoryItem.isSelected.isYes().toVisibleOrGone()
                ViewUtils.loadImage(ivCategoryIcon, categoryItem.iconUrl, ContextDrawables.getDrawable(itemView.context, R.drawable.shape_rectangle_gray_filled_r12))

                if (categoryItem.isSelected.isYes()) {
                    selectedPosition = adapterPosition
                }

                itemView.setOnClickListener {
                    onItemClick(categoryItem, it)
                }
            }
        }

        private fun onItemClick(categoryItem: CategoryItem, v: View) {
            // Tapping the row already recorded as selected does nothing. Example: with row 1
            // recorded and row 3 tapped, row 3 flips to YES, row 1 is set to NO, all rows are
            // redrawn, and the rebind of row 3 sets selectedPosition to 3.
            if (selectedPosition != adapterPosition) {
                analyticsParams?.let { map->
                    categoryItem.name?.let {
                        // Writes into the caller's map, so the key stays there for later clicks
                        // and is only overwritten when a name is present.
                        map["category_text"] = it
                    }
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        v.context, -1, -1,"carousel_categories_card", null, null,
                        "home", null, null, map)
                }

                categoryItem.isSelected = (if(categoryItem.isSelected.isYes()) AppConstants.YesNo.NO else AppConstants.YesNo.YES).value

                if (selectedPosition.isValidInt()) {
                    categories[selectedPosition].isSelected = AppConstants.YesNo.NO.value
                }

                notifyItemRangeChanged(0, categories.size)
            }
        }
    }
}
