/*
 * Shows a horizontal row of schedule tabs and, for the selected tab, a shimmer, an empty card or a
 * pager of its cards with dots. The tab adapter is created on the first bind and only updated
 * after that; tab clicks come back through ScheduleView.showScheduleCards to the callback.
 * bindCardData picks or keeps the selected index. bindCardState then chooses the view state from
 * the selected tab's responseStatus, and updateDotVisibility marks tabs whose content hash
 * changed, persisting the hashes as JSON through the callback's data manager.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.common.isNotEmpty
import app.common.isTrue
import app.common.isYes
import app.common.toVisibleOrGone
import app.wellenia.DeeplinkNavigator as AdapterCallback
import app.wellenia.DynamicCardViewHolder
import app.wellenia.ScheduleView
import app.renravex.ScheduleCardPagerAdapter as ScheduleCardsPagerAdapter
import app.renravex.YourScheduleAdapter2 as Status
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class YourScheduleViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    adapterCallback: AdapterCallback
) : DynamicCardViewHolder(itemView, viewType, mContext), ScheduleView {

    /**
     * Created once per holder and reused, so rebinding only swaps the card list and the index.
     */
    private lateinit var subcategoryAdapter: Status
    private val callback = adapterCallback

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        dotsLayoutNew?.setupWithViewPager(adjustableViewPager, true)
    }

    override fun showScheduleCards(position: Int, model: YourScheduleCardsDataModel?) {
        callback.onScheduleCardClicked(position, model)
    }

    override fun bindCardData(option: DynamicCardModel) {
        // Safe cast: a missing payload, or one of another type, returns before any view changes.
        val model = option.data?.data as? DynamicMyScheduleCardDataModel ?: return
        heading?.visibility = model.heading.isNotEmpty().toVisibleOrGone()
        heading?.text = model.heading
        if (!::subcategoryAdapter.isInitialized) {
            subcategoryAdapter = Status(
                model.yourScheduleCards ?: emptyList(),
                this,
                model.index
            )
            recyclerView?.adapter = subcategoryAdapter
        }
        subcategoryAdapter.updateCards(
            model.yourScheduleCards ?: emptyList(),
            model.index
        )
        // An index of -1 means no tab is selected. When cards are present, the first tab is
        // selected, the choice is written back to the model so later binds skip this step, and it
        // is reported. Example: index -1 with three cards becomes 0, and onScheduleCardClicked(0,
        // cards[0]) fires.
        if (model.index == -1 && model.yourScheduleCards?.isNotEmpty().isTrue()) {
            model.index = 0
            callback.onScheduleCardClicked(0, model.yourScheduleCards?.getOrNull(0))
        }
        bindCardState(model.index, model.yourScheduleCards)
    }

    private fun bindCardState(
        index: Int?,
        pagerItems: ArrayList<YourScheduleCardsDataModel>?,
    ) {
        if (index == null || pagerItems == null || index == -1) return
        // The index must lie inside pagerItems or this throws IndexOutOfBoundsException; a tab
        // without cardData leaves the views and dots untouched.
        val model = pagerItems[index]
        if (model.cardData == null) return
        updateDotVisibility(index, pagerItems)
        when {
            model.cardData?.responseStatus == -1 -> {
                subShimmer?.visibility = View.VISIBLE
                rootLinearLayout?.visibility = View.GONE
                emptyCard?.visibility = View.GONE
            }

            // Status 1 shows the empty card with a message built from the emblem text and returns
            // before handleSeeAll; status -1 and all other statuses reach it.
            model.cardData?.responseStatus == 1 -> {
                subShimmer?.visibility = View.GONE
                rootLinearLayout?.visibility = View.GONE
                emptyCard?.visibility = View.VISIBLE
                description?.text = context?.getString(R.string.your_schedule_no_data, model.emblem?.text)
                return
            }

            else -> {
                subShimmer?.visibility = View.GONE
                emptyCard?.visibility = (model.cardData?.data == null).toVisibleOrGone()
                rootLinearLayout?.visibility = (model.cardData?.data != null).toVisibleOrGone()
                // Runs on every bind that lands in this branch, before checking whether data
                // exists.
                if (model.isTimer.isYes()) {
                    callback.clearDeeplinks()
                } else {
                    callback.refreshDashboard()
                }
                if (model.cardData?.data != null) {
                    val pagerAdapter = ScheduleCardsPagerAdapter(
                        context,
                        model.cardData?.data,
                        callback
                    )
                    updateNewDotsVisibility(
                        model.cardData?.data?.size ?: 0
                    )
                    adjustableViewPager?.adapter = pagerAdapter
                } else
                    description?.text = context?.getString(R.string.no_available, model.emblem?.text)
            }
        }
        handleSeeAll(model.cta)
    }

    // Keeps the last seen hash per card type and flags cards whose content changed since then
    private fun updateDotVisibility(
        index: Int,
        pagerItems: ArrayList<YourScheduleCardsDataModel>,
    ) {
        val dataManager = callback.getDataManager()
        // The TypeToken keeps the map's generic String types for Gson, which a plain class literal
        // would lose.
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        var selectedDotCardsHashMap = if (dataManager?.getYourScheduleDotHashMap().isNullOrEmpty()) {
            HashMap()
        } else {
            Gson().fromJson(dataManager?.getYourScheduleDotHashMap(), type) as HashMap<String, String>
        }
        pagerItems.forEachIndexed { idx, item ->
            val responseDifference = item.responseDifference
            if (responseDifference != null) {
                val cardTypeKey = item.cardType.toString()
                val hashKey = responseDifference.cardHashKey.toString()
                // A card type seen for the first time stores its hash and shows no dot; the map is
                // written back after each change inside the loop.
                if (!selectedDotCardsHashMap.containsKey(cardTypeKey)) {
                    selectedDotCardsHashMap[cardTypeKey] = hashKey
                    dataManager?.setYourScheduleDotHashMap(Gson().toJson(selectedDotCardsHashMap))
                    item.showDotLocal = false
                } else {
                    // Otherwise a dot shows when the stored hash differs, ignoring case, but the
                    // selected tab clears its dot and stores its new hash. Example: with stored
                    // {"2": "abc"}, a tab of type 2 with hash "abd" shows a dot until it is
                    // selected, and then the store holds "abd".
                    item.showDotLocal = !selectedDotCardsHashMap[cardTypeKey].equals(hashKey, true)
                    if (index == idx) {
                        item.showDotLocal = false
                        selectedDotCardsHashMap[cardTypeKey] = hashKey
                        dataManager?.setYourScheduleDotHashMap(Gson().toJson(selectedDotCardsHashMap))
                    }
                }
            }
        }
    }

}
