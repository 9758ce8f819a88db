/*
 * Shows a games card as a scaled carousel with a detail area below it: the item's title, its
 * description and a play button. The detail area describes whichever item is centred. The contents
 * are wrapped in an InfiniteScrollAdapter, and the same wrapper is set on recyclerView and on the
 * picker. GamesScrollListener reads the wrapper's realCurrentPosition whenever scrolling stops,
 * and updates the detail area from it. bindCardData fills the detail area for the first centred
 * item itself, because the listener acts only after a scroll settles.
 */
package app.dravelin

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.wellenia.DynamicCardViewHolder
import app.renravex.GamesCarouselAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class GamesCarouselViewHolder(itemView: View, viewType: Int, context: Context, optionsList: ArrayList<DynamicCardModel>) : DynamicCardViewHolder(itemView, viewType, context) {
    /**
     * Keeps the listener added on the last bind so that the next bind can remove it.
     */
    private var scrollListener: GamesScrollListener? = null

    init {
        // This is wired once per holder. onViewAllClick looks up optionsList at the holder's
        // position at click time, so it follows rebinding without being wired again.
        viewAll?.setOnClickListener { v: View? -> onViewAllClick(optionsList, this, context, v) }
    }

    override fun bindCardData(option: DynamicCardModel) {
        val model = option.data?.data as GamesModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        // Missing contents give an empty list, so the adapters are still built.
        val gamesCarouselAdapter = GamesCarouselAdapter(context, model?.contents ?: ArrayList<GamesModel.GamesData>())
        val wrappedAdapter = InfiniteScrollAdapter.wrap(gamesCarouselAdapter)
        val picker = itemView.findViewById<DiscreteScrollView>(R.id.picker)
        val tvHeading = itemView.findViewById<TextView>(R.id.tv_heading)
        val tvSubHeading = itemView.findViewById<TextView>(R.id.sub_heading)
        val tvGamesHeading = itemView.findViewById<TextView>(R.id.games_heading)
        val tvGamesSubHeading = itemView.findViewById<TextView>(R.id.games_sub_heading)
        val llParent = itemView.findViewById<FrameLayout>(R.id.ll_play)
        val tvButtonTest = itemView.findViewById<TextView>(R.id.tv_play)
        // The centred item is drawn at full scale and the items around it at down to 0.75, scaled
        // about their own centre.
        picker.setItemTransformer(ScaleTransformer.Builder()
                .setMaxScale(1f).setMinScale(0.75f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )
        // The listener added on the previous bind is removed before a new one is added, so a
        // rebound holder keeps a single listener.
        scrollListener?.let { picker.removeOnScrollListener(it) }
        // The listener gets this bind's model, wrapper and views, so it resolves positions against
        // the current contents.
        val listener = GamesScrollListener(model, wrappedAdapter, tvGamesHeading, tvGamesSubHeading, tvButtonTest, llParent, this)
        scrollListener = listener
        picker.addOnScrollListener(listener)
        recyclerView?.adapter = wrappedAdapter
        picker.adapter = wrappedAdapter
        gamesCarouselAdapter.setSourceTag(model?.title)
        tvHeading.text = model?.heading
        tvSubHeading.text = model?.subHeading
        // The wrapper's realCurrentPosition gives the index into the real contents that is used for the centred
        // item. An empty contents list gives no centred item.
        val firstItem = model?.contents?.takeIf { it.isNotEmpty() }?.get(wrappedAdapter.realCurrentPosition)
        if (!TextUtils.isEmpty(firstItem?.title)) {
            tvGamesHeading.text = firstItem?.title
            tvGamesHeading.visibility = View.VISIBLE
        } else {
            tvGamesHeading.visibility = View.GONE
        }
        // The description row is gated on the description, so an item with no description hides
        // the row.
        if (!TextUtils.isEmpty(firstItem?.description)) {
            tvGamesSubHeading.text = firstItem?.description
            tvGamesSubHeading.visibility = View.VISIBLE
        } else {
            tvGamesSubHeading.visibility = View.GONE
        }
        // When the CTA text is empty the play row is hidden. Its click listener below is still
        // set.
        if (!TextUtils.isEmpty(firstItem?.cta?.text)) {
            tvButtonTest.text = firstItem?.cta?.text
            llParent.visibility = View.VISIBLE
        } else {
            llParent.visibility = View.GONE
        }
        // The click captures firstItem from this bind. Once a scroll settles, GamesScrollListener
        // replaces this listener with one for the newly centred item.
        llParent.setOnClickListener { v: View? ->
            firstItem?.cta?.deeplink?.let { DeeplinkUtils.navigateFromContext(context, it, null) }
        }
    }

    companion object {
        private fun onViewAllClick(optionsList: ArrayList<DynamicCardModel>, gamesCarouselViewHolder: GamesCarouselViewHolder, context: Context, v: View?) {
            // position indexes optionsList directly, so this expects optionsList to line up with
            // the adapter's positions. Navigation happens only when viewAll has a deeplink.
            val model = optionsList[gamesCarouselViewHolder.position].data?.data as GamesModel?
            model?.viewAll?.deeplink?.let { DeeplinkUtils.navigateFromContext(context, it) }
        }
    }
}
