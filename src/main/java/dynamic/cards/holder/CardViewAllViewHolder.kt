/*
 * Binds a dynamic card that shows a heading, a see-all header, a vertical list of course cards, a
 * background colour and an optional footer call-to-action. bindCardData reads the card's common
 * data model, passes parts of it to the heading, see-all and footer binders, and installs a new
 * list adapter on each bind. The footer's colour and background are set per bind or reset to the
 * layout defaults captured when the holder was built, so a recycled holder does not keep styling
 * from an earlier card.
 */
package dynamic.cards.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.isNotEmpty
import app.common.setGone
import app.common.showIfHidden
import app.wellenia.DynamicCardViewHolder
import app.wellenia.DeeplinkNavigator as DynamicCardAdapterCallback
import app.renravex.CourseCardAdapter
import co.valmera.app.R
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class CardViewAllViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private var adapterCallback: DynamicCardAdapterCallback,
) : DynamicCardViewHolder(itemView, viewType, mContext) {

    private var lineView: View? = itemView.findViewById(R.id.vw_line)
    private var footerTextView: TextView? = itemView.findViewById(R.id.tv_footer)
    /**
     * The layout's own text colours and background are captured once, before any bind changes
     * them, so bindFooter can restore them for cards that set no colour.
     */
    private val defaultFooterTextColors = footerTextView?.textColors
    private val defaultFooterBackground = footerTextView?.background

    init {
        // The vertical layout manager is set once per holder; binds only replace the adapter.
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    /**
     * Shows the divider line and footer text when the call-to-action has non-empty text; otherwise
     * both views are hidden.
     */
    fun bindFooter(footerViewAll: CTAModel?) {
        if (footerViewAll?.text.isNotEmpty()) {
            if (footerViewAll == null) return
            lineView?.showIfHidden()
            footerTextView?.showIfHidden()
            footerTextView?.text = footerViewAll?.text
            // The click listener is replaced on every bind, so it always opens the call-to-action
            // of the card most recently bound.
            footerTextView?.setOnClickListener {
                onViewAllClicked(footerViewAll, this)
            }

            footerTextView?.let {
                // Colour and background are applied only when present; otherwise the layout's
                // default styling is restored.
                if (footerViewAll?.color.isNotEmpty()) {
                    // The primary colour is the fallback if the configured text colour cannot be
                    // applied.
                    val fallBackColor = ViewUtils.getColor(context, R.color.colorPrimary)
                    ViewUtils.setTextColor(it, footerViewAll?.color, fallBackColor)
                } else if (defaultFooterTextColors != null) {
                    it.setTextColor(defaultFooterTextColors)
                }
                if (footerViewAll?.bgColor.isNotEmpty()) {
                    // The filled rectangle drawable is the base that setDrawableBackground tints
                    // with bgColor, falling back to the primary colour.
                    val drawable = ErrorLogger.getDrawable(
                        R.drawable.shape_rectangle_filled_primary_r8,
                        context
                    )
                    val fallBackColor = ViewUtils.getColor(context, R.color.colorPrimary)
                    ViewUtils.setDrawableBackground(drawable, it, footerViewAll?.bgColor, fallBackColor)
                } else {
                    it.background = defaultFooterBackground
                }
            }
        } else {
            lineView?.setGone()
            footerTextView?.setGone()
        }
    }

    override fun bindCardData(option: DynamicCardModel) {
        val dynamicData = option.data?.data as? DynamicCardCommonDataModel
        bindHeading(dynamicData?.heading, dynamicData?.headingColor)
        handleSeeAll(dynamicData?.viewAll, dynamicData?.heading)
        bindFooter(dynamicData?.viewAllBottom)
        // Each bind sets the root background from bgColor, with white as the fallback colour.
        rootLayout?.let {
            val fallBackColor = ViewUtils.getColor(context, R.color.white)
            ViewUtils.setBackgroundColor(it, dynamicData?.bgColor, fallBackColor)
        }

        val adapter = CourseCardAdapter(
            context,
            dynamicData?.cards,
            adapterCallback,
        )
        adapter.setSource(dynamicData?.heading)
        recyclerView?.adapter = adapter
    }

    private fun onViewAllClicked(footerViewAll: CTAModel, viewHolder: CardViewAllViewHolder) {
        // A call-to-action without a deeplink makes the footer click do nothing.
        val cachedDeeplink = footerViewAll.deeplink ?: return

        DeeplinkNavigator.openDeeplink(viewHolder.context, cachedDeeplink, null)
    }
}
