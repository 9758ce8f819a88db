/*
 * Shows upcoming live classes in a pager with page dots and an optional heading and subheading. A
 * call-to-action flag is chosen by the card's cache key.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.common.isGuestOrTutor
import app.common.isNotNullAndNotEmpty
import app.common.toVisibleOrGone as toVisibility
import app.wellenia.DynamicCardViewHolder
import app.renravex.UpcomingLivePagerAdapter
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.renleRel.LiveClassesModelNew

class LiveClassesNewHolder(itemView: View, layout: Int, context: Context) : DynamicCardViewHolder(itemView, layout, context) {
    init {
        // The dots are bound to the pager once here, and each bind only swaps the pager's adapter.
        dotsLayout?.setupWithViewPager(adjustableViewPager, true)
    }

    override fun bindCardData(dynamicCardModel: DynamicCardModel) {
        val liveClassesModelNew = dynamicCardModel.data?.data as LiveClassesModelNew?
        heading?.text = liveClassesModelNew?.heading
        subheading?.text = liveClassesModelNew?.subHeading
        // Each text view is hidden when its text is null or empty, so a recycled holder does not
        // keep the visibility from its earlier card.
        heading?.visibility = liveClassesModelNew?.heading.isNotNullAndNotEmpty().toVisibility()
        subheading?.visibility = liveClassesModelNew?.subHeading.isNotNullAndNotEmpty().toVisibility()
        // The comparison ignores case, and a null cacheKey gives false.
        val showCta = dynamicCardModel.cacheKey.equals("trailLiveClassesCacheId1", true)
        val adapter = UpcomingLivePagerAdapter(context,liveClassesModelNew?.liveClasses,!state.isGuestOrTutor,showCta,dynamicCardModel.cacheKey,adapterPosition)
        // A null class list counts as zero for the dots.
        updateDotsVisibility(liveClassesModelNew?.liveClasses?.size ?: 0)
        adjustableViewPager?.adapter = adapter

    }
}
