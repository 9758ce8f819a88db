/*
 * Binds a stats card. The constructor sets up a spaced horizontal list. Each bind shows the title
 * and view-all link and gives the model's cards to a new StatsCardAdapter, along with the holder's
 * state, cache key and position.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.StatsCardAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class StatsCardViewHolder(itemView: View, viewType: Int, mContext: Context) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        val spacing = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        this.recyclerView?.addItemDecoration(EdgeSpacingDecoration(spacing, 0))
        this.recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val statsCardModel = option.data?.data as StatsCardModel?
        this.bindTitle(statsCardModel?.title)
        this.bindViewAll(statsCardModel?.viewAll)

        val adapter = StatsCardAdapter(context, statsCardModel?.cards, state, option.cacheKey, getPosition())
        recyclerView?.adapter = adapter
        // The adapter's sourceScreen is set from the card title after the adapter is attached, and
        // it may be null.
        adapter.sourceScreen = statsCardModel?.title
    }
}
