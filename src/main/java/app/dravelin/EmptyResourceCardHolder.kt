/*
 * Binds one card whose payload is a CardResponseModel, filling the title, view-all, heading,
 * subheading, image, CTA and emblem straight from the model. Both click listeners are set again on
 * every bind and capture that bind's model, so a recycled holder acts on its latest card. The
 * emblem click sends an analytics event and then opens the emblem deeplink, while the CTA click
 * only navigates.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class EmptyResourceCardHolder(itemView: View, viewType: Int, mContext: Context) :

    DynamicCardViewHolder(itemView, viewType, mContext) {
    override fun bindCardData(option: DynamicCardModel) {
        // A null payload gives a null model, and every view is set from null values; a payload of
        // another non-null type makes this cast throw.
        val model = option.data?.data as CardResponseModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        heading?.text = model?.heading
        subheading?.text = model?.subHeading
        ViewUtils.loadImage(image, model?.imageUrl, null)
        cta?.text = model?.cta?.text
        emblem?.text = model?.emblem?.text
        // Unlike the other views, emblem is dereferenced with !!, so this bind needs the emblem
        // view to be present.
        ViewUtils.setTextColorFromHex(emblem!!, model?.emblem?.color, "#009AE0")


        cta?.setOnClickListener {
            model?.cta?.deeplink?.let { it1 -> DeeplinkNavigator.openDeeplink(context, it1, null) }
        }
        emblem?.setOnClickListener {
            // Analytics failures are caught and logged so that the emblem deeplink below still
            // opens.
            try {
                val attributes = HashMap<String, Any>()
                model?.heading?.let { attributes["heading"] = it }
                model?.subHeading?.let { attributes["sub_heading"] = it }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    -1,
                    absoluteAdapterPosition,
                    "empty_resource_card",
                    model?.cta,
                    model?.emblem?.deeplink,
                    null,
                    model?.title,
                    option.cacheKey,
                    attributes
                )
            }catch (ex: Exception){
                ErrorLogger.logError(ex)
            }
            model?.emblem?.deeplink?.let { it1 -> DeeplinkNavigator.openDeeplink(context, it1, null) }
        }
    }
}
