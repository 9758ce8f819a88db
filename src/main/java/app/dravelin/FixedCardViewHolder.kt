package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class FixedCardViewHolder(itemView: View, viewType: Int, mContext: Context) : DynamicCardViewHolder(itemView, viewType, mContext) {

    companion object {
        /**
         * Analytics run first. Their failures are caught and logged, so the deeplink still opens.
         */
        fun onFixedCardClick(fixedModel: FixedModel?, holder: FixedCardViewHolder, option: WelleNiaModel, view: View) {
            try {

                val customAttributes = HashMap<String, Any>()
                // Only non-null heading and sub-heading values go into the map, keeping its values
                // non-null Any.
                if (fixedModel?.heading != null) customAttributes["heading"] = fixedModel.heading!!
                if (fixedModel?.subHeading != null) customAttributes["sub_heading"] = fixedModel.subHeading!!

                // Only fields a fixed card has are sent. The stats and carousel models stay null.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context = holder.getContext2(),
                    cardType = -1,
                    cardPosition = holder.getPosition(),
                    widgetType = "fixed_card",
                    presentStatsCardModel = null,
                    presentDeeplinkModel = fixedModel?.emblem?.deeplink,
                    presentActionCarouselModel = null,
                    title = fixedModel?.title,
                    cacheKey = option.cacheKey,
                    customAttributes = customAttributes
                )

            }catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // Navigation sits outside the try, so an exception from openDeeplink is not caught
            // here.
            fixedModel?.emblem?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(holder.getContext2(), it, null)
            }
        }
    }

    override fun bindCardData(option: WelleNiaModel) {
        val fixedModel = option.data?.data as FixedModel?
        this.getHeading()?.text = fixedModel?.heading
        this.getEmblem()?.text = fixedModel?.emblem?.text
        // Binding requires the emblem and content views in the layout. A missing one throws here.
        ViewUtils.setTextColorOrDefault(this.getEmblem()!!, fixedModel?.emblem?.color, "#009AE0")
        ViewUtils.setBackgroundColorOrDefault(this.getContent()!!, fixedModel?.bgColor, "#FFF8EC")
        ViewUtils.loadImageWithDefault(this.getImage(), fixedModel?.imageUrl, null)

        // The listener is replaced on every bind so the click uses the current model and option.
        getEmblem()?.setOnClickListener { onFixedCardClick(fixedModel, this, option, it) }
    }
}
