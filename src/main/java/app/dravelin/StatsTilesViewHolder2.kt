/*
 * Binds a stats tiles card into a two-column staggered vertical grid. The tiles list, source name,
 * position and cache key go to a new StatsTilesAdapter3.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.StatsTilesAdapter3
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData

class StatsTilesViewHolder2(itemView: View, viewType: Int, mContext: Context, private val sourceName: String) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        this.recyclerView?.layoutManager = createStaggeredVerticalLayoutManager(mContext, 2)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // The safe cast turns a missing or differently typed payload into null instead of
        // throwing. The nulls then flow into the title, view-all link and adapter.
        val statsTilesData = option.data?.data as? StatsTilesData
        this.bindTitle(statsTilesData?.title)
        this.bindViewAll(statsTilesData?.viewAll)

        // Set up adapter
        val adapter = StatsTilesAdapter3(context, statsTilesData?.statsTilesItem, sourceName, getPosition(), option.cacheKey)
        recyclerView?.adapter = adapter
        adapter.setSearchQuery(statsTilesData?.title)
    }
}
