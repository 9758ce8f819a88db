/*
 * Binds a paged banner carousel whose page indicator is attached to the view pager once, in init,
 * and then updated on each bind. Each bind builds a new CarouselTabsAdapter from the cards, cache
 * key and adapter position, and tags it with the card title. It then updates the dots for the card
 * count, and only after that swaps the adapter into the pager.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.CarouselTabsAdapter
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class CarouselTabsV2ViewHolder(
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
        val barCardModel: CarouselCardsWithTextModel? = option.data?.data as CarouselCardsWithTextModel?
        bindTitle(barCardModel?.title)
        bindViewAll(barCardModel?.viewAll)
        heading?.text = barCardModel?.heading
        description?.text = barCardModel?.description

        val bannerAdapter = CarouselTabsAdapter(
            context,
            barCardModel?.cards,
            option.cacheKey,
            adapterPosition
        )
        bannerAdapter.setSourceTag(barCardModel?.title)
        // A null model or null card list counts as 0 cards.
        val dataCount: Int = barCardModel?.cards?.size ?: 0
        updateDotsVisibility(dataCount)
        viewPager?.adapter = bannerAdapter
    }


}
