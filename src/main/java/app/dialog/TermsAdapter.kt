package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsConditionsHeaderBinding
import app.ui.binding.TermsItemBinding

/**
 * A null list is treated as empty. Position 0 is always drawn as the description header and every
 * other position as a numbered item.
 */
class TermsAdapter constructor(private val items: ArrayList<String>? = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_FIRST = 0
        private const val TYPE_NORMAL = 1
    }

    override fun getItemCount(): Int {
        /**
         * Returns the total number of items in the data set.
         */

        return items?.size ?: 0
    }

    /**
     * The type depends only on position, so whatever string sits first gets header styling even
     * when there was no description.
     */
    override fun getItemViewType(position: Int): Int {
        /**
         * Returns the view type of the item at position for the purposes of view recycling.
         */

        return if (position == 0) {
            /**
             * If position is 0, return TYPE_FIRST.
             */
            TYPE_FIRST
        } else {
            /**
             * Else, return TYPE_NORMAL.
             */
            TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Called by RecyclerView to display the data at the specified position.
         */

        when {
            holder.itemViewType == TYPE_FIRST -> {
                /**
                 * If item view type is TYPE_FIRST, bind it using DescriptionViewHolder.
                 */
                with(holder as DescriptionViewHolder) {
                    // A null list falls back to an empty header text, although getItemCount
                    // reports zero for null so this path is not reached then.
                    bindDescription(items?.get(position) ?: "")
                }
            }
            // The number shown equals the list position, so with a header at 0 the first term
            // shows as "1.", and without one the numbering still starts at 1.
            holder.itemViewType == TYPE_NORMAL -> {
                /**
                 * If item view type is TYPE_NORMAL, bind it using TermsNumberedViewHolder after
                 * null safety check.
                 */
                items?.let {
                    with(holder as TermsNumberedViewHolder) {
                        bind(it[position], position)
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Called when RecyclerView needs a new ViewHolder of the specified type to represent an item.
         */

        return when (viewType) {
            TYPE_FIRST -> {
                /**
                 * If view type is TYPE_FIRST, return DescriptionViewHolder.
                 */
                DescriptionViewHolder(
                        TermsConditionsHeaderBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false
                        )
                )
            }
            TYPE_NORMAL -> {
                /**
                 * If view type is TYPE_NORMAL, return TermsNumberedViewHolder.
                 */
                TermsNumberedViewHolder(
                        TermsItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false
                        )
                )
            }
            else -> {
                // Only the two types from getItemViewType are expected; anything else fails fast.
                throw IllegalArgumentException()
            }
        }
    }
}
