/*
 * Shows an events carousel with a title, a view-all link and a horizontal list of event cards. The
 * constructor adds spacing and a horizontal layout manager once, and each bind replaces the list's
 * adapter. The view-all click sends an analytics event and then opens the view-all deeplink.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.CarouselEventsAdapter
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger

class CarouselEventsViewHolder(itemView: View, viewType: Int, mContext: Context) :
    DynamicCardViewHolder(itemView, viewType, mContext){

    init {
        // The dimension comes back in pixels as a float and is truncated to an Int; the decoration
        // is added only here, so rebinding never stacks spacing.
        var decoration = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
    }

    override fun bindCardData(option: DynamicCardModel) {
        with(option) {
            // A null payload gives a null model that flows into the null-tolerant calls below,
            // while a payload of another type throws ClassCastException.
            val model = data?.data as CarouselEventsModel?
            bindTitle(model?.title)
            bindViewAll(model?.viewAll)
            val adapter = CarouselEventsAdapter(context, model?.cards, cacheKey, absoluteAdapterPosition)
            recyclerView?.adapter = adapter
            adapter.filter = model?.title
            viewAll?.setOnClickListener {
                // Any exception from the analytics call is logged and swallowed, so the deeplink
                // below still opens.
                try {
                    var map = HashMap<String, Any>()
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        context,
                        -1,
                        absoluteAdapterPosition,
                        "carousel_events_card",
                        null,
                        null,
                        null,
                        model?.title,
                        cacheKey, map
                    )

                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // With no view-all deeplink, the click only sends the analytics event.
                model?.viewAll?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(context, it, null)
                }
            }
        }
    }
}
