/*
 * Binds an action carousel card whose horizontal list can be stepped 200 pixels either way with
 * arrow buttons. Each bind installs a new ActionCarouselAdapter2 and drops the scroll listener
 * from the previous bind. When the model has a background image, the list is padded and the arrows
 * are hidden. Otherwise the nested ActionCarouselScrollListener is attached, and it shows or hides
 * the arrows from which items are completely visible when the scroll state changes.
 */
package app.dravelin

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DynamicCardViewHolder
import app.renravex.ActionCarouselAdapter2
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.R.id as ViewIds
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.ViewUtils

class ActionCarouselViewHolder(itemView: View, viewType: Int, mContext: Context, private val sourceName: String) : DynamicCardViewHolder(itemView, viewType, mContext) {

    /**
     * Matches RecyclerView.NO_POSITION, the -1 that the find...CompletelyVisibleItemPosition calls
     * return when no item is fully on screen.
     */
    private val noPosition = -1
    private var layoutManager: LinearLayoutManager
    private var actionsCard: CardView
    private var scrollListener: ActionCarouselScrollListener? = null

    init {
        val spacing = mContext.resources.getDimension(R.dimen.ayp_8dp).toInt()
        this.recyclerView?.addItemDecoration(EdgeSpacingDecoration(spacing, 0))
        this.layoutManager = createHorizontalLayoutManager(mContext)
        this.recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        this.actionsCard = itemView.findViewById(ViewIds.cv_actions)
        this.leftArrow?.setOnClickListener { scrollLeft(it) }
        this.rightArrow?.setOnClickListener { scrollRight(it) }
    }

    fun scrollLeft(view: View) {
        this.recyclerView?.smoothScrollBy(-200, 0)
    }

    fun scrollRight(view: View?) {
        this.recyclerView?.smoothScrollBy(200, 0)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val actionCarouselModel = option.data?.data as ActionCarouselModel?

        if (actionCarouselModel != null) {

            this.bindTitle(actionCarouselModel.title)
            this.bindViewAll(actionCarouselModel.viewAll)
            val layoutManager = this.recyclerView?.layoutManager as LinearLayoutManager
            val adapter = ActionCarouselAdapter2(context, actionCarouselModel, sourceName, option.cacheKey, getPosition())
            recyclerView?.adapter = adapter
            // Detaches the listener from an earlier bind of this recycled holder, so listeners
            // tied to old adapters don't pile up.
            scrollListener?.let { recyclerView?.removeOnScrollListener(it) }

            // A non-empty imageUrl selects the image layout: 16dp side padding from
            // ViewUtils.dpToPx and no arrows. A null or empty one selects the arrow layout below.
            if (!actionCarouselModel.imageUrl.isNullOrEmpty()) {
                // Image is available, set padding and hide arrows
                val spacingValue = ViewUtils.dpToPx(16f)
                ViewUtils.loadImage(bgImage, actionCarouselModel.imageUrl)
                recyclerView?.setPadding(spacingValue, 0, spacingValue, 0)
                rightArrow?.visibility = View.GONE
                leftArrow?.visibility = View.GONE
            } else {
                // No image, remove padding
                recyclerView?.setPadding(0, 0, 0, 0)
                
                // Both positions are -1 when no item is completely visible, as before the new
                // items are laid out. The arrows are then reset to the start state, with right
                // shown and left hidden. Otherwise they keep their old visibility.
                if (
                    layoutManager.findFirstCompletelyVisibleItemPosition() == noPosition &&
                    layoutManager.findLastCompletelyVisibleItemPosition() == noPosition
                ) {
                    rightArrow?.visibility = View.VISIBLE
                    leftArrow?.visibility = View.INVISIBLE
                }
    
                scrollListener = ActionCarouselScrollListener(layoutManager, this, adapter).also { recyclerView?.addOnScrollListener(it) }
            }
        }

    }

    class ActionCarouselScrollListener(private val layoutManager: LinearLayoutManager, private val holder: ActionCarouselViewHolder, private val adapter: ActionCarouselAdapter2) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 2 is SCROLL_STATE_SETTLING. With 5 items, a fully visible index 0 shows only the
            // right arrow, and a fully visible index 4 shows only the left.
            if (newState == 2) {
                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = adapter.itemCount
                if (firstPosition == 0) {
                    holder.rightArrow?.visibility = View.VISIBLE
                    holder.leftArrow?.visibility = View.INVISIBLE
                }
                if (lastPosition == itemCount - 1) {
                    holder.leftArrow?.visibility = View.VISIBLE
                    holder.rightArrow?.visibility = View.INVISIBLE
                }
            }
            // 0 is SCROLL_STATE_IDLE. Here the start check wins, so a short list that fits
            // entirely on screen shows only the right arrow.
            if (newState == 0) {
                val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = adapter.itemCount
                if (firstPosition == 0) {
                    holder.rightArrow?.visibility = View.VISIBLE
                    holder.leftArrow?.visibility = View.INVISIBLE
                } else if (lastPosition == itemCount - 1) {
                    holder.leftArrow?.visibility = View.VISIBLE
                    holder.rightArrow?.visibility = View.INVISIBLE
                }
            } else {
                holder.rightArrow?.visibility = View.INVISIBLE
                holder.leftArrow?.visibility = View.INVISIBLE
            }
        }
    }
}
