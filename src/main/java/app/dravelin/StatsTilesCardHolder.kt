/*
 * Shows a grid of stats tiles with the card's heading, heading color and background, laid out in a
 * column count taken from the card data.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.common.isGreaterThan
import app.wellenia.DynamicCardViewHolder
import app.renravex.StatsTilesAdapterV2 as StatsTilesAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.utils.ViewUtils

class StatsTilesCardHolder(itemView: View, layoutId: Int, context: Context, private val sourceKey: String?) : DynamicCardViewHolder(itemView, layoutId, context) {
    /**
     * This stays -1 until a bind whose column count is not -1, and then holds the clamped count
     * used for the grid.
     */
    var spanCount = -1
    /**
     * Rebuilt on each bind so that adapterPosition is the position of the card being bound.
     */
    private var statsAdapter: StatsTilesAdapter = StatsTilesAdapter(context, sourceKey, adapterPosition)
    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        statsAdapter = StatsTilesAdapter(context, sourceKey, adapterPosition)
        // The safe cast turns a payload of another type into null. That gives two columns, white
        // passed as the fallback background and null tiles.
        val statsTilesModel = dynamicCardModel.data?.data as? StatsTilesData
        bindHeading(statsTilesModel?.heading, statsTilesModel?.headingColor)
        rootLayout?.let { ViewUtils.setBackgroundColor(it, statsTilesModel?.bgColor, ViewUtils.getColor(context,R.color.white)) }
        var cardsPerRow = statsTilesModel?.columnCount ?: 2
        // -1 leaves the current layout manager in place and reaches updateData unchanged.
        // Otherwise 0 or 1 become 2, and a null count that defaulted to 2 above stays 2.
        if (cardsPerRow != -1) {
            if (cardsPerRow.isGreaterThan(4)) cardsPerRow = 4
            if (cardsPerRow < 2) cardsPerRow = 2
            spanCount = cardsPerRow
            recyclerView?.layoutManager = createGridLayoutManager(context, spanCount)
        }
        statsAdapter.updateData(statsTilesModel?.statsTilesItem, dynamicCardModel.cacheKey,cardsPerRow)
        statsAdapter.setSectionTitle(statsTilesModel?.heading)
        recyclerView?.adapter = statsAdapter
    }
}
