/*
 * Binds a dynamic card to a vertical list of its cards under a view-all link and heading. It takes
 * no navigator, so its adapter receives only the cards and their contentType.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.CardsAdapter as ViewAllCardAdapter
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel

class ViewAllCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // Set once at construction; each bind only replaces the adapter.
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val data = option.data?.data as? DynamicCardCommonDataModel

        bindViewAll(data?.viewAll)
        bindHeading(data?.heading, data?.headingColor)

        // When the payload or its cards are missing, the adapter becomes null and the list shows
        // nothing from an earlier bind.
        recyclerView?.adapter = data?.cards?.let { ViewAllCardAdapter(it, data.contentType) }
    }
}
