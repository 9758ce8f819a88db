/*
 * Shows a vertical list of course entries, each with a heading, a sub heading and an image, and
 * sends a card analytics event and then follows the entry's deeplink when a row is tapped. Binding
 * fills the views; the click listener is attached once per view holder and reads the item at tap
 * time.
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
import co.valmera.app.data.model.wellenia.CourseListingItemModel
import co.valmera.app.utils.DateUtils2 as DateFormatter
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class TextListAdapter(
    private val mContext: Context,
    private val items: ArrayList<CourseListingItemModel>?,
    private val eventSource: String?,
    private val sectionIndex:Int
) : RecyclerView.Adapter<TextListAdapter.ItemViewHolder>() {

    var cardType: String?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With `text1` "Starts ", a formatted epoch and `text2` " onwards", the sub heading
        // becomes those three pieces joined in that order, with a null `text1` treated as empty.
        val item = items?.get(position)
        holder.headingView.text = item?.heading

        // An epoch of -1 means there is no time to show, so the plain sub heading is used
        holder.subHeadingView.text = if (item != null && item.epoch != -1L) {
            (item.text1 ?: "") + DateFormatter.formatDate(item.epoch) + item.text2
        } else item?.subHeading

        // No placeholder is given, unlike the pager cards.
        ViewUtils.loadImage(holder.imageView, item?.imageUrl, null)
    }

    /**
     * A null list means zero rows, so binding never indexes into it.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tv_test_name)
        val subHeadingView: TextView = itemView.findViewById(R.id.tv_assignee_name)
        val imageView: ImageView = itemView.findViewById(R.id.imgDoubleQuotes)

        init {
            // Set once per holder in `init`, so the item is looked up from `adapterPosition` at
            // tap time rather than captured at bind time.
            itemView.setOnClickListener {

                val item = items?.get(adapterPosition)
                try {
                    val map = HashMap<String, Any>()
                    item?.heading?.let { map["heading"] = it }
                    item?.subHeading?.let { map["sub_heading"] = it }
                    item?.subHeadingIcon?.let { map["sub_heading_ICON"] = it }
                    item?.imageUrl?.let { map["image_url"] = it }
                    item?.emblem?.text?.let { map["text"] = it }

                    // The analytics event carries the emblem's deeplink, while navigation below
                    // uses the item's own `deeplink`.
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(mContext,adapterPosition,sectionIndex,"text_list_card",null,item?.emblem?.deeplink,null,null, eventSource,map)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // A failure in analytics is only logged, so navigation still happens when a
                // deeplink is present.
                item?.deeplink?.let {
                    DeeplinkNavigator.navigate(mContext, it, null)
                }
            }
        }
    }
}
