/*
 * Binds a dynamic card to a horizontal list of its cards, with the view-all link taken from the
 * cta field, the heading, and an adapter given the cards, their contentType and the navigator.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.FreeContentsAdapter as RecyclerCardAdapter
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel

class RecyclerCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: DeeplinkNavigator
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // Set once at construction; bindCardData only replaces the adapter.
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val data = option.data?.data as? DynamicCardCommonDataModel

        bindViewAll(data?.cta)
        bindHeading(data?.heading, data?.headingColor)

        // When the payload or its cards are missing, the adapter becomes null and clears whatever
        // a previous bind showed.
        recyclerView?.adapter = data?.cards?.let { RecyclerCardAdapter(it, data.contentType, adapterCallback) }
    }
}
