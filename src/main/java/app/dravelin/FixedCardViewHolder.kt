/*
 * Binds a fixed card: heading, emblem text and color, background color and image come from a
 * FixedModel. An emblem tap logs a WebEngage card event and then opens the emblem's deeplink.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class FixedCardViewHolder(itemView: View, viewType: Int, mContext: Context) : DynamicCardViewHolder(itemView, viewType, mContext) {

    companion object {
        /**
         * Any exception from building or sending the event is only logged. The deeplink is still
         * opened afterward whenever one exists, because it sits outside the try.
         */
        fun onFixedCardClick(fixedModel: FixedModel?, holder: FixedCardViewHolder, option: DynamicCardModel, view: View) {
            try {

                // Only non-null heading and subheading are added, so the properties map may be
                // empty.
                val customAttributes = HashMap<String, Any>()
                if (fixedModel?.heading != null) customAttributes["heading"] = fixedModel.heading!!
                if (fixedModel?.subHeading != null) customAttributes["sub_heading"] = fixedModel.subHeading!!

                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    ctx = holder.context,
                    h = -1,
                    v = holder.getPosition(),
                    cardName = "fixed_card",
                    data = null,
                    deeplink = fixedModel?.emblem?.deeplink,
                    screenName = null,
                    title = fixedModel?.title,
                    cacheKey = option.cacheKey,
                    properties = customAttributes
                )

            }catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            fixedModel?.emblem?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.context, it, null)
            }
        }
    }

    override fun bindCardData(option: DynamicCardModel) {
        val fixedModel = option.data?.data as FixedModel?
        this.heading?.text = fixedModel?.heading
        this.emblem?.text = fixedModel?.emblem?.text
        // The hex fallbacks apply when the model or its color is null. The !! throws if the layout
        // has no emblem or content view.
        ViewUtils.setTextColorFromHex(this.emblem!!, fixedModel?.emblem?.color, "#009AE0")
        ViewUtils.setBackgroundColorFromHex(this.content!!, fixedModel?.bgColor, "#FFF8EC")
        ViewUtils.loadImage(this.image, fixedModel?.imageUrl, null)

        emblem?.setOnClickListener { onFixedCardClick(fixedModel, this, option, it) }
    }
}
