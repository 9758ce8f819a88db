/*
 * Shows a content carousel with a title, a view-all link and a horizontal image list. It is set up
 * the same way as the events carousel: spacing and the layout manager are added once in the
 * constructor, and a new ContentCarouselAdapter is built on each bind.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.ContentCarouselAdapter2 as ContentCarouselAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class ContentCarouselViewHolder(itemView: View, viewType: Int, mContext: Context) :
    DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        var decoration = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        }

    override fun bindCardData(option: DynamicCardModel) {
        with(option) {
            val model = data?.data as ContentCarouselModel?
            bindTitle(model?.title)
            bindViewAll(model?.viewAll)

            // The adapter gets the images plus the card's state, cacheKey and current adapter
            // position, and it is rebuilt on every bind.
            val adapter = ContentCarouselAdapter(context, model?.images, state, cacheKey, absoluteAdapterPosition)
            adapter.setTag(model?.title)
            recyclerView?.adapter = adapter
            adapter.setTag(model?.title)
        }
    }
}
