/*
 * Binds a dynamic card to a horizontal list. The heading, the see-all link (from viewAll) and the
 * background colour come from the DynamicCardCommonDataModel payload. The cards go to the carousel
 * adapter, which also gets the navigator, the card's cacheKey and the heading as its carouselType.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.CarouselAdapter as ConstraintCardAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class ConstraintCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: DeeplinkNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // Set once when the holder is built, so each bind only swaps the adapter.
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // A payload of any other type leaves data null, so the heading, link and background calls
        // receive nulls.
        val data = option.data?.data as? DynamicCardCommonDataModel

        bindHeading(data?.heading, data?.headingColor)
        handleSeeAll(data?.viewAll, data?.heading)
        // White is passed in as the fallback colour next to bgColor.
        rootLayout?.let { ViewUtils.setBackgroundColor(it, data?.bgColor, ViewUtils.getColor(context, R.color.white)) }

        data?.cards?.let {
            // If the layout has no recycler view, the bind stops here, after heading and
            // background are already applied.
            val rv = recyclerView ?: return
            rv.adapter = ConstraintCardAdapter(it, adapterCallback, option.cacheKey).also { a -> a.carouselType = data.heading }
        }
    }
}
