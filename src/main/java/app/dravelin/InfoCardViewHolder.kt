/*
 * Shows an info card with a heading, sub-heading, two images and an emblem link, and handles taps
 * on the emblem. The emblem's click listener is set once in the constructor. At tap time it reads
 * the card at the holder's current position from the shared options list, so that list must stay
 * in step with the adapter. bindCardData only fills views from the card it is given. A tap sends
 * an analytics event, logging any failure, then opens the emblem deeplink if one is present.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class InfoCardViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<*>) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        emblem?.setOnClickListener {
            // The model is looked up at tap time rather than captured, because this listener is
            // set once and serves every card bound later.
            val infoCardModel = (optionsList[absoluteAdapterPosition] as DynamicCardModel).data?.data as InfoTwoModel?
            try {
                // Only non-null fields are added, since the map's values are typed as non-null
                // Any.
                val keysMap = hashMapOf<String, Any>()
                if (infoCardModel?.heading != null)
                    keysMap["heading"] = infoCardModel.heading
                if (infoCardModel?.subHeading != null)
                    keysMap["sub_heading"] = infoCardModel.subHeading
                if (infoCardModel?.subHeadingIcon != null)
                    keysMap["sub_heading_ICON"] = infoCardModel.subHeadingIcon
                if (infoCardModel?.imageUrl != null)
                    keysMap["image_url"] = infoCardModel.imageUrl
                if (infoCardModel?.emblem?.text != null)
                    keysMap["text"] = infoCardModel.emblem.text
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    mContext,
                    -1, absoluteAdapterPosition, "info_1_card",
                    null, infoCardModel?.emblem?.deeplink,
                    null, infoCardModel?.title,
                    (optionsList[absoluteAdapterPosition] as DynamicCardModel).cacheKey, keysMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            infoCardModel?.emblem?.deeplink?.apply {
                DeeplinkNavigator.navigate(
                    mContext,
                    this, null
                )
            }
        }
    }

    override fun bindCardData(option: DynamicCardModel) {
        val infoCardModel = option.data?.data as InfoTwoModel?
        ViewUtils.loadImage(image, infoCardModel?.imageUrl, null)
        bindTitle(infoCardModel?.title)
        bindViewAll(infoCardModel?.viewAll)
        heading?.text = infoCardModel?.heading
        subheading?.text = infoCardModel?.subHeading
        emblem?.text = infoCardModel?.emblem?.text
        ViewUtils.loadImage(backgroundImage, infoCardModel?.bgImageUrl, null)
        // When the emblem has no colour, the fixed hex string is passed as the fallback text
        // colour.
        ViewUtils.setTextColorFromHex(emblem!!, infoCardModel?.emblem?.color, "#009AE0")
    }
}
