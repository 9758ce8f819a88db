/*
 * Shows a card holding a scrollable list of video players from an InlineVideoModel, laid out
 * horizontally or vertically by the model's flag and snapping one page at a time. Each bind builds
 * a fresh PlayerAdapter, swaps the layout manager, and replaces its attach and scroll listeners.
 * Those listeners drive playback only by posting TypeTutorParams on the application's event bus.
 * They post a pause when the list detaches from the window, and the settled position when
 * scrolling stops.
 */
package app.dravelin

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.wellenia.DynamicCardViewHolder
import app.renravex.PlayerAdapter
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.utils.AppConstants.ItemType
import app.model.TypeTutorParams
import app.common.isYes
class InlineVideoCardHolder(itemView: View, viewType: Int, mContext: Context) :

    DynamicCardViewHolder(itemView, viewType, mContext) {

    /**
     * These hold the listeners added by the last bind so that the next bind can remove them before
     * adding new ones. Without that, a recycled holder would stack listeners and post duplicate
     * events.
     */
    private var attachListener: View.OnAttachStateChangeListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        recyclerView?.setLayoutManager(createHorizontalLayoutManager(mContext))
        // This is attached once in init, because attaching a PagerSnapHelper to a RecyclerView
        // that already has a fling listener throws. It therefore can't move into bindCardData.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val model = option.data?.data as InlineVideoModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        val playerAdapter = PlayerAdapter(context, model?.contents, isYes(model?.autoPlay), isYes(model?.isVertical))
        recyclerView?.setLayoutManager(if (isYes(model?.isVertical)) createVerticalLayoutManager(context)
        else createHorizontalLayoutManager(context))
        recyclerView?.adapter = playerAdapter
        attachListener?.let { recyclerView?.removeOnAttachStateChangeListener(it) }
        recyclerView?.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {}

            // Pause playback once the list leaves the window
            override fun onViewDetachedFromWindow(v: View) {
                (context.applicationContext as ValmeraApplication)
                .eventBus
                    .post(TypeTutorParams(ItemType.PLAYER_ACTION_PAUSE));

            }
        }.also { attachListener = it })
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Tell the player the settled position once scrolling stops
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION when no
                // item is fully visible; after snapping to the third video, it posts 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (context.applicationContext as ValmeraApplication)
                        .eventBus
                        .post(TypeTutorParams(ItemType.PLAYER_ACTION, (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()))
                }
            }
        }.also { scrollListener = it })
        playerAdapter.setTag(model?.title)
    }
}
