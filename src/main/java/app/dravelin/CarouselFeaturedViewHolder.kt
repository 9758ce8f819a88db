/*
 * Shows a horizontal carousel of featured images from a CarouselFeaturedCardModel payload. The
 * layout manager and edge spacing are set up once per holder in init. Each bind sets the header
 * and view-all and builds a FeaturedCoursesAdapter2. That adapter receives the holder's state,
 * cache key, sourceId, the DeeplinkNavigator callback given at construction, and the card's
 * adapter position.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.FeaturedCoursesAdapter2
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class CarouselFeaturedViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val sourceId: String?,
    private val adapterCallback: app.wellenia.DeeplinkNavigator,
) :
    app.wellenia.DynamicCardViewHolder(itemView, viewType, mContext) {

    /**
     * Runs once per holder, so repeated binds keep a single spacing decoration.
     */
    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val spacing = app.ui.decoration.EdgeSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0
        )
        recyclerView?.addItemDecoration(spacing)
    }


    override fun bindCardData(option: DynamicCardModel) {
        // A null payload yields null images for the adapter. A non-null payload of another type
        // makes the cast throw.
        val carouselFeaturedCardModel = option.data?.data as CarouselFeaturedCardModel?

        bindTitle(carouselFeaturedCardModel?.title)
        bindViewAll(carouselFeaturedCardModel?.viewAll)

        // A new adapter is built on each bind with the holder's current state and position from
        // absoluteAdapterPosition.
        val courseAdapter = app.renravex.FeaturedCoursesAdapter2(
            context,
            carouselFeaturedCardModel?.images,
            state,
            option.cacheKey,
            sourceId,
            adapterCallback,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = courseAdapter
        // sourceTag is assigned after the adapter is attached and holds the card title.
        courseAdapter.sourceTag = carouselFeaturedCardModel?.title
    }
}
