/*
 * Binds a single call-to-action card: title, optional description, image, background and an
 * optional trailing icon. Each colour falls back to an app resource when the model gives none. A
 * tap reports the card through triggerWebEngageEventForCards and then opens the CTA deeplink if
 * one is set. The click listener is replaced on every bind, so it acts on the model and cache key
 * of the last bound card.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import app.common.isNotEmpty as isNonEmpty
import app.common.toVisibleOrGone as toVisibility
import androidx.core.content.ContextCompat

class CtaCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) :
    DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCardData(option: DynamicCardModel) {
        // The safe cast turns a payload of another type into null. The views then get null text
        // and default colours instead of the bind throwing.
        val model = option.data?.data as? DynamicCardCommonDataModel
        heading?.text = model?.title
        description?.text = model?.description
        description?.visibility = model?.description?.isNonEmpty().toVisibility()
        heading?.let {
            ViewUtils.setTextColor(it, model?.color, ViewUtils.getColor(context, R.color.colorPrimaryText))
        }
        description?.let {
            ViewUtils.setTextColor(it, model?.descriptionColor, ViewUtils.getColor(context, R.color.colorSecondaryText))
        }
        ViewUtils.loadImage(image, model?.imageUrl, ContextCompat.getDrawable(context, R.drawable.ic_image))
        rootLayout?.let {
            ViewUtils.setBackgroundColor(
                it,
                model?.bgColor,
                ViewUtils.getColor(context, R.color.white)
            )
        }
        rightArrowIcon?.visibility = model?.cta?.icon?.isNonEmpty().toVisibility()
        // The icon image is loaded only when the CTA has one, with the chevron drawable as the
        // placeholder.
        model?.cta?.icon?.let { icon ->
            ViewUtils.loadImage(
                rightArrowIcon,
                icon,
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_black)
            )
        }
        itemView.setOnClickListener {
            // Reporting is wrapped so that a failure is only logged and the deeplink below still
            // opens.
            try {
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    ctx = context,
                    h = -1,
                    v = adapterPosition,
                    cardName = "my_download_fixed_card",
                    data = model?.cta,
                    deeplink = model?.cta?.deeplink,
                    screenName = null,
                    title = model?.title,
                    cacheKey = option.cacheKey,
                    properties = hashMapOf()
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }
            model?.cta?.deeplink?.let { deeplinkModel ->
                DeeplinkNavigator.openDeeplink(context, deeplinkModel, null)
            }
        }


    }
}
