/*
 * Binds a paged carousel of cards with an optional heading and description. The indicator dots are
 * linked to the view pager once, in init. Each bind builds a CarouselCardsAdapter keyed by the
 * cache key and section index, updates the dots for the card count, installs the adapter and then
 * labels it with the title.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.CarouselCardsAdapter
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class CarouselTabsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    // Initialization
    // -------------------------------------------------------------------------------------------------------------------------------
    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    // View Binding
    // -------------------------------------------------------------------------------------------------------------------------------
    override fun bindCardData(option: DynamicCardModel) {
        // A null payload passes the nullable cast, while any other non-matching type throws
        // ClassCastException.
        val barCardModel: CarouselCardsWithTextModel? =
            option.data?.data as CarouselCardsWithTextModel?
        bindTitle(barCardModel?.title)
        bindViewAll(barCardModel?.viewAll)
        // The heading and description are shown only when non-null and non-empty. When one is
        // hidden, its text is left as it was, since a GONE view draws nothing.
        if (!barCardModel?.heading.isNullOrEmpty()) {
            heading?.visibility = View.VISIBLE
            heading?.text = barCardModel?.heading
        } else {
            heading?.visibility = View.GONE
        }
        if (!barCardModel?.description.isNullOrEmpty()) {
            description?.visibility = View.VISIBLE
            description?.text = barCardModel?.description
        } else {
            description?.visibility = View.GONE
        }
        val bannerAdapter = CarouselCardsAdapter(
            mContext = context,
            cards = barCardModel?.cards,
            sourceTag = option.cacheKey,
            sourceType = sectionIndex
        )

        // A null model or null card list gives a count of 0 for the dots.
        val dataCount: Int = barCardModel?.cards?.size ?: 0
        updateDotsVisibility(dataCount)

        viewPager?.adapter = bannerAdapter
        bannerAdapter.setLabel(barCardModel?.title)
    }


}
