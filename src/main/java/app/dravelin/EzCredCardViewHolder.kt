/*
 * Shows a credit card promotion whose optional pictures appear only when their URLs are set. A tap
 * on the emblem text goes to onCardClick, which sends a "ez_credit_card" event and opens the
 * emblem deeplink. A tap on the cross icon goes to onCrossIconClick, which hides the icon and
 * opens the emblem1 deeplink. Both handlers live in the companion and read the model through the
 * holder's adapterPosition. So they always act on the card at the holder's current position, not
 * on the one captured at bind time.
 */
package app.dravelin

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class EzCredCardViewHolder(
    itemView: View,
    adapterPosition: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>
) : DynamicCardViewHolder(itemView, adapterPosition, mContext) {

    override fun bindCardData(option: DynamicCardModel) {
        // A null payload returns early. Because this is a plain cast and not a safe one, a
        // non-null payload of another type throws.
        val item = option.data?.data as EzCredCardModel? ?: return

        // Each optional image view uses the same rule: it is shown and loaded only for a non-empty
        // URL, and otherwise set to GONE so it takes no space.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            image?.visibility = View.VISIBLE
            item.imageUrl?.let { ViewUtils.loadImage(image, it, null) }
        } else {
            image?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.bgImageUrl)) {
            bgImage?.visibility = View.VISIBLE
            item.bgImageUrl?.let { ViewUtils.loadImage(bgImage, it, null) }
        } else {
            bgImage?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.headingIcon)) {
            headingIcon?.visibility = View.VISIBLE
            item.headingIcon?.let { ViewUtils.loadImage(headingIcon, it, null) }
        } else {
            headingIcon?.visibility = View.GONE
        }

        val emblemIconUrl = item.emblem?.icon
        if (!emblemIconUrl.isNullOrEmpty()) {
            ViewUtils.loadImage(emblemIcon, item.emblem?.icon, null)
            // The emblem color and the "#009AE0" pair are used again for the emblem text at the
            // end of the bind.
            emblemIcon?.let { ViewUtils.setImageTint(it, item.emblem?.color, "#009AE0") }
            emblemIcon?.visibility = View.VISIBLE
        } else {
            emblemIcon?.visibility = View.GONE
        }

        // The cross icon shows emblem1's icon, and emblem1's deeplink is what onCrossIconClick
        // opens.
        if (!TextUtils.isEmpty(item.emblem1?.icon)) {
            ViewUtils.loadImage(crossIcon, item.emblem1?.icon, null)
            crossIcon?.visibility = View.VISIBLE
        } else {
            crossIcon?.visibility = View.GONE
        }

        bindTitle(item.title)
        heading?.text = item.heading
        subheading?.text = item.subHeading
        emblem?.text = item.emblem?.text
        emblem?.let { ViewUtils.setTextColorFromHex(it, item.emblem?.color, "#009AE0") }
    }

    /**
     * Property initializers and init blocks run in the order they are written. This declaration
     * must therefore stay above init, or crossIcon would still be null when the listener is
     * attached and the listener would be skipped.
     */
    var crossIcon: ImageView? = itemView.findViewById(R.id.ivCrossIcon)

    init {
        // emblem is looked up here from tv_emblem before its click listener is attached.
        emblem = itemView.findViewById(R.id.tv_emblem)
        emblem?.setOnClickListener { onCardClick(optionsList, this, mContext, it) }
        crossIcon?.setOnClickListener { onCrossIconClick(optionsList, this, mContext, it) }
    }

    companion object {
        fun onCardClick(
            optionsList: ArrayList<DynamicCardModel>,
            holder: EzCredCardViewHolder,
            mContext: Context,
            view: View
        ) {
            // A negative position returns early, so optionsList is never indexed with it.
            if (holder.adapterPosition < 0) return
            val ezCredCardModel = optionsList[holder.adapterPosition].data?.data as EzCredCardModel?
            val properties = HashMap<String, Any>()
            ezCredCardModel?.heading?.let { properties["heading"] = it }
            ezCredCardModel?.subHeading?.let { properties["sub_heading"] = it }
            ezCredCardModel?.imageUrl?.let { properties["image_url"] = it }
            // Each property is added only when its value is non-null, so a missing field leaves
            // its key out of the event.
            ezCredCardModel?.emblem?.text?.let { properties["text"] = it }

            // The emblem deeplink is passed both to the event and, below, to navigation.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext, -1, holder.adapterPosition, "ez_credit_card",
                null, ezCredCardModel?.emblem?.deeplink, null,
                ezCredCardModel?.title, optionsList[holder.adapterPosition].cacheKey, properties
            )

            ezCredCardModel?.emblem?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(mContext, it, null)
            }
        }

        fun onCrossIconClick(
            optionsList: ArrayList<DynamicCardModel>,
            holder: EzCredCardViewHolder,
            mContext: Context,
            view: View
        ) {
            if (holder.adapterPosition < 0) return
            // Hide the tapped icon before following its deeplink
            view.visibility = View.INVISIBLE
            // This reads emblem1's deeplink, which is separate from the emblem deeplink used by
            // onCardClick.
            val deeplink = (optionsList[holder.adapterPosition].data?.data as EzCredCardModel?)?.emblem1?.deeplink
            deeplink?.let {
                DeeplinkNavigator.openDeeplink(mContext, it, null)
            }
        }
    }
}
