/*
 * Shows a course listing card. The card data, cast to CourseListingCardModel, supplies the title
 * and the items for a CourseListingAdapter in a vertical list. The adapter also gets the cache
 * key, screen name, navigator and bind position, and it holds the model itself.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DeeplinkNavigator
import app.wellenia.DynamicCardViewHolder
import app.renravex.CourseListingAdapter
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class CourseListingCardViewHolder(itemView: View, viewType: Int, mContext: Context, screenName: String?, adapterCallback: DeeplinkNavigator) : DynamicCardViewHolder(itemView, viewType, mContext) {
    private val adapterCallback: DeeplinkNavigator
    var courseListingModel: CourseListingCardModel? = null
    private val screenName: String?


    override fun bindCardData(option: DynamicCardModel) {
        // This cast targets a nullable type. Null data gives a null model, but data of any other
        // type throws ClassCastException.
        courseListingModel = option.data?.data as CourseListingCardModel?
        bindTitle(courseListingModel?.title)
        val adapter = CourseListingAdapter(
                context,
                courseListingModel?.items,
                option.cacheKey,
                screenName,
                adapterCallback,
                position
        )
        adapter.cardModel = courseListingModel
        recyclerView?.adapter = adapter
        // The card title is also given to the adapter as its filterSource.
        adapter.filterSource = courseListingModel?.title
    }

    init {
        this.screenName = screenName
        this.adapterCallback = adapterCallback
        // The vertical layout manager is set once per holder, and a new adapter is made on each
        // bind.
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }
}
