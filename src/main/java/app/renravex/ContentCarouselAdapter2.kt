/*
 * Shows CardImageResponse items as thumbnails in a RecyclerView, with an extra icon on items typed
 * "VIDEO". Each view holder attaches its click listener once, when it is created. On a click it
 * looks up the item at the holder's current adapter position, sends an analytics event with that
 * item's type, src, cta, deeplink and title, and then opens the item's deeplink.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardImageResponse
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils

class ContentCarouselAdapter2(val context: Context, val items: ArrayList<CardImageResponse>?, private val sectionId: Int, val source: String?, val categoryId: Int) :
        RecyclerView.Adapter<ContentCarouselAdapter2.ContentViewHolder>() {

    private var tag: String? = null


    fun setTag(tag: String?) {
        this.tag = tag
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called.
        return items?.size ?: 0
    }

    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val thumbnail: ImageView
        val icon: ImageView

        init {
            thumbnail = view.findViewById(R.id.iv_thumbnail)
            icon = view.findViewById(R.id.iv_icon)

            // The listener is set once per holder and finds its item only when clicked, so a
            // recycled holder reports the row it currently shows.
            view.setOnClickListener { it ->
                onItemClick(this@ContentCarouselAdapter2, this, it)
            }
        }

        private fun onItemClick(adapter: ContentCarouselAdapter2, holder: ContentViewHolder, view: View) {

            val metadata = HashMap<String, Any>()
            adapter.items?.get(holder.adapterPosition)?.type?.let { metadata.put("type", it) }
            adapter.items?.get(holder.adapterPosition)?.src?.let { metadata.put("src", it) }
            // The call forwards the item's cta and deeplink, along with the adapter's categoryId
            // and source.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    adapter.context,
                    holder.adapterPosition,
                    adapter.categoryId,
                    "content_carousel_card",
                    adapter.items?.get(holder.adapterPosition)?.cta,
                    adapter.items?.get(holder.adapterPosition)?.deeplink,
                    null,
                    adapter.items?.get(holder.adapterPosition)?.title,
                    adapter.source,
                    metadata
            )

            // Nothing here catches an exception from the event call, so if it throws, this
            // navigation does not run; it also runs only when the deeplink is non-null.
            adapter.items?.get(holder.adapterPosition)?.deeplink?.let { DeeplinkNavigator.openDeeplink(adapter.context, it, null) }

        }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {

        val item = items?.get(position)

        // The type check is exact and case-sensitive: "VIDEO" shows the icon, while "video", a
        // null type or a null item hides it.
        holder.icon.visibility = if (item != null && item.type == "VIDEO") View.VISIBLE else View.GONE
        // No placeholder drawable is passed, unlike the pager adapter's image loads.
        ViewUtils.loadImage(holder.thumbnail, item?.src, null)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_content_carousel, parent, false)
        return ContentViewHolder(view)
    }

}
