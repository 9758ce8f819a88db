/*
 * Binds a dynamic card that shows a heading, a description, an optional background image and a
 * horizontal pager of cards with a dot indicator. Each call to bindCardData builds a fresh pager
 * adapter from the card's data and installs it on the pager.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import app.wellenia.DynamicCardViewHolder
import app.wellenia.DeeplinkNavigator as DynamicCardAdapterCallback
import app.renravex.PurchaseCoursePagerAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.ViewUtils
import app.common.isNotEmpty
import app.common.toVisibleOrGone
class CardTabsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: DynamicCardAdapterCallback,
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        // The dot indicator is linked to the pager once, when the holder is created, so each later
        // bind only has to swap the pager's adapter.
        dotsLayoutBold?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(option: DynamicCardModel) {
        val dynamicData = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(dynamicData?.heading, dynamicData?.headingColor)
        bindDescription(dynamicData?.description, dynamicData?.descriptionColor)

        // The background view is visible only when the image string is non-empty, but the load
        // below runs whenever bgImage is non-null.
        clBackground?.visibility = dynamicData?.bgImage?.isNotEmpty().toVisibleOrGone()
        dynamicData?.bgImage?.let {
            ViewUtils.loadImage(clBackground, it, R.drawable.course_placeholder)
        }

        // A new adapter is made on every bind; it carries the cache key and section index so the
        // pager's cards know where they came from.
        val adapter = PurchaseCoursePagerAdapter(
            context,
            dynamicData?.cards,
            adapterCallback,
            option.cacheKey,
            sectionIndex
        )

        adapter.setType(dynamicData?.heading)

        // A missing card list counts as 0 cards when the dot visibility is updated.
        updateBoldDotsVisibility(dynamicData?.cards?.size ?: 0)

        viewPager?.adapter = adapter
    }
}
