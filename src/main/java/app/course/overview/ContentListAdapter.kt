/*
 * Feeds a RecyclerView from a list of VideoStoreMarker rows. getItemViewType maps each row's
 * runtime type to a ContentItemType code, and onCreateViewHolder inflates the matching binding for
 * that code. onBindViewHolder then binds title rows and content rows, while divider rows get a
 * plain BindingViewHolder and are left as inflated.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividerBinding
import app.ui.binding.ItemRestrictionTitleBinding
import app.ui.binding.RecipientItemBinding

/**
 * Holds the rows the fragment builds for its restriction and recipient sheets; nothing here
 * changes the list or calls a notify method.
 */
class ContentListAdapter(val dataList: List<VideoStoreMarker>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = dataList[position]
        // The type is worked out again from the item instead of read from the holder, so the two
        // always describe the same row.
        val itemTypePosition = getItemViewType(position)

        // DIVIDER has no branch here, so a divider holder keeps its inflated layout and is never
        // bound.
        when (itemTypePosition) {
            // The safe casts pass null to bind instead of throwing if a holder and an item ever
            // disagree.
            ContentItemType.TITLE.type -> (holder as? TitleViewHolder)?.bind(item as? RestrictionTitle)
            ContentItemType.CONTENT.type -> (holder as? ContentViewHolder)?.bind(item as? RestrictionContent)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ContentItemType.TITLE.type -> {
                val binding = ItemRestrictionTitleBinding.inflate(layoutInflater, parent, false)
                TitleViewHolder(binding)
            }
            ContentItemType.CONTENT.type -> {
                val binding = RecipientItemBinding.inflate(layoutInflater, parent, false)
                ContentViewHolder(binding)
            }

            ContentItemType.DIVIDER.type -> {
                val binding = DividerBinding.inflate(layoutInflater, parent, false)
                BindingViewHolder(binding)
            }
            else -> {
                // getItemViewType only returns the three codes above, so this is reached only by a
                // type code from elsewhere.
                throw IllegalStateException("Invalid View Type")
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // Any other marker, such as the fragment's PlaceholderListItem, becomes a divider row.
        return when (item) {
            is RestrictionTitle -> ContentItemType.TITLE.type
            is RestrictionContent -> ContentItemType.CONTENT.type
            else -> ContentItemType.DIVIDER.type
        }
    }

}
