/*
 * Renders listing cards from a list that may be null; a null list is shown as zero items. Binding
 * fills the heading, subheading, footer and status texts. It colors three of them from the item,
 * with a fixed hex default for each, and shows or hides three icons depending on whether their URL
 * is non-empty. A tap first sends an analytics event with the card's position, the constructor's
 * cardType and the item heading. It then opens the item's deeplink.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.loadImage
import co.valmera.app.utils.logException
import co.valmera.app.utils.setColorOrDefault
import java.util.HashMap

class ListingAdapter(
    private val mContext: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val cardType: Int
) : RecyclerView.Adapter<ListingAdapter.ListingWithoutFilterViewHolder>() {

    var selectedFilter : String? = null
    inner class ListingWithoutFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeading: TextView = itemView.findViewById(R.id.tv_heading)
        val tvSubheading: TextView = itemView.findViewById(R.id.tv_subheading)
        val tvFooterSubheading: TextView = itemView.findViewById(R.id.tv_footer_subheading)
        val tvFooterHeading: TextView = itemView.findViewById(R.id.tv_footer_heading)
        val tvStatusText: TextView = itemView.findViewById(R.id.tv_status_text)
        val imgStatusIcon: ImageView = itemView.findViewById(R.id.img_status_icon)
        val imgFooterHeadingIcon: ImageView = itemView.findViewById(R.id.img_footer_heading_icon)
        val imgSubheadingIcon: ImageView = itemView.findViewById(R.id.img_tv_subheading_icon)

        init {
            // Reports the card click, then opens the item's deeplink if it has one
            itemView.setOnClickListener {
                // Only the analytics call sits in the try, so a failure there is logged and the
                // deeplink below still opens.
                try {
                    val data = items?.get(adapterPosition)
                    // The map gets a heading entry only when the item has one; otherwise an empty
                    // map is sent.
                    val properties = HashMap<String, Any>()
                    data?.heading?.let {
                        properties["heading"] = it
                    }
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        mContext,
                        adapterPosition,
                        cardType,
                        "listing_without_filter_sort_card",
                        null,
                        data?.deeplink,
                        null,
                        null,
                        null,
                        properties
                    )
                } catch (e: Exception) {
                    e.logException()
                }
                // The item is looked up again because the earlier value is scoped inside the try;
                // a null item or deeplink means the tap only records the event.
                val item = items?.get(adapterPosition)
                item?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(mContext, deeplink)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ListingWithoutFilterViewHolder, position: Int) {
        val item = items?.get(position)
        holder.tvHeading.text = item?.heading
        holder.tvSubheading.text = item?.subHeading
        holder.tvFooterHeading.text = item?.footer?.heading1
        holder.tvFooterSubheading.text = item?.footer?.heading2
        holder.tvStatusText.text = item?.status?.text
        // Status text falls back to "#F5A623", footer heading to "#B8E986" and footer subheading
        // to "#009AE0".
        holder.tvStatusText.setColorOrDefault(item?.status?.color, "#F5A623")
        holder.tvFooterHeading.setColorOrDefault(item?.footer?.headingColor1, "#B8E986")
        holder.tvFooterSubheading.setColorOrDefault(item?.footer?.headingColor2, "#009AE0")
        val iconFooterHeading1 = item?.footer?.headingIcon1
        // Both branches set visibility because holders are recycled; without the GONE branch an
        // icon from an earlier item would stay visible. For example, headingIcon1 = "" gives
        // isNullOrEmpty true, so the icon is hidden.
        if(iconFooterHeading1.isNullOrEmpty().not()) {
            holder.imgFooterHeadingIcon.visibility = View.VISIBLE
            holder.imgFooterHeadingIcon.loadImage(iconFooterHeading1, null)
        }
        else {
            holder.imgFooterHeadingIcon.visibility = View.GONE
        }
        // The status icon comes from the status object's url, separate from the footer icons.
        val iconUrl = item?.status?.url
        if(iconUrl.isNullOrEmpty().not()) {
            holder.imgStatusIcon.visibility = View.VISIBLE
            holder.imgStatusIcon.loadImage(iconUrl, null)
        }
        else {
            holder.imgStatusIcon.visibility = View.GONE
        }
        // The subheading icon view is driven by the footer's headingIcon2, not by any field of the
        // subheading itself.
        val imgSubheadingIcon = item?.footer?.headingIcon2
        if(imgSubheadingIcon.isNullOrEmpty().not()) {
            holder.imgSubheadingIcon.visibility = View.VISIBLE
            holder.imgSubheadingIcon.loadImage(imgSubheadingIcon, null)
        }
        else {
            holder.imgSubheadingIcon.visibility = View.GONE
        }
    }

    /**
     * Every viewType gets the same enquiry card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingWithoutFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_enquiry_card, parent, false
        )
        return ListingWithoutFilterViewHolder(view)
    }

    /**
     * Falls back to 0 when the list is null, so no bind or click ever indexes a null list.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
