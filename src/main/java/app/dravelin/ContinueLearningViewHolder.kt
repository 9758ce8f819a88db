/*
 * Shows the "continue learning" contents as pages in a ViewPager with a dots indicator. The dots
 * are linked to the pager once in init. Each bind sets the header, builds a
 * ContinueLearningPagerAdapter with the contents, cache key and adapter position, and updates dot
 * visibility from the content count.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.ContinueLearningPagerAdapter
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class ContinueLearningViewHolder(itemView: View, viewType: Int, mContext: Context) :
    app.wellenia.DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // Linking here, rather than in bind, ties the dots to the pager a single time. The adapter
        // swaps in bind are then reflected through that same link.
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val cardContent = option.data?.data as ContinueLearningModel?

        bindTitle(cardContent?.title)
        bindViewAll(cardContent?.viewAll)

        val courseAdapter = ContinueLearningPagerAdapter(
            context,
            cardContent?.contents,
            option.cacheKey,
            absoluteAdapterPosition
        )
        // A missing contents list counts as 0 items for dot visibility.
        updateDotsVisibility(cardContent?.contents?.size ?: 0)
        viewPager?.adapter = courseAdapter
        courseAdapter.screenName = cardContent?.title
    }
}
