/*
 * Shows a focus content card with a heading, subheading, background image and video icon. A
 * thumbnail tap logs an analytics event and then opens the card's deeplink. The click handler
 * reads the model from optionsList at the holder's adapterPosition at tap time, so that list must
 * stay in step with the adapter's positions.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

class FocusContentHolder(itemView: View, layoutId: Int, context: Context, optionsList: ArrayList<DynamicCardModel>) : DynamicCardViewHolder(itemView, layoutId, context) {

    init {
        itemView.findViewById<View>(R.id.rl_thumbnail).setOnClickListener { view -> handleFocusClick(optionsList , this , context , view) }
    }

    companion object{
        private fun handleFocusClick(optionsList: ArrayList<DynamicCardModel>, holder: FocusContentHolder, context: Context, view: View){
            // adapterPosition is negative while the holder has no position, for example during
            // removal, so a tap at that moment does nothing.
            if (holder.adapterPosition < 0) return
            val model = optionsList[holder.adapterPosition].data?.data as FocusContentModel?
            try {
                // Keys are added only for non-null values, so a model with no subheading sends a
                // map without sub_heading.
                val focusContentModelMap = HashMap<String,Any>()
                model?.heading?.let { focusContentModelMap["heading"] = it }
                model?.subHeading?.let { focusContentModelMap["sub_heading"] = it }
                model?.type?.let { focusContentModelMap["type"] = it }

                // The event is sent before navigating. If it throws, the error is logged and the
                // navigation below still happens.
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context, -1, holder.adapterPosition,"focus_content_card",null,model?.deeplink,null,model?.title,optionsList[holder.adapterPosition].cacheKey,focusContentModelMap)
            }catch (ex : Exception){
                ErrorLogger.logError(ex)
            }
            model?.deeplink?.let {
                DeeplinkNavigator.navigate(context, it,null)
            }
        }
    }
    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        val model = dynamicCardModel.data?.data as FocusContentModel?
        heading?.text = model?.heading
        subheading?.text = model?.subHeading

        // The icon is shown for video cards and hidden otherwise, so a recycled holder does not keep
        // it; the compare is case-sensitive.
        videoIcon?.visibility = if (model?.type.equals("VIDEO")) View.VISIBLE else View.GONE
        ViewUtils.loadImage(mediaImage,model?.bgImageUrl,null)
    }
}
