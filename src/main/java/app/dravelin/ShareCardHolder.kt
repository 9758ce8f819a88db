/*
 * Binds a share card from a ShareCardModel, showing the heading, an optional subheading, a
 * background image and a share text view whose click opens emblem1's deeplink.
 */
package app.dravelin

import android.content.Context
import android.view.View
import android.widget.TextView
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import app.common.toVisibleOrGone
import app.common.isNotEmpty
class ShareCardHolder(itemView: View, viewType: Int, mContext: Context) :

    DynamicCardViewHolder(itemView, viewType, mContext) {
    override fun bindCardData(option: DynamicCardModel) {
        // The safe cast turns a payload of another type into a null model instead of throwing.
        val model = option.data?.data as? ShareCardModel
        heading?.text = model?.heading
        subheading?.visibility = model?.subHeading.isNotEmpty().toVisibleOrGone()
        subheading?.text = model?.subHeading
        // With no bgImageUrl the image view is cleared on this bind.
        model?.bgImageUrl?.let { ViewUtils.loadImage(image,it, null) }
        if (model?.bgImageUrl == null) image?.setImageDrawable(null)

        // The share view is looked up on every bind and shadows the inherited emblem, which this
        // holder leaves untouched.
        var emblem = itemView.findViewById<TextView>(R.id.tv_share)
        emblem.visibility = model?.emblem1?.text.isNotEmpty().toVisibleOrGone()
        emblem.text = model?.emblem1?.text
        ViewUtils.setTextColor(emblem, model?.emblem1?.color, ViewUtils.getColor(context, R.color.color_3C4852))

        // The listener is replaced on each bind, so a click uses the model from the latest bind.
        emblem.setOnClickListener {
            model?.emblem1?.deeplink?.let { it1 -> DeeplinkNavigator.openDeeplink(context,it1) }
        }

    }
}
