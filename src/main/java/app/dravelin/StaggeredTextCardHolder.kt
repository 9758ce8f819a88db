/*
 * A view holder for a card showing text items in a staggered horizontal list through a
 * StaggeredTextAdapter, with an optional view-all link. The init listener reads the model from
 * optionsList at the holder's current position. A bind whose model has a view-all entry replaces
 * that listener with one capturing the bound model. Both paths send the same analytics event
 * before opening the view-all deeplink. Only the bind path tags category listings opened from the
 * store screen.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.renravex.StaggeredTextAdapter
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator

class StaggeredTextCardHolder(
    itemView: View,
    position: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardModel>,
    private val screenName: String?
) : DynamicCardViewHolder(itemView, position, mContext) {

    init {
        recyclerView?.layoutManager = createStaggeredHorizontalLayoutManager()
        viewAll?.setOnClickListener {
            // The nullable cast turns missing data into null but throws if the data is another
            // type.
            val strModel = optionsList[absoluteAdapterPosition].data?.data as StaggeredTextModel?
            val deeplinkModel = strModel?.viewAll?.deeplink
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                mContext,
                -1,
                absoluteAdapterPosition,
                "staggered_text_card",
                null,
                deeplinkModel,
                screenName,
                strModel?.title,
                optionsList[absoluteAdapterPosition].cacheKey,
                HashMap()
            )
            // This path opens the deeplink without any click-source tagging.
            strModel?.viewAll?.deeplink?.let { deeplinkNavData -> DeeplinkNavigator.openDeeplink(mContext, deeplinkNavData) }
        }
    }

    override fun bindCardData(option: DynamicCardModel) {
        // Same nullable cast as in init; a null model still gets a title bind and an empty
        // adapter.
        val stackedModel = option.data?.data as StaggeredTextModel?
        bindTitle(stackedModel?.title)
        if (stackedModel != null && stackedModel.viewAll != null) {
            viewAll?.text = stackedModel.viewAll?.text
            viewAll?.visibility = View.VISIBLE
            // Rebinding replaces the init listener, so the analytics event is sent here as well.
            viewAll?.setOnClickListener {
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    -1,
                    absoluteAdapterPosition,
                    "staggered_text_card",
                    null,
                    stackedModel.viewAll?.deeplink,
                    screenName,
                    stackedModel.title,
                    option.cacheKey,
                    HashMap()
                )
                onViewAllClick(stackedModel)
            }
        } else {
            viewAll?.visibility = View.GONE
        }
        // A fresh adapter is built on every bind, even when items is null.
        val adapter = StaggeredTextAdapter(
            context,
            stackedModel?.items,
            screenName,
            option.cacheKey,
            absoluteAdapterPosition,
        )
        recyclerView?.adapter = adapter
        adapter.setCardTitle(stackedModel?.title)
    }

    /**
     * Opens the view-all deeplink, first adding a click source for one screen pair.
     */
    private fun onViewAllClick(stackedModel: StaggeredTextModel) {
        stackedModel.viewAll?.deeplink?.let {
            if (it.screen != null) {
                // Category listings opened from the store screen are tagged with their source
                if (it.screen == "SCREEN_CATEGORY_LISTING" && screenName == "SCREEN_STORE") {
                    it.clickSource = "Store_Screen_Category_Listing"
                }
            }
            DeeplinkNavigator.openDeeplink(context, it, null)
        }
    }
}
