/*
 * Shows a list of action cards as a horizontal RecyclerView, each with a heading, a heading colour
 * and an icon image. The adapter reads its card list from the model once, when it is built, and
 * both binding and click handling index into that same list. A tap first sends an analytics event
 * with the card's position, deeplink, title and extra heading or image data. It then opens the
 * card's deeplink. The position is looked up when the tap happens, not when the view is bound.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.isTrue
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class ActionCarouselAdapter2(
    mContext: Context,
    data: ActionCarouselModel,
    private val sourceScreen: String?,
    private val sourceTag: String?,
    private val sourceType: Int,
) : RecyclerView.Adapter<ActionCarouselAdapter2.MajorCardViewHolder>() {

    private val context = mContext
    private val carouselModel = data
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * If the model has no card list, this is null and the carousel shows no items.
     */
    private val cards = carouselModel.cards

    override fun onBindViewHolder(viewHolder: MajorCardViewHolder, position: Int) {
        // The position is always below getItemCount, so get does not go out of range here; a null
        // card leaves the view unbound.
        val card = cards?.get(position)
        card?.let {
            viewHolder.headingView.text = card.heading
            // Black is passed as the fallback hex colour for the heading text.
            ViewUtils.setTextColorFromHex(viewHolder.headingView, card.color, "#000000")
            ViewUtils.loadImage(viewHolder.iconView, card.image, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MajorCardViewHolder {
        val view = inflater.inflate(R.layout.item_major_card, parent, false)
        return MajorCardViewHolder(view)
    }

    override fun getItemCount(): Int = cards?.size ?: 0

    inner class MajorCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val headingView: TextView = itemView.findViewById(R.id.heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // The listener is set once per holder. It reads absoluteAdapterPosition on each tap,
            // so a recycled holder reports the card it shows now.
            itemView.setOnClickListener {
                // Only the analytics call is inside the try, so a failure there is logged and
                // navigation still runs.
                try {
                    val additionalData = HashMap<String, Any>()
                    // Only non-null heading and image values are added, because the map holds
                    // non-null values.
                    cards?.get(absoluteAdapterPosition)?.heading?.let { heading ->
                        additionalData["heading"] = heading
                    }
                    cards?.get(absoluteAdapterPosition)?.image?.let { imageUrl ->
                        additionalData["image_url"] = imageUrl
                    }
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        context,
                        absoluteAdapterPosition,
                        sourceType,
                        "action_carousel_card",
                        null,
                        cards?.get(absoluteAdapterPosition)?.cta?.deeplink,
                        sourceScreen,
                        cards?.get(absoluteAdapterPosition)?.title,
                        sourceTag,
                        additionalData
                    )
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }

                // getOrNull returns null for an out-of-range position, such as -1 while an item is
                // being removed, and that skips navigation.
                cards?.getOrNull(absoluteAdapterPosition)?.cta?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.navigate(context, deeplink, null)
                    if (deeplink.screen.equals("UTIL_WEBVIEW")) {
                        cards!![absoluteAdapterPosition].heading?.contains("whatsapp").isTrue()
                    }
                }
            }
        }
    }
}
