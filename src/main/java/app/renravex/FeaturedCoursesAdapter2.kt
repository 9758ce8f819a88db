/*
 * Shows a nullable list of featured course cards, binding each card's footer text, prices,
 * thumbnail, optional star icon and optional tag label into a recycled row view. A tap on a row
 * looks up the card currently bound at that position and sends an analytics event with the card's
 * heading. It then stamps click-source data onto the card's deeplink and opens it, and finally
 * reports a track event through adapterCallback. The constructor's sourceScreen, paramSource and
 * cardPosition are shared by every row and every click, while sourceTag is read only when a tap
 * happens.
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
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DeeplinkNavigator
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCardContentModel
import co.valmera.app.data.model.wellenia.CarouselTagModel
import co.valmera.app.utils.DeeplinkNavigator as DeeplinkUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import java.util.HashMap

class FeaturedCoursesAdapter2(
    mContext: Context,
    private val items: ArrayList<CarouselFeaturedCardContentModel>?,
    private val itemLimit: Int,
    private val sourceScreen: String?,
    private val paramSource: String?,
    private val adapterCallback: DeeplinkNavigator,
    private val cardPosition: Int,
) : RecyclerView.Adapter<FeaturedCoursesAdapter2.FeaturedCourseViewHolder>() {

    private val context: Context = mContext
    /**
     * The inflater is built once from the constructor context and reused for every row created.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Set from outside after construction; the value present at tap time is what is reported, and
     * it stays null if never assigned.
     */
    var sourceTag: String? = null

    inner class FeaturedCourseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val headingView: TextView = itemView.findViewById(R.id.textView4)
        val priceView: TextView = itemView.findViewById(R.id.textView5)
        val strikeThroughView: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        val percentageView: TextView = itemView.findViewById(R.id.textView7)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: TextView = itemView.findViewById(R.id.iv_left_label_triangle)
        val thumbnailView: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        var starIcon: ImageView = itemView.findViewById(R.id.img_star_icon)

        init {
            // The listener is attached once per holder. The item is resolved from adapterPosition
            // at tap time, so a recycled holder reports whatever card it currently shows.
            itemView.setOnClickListener { onCardClick(this, it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FeaturedCourseViewHolder {
        val view =
            inflater.inflate(R.layout.item_featured_courses, parent, false)

        return FeaturedCourseViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so binding and clicks never run against it.
        return items?.size ?: 0
    }

    private fun onCardClick(viewHolder: FeaturedCourseViewHolder, view: View) {
        // Only the analytics step is guarded; if it throws, the error is logged and the deeplink
        // and track event below still run.
        try {
            val cardsDataModel = items?.get(viewHolder.adapterPosition)
            val properties = HashMap<String, Any>()
            // The heading is added only when present, so the properties map can be sent empty.
            if (cardsDataModel?.footer?.heading != null) {
                properties["heading"] = cardsDataModel.footer?.heading!!
            }
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                view.context,
                viewHolder.adapterPosition,
                cardPosition,
                "course_image_carousel_description_tag_card",
                null,
                cardsDataModel?.deeplink,
                paramSource,
                null,
                sourceScreen,
                properties
            )
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        // The deeplink object from the list is changed in place. Every tap rewrites its
        // clickSource and paramSource before opening it.
        val deeplinkModel: DeeplinkModel? = items?.get(viewHolder.adapterPosition)?.deeplink
        deeplinkModel?.let {
            it.clickSource =
                ViewUtils.buildClickSource(
                    paramSource,
                    sourceScreen
                )
            it.paramSource = paramSource
            DeeplinkUtils.openDeeplink(
                context,
                it,
                null
            )
        }
        // Runs on every tap, whether or not the card had a deeplink to open.
        adapterCallback.trackEvent(
            sourceTag,
            "COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG"
        )
    }

    override fun onBindViewHolder(
        holder: FeaturedCourseViewHolder,
        position: Int,
    ) {
        val model = items?.get(position)
        val footerDetails = model?.footer

        holder.headingView.text = footerDetails?.heading

        holder.priceView.text = footerDetails?.priceText

        ViewUtils.setTextColorFromHex(
            holder.priceView,
            footerDetails?.priceTextColor,
            "#000000"
        )

        val strikeThroughPriceText: String? = footerDetails?.strikeThroughPriceText
        // This first pass shows the view for any non-null text. The check further down then hides
        // it again for an empty string. For example, "" is set VISIBLE here and GONE there.
        holder.strikeThroughView.visibility =
            if (strikeThroughPriceText != null) View.VISIBLE else View.GONE
        holder.strikeThroughView.text = strikeThroughPriceText

        val percentageText = footerDetails?.percentageText
        // Unlike the struck price, an empty percentage string stays visible.
        holder.percentageView.visibility =
            if (percentageText != null) View.VISIBLE else View.GONE
        holder.percentageView.text = percentageText

        if (!strikeThroughPriceText.isNullOrEmpty()) {
            holder.strikeThroughView.visibility = View.VISIBLE
            // The paint flags are replaced by the strike-through flag alone, not combined with
            // existing flags.
            holder.strikeThroughView.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.strikeThroughView.visibility = View.GONE
        }


        ViewUtils.loadImage(
            holder.thumbnailView,
            model?.url,
            R.drawable.course_placeholder
        )

        // Visibility is set on both branches so a recycled row never keeps the previous card's
        // star.
        if (!model?.starUrl.isNullOrEmpty()) {
            holder.starIcon.visibility = View.VISIBLE
            ViewUtils.loadStarIcon(holder.starIcon, model?.starUrl)
        } else {
            holder.starIcon.visibility = View.GONE
        }

        val tagDetails: CarouselTagModel? = model?.tag
        // The label row appears only when the tag has a heading. The triangle, text and background
        // colours each get their own fallback hex when the tag gives none.
        if (tagDetails?.heading != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_left_label_triangle)
            ViewUtils.setTriangleColor(
                drawable,
                holder.leftLabelTriangle,
                model?.tag?.bgTriangleColor,
                "#FF5454"
            )
            holder.leftLabelLayout.visibility = View.VISIBLE
            holder.leftLabelText.text = tagDetails.heading
            ViewUtils.setTextColorFromHex(
                holder.leftLabelText,
                tagDetails.color,
                "#ffffff"
            )
            ViewUtils.setTextBackgroundColor(
                holder.leftLabelText,
                tagDetails.bgColor,
                "#FF5454"
            )
        } else {
            holder.leftLabelLayout.visibility = View.GONE
        }
    }
}
