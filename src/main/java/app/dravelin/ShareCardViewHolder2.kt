/*
 * Shows a share card with two tappable emblems, each with its own text, icon and deeplink. Both
 * emblem click handlers share one property map created in init. Each click clears the map, fills
 * it with the card's heading, subheading and image URL, and sends a "share_card" event labeled
 * with that emblem's text. The handler then opens that emblem's deeplink. The handlers read the
 * model at the holder's current adapterPosition.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class ShareCardViewHolder2(itemView: View, adapterPosition: Int, mContext: Context, optionsList: ArrayList<DynamicCardModel>) :
    DynamicCardViewHolder(itemView, adapterPosition, mContext) {

    override fun bindCardData(option: DynamicCardModel) {
        // There is no early return here. A null or null-field payload sets the texts to null,
        // which a TextView shows as empty text.
        val item = option.data?.data as ShareCardModel?
        bindTitle(item?.title)
        bindViewAll(item?.viewAll)
        heading?.text = item?.heading
        subheading?.text = item?.subHeading
        emblemOneText?.text = item?.emblem1?.text
        emblemTwoText?.text = item?.emblem2?.text
        // The image view shows bgImageUrl, whereas the click events report imageUrl.
        ViewUtils.loadImage(image, item?.bgImageUrl, null)
        ViewUtils.loadImage(emblemOneIcon, item?.emblem1?.icon, null)
        ViewUtils.loadImage(emblemTwoIcon, item?.emblem2?.icon, null)
    }

    init {
        // Shared by both emblem click handlers
        val eventProperties = HashMap<String, Any>()
        // Clearing first stops keys from leaking between clicks. For example, a heading recorded
        // on one tap would otherwise still be sent after a tap on a card whose heading is null.
        itemView.findViewById<View>(R.id.ll_emblemOne).setOnClickListener { eventProperties.clear(); onEmblemOneClick(optionsList, this, mContext, eventProperties, it) }
        itemView.findViewById<View>(R.id.ll_emblemTwo).setOnClickListener { eventProperties.clear(); onEmblemTwoClick(optionsList, this, mContext, eventProperties, it) }
    }

    companion object {
        fun onEmblemOneClick(
            optionsList: ArrayList<DynamicCardModel>,
            holder: ShareCardViewHolder2,
            mContext: Context,
            eventProperties: HashMap<String, Any>,
            view: View
        ) {
            // The model is read at tap time from optionsList, using whatever position the holder
            // has at that moment.
            val item = optionsList[holder.adapterPosition].data?.data as ShareCardModel?
            item?.heading?.let { eventProperties["heading"] = it }
            item?.subHeading?.let { eventProperties["sub_heading"] = it }
            item?.imageUrl?.let { eventProperties["image_url"] = it }

            // The emblem's text is passed where other cards pass the card title, which tells the
            // two emblems apart in analytics.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext, -1, holder.adapterPosition, "share_card",
                null, item?.emblem1?.deeplink, null,
                item?.emblem1?.text, optionsList[holder.adapterPosition].cacheKey, eventProperties
            )

            // Navigation happens after the event is sent, and only when emblem1 has a deeplink.
            item?.emblem1?.deeplink?.let { DeeplinkNavigator.openDeeplink(mContext, it) }
        }

        /**
         * This works like onEmblemOneClick but uses emblem2's deeplink and text, so both events
         * carry the same card properties.
         */
        fun onEmblemTwoClick(
            optionsList: ArrayList<DynamicCardModel>,
            holder: ShareCardViewHolder2,
            mContext: Context,
            eventProperties: HashMap<String, Any>,
            view: View
        ) {
            val item = optionsList[holder.adapterPosition].data?.data as ShareCardModel?
            item?.heading?.let { eventProperties["heading"] = it }
            item?.subHeading?.let { eventProperties["sub_heading"] = it }
            item?.imageUrl?.let { eventProperties["image_url"] = it }

            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext, -1, holder.adapterPosition, "share_card",
                null, item?.emblem2?.deeplink, null,
                item?.emblem2?.text, optionsList[holder.adapterPosition].cacheKey, eventProperties
            )

            item?.emblem2?.deeplink?.let { DeeplinkNavigator.openDeeplink(mContext, it) }
        }
    }
}
