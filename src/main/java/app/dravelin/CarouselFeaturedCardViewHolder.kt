/*
 * Shows a featured card as a horizontal image carousel inside a dynamic card list. The inherited
 * inner list gets its layout manager and edge spacing once, in the constructor. Each bind reads
 * the card payload, fills the shared title and view-all row, and installs a new carousel adapter
 * built from the images, holder state, cache key, source name, callback and this holder's
 * position.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.wellenia.DeeplinkNavigator as DynamicCardAdapterCallback
import app.renravex.ImageCarouselAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class CarouselFeaturedCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val sourceName: String?,
    private val adapterCallback: DynamicCardAdapterCallback
) :
    DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val edgeSpacingDecoration = EdgeSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(),
            0,
        )
        // Added in the constructor rather than on bind, so rebinding a recycled holder never
        // stacks extra spacing decorations.
        recyclerView?.addItemDecoration(edgeSpacingDecoration)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // A missing payload gives a null model, and the title, view-all and carousel are then
        // handed nulls.
        val imageCarouselModel = option.data?.data as CarouselFeaturedCardModel?
        bindTitle(imageCarouselModel?.title)
        bindViewAll(imageCarouselModel?.viewAll)

        var carouselFeaturedCardAdapter = ImageCarouselAdapter(
            context, imageCarouselModel?.images, state, option.cacheKey, sourceName, adapterCallback, absoluteAdapterPosition
        )
        recyclerView?.adapter = carouselFeaturedCardAdapter

        carouselFeaturedCardAdapter.setTitle(imageCarouselModel?.title)
    }
}
