/*
 * Binds a purchase-course card: the title, the view-all link, a coloured heading and description,
 * an optional background image, and a view pager of course cards with a dot indicator. The dot
 * layout is tied to the pager once in the constructor. Each bind builds a new pager adapter and
 * sizes the dots from the card count.
 */
package app.dravelin

import android.content.Context
import android.view.View
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import app.wellenia.DynamicCardViewHolder
import app.renravex.PurchaseCoursePagerAdapter2 as PurchaseCourseAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.valmera.app.utils.ViewUtils

class PurchaseCourseViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bindCardData(option: DynamicCardModel) {
        with(option) {
            val model = data?.data as PurchaseCourseDataModel?
            bindTitle(model?.title)
            bindViewAll(model?.viewAll)
            heading?.text = model?.heading
            description?.text = model?.description
            description?.visibility = model?.description?.isNotEmpty().toVisibleOrGone()
            heading?.let {
                // The model colours are passed with theme colours as strings from
                // ViewUtils.getColorString: colorPrimaryText here and colorSecondaryText for the
                // description.
                ViewUtils.setTextColor(
                    it,
                    model?.headingColor,
                    ViewUtils.getColorString(context, R.color.colorPrimaryText)
                )
            }
            description?.let {
                ViewUtils.setTextColor(
                    it,
                    model?.descriptionColor,
                    ViewUtils.getColorString(context, R.color.colorSecondaryText)
                )
            }
            // The background view's visibility follows whether bgImage is non-empty, and
            // course_placeholder is passed to loadImage along with the image.
            clBackground?.visibility = model?.bgImage?.isNotEmpty().toVisibleOrGone()
            model?.bgImage?.let {
                ViewUtils.loadImage(
                    clBackground, it, R.drawable.course_placeholder
                )
            }
            description?.text = model?.description
            val adapter =
                PurchaseCourseAdapter(context, model?.cards, cacheKey, absoluteAdapterPosition)
            adapter.setPageSource(model?.title)
            // A null model or card list counts as zero cards.
            updateDotsVisibility(model?.cards?.size ?: 0)
            viewPager?.adapter = adapter
        }
    }

}
