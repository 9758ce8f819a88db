/*
 * Shows a pager of cards with a heading, a see-all call to action, a background color and page
 * dots. Each bind builds a new CardsPagerAdapter named after the heading, while the dots stay
 * bound to the pager from init.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.CardsPagerAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils

class TabbedCardHolder(itemView: View, layoutId: Int, context: Context) : DynamicCardViewHolder(itemView, layoutId, context) {
    init {
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        // Because of the safe cast, a payload of another type behaves like an empty card: no
        // heading, white passed as the fallback background and zero dots.
        val model = dynamicCardModel.data?.data as? DynamicCardCommonDataModel
        bindHeading(model?.heading, model?.headingColor)
        handleSeeAll(model?.cta)
        rootLayout?.let { ViewUtils.setBackgroundColor(it, model?.bgColor, ViewUtils.getColor(context,R.color.white)) }
        val cardsPagerAdapter = CardsPagerAdapter(context,model?.cards,dynamicCardModel.cacheKey,adapterPosition)
        cardsPagerAdapter.setScreenName(model?.heading)
        updateNewDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = cardsPagerAdapter
    }
}
