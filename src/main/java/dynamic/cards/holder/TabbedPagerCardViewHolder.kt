/*
 * Binds a dynamic card to a view pager with bold dots, a heading, a description and an optional
 * background image. The cards go to the adapter imported as TabbedPagerAdapter, together with the
 * navigator, the cacheKey and sectionIndex. The heading is also given to that adapter as its
 * screen name.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.BuyNowPaymentCardAdapter as TabbedPagerAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class TabbedPagerCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: DeeplinkNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // The dots are tied to the pager once, at construction, before any adapter is set.
        dotsLayoutBold?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val data = option.data?.data as? DynamicCardCommonDataModel

        bindHeading(data?.heading, data?.headingColor)
        bindDescription(data?.description, data?.descriptionColor)

        // The background view is given the result of toVisibleOrGone for whether bgImage is
        // non-empty.
        clBackground?.visibility = toVisibleOrGone(data?.bgImage?.isNotEmpty())
        // The image is loaded whenever bgImage is non-null, with course_placeholder as the
        // placeholder.
        data?.bgImage?.let { ViewUtils.loadImage(clBackground, it, R.drawable.course_placeholder) }

        // A new adapter is built on every bind, even when cards are null.
        val adapter = TabbedPagerAdapter(context, data?.cards, adapterCallback, option.cacheKey, sectionIndex)
        adapter.setScreenName(data?.heading)
        // Missing cards count as 0 when deciding how the dots are shown.
        updateBoldDotsVisibility(data?.cards?.size ?: 0)
        viewPager?.adapter = adapter;
    }
}
