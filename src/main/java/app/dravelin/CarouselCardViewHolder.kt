/*
 * Shows a horizontal carousel of course content from a CarouselCardNew payload inside a
 * DynamicCardViewHolder. The layout manager and edge spacing are set once when the holder is
 * built. Each bind sets the title and view-all, then attaches a new FeaturedCoursesAdapter built
 * from the content, cache key and sourceId, and tags it with the card title.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.FeaturedCoursesAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew

class CarouselCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val sourceId: String?,
) :
    app.wellenia.DynamicCardViewHolder(itemView, viewType, mContext) {

    /**
     * This runs once per holder, so rebinding does not stack more spacing decorations on the same
     * RecyclerView.
     */
    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val spacing = app.ui.decoration.EdgeSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0
        )
        recyclerView?.addItemDecoration(spacing)

    }


    override fun bindCardData(option: DynamicCardModel) {
        // A null payload gives a null model and null adapter content. A non-null payload of
        // another type makes this cast throw.
        val carouselCardNew = option.data?.data as CarouselCardNew?

        bindTitle(carouselCardNew?.title)
        bindViewAll(carouselCardNew?.viewAll)

        // A missing cacheKey is passed to the adapter as an empty string.
        val cacheKey = option.cacheKey ?: ""
        val courseAdapter = app.renravex.FeaturedCoursesAdapter(
            context,
            carouselCardNew?.content,
            cacheKey,
            sourceId
        )
        recyclerView?.adapter = courseAdapter
        // The tag is set after the adapter is attached, using the same title as the header.
        courseAdapter.setSelectedTag(carouselCardNew?.title)
    }


}
