/*
 * Binds an action carousel card. The constructor sets up the horizontal list once, with edge
 * spacing. Each bind casts the payload to an ActionCarouselModel, shows its heading and hands the
 * model to a fresh ActionCarouselAdapter.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.ActionCarouselAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class ActionCarouselListViewHolder(itemView: View, viewType: Int, mContext: Context, private val sourceName: String) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        val spacing = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        this.recyclerView?.addItemDecoration(EdgeSpacingDecoration(spacing, 0))
        this.recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // The nullable cast gives null when the payload is missing, but a payload of another type
        // throws ClassCastException. A null model passes nulls to bindHeading and sets a null
        // adapter, so the recycled list shows no old items.
        val actionCarouselModel = option.data?.data as ActionCarouselModel?

        this.bindHeading(actionCarouselModel?.heading, actionCarouselModel?.headingColor)
        // Set up adapter
        val adapter = actionCarouselModel?.let {
            ActionCarouselAdapter(context, it, sourceName, option.cacheKey, getPosition())
        }
        recyclerView?.adapter = adapter

    }
}
