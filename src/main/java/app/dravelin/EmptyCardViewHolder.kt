/*
 * Fills a card slot whose layout needs no data: bindCardData changes no views, so the holder shows
 * its layout exactly as inflated.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel

class EmptyCardViewHolder(itemView: View, viewType: Int, mContext: Context) :
    DynamicCardViewHolder(itemView, viewType, mContext) {

    override fun bindCardData(option: DynamicCardModel) {
        // nothing to bind for this card type
    }

}
