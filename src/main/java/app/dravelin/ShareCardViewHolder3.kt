/*
 * Shows one share card, with its title, view-all link, heading, subheading, image and an optional
 * action row built from emblem1. Tapping that row opens the emblem1 deeplink of the card this
 * holder shows. The click listener is set once in init. It reads the card list at tap time, so it
 * follows each new bind.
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
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils

class ShareCardViewHolder3(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        // The listener does not capture the bound option. It finds the card through
        // absoluteAdapterPosition when tapped, so a recycled holder opens the deeplink of the card
        // it now shows.
        itemView.findViewById<View>(R.id.ll_change).setOnClickListener { view ->
            openEmblemDeeplink(
                optionsList,
                this,
                mContext,
                view
            )
        }
    }

    companion object {
        private fun openEmblemDeeplink(
            optionsList: ArrayList<DynamicCardModel>,
            shareCardViewHolder: ShareCardViewHolder3,
            mContext: Context,
            view: View
        ) {
            // A null payload gives null here, so nothing opens. A payload of another type makes
            // the cast throw ClassCastException.
            val data =
                optionsList[shareCardViewHolder.absoluteAdapterPosition].data?.data as ShareCardModel?
            data?.emblem1?.deeplink?.let { DeeplinkNavigator.openDeeplink(mContext, it) }
        }
    }

    override fun bindCardData(option: DynamicCardModel) {
        val data = option.data?.data as ShareCardModel?
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        val llChange = itemView.findViewById<LinearLayout>(R.id.ll_change)
        val tvAction = itemView.findViewById<TextView>(R.id.tv_change)
        ViewUtils.loadImage(itemView.findViewById<ImageView>(R.id.iv_heading), data?.imageUrl, null)
        // The row is shown only when the emblem1 text is non-empty. Both null and "" set it to
        // GONE, so it takes no space. "#009AE0" is passed as the fallback colour.
        if (!TextUtils.isEmpty(data?.emblem1?.text)) {
            llChange.visibility = View.VISIBLE
            tvAction.text = data?.emblem1?.text
            ViewUtils.setTextColorFromHex(tvAction, data?.emblem1?.color, "#009AE0")
        } else {
            llChange.visibility = View.GONE
        }
    }
}
