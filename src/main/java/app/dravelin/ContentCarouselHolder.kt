/*
 * Shows a horizontal carousel card whose list auto-scrolls back and forth when the card's
 * autoScroll flag is 1. The layout manager, spacing decoration and Handler are set up once per
 * holder. Every bind replaces the adapter and restarts the scroll loop through that one Handler.
 */
package app.dravelin

import android.content.Context
import android.os.Handler
import android.view.View
import app.wellenia.DeeplinkNavigator as CardAdapterCallback
import app.wellenia.DynamicCardViewHolder
import app.renravex.ContentCarouselAdapter
import app.ui.decoration.GridSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.utils.ErrorLogger

class ContentCarouselHolder(itemView: View, layoutId: Int, context: Context, private val pageId: String?, private val adapterCallback : CardAdapterCallback) : DynamicCardViewHolder(itemView, layoutId, context) {
    private val autoScrollDelay = 2400L
    private var scrollHandler: Handler? = null

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(context)
        val itemDecoration = GridSpacingDecoration(context.resources.getDimension(R.dimen.aya_4sp).toInt(),context)
        recyclerView?.addItemDecoration(itemDecoration)
        // Handler() takes the looper of the thread that builds the holder, so the scroll runnables
        // later run on that thread.
        scrollHandler = Handler()
    }

    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        // A null payload gives a null model and an empty, untitled carousel. A payload of another
        // type throws here, because this is a plain cast and not a safe cast.
        val model = dynamicCardModel.data?.data as ContentCarouselModel?
        val adapter = ContentCarouselAdapter(context,model?.images,model?.title,dynamicCardModel.cacheKey,pageId,adapterCallback,adapterPosition)
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        recyclerView?.adapter = adapter
        // This also runs when autoScroll is not 1, so a holder rebound to a card that does not
        // scroll stops any loop left from its earlier card.
        scrollHandler?.removeCallbacksAndMessages(null)

        try {
            if (model?.autoScroll == 1) {
                // Each bind removes any earlier runnable first, so a rebound holder runs
                // at most one loop over its list.
                scrollHandler?.postDelayed(object : Runnable {
                    var position = 0
                    var movingForward = true

                    override fun run() {
                        val adapter = recyclerView?.adapter ?: kotlin.run { return }
                        // The loop ends without reposting when the list has fewer than two items
                        // or the saved position is no longer below the item count. Turning at each
                        // end, three items give scroll targets 1, 2, 1, 0, 1, 2 and so on, one
                        // every 2400 ms.
                        if (adapter.itemCount > 1 && position < adapter.itemCount) {
                            when (position) {
                                adapter.itemCount - 1 -> {
                                    movingForward = false
                                }
                                0 -> {
                                    movingForward = true
                                }
                                else -> { }
                            }
                            position = if (movingForward) {
                                position + 1
                            } else {
                                position - 1
                            }
                            recyclerView?.scrollToPosition(position)
                            scrollHandler?.postDelayed(this, autoScrollDelay)
                        }
                    }
                }, autoScrollDelay)
            }
        }catch (ex : Exception){
            ErrorLogger.logError(ex)
        }
    }
}
