/*
 * Shows an ActionCarouselModel's cards in a RecyclerView, each with a heading tinted by the card's
 * hex colour and an icon image. A click first sends a cards analytics event, then opens the card's
 * CTA deeplink. The card list is read once, when the adapter is built, and a null list shows no
 * items. Click handling looks the card up again by the holder's current adapter position rather
 * than keeping the card bound to it.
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
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.HashMap
import webview.WebViewState

class ActionCarouselAdapter(
    private val context: Context,
    private val actionCarousel: ActionCarouselModel,
    private val sourceScreen: String?,
    private val sourceTag: String?,
    private val sectionPosition: Int,
) :
    RecyclerView.Adapter<ActionCarouselAdapter.CardViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Item count and click lookups both read this field, so a null list means no items and no
     * clicks.
     */
    private val cards: ArrayList<CardResponseModel>? = actionCarousel.cards

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards?.get(position) ?: return
        holder.headingView.text = card.heading
        // A missing or unusable colour falls back to black.
        ViewUtils.setTextColorFromHex(holder.headingView, card.color, "#000000")
        ViewUtils.loadImage(holder.iconView, card.image, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = inflater.inflate(R.layout.item_major_card_v2, parent, false)
        return CardViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // The listener is attached once per holder, so it must find its card at click time
            // because holders are reused for other positions.
            itemView.setOnClickListener(this::onCardClick)
        }

        private fun onCardClick(view: View) {
            // Analytics failures are logged and must not block navigation.
            try {
                // Only keys with non-null values are added, so a card without an image sends no
                // image_url.
                val properties = HashMap<String, Any>()
                // If the position is -1 while a layout is pending, get throws, the catch logs it,
                // and the event is skipped.
                cards?.get(this@CardViewHolder.adapterPosition)?.heading?.let {
                    properties["heading"] = it
                }
                cards?.get(this@CardViewHolder.adapterPosition)?.image?.let {
                    properties["image_url"] = it
                }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    this@CardViewHolder.adapterPosition,
                    sectionPosition,
                    "exam_categories_card",
                    null,
                    cards?.get(this@CardViewHolder.adapterPosition)?.cta?.deeplink,
                    sourceScreen,
                    cards?.get(this@CardViewHolder.adapterPosition)?.title,
                    sourceTag,
                    properties
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // getOrNull turns an invalid position into null, so no navigation happens.
            cards?.getOrNull(this@CardViewHolder.adapterPosition)?.cta?.deeplink?.let { deeplinkModel ->
                DeeplinkNavigator.navigate(context, deeplinkModel, null)
                if (deeplinkModel.screen?.startsWith("UTIL_WEBVIEW") == true) {
                    // The match is case-sensitive, so a heading containing "WhatsApp" gives false,
                    // and a null heading passes null.
                    WebViewState.setOpenedForWhatsapp(
                        cards?.getOrNull(this@CardViewHolder.adapterPosition)?.heading?.contains("whatsapp")
                    )
                }
            }
        }
    }
}
