/*
 * Base view holder for feed cards of many layouts: it looks up every optional child view once,
 * when the holder is built, and subclasses fill those views in through bindCardData. Shared
 * binders show or hide the title, heading, description, dot indicators and two kinds of
 * call-to-action row, and each hides its view when its input is null or empty. The see-all and
 * view-all rows open the action's deeplink on click. See-all also sends a card analytics event
 * tagged with the holder's adapter position. Layout-manager factories give subclasses ready-made
 * managers for their nested lists.
 */
package app.wellenia

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.DynamicCardModel
import co.valmera.app.ui.custom.HeightWrappingViewPager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.getColorCompat
import co.valmera.app.utils.loadIcon
import co.valmera.app.utils.setTextWithColor
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import java.util.HashMap

abstract class DynamicCardViewHolder(itemView: View, private val viewType:Int, val context: Context) : RecyclerView.ViewHolder(itemView) {
    var ratingBar: AppCompatRatingBar? = null
    /**
     * Holds a yes/no flag value, starting at INVALID.
     */
    var state = AppConstants.YesNoFlag.INVALID.value

    abstract fun bindCardData(dynamicCardModel: DynamicCardModel)

    /**
     * The card's place in the feed, sent with the analytics of its items.
     */
    val sectionIndex: Int
        get() = absoluteAdapterPosition

