/*
 * Keeps a games carousel's detail area in step with the centred item. When scrolling comes to
 * rest, it maps the wrapped adapter's current position back to an index in the model's contents.
 * It then shows that item's title, description and button, hiding each part whose text is empty.
 * It also replaces the button's click listener, so a tap opens the deeplink of the item that is
 * now centred. GamesCarouselViewHolder creates one listener per bind and removes the one before.
 */
package app.dravelin

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

class GamesScrollListener(private val model: GamesModel?, private val wrappedAdapter: InfiniteScrollAdapter<*>, private val tvGamesHeading: TextView, private val tvGamesSubHeading: TextView, private val tvButtonTest: TextView, private val llParent: FrameLayout, private val gamesCarouselViewHolder: GamesCarouselViewHolder) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        super.onScrollStateChanged(recyclerView, state)
        // Only the idle state acts, and the dragging and settling states are ignored. So the text
        // updates once per completed scroll.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // realCurrentPosition turns the infinite adapter position into an index in contents.
            // Null contents give a null item, which hides all three parts.
            val currentItem = model?.contents?.get(wrappedAdapter.realCurrentPosition)
            if (!TextUtils.isEmpty(currentItem?.title)) {
                tvGamesHeading.text = currentItem?.title
                tvGamesHeading.visibility = View.VISIBLE
            } else {
                tvGamesHeading.visibility = View.GONE
            }
            // The description is gated on its own text here.
            if (!TextUtils.isEmpty(currentItem?.description)) {
                tvGamesSubHeading.text = currentItem?.description
                tvGamesSubHeading.visibility = View.VISIBLE
            } else {
                tvGamesSubHeading.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(currentItem?.cta?.text)) {
                tvButtonTest.text = currentItem?.cta?.text
                llParent.visibility = View.VISIBLE
            } else {
                llParent.visibility = View.GONE
            }
            // Each settle captures the current item, replacing the listener set at bind or by the
            // previous settle.
            llParent.setOnClickListener { v: View? -> onGameItemClick(currentItem, gamesCarouselViewHolder, v) }
        }
    }

    companion object {
        private fun onGameItemClick(currentItem: GamesModel.GamesData?, gamesCarouselViewHolder: GamesCarouselViewHolder, v: View?) {
            // Navigation uses the holder's context. A null cta or deeplink opens nothing.
            currentItem?.cta?.deeplink?.let { DeeplinkUtils.navigateFromContext(gamesCarouselViewHolder.context, it, null) }
        }
    }
}
