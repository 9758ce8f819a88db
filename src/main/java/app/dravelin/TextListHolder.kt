/*
 * Shows a vertical text list with dividers, a title and a view-all link, and builds a new
 * TextListAdapter from the card's items on each bind.
 */
package app.dravelin

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.wellenia.DynamicCardViewHolder
import app.renravex.TextListAdapter
import app.ui.decoration.DividerDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class TextListHolder(itemView: View, layoutId: Int, context: Context) : DynamicCardViewHolder(itemView, layoutId, context) {
    init {
        // The !! throws if the divider drawable resolves to null, and holder creation then fails.
        val itemDecoration = DividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider)!!)
        recyclerView?.addItemDecoration(itemDecoration)

        // set linear layout manager here
        recyclerView?.layoutManager = createVerticalLayoutManager(context)
    }

    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        val textListModal = dynamicCardModel.data?.data as TextListModel?
        bindTitle(textListModal?.title)
        bindViewAll(textListModal?.viewAll)
        val adapter = TextListAdapter(context,textListModal?.items,dynamicCardModel.cacheKey,adapterPosition)
        recyclerView?.adapter = adapter
        // cardType is set after the adapter is attached. It takes the card title, which is null
        // when the payload is null.
        adapter.cardType = textListModal?.title
    }
}
