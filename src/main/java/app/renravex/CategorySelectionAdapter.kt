/*
 * Lists CategoryItem chips that the user toggles on and off. The selection is stored in each
 * item's isSelected flag as YES or NO values, and getSelectedCategories reads it back.
 * updateCategories replaces the contents of the list passed to the constructor in place and sets
 * selectedPosition, which bind uses as a character limit for names. A tap that would select one
 * more item is refused with a toast once the selected count passes the isGreaterThan(9) check.
 */
package app.renravex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCourseSubcategoryBinding
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.valmera.app.utils.AppConstants
import app.common.isGreaterThan
import app.common.isNoValue
import app.common.isValidInt
import app.common.isYes
class CategorySelectionAdapter(private val categories: ArrayList<CategoryItem>?) :
    RecyclerView.Adapter<CategorySelectionAdapter.CategoryViewHolder>() {

    /**
     * Keeps -1 until updateCategories is called, and bind receives it as a name length limit, not
     * a row index.
     */
    private var selectedPosition = -1


        @SuppressLint("NotifyDataSetChanged")
        fun updateCategories(subCategoryList: ArrayList<CategoryItem>, position: Int) {
            // Clears and refills the constructor's list object itself, so any other holder of that
            // list sees the new items.
            selectedPosition = position
            categories?.clear()
            categories?.addAll(subCategoryList)
            notifyDataSetChanged()
        }

        /**
         * Builds a new list on every call by scanning all items; the click handler calls it on
         * each tap of an unselected item.
         */
        fun getSelectedCategories(): ArrayList<CategoryItem> {
            val subCategories = arrayListOf<CategoryItem>()
            categories?.forEach {
                if (it.isSelected.isYes()) {
                    subCategories.add(it)
                }
            }
            return subCategories
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val categoryItem = categories?.get(position)
            categoryItem?.let {
                holder.bind(it, selectedPosition)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = ItemCourseSubcategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryViewHolder(binding)
        }

        override fun getItemCount(): Int = categories?.size ?: 0

        inner class CategoryViewHolder(private val binding: ItemCourseSubcategoryBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // The listener is set once per holder and reads adapterPosition at tap time, so it
                // acts on whichever item the holder is currently bound to.
                itemView.setOnClickListener {
                    categories?.let { list ->
                        if (list.isNotEmpty()) {
                            // Only selecting an item is limited; deselecting is always allowed
                            // because isNoValue must hold first.
                            if (list[adapterPosition].isSelected.isNoValue() && getSelectedCategories().size.isGreaterThan(
                                    9
                                )
                            ) {
                                Toast.makeText(
                                    itemView.context,
                                    itemView.context.getString(R.string.max_selection_reached),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setOnClickListener
                            }
                            // Any value that isYes does not accept becomes YES, and a YES value
                            // becomes NO.
                            list[adapterPosition].isSelected =
                                if (list[adapterPosition].isSelected.isYes()) AppConstants.YesNo.NO.value else AppConstants.YesNo.YES.value
                            notifyItemChanged(adapterPosition)
                        }
                    }
                }
            }

            /**
             * When both checks pass, the name is cut to position characters, e.g. "Mathematics"
             * with position 4 shows "Math"; otherwise the whole name is shown.
             */
            fun bind(categoryItem: CategoryItem, position: Int) {
                binding.cardSubcategory.text =
                    if (position.isValidInt() && categoryItem.name?.length?.isGreaterThan(
                            position
                        ) == true
                    )
                        categoryItem.name?.take(position)
                    else categoryItem.name
                // The text color and the background both follow isSelected, so a toggle followed
                // by notifyItemChanged restyles the chip.
                binding.cardSubcategory.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (categoryItem.isSelected.isYes()) R.color.colorPrimary else R.color.color_3C4852
                    )
                )
                binding.cardSubcategory.background = ContextCompat.getDrawable(
                    itemView.context,
                    if (categoryItem.isSelected.isYes())
                        R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8
                    else
                        R.drawable.shape_rectangle_filled_white_r7
                )
            }
        }
    }
