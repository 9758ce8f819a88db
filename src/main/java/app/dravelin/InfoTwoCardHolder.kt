/*
 * Binds an info card whose payload is an InfoTwoModel, showing or hiding the foreground image,
 * background image and emblem icon depending on whether their URLs are present. The emblem view is
 * looked up in init and gets its click listener there. That listener reads the clicked card from
 * optionsList by position, sends an analytics event with the card's texts and image URL, then
 * opens the emblem deeplink. bindCardData only fills views and never touches listeners.
 */
package app.dravelin

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class InfoTwoCardHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<DynamicCardModel>) :

    DynamicCardViewHolder(itemView, viewType, mContext) {

    /**
     * The listener is set once and does not capture a model. It reads optionsList through absoluteAdapterPosition when
     * clicked, so it follows whichever card was bound last.
     */
    init {
        emblem = itemView.findViewById<AppCompatTextView>(R.id.tv_emblem)
        emblem?.setOnClickListener{
            // optionsList must hold the adapter's cards in adapter order, because the adapter
            // position indexes it directly.
            val data = optionsList[absoluteAdapterPosition].data?.data as InfoTwoModel?
            try {
                val attributes = HashMap<String, Any>()
                // Each attribute is added only when its value is non-null, so the event carries
                // between zero and five keys.
                data?.heading?.let { attributes.put("heading", it) }
                data?.subHeading?.let { attributes.put("sub_heading", it) }
                data?.subHeadingIcon?.let { attributes.put("sub_heading_ICON", it) }
                data?.bgImageUrl?.let { attributes.put("image_url", it) }
                data?.emblem?.text?.let { attributes.put("text", it) }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    mContext,
                    -1,
                    absoluteAdapterPosition,
                    "info_2_card",
                    null,
                    data?.emblem?.deeplink,
                    null,
                    data?.title,
                    optionsList[absoluteAdapterPosition].cacheKey,
                    attributes
                )
            }catch (ex:Exception){
                ErrorLogger.logError(ex)
            }
           // This runs after the try block, so the deeplink opens even when the analytics call
           // throws.
           data?.emblem?.deeplink?.let { deeplink -> DeeplinkNavigator.openDeeplink(mContext,deeplink, null) }
        }
    }

    override fun bindCardData(option: DynamicCardModel) {
        // A null model skips every step below, which leaves the views as the previous bind left
        // them.
        val model = option.data?.data as InfoTwoModel?

        if (model != null) {
            // Null and empty URLs both hide the view instead of loading it; the background image
            // and emblem icon below follow the same rule.
            if (model?.imageUrl.isNullOrEmpty()){
                image?.visibility = View.GONE
            } else {
                image?.visibility = View.VISIBLE
                ViewUtils.loadImage(image, model?.imageUrl, null)
            }

            if (model?.bgImageUrl.isNullOrEmpty()){
                bgImage?.visibility = View.GONE
            } else {
                bgImage?.visibility = View.VISIBLE
                ViewUtils.loadImage(bgImage, model?.bgImageUrl, null)
            }

            if (model?.emblem?.icon.isNullOrEmpty()){
                emblemIcon?.visibility = View.GONE
            } else {
                ViewUtils.loadImage(emblemIcon, model?.emblem?.icon, null)
                // The icon is tinted with the same color and fallback as the emblem text below, so
                // the two match.
                emblemIcon?.let { ViewUtils.setImageTint(it, model?.emblem?.color, "#009AE0") }
                emblemIcon?.visibility = View.VISIBLE
            }

            bindTitle(model?.title)
            bindViewAll(model?.viewAll)
            heading?.text = model?.heading
            subheading?.text = model?.subHeading
            emblem?.text = model?.emblem?.text
            emblem?.let { ViewUtils.setTextColorFromHex(it, model?.emblem?.color, "#009AE0") }
        }

    }
}
