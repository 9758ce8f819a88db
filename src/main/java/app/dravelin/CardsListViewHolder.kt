/*
 * Binds a horizontally scrolling list of text cards and keeps one integer response for the card on
 * screen. The adapter writes the response back through updateUserResponse. Each bind builds a
 * fresh adapter seeded with the current value, so the response outlives rebinds of the same card.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.CarouselWithTextAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class CardsListViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    var userResponse = 0

    private var boundCacheKey: Any? = null

    fun updateUserResponse(response: Int) {
        userResponse = response
    }

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val itemDecoration = EdgeSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(),
            0
        )
        recyclerView?.addItemDecoration(itemDecoration)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // The nullable cast lets a null payload through but throws ClassCastException for any
        // other model type.
        val cardsListModel = option.data?.data as CarouselCardsWithTextModel?
        if (option.cacheKey != boundCacheKey) {
            // Comparing with the last bound key resets the response only when the reused holder
            // shows a different card. Two null keys count as equal, so the response is kept.
            boundCacheKey = option.cacheKey
            userResponse = 0
        }
        bindTitle(cardsListModel?.title)
        bindViewAll(cardsListModel?.viewAll)
        heading?.text = cardsListModel?.heading
        description?.text = cardsListModel?.description
        val adapter = CarouselWithTextAdapter(
            context,
            cardsListModel?.cards,
            this::updateUserResponse,
            userResponse,
            option.cacheKey,
            adapterPosition
        )
        recyclerView?.adapter = adapter
        adapter.setTitle(cardsListModel?.title)
    }


}
