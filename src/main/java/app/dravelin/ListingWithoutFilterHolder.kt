/*
 * Shows a vertical listing card with dividers, a title and a view-all link; a view-all tap logs an
 * analytics event and then follows that link's deeplink. The decoration and layout manager are set
 * once in init, and each bind builds a new ListingAdapter from the card's items. The click handler
 * looks the model up in optionsList by adapterPosition, so that list must match the adapter's
 * order.
 */
package app.dravelin

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.wellenia.DynamicCardViewHolder
import app.renravex.ListingAdapter
import app.ui.decoration.DividerDecoration
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.DeeplinkNavigator
import java.util.ArrayList
import java.util.HashMap

class ListingWithoutFilterHolder(itemView: View, layoutId: Int, context: Context, optionsList: ArrayList<DynamicCardModel>) : DynamicCardViewHolder(itemView, layoutId, context) {
    init {
        viewAll?.setOnClickListener { view -> handleOptionClick(optionsList , this , context ,view) }

        // The !! throws if the divider drawable resolves to null, and holder creation then fails.
        val itemDecoration = DividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider)!!)
        recyclerView?.addItemDecoration(itemDecoration)

        // set linear layout manager here
        recyclerView?.layoutManager = createVerticalLayoutManager(context)
    }

    companion object{
        private fun handleOptionClick(optionsList: ArrayList<DynamicCardModel>, holder: ListingWithoutFilterHolder, context: Context, view: View){
            val model = optionsList[holder.adapterPosition].data?.data as ListingWithoutFilterModel?
            val listingModelMap = HashMap<String,Any>()
            // Only the view-all heading goes into the event map, and only when it is non-null.
            model?.viewAll?.heading?.let { listingModelMap["heading"] = it }
            // Both the view-all object and its deeplink are passed; the deeplink is null when the
            // model or its viewAll is null.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context, -1, holder.adapterPosition,"listing_without_filter_sort_card",model?.viewAll,if (model != null) model.viewAll?.deeplink else null,null,model?.title,optionsList[holder.adapterPosition].cacheKey,listingModelMap)
            model?.viewAll?.deeplink?.let {
                DeeplinkNavigator.navigate(context, it)
            }
        }
    }

    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        val listingModel = dynamicCardModel.data?.data as ListingWithoutFilterModel?
        bindTitle(listingModel?.title)
        bindViewAll(listingModel?.viewAll)
        val adapter = ListingAdapter(
            context,
            listingModel?.items,
            adapterPosition
        )
        // The card title is set as selectedFilter before the adapter is attached to the list.
        adapter.selectedFilter = listingModel?.title
        recyclerView?.adapter = adapter
    }
}
