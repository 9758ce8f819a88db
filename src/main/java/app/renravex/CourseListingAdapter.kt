/*
 * Shows a list of course cards in a RecyclerView, with an optional "view all" footer row at the
 * end. getItemCount adds one extra row when cardModel has a view-all deeplink. getItemViewType
 * gives that last row type 1, and onCreateViewHolder picks the footer or course layout from the
 * type. onBindViewHolder fills each course row's texts, images, colors and visibility from its
 * CourseListingItemModel, and it links status and view-all taps to deeplinks. A tap on a course
 * row opens that item's deeplink, reports a card event with the item's fields, and then calls
 * adapterCallback.trackEvent with filterSource.
 */
package app.renravex

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.valmera.app.data.model.wellenia.CourseListingItemModel
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat as ContextDrawables

/**
 * items may be null; getItemCount then returns 0 even if there is a view-all deeplink. cardIndex
 * and the two source strings go with every row-tap event.
 */
class CourseListingAdapter(
    private val mContext: Context,
    private val items: ArrayList<CourseListingItemModel>?,
    private val sourceTag: String?,
    private val paramSource: String?,
    private val adapterCallback: DeeplinkNavigator,
    private val cardIndex: Int
) : RecyclerView.Adapter<CourseListingAdapter.BaseViewHolder>() {

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Set after construction. Its viewAll deeplink decides whether the footer row exists. It is
     * read by getItemCount and getItemViewType, and again by onViewAllClick when the tap happens.
     */
    var cardModel: CourseListingCardModel? = null
    /**
     * Passed to trackEvent on every course-row tap; it stays null unless a caller assigns it.
     */
    var filterSource: String? = null

    override fun getItemViewType(position: Int): Int {
        // Example: with three items and a view-all deeplink, the count is 4. Position 3 equals
        // items.size, so it gets type 1 (the footer). Positions 0 to 2 get the default type from
        // super.
        return if (cardModel?.viewAll?.deeplink != null && items != null && position == items.size) 1
        else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The footer is checked first because it has no item: with three items, items.get(3) would
        // be out of range.
        if (holder is FooterViewHolder) {
            holder.viewAllButton.visibility = View.VISIBLE
            holder.viewAllButton.setOnClickListener { onViewAllClick(it) }
            return
        }

        if (holder !is CourseViewHolder) {
            return
        }
        // With a null item list, nothing is bound.
        val itemModel = items?.get(position) ?: return

        // This drawable is tinted and applied to the triangle only in the tag branch below.
        val bgRoundTriangle = ContextCompat.getDrawable(mContext, R.drawable.bg_left_label_triangle)

        // Bind texts
        holder.emblemText.text = itemModel.emblem?.text
        holder.subheadingText.text = itemModel.subHeading
        holder.likeText.text = itemModel.likeEmblem?.text
        holder.priceText.text = itemModel.priceText
        holder.strikePriceText.text = itemModel.strikeThroughPriceText
        // This assignment replaces all of the view's paint flags with the strike-through flag
        // alone; it does not add to them.
        holder.strikePriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.offPercentText.text = itemModel.percentageText
        holder.leftLabelText.text = itemModel.tag?.heading
        holder.headingText.text = itemModel.heading

        // A faded flag of "1" dims the row; any other or no flag shows it fully, so a recycled
        // row does not keep an earlier item's fading.
        when (itemModel.faded) {
            "1" -> holder.itemView.alpha = 0.7f
            else -> holder.itemView.alpha = 1.0f
        }

        val placeholder =
            ContextDrawables.getDrawable(holder.itemView.context, R.drawable.course_placeholder)
        ViewUtils.loadImage(holder.thumbnailImage, itemModel.imageUrl, placeholder, 8f)

        ViewUtils.loadImage(holder.likeIcon, itemModel.likeEmblem?.icon)
        ViewUtils.loadImage(holder.emblemIcon, itemModel.emblem?.icon)
        ViewUtils.loadImage(holder.subheadingIcon, itemModel.subHeadingIcon)

        // The color is parsed only when the emblem has text; a null or unparseable color string
        // gives the fallback.
        if (!itemModel.emblem?.text.isNullOrEmpty()) {
            holder.emblemLayout.visibility = View.VISIBLE
            // The !! holds here: non-empty emblem text means emblem itself is not null.
            ViewUtils.setTextColorFromHex(holder.emblemText, itemModel.emblem!!.color, "#333333")
        } else
            holder.emblemLayout.visibility = View.GONE

        if (!itemModel.tag?.heading.isNullOrEmpty()) {
            holder.leftLabelLayout.visibility = View.VISIBLE
            // Each tag color falls back to its own default when it is missing. The triangle is
            // tinted through the drawable fetched at the top of this method.
            ViewUtils.setDrawableColor(bgRoundTriangle, holder.leftLabelTriangle, itemModel.tag?.bgTriangleColor, "#000000")
            ViewUtils.setBackgroundColorFromHex(holder.leftLabelText, itemModel.tag?.bgColor, "#FF5454")
            ViewUtils.setTextColorFromHex(holder.leftLabelText, itemModel.tag?.color, "#FF5454")
        } else
            holder.leftLabelLayout.visibility = View.GONE

        // The like row is shown only when likeEmblem exists and has an icon or text; otherwise it
        // is hidden.
        if (itemModel.likeEmblem != null){
            if (itemModel.likeEmblem?.icon.isNullOrEmpty() && itemModel.likeEmblem?.text.isNullOrEmpty())
                holder.likeStatusLayout.visibility = View.GONE
            else
                holder.likeStatusLayout.visibility = View.VISIBLE
        }
        else
            holder.likeStatusLayout.visibility = View.GONE

        val bgEmblem = ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_filled_white_radius_2)
        // The emblem background is tinted on every bind, even when emblemLayout was hidden above.
        ViewUtils.setDrawableColor(bgEmblem, holder.emblemLayout, itemModel.emblem?.bgColor, "#ffffff")

        // Only priceText decides whether the price block is shown; the strike price and percentage
        // texts are set either way.
        if (!itemModel.priceText.isNullOrEmpty()) {
            holder.priceLayout.visibility = View.VISIBLE
        } else
            holder.priceLayout.visibility = View.GONE

        // When there is no status, this method returns early and skips the listener step. Any
        // listener left from an earlier bind stays attached, but the layout is GONE, so it cannot
        // be tapped.
        if (itemModel.status != null && !itemModel.status?.text.isNullOrEmpty()){
            holder.statusLayout.visibility = View.VISIBLE
            holder.statusText.text = itemModel.status?.text
        }
        else{
            holder.statusLayout.visibility = View.GONE
            return
        }
        // The status click listener is attached only when the deeplink has a non-empty screen;
        // otherwise the one an earlier bind left on a recycled holder is cleared.
        if (itemModel.status!!.deeplink == null || itemModel.status!!.deeplink!!.screen.isNullOrEmpty()) {
            holder.statusLayout.setOnClickListener(null)
            return
        }

        holder.statusLayout.setOnClickListener { onStatusClick(itemModel, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 matches the footer value returned by getItemViewType.
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.course_listing_footer, parent, false)
            FooterViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_course_listing, parent, false)
            CourseViewHolder(view)
        }
    }

    // UI Click

    private fun onViewAllClick(view: View) {
        // cardModel is read at tap time, so if it has been cleared since binding, the tap does
        // nothing.
        val deeplink = this.cardModel?.viewAll?.deeplink ?: return
        DeeplinkUtils.openDeeplink(mContext, deeplink, null)
    }

    private fun onStatusClick(courseListingItemModel: CourseListingItemModel, view: View) {
        // The !! holds: this listener is attached only after status was checked to be non-null.
        val deeplink = courseListingItemModel.status!!.deeplink ?: return
        DeeplinkUtils.openDeeplink(mContext, deeplink, null)
    }

    // View Holder

    inner class CourseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var thumbnailImage: ImageView = itemView.findViewById(R.id.img_Thumbnail)
        var likeIcon: ImageView = itemView.findViewById(R.id.img_Like)
        var emblemIcon: ImageView = itemView.findViewById(R.id.img_emblem_icon)
        var subheadingIcon: ImageView = itemView.findViewById(R.id.img_subheading_icon)
        var statusIcon: ImageView = itemView.findViewById(R.id.img_status_icon)
        var emblemText: TextView = itemView.findViewById(R.id.tv_emblem_text)
        var headingText: TextView = itemView.findViewById(R.id.heading)
        var subheadingText: TextView = itemView.findViewById(R.id.tv_subheading)
        var likeText: TextView = itemView.findViewById(R.id.tv_like)
        var priceText: TextView = itemView.findViewById(R.id.tv_price_text)
        var strikePriceText: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        var offPercentText: TextView = itemView.findViewById(R.id.tv_off_percent_text)
        var leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label_text)
        var statusText: TextView = itemView.findViewById(R.id.tv_status_text)
        var leftLabelTriangle: TextView = itemView.findViewById(R.id.iv_left_label_triangle)

        var courseTitleLayout: LinearLayout = itemView.findViewById(R.id.course_title)
        var subheadingLayout: LinearLayout = itemView.findViewById(R.id.ll_subheading)
        var emblemLayout: LinearLayout = itemView.findViewById(R.id.ll_emblem)
        val statusLayout: LinearLayout = itemView.findViewById(R.id.ll_status)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.price_layout)
        var leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        var likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)

        init {
            // Each holder gets one listener, set when it is created. onItemClick works out the
            // item from the position at tap time, so rebinding never needs to attach it again.
            itemView.setOnClickListener { view -> onItemClick(this@CourseListingAdapter, this, view) }
        }
    }

    inner class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var viewAllButton: AppCompatButton = itemView.findViewById(R.id.viewAll)
    }

    // Click Event

    private fun onItemClick(adapter: CourseListingAdapter, holder: CourseViewHolder, view: View) {
        // adapterPosition is read at click time so the item matches the row's current position. It
        // is NO_POSITION (-1) while the row is being laid out, and such a tap opens nothing.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val actionModel = adapter.items?.get(holder.adapterPosition)
        // The item's deeplink model is changed in place: clickSource and paramSource are written
        // onto it before it opens, so later reads of this item see those values.
        adapter.items?.get(holder.adapterPosition)?.deeplink?.let {
            it.clickSource = ViewUtils.buildClickSource(adapter.paramSource, adapter.sourceTag)
            it.paramSource = adapter.paramSource
            DeeplinkUtils.openDeeplink(adapter.mContext, it, null)
        }

        // Building and sending the event is wrapped so that a failure is only logged, and
        // trackEvent below still runs. The map gets a key only for fields that are not null.
        try {
            val altMap: HashMap<String, Any> = HashMap()
            actionModel?.heading?.let { altMap["heading"] = it }
            actionModel?.subHeading?.let { altMap["sub_heading"] = it }
            actionModel?.priceText?.let { altMap["price_text"] = it }
            actionModel?.imageUrl?.let { altMap["image_url"] = it }
            actionModel?.strikeThroughPriceText?.let { altMap["strike_through_price_text"] = it }
            actionModel?.percentageText?.let { altMap["percentage_text"] = it }

            // The row position, the adapter's cardIndex and a fixed card name identify the tap,
            // with the item's deeplink and the extra fields.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                adapter.mContext, holder.adapterPosition, adapter.cardIndex,
                "course_listing_filter_sort_1_card",
                null, actionModel?.deeplink, adapter.paramSource, null, adapter.sourceTag, altMap
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // Runs on every tap with a valid position, whether or not the item had a deeplink to open.
        adapter.adapterCallback.trackEvent(adapter.filterSource, "COURSE_LISTING_FILTER_SORT_1")
    }


    override fun getItemCount(): Int {
        return if (this.cardModel?.viewAll?.deeplink != null)
            // The extra footer row is counted only when items is not null, so a null list never
            // shows a footer by itself.
            items?.size?.plus(1) ?: 0
        else
            items?.size ?: 0
    }

    companion object {

    }
}