    /**
     * Each lookup returns null when the inflated card layout has no view with that id, so one
     * holder serves many layouts and every binder below uses safe calls, silently skipping views a
     * layout lacks.
     */
    val emblemOneText: AppCompatTextView? = itemView.findViewById(R.id.emblemOneText)
    val emblemTwoText: AppCompatTextView? = itemView.findViewById(R.id.emblemTwoText)
    val subheading: AppCompatTextView? = itemView.findViewById(R.id.tv_subheading)
    val emblemLayout: LinearLayout? = itemView.findViewById(R.id.ll_emblem)
    var emblem: AppCompatTextView? = itemView.findViewById(R.id.tv_emblem)
    val image: ImageView? = itemView.findViewById(R.id.image)
    val bgImage: ImageView? = itemView.findViewById(R.id.bgimage)
    val emblemOneIcon: ImageView? = itemView.findViewById(R.id.emblemOneIcon)
    val emblemTwoIcon: ImageView? = itemView.findViewById(R.id.emblemTwoIcon)
    val heading: AppCompatTextView? = itemView.findViewById(R.id.tv_heading)
    val headingOne: AppCompatTextView? = itemView.findViewById(R.id.tv_heading_one)
    private val seeAllLayout: LinearLayout? = itemView.findViewById(R.id.ll_see_all)
    private val seeAllText: TextView? = itemView.findViewById(R.id.tv_see_all)
    private val seeAllIcon: ImageView? = itemView.findViewById(R.id.iv_see_all)
    val headingIcon: ImageView? = itemView.findViewById(R.id.ivHeadingIcon)
    val viewPager: ViewPager? = itemView.findViewById(R.id.viewPager)
    val mediaImage: ImageView? = itemView.findViewById(R.id.img_media)
    val videoIcon: ImageView? = itemView.findViewById(R.id.videoIcon)
    val feedbackInput: EditText? = itemView.findViewById(R.id.edit_feedback_input)
    val submitFeedback: TextView? = itemView.findViewById(R.id.tv_submit_feedback)
    val cta: TextView? = itemView.findViewById(R.id.cta)
    val ctaIcon: AppCompatImageView? = itemView.findViewById(R.id.iv_cta)
    val ctaLayout: LinearLayoutCompat? = itemView.findViewById(R.id.ll_cta)
    val backgroundImage: ImageView? = itemView.findViewById(R.id.img_background)
    val content: View? = itemView.findViewById(R.id.content)
    val shimmerContainer: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_view_container)
    val recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerView)
    val adjustableViewPager: HeightWrappingViewPager? = itemView.findViewById(R.id.adjustable_view_pager)
    val dotsLayout: TabLayout? = itemView.findViewById(R.id.dotsLayout)
    val dotsLayoutBold: TabLayout? = itemView.findViewById(R.id.dots_layout_bold)
    val dotsLayoutNew: TabLayout? = itemView.findViewById(R.id.dots_layout_new)
    private val title: TextView? = itemView.findViewById(R.id.title)
    val viewAll: TextView? = itemView.findViewById(R.id.viewAll)
    val description: TextView? = itemView.findViewById(R.id.description)
    val emblemIcon: ImageView? = itemView.findViewById(R.id.img_emblem_icon)
    val leftArrow: ImageView? = itemView.findViewById(R.id.tv_left_arrow)
    val rightArrow: ImageView? = itemView.findViewById(R.id.tv_right_arrow)
    val facultyNotAddedText: TextView? = itemView.findViewById(R.id.faculty_not_added_tv)
    val clBackground: ImageView? = itemView.findViewById(R.id.cl_background)
    val rootLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_root)
    val rootLinearLayout: LinearLayout? = itemView.findViewById(R.id.ll_root)
    val rightArrowIcon: ImageView? = itemView.findViewById(R.id.iv_right_arrow)
    val emptyCard: CardView? = itemView.findViewById(R.id.cv_empty_card)
    val subShimmer: ShimmerFrameLayout? = itemView.findViewById(R.id.sub_shimmer_view)

    /**
     * Each call builds a new manager, because a LayoutManager can be attached to only one
     * RecyclerView at a time.
     */
    fun createHorizontalLayoutManager(mContext: Context): LinearLayoutManager =
        LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.HORIZONTAL }

    fun createVerticalLayoutManager(mContext: Context): LinearLayoutManager =
        LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.VERTICAL }

    /**
     * gridCount must be at least 1, since GridLayoutManager rejects smaller span counts.
     */
    fun createGridLayoutManager(mContext: Context, gridCount: Int): GridLayoutManager =
        GridLayoutManager(mContext, gridCount)

    fun createStaggeredVerticalLayoutManager(
        mContext: Context,
        gridCount: Int
    ): StaggeredGridLayoutManager = StaggeredGridLayoutManager(
        gridCount,
        StaggeredGridLayoutManager.VERTICAL
    )

    /**
     * Always two rows scrolling sideways, whatever the card data.
     */
    fun createStaggeredHorizontalLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    /**
     * A null or empty name hides the title with GONE, so it takes no space in the layout.
     */
    fun bindTitle(name: String?) {
        if (name.isNullOrEmpty().not()) {
            title?.text = name
            title?.visibility = View.VISIBLE
        } else
            title?.visibility = View.GONE
    }

    /**
     * Binds the see-all row from the action model. When eventName is given, it travels with the
     * click event under the "heading" key.
     */
    fun handleSeeAll(cta: CTAModel?, eventName: String? = null) {
        cta?.let { ctaModel ->
            seeAllText?.text = ctaModel.text
            // The row itself is shown for any non-null model, even if both its text and its icon
            // end up hidden.
            seeAllLayout?.visibility = View.VISIBLE
            seeAllText?.visibility = ctaModel.text.isNotEmpty().toVisibleOrGone()
            // Colour is applied only when one is provided. Otherwise the text keeps the colour it
            // already had, including one set on an earlier bind of this recycled holder.
            if (ctaModel.color.isNotEmpty())
                seeAllText?.setTextWithColor(
                    color = ctaModel.color,
                    defaultColor = context.getColorCompat(R.color.colorPrimary)
                )
            seeAllIcon?.visibility = ctaModel.icon.isNotEmpty().toVisibleOrGone()
            if (ctaModel.icon.isNotEmpty())
                seeAllIcon?.loadIcon(
                    ctaModel.icon,
                    R.drawable.ic_baseline_arrow_forward_24
                )
            // Setting the listener on each bind replaces the one left by the previous card bound
            // to this holder.
            seeAllLayout?.setOnClickListener {
                // With a null deeplink, a click does nothing: no navigation and no event.
                ctaModel.deeplink?.run {
                    DeeplinkNavigator.openDeeplink(context, this, null)
                    // Navigation has already run above, so a failure while building or sending the
                    // event is only logged and cannot block or undo it.
                    try {
                        val hashMap = HashMap<String, Any>()
                        eventName?.let { hashMap["heading"] = eventName }
                        // The position is read at click time, so it reflects the card's current
                        // place in the feed. It is RecyclerView.NO_POSITION (-1) if the holder has
                        // been detached in the meantime.
                        WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                            itemView.context,
                            absoluteAdapterPosition,
                            -1,
                            "cards_generic_see_all_click",
                            null,
                            this,
                            null,
                            null,
                            null,
                            hashMap
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
            }
        } ?: kotlin.run {
            // A null model hides the whole row.
            seeAllLayout?.visibility = View.GONE
        }
    }

    /**
     * Follows the same show, hide and click rules as handleSeeAll, but for the viewAll text and
     * without an analytics event.
     */
    fun bindViewAll(cta: CTAModel?) {
        cta?.let { ctaModel ->
            viewAll?.text = ctaModel.text
            viewAll?.visibility = View.VISIBLE
            viewAll?.setOnClickListener {
                ctaModel.deeplink?.run {
                    DeeplinkNavigator.openDeeplink(context, this, null)
                }
            }
        } ?: kotlin.run {
            viewAll?.visibility = View.GONE
        }
    }

    /**
     * Dots appear only for two or more pages. For example, size 1 or 0 gives GONE and size 2 gives
     * VISIBLE.
     */
    fun updateDotsVisibility(size: Int) {
        if (size > 1) {
            dotsLayout?.visibility = View.VISIBLE
        } else dotsLayout?.visibility = View.GONE
    }

    /**
     * Same two-or-more rule as updateDotsVisibility, applied to the bold indicator.
     */
    fun updateBoldDotsVisibility(size: Int) {
        dotsLayoutBold?.visibility = (size > 1).toVisibleOrGone()
    }

    fun updateNewDotsVisibility(size: Int) {
        dotsLayoutNew?.visibility = (size > 1).toVisibleOrGone()
    }

    /**
     * The text is set even when the view is hidden. Colour changes only for a non-empty colour
     * string, with the secondary text colour passed as the default; otherwise the view keeps its
     * current colour.
     */
    fun bindDescription(description: String?, color: String?) {
        this.description?.visibility =
            description.isNotEmpty().toVisibleOrGone()
        this.description?.text = description
        this.description?.let { view ->
            if (color.isNotEmpty())
                view.setTextWithColor(
                    color = color,
                    defaultColor = context.getColorCompat(R.color.colorSecondaryText)
                )
        }
    }

    /**
     * Mirrors bindDescription, with the primary text colour passed as the default.
     */
    fun bindHeading(heading: String?, color: String?) {
        this.heading?.visibility =
            heading.isNotEmpty().toVisibleOrGone()
        this.heading?.text = heading
        this.heading?.let { view ->
            if (color.isNotEmpty())
                view.setTextWithColor(
                    color = color,
                    defaultColor = context.getColorCompat(R.color.colorPrimaryText)
                )
        }
    }
}
