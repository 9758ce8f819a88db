/*
 * Binds a dynamic card to a view pager with a dot indicator. The heading, a see-all link taken
 * from the cta field and the background colour come from the DynamicCardCommonDataModel payload.
 * The cards feed a PurchaseCarouselAdapter that also receives the navigator, the cacheKey and
 * sectionIndex.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.PurchaseCarouselAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class CtaTabbedCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: DeeplinkNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // The dots are tied to the pager once, at construction, before any adapter is set.
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val data = option.data?.data as? DynamicCardCommonDataModel

        bindHeading(data?.heading, data?.headingColor)
        handleSeeAll(data?.cta)
        rootLayout?.let { ViewUtils.setBackgroundColor(it, data?.bgColor, ViewUtils.getColor(context, R.color.white)) }

        // Unlike the list holders, a new adapter is built even when data or cards are null.
        val adapter = PurchaseCarouselAdapter(context, data?.cards, adapterCallback, option.cacheKey, sectionIndex)
        adapter.setSource(data?.heading)
        // Missing cards count as 0 when deciding how the dots are shown.
        updateNewDotsVisibility(data?.cards?.size ?: 0)
        viewPager?.adapter = adapter
    }
}
