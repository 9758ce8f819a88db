/*
 * Shows a titled live-classes pager with a view-all link and page dots. Each bind rebuilds the
 * pager adapter from the card's contents, while the dots stay bound to the pager from init.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.wellenia.DynamicCardsView
import app.renravex.LiveClassesPagerAdapter
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesModel

class LiveClassesTabHolder(itemView: View, layoutId: Int, context: Context,private val liveClassCallback : DynamicCardsView?) : DynamicCardViewHolder(itemView, layoutId, context) {
    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        val model = dynamicCardModel.data?.data as LiveClassesModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        val pagerAdapter = LiveClassesPagerAdapter(context,model?.contents, liveClassCallback, dynamicCardModel.cacheKey, adapterPosition)
        // A null contents list counts as zero pages for the dots.
        updateDotsVisibility(model?.contents?.size ?: 0)
        viewPager?.adapter = pagerAdapter
        pagerAdapter.setSectionTitle(model?.title)
    }
}
