/*
 * Binds a horizontal row of stat tiles under a coloured heading, on a background that falls back
 * to white. The layout manager is set once, in init. Each bind builds a new StatsTilesAdapter from
 * the tile items, cache key and section index, tags it with the heading and attaches it.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.StatsTilesAdapter2 as StatsTilesAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.utils.ViewUtils

class StatsTilesViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {
    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // A payload of another type becomes null, leaving the heading and tile list null rather
        // than throwing.
        val statsTilesData: StatsTilesData? = option.data?.data as? StatsTilesData
        bindHeading(heading = statsTilesData?.heading, color = statsTilesData?.headingColor)
        rootLayout?.let {
            ViewUtils.setBackgroundColor(
                it,
                statsTilesData?.bgColor,
                ViewUtils.getColor(context, R.color.white)
            )
        }
        val adapter = StatsTilesAdapter(
            context = context,
            items = statsTilesData?.statsTilesItem,
            eventSource = option.cacheKey,
            position = sectionIndex
        )
        adapter.setSource(statsTilesData?.heading)
        recyclerView?.adapter = adapter

    }



}
