/*
 * Shows a share card with a heading, sub-heading, background image and a share button made of an
 * icon and a label. Each bind looks up the button views and sets the label's visibility and
 * colours from emblem1. The button is shown when emblem1 has an icon or text. Each bind also
 * installs a click listener that captures this bind's model and cache key, sends an analytics
 * event and opens emblem1's deeplink.
 */
package app.dravelin

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils

class ShareCardViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList :ArrayList<*>) :
    DynamicCardViewHolder(itemView, viewType, mContext) {


    override fun bindCardData(option: DynamicCardModel) {
        val shareCardModel = option.data?.data as ShareCardModel?
        bindTitle(shareCardModel?.title)
        bindViewAll(shareCardModel?.viewAll)
        heading?.text = shareCardModel?.heading
        subheading?.text = shareCardModel?.subHeading
        ViewUtils.loadImage(image, shareCardModel?.bgImageUrl, null)

        // The share button views are looked up on every bind instead of being held by the base
        // holder.
        val ll_Share = itemView.findViewById<LinearLayout>(R.id.ll_Share)
        val iv_share = itemView.findViewById<ImageView>(R.id.iv_share)
        val tv_share = itemView.findViewById<TextView>(R.id.tv_share)
        ViewUtils.loadImage(iv_share, shareCardModel?.emblem1?.icon, null)
        // Null or empty label text hides the text view, and the label colour and button tint are
        // applied only when there is text.
        if (!TextUtils.isEmpty(shareCardModel?.emblem1?.text)) {
            tv_share.visibility = View.VISIBLE
            tv_share.text = shareCardModel?.emblem1?.text
            ViewUtils.setTextColorFromHex(tv_share, shareCardModel?.emblem1?.color, "#FFFFFF")
            // The tint is applied only when a valid background colour is given.
            shareCardModel?.emblem1?.bgColor?.let { ViewUtils.parseColorOrNull(it) }?.let { ViewUtils.tint(ll_Share.background, it) }
        } else {
            tv_share.visibility = View.GONE
        }

        // The button is hidden only when both icon and text are empty; for example, an icon with
        // empty text leaves the button visible showing just its image.
        if (TextUtils.isEmpty(shareCardModel?.emblem1?.icon)) {
            if (TextUtils.isEmpty(shareCardModel?.emblem1?.text)) {
                ll_Share.visibility = View.GONE
            } else {
                ll_Share.visibility = View.VISIBLE
            }
        } else {
            ll_Share.visibility = View.VISIBLE
        }

        // Set on every bind, replacing the listener left by the previous card.
        ll_Share.setOnClickListener {
            val keysMap = hashMapOf<String, Any>()
            if (shareCardModel?.heading != null)
                keysMap["heading"] = shareCardModel.heading
            if (shareCardModel?.subHeading != null)
                keysMap["sub_heading"] = shareCardModel.subHeading
            if (shareCardModel?.bgImageUrl != null)
                keysMap["image_url"] = shareCardModel.bgImageUrl
            // Non-null label text is recorded under cta_text, since the map's values must be
            // non-null.
            if (shareCardModel?.emblem1?.text != null)
                keysMap["cta_text"] = shareCardModel.emblem1.text

            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                context, -1, absoluteAdapterPosition, "share_new_card",
                null, shareCardModel?.emblem1?.deeplink, null, shareCardModel?.title,
                option.cacheKey, keysMap
            )
            // Navigation uses the two-argument form and runs only when emblem1 has a deeplink.
            shareCardModel?.emblem1?.deeplink?.apply {
                DeeplinkNavigator.navigate(context, this)
            }
        }
    }

}
