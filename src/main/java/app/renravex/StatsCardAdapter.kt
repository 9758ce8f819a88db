/*
 * Binds stats card items into a RecyclerView. Each card has a heading, a subheading, a footer with
 * two coloured headings and an icon, and an emblem icon. Each optional footer text or icon is
 * hidden when its value is null or empty. A click sends a card analytics event, guarded so
 * failures are only logged. When cacheKey matches a coupon cache name, the click then copies the
 * card's heading and subheading into the deeplink before opening it. sourceScreen is set by the
 * owner after construction and read at click time.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardItemModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.applyTextColor
import co.valmera.app.utils.loadImage
import co.valmera.app.utils.logException
import java.util.HashMap

class StatsCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<StatsCardItemModel>?,
    private val cardIndex: Int,
    private val cacheKey: String?,
    private val sectionType: Int
) : RecyclerView.Adapter<StatsCardAdapter.StatsCardViewHolder>() {

    /**
     * Starts null and is passed to the analytics event on each click, so it should be set before
     * cards can be clicked.
     */
    var sourceScreen: String? = null

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsCardViewHolder {
        val v = inflater.inflate(R.layout.stats_item, parent, false)
        return StatsCardViewHolder(v)
    }

    override fun onBindViewHolder(holder: StatsCardViewHolder, position: Int) {
        val statsItem = items?.get(position)
        holder.headingView.text = statsItem?.heading
        holder.subHeadingView.text = statsItem?.subHeading
        val footerModel = statsItem?.footer
        holder.heading1View.text = footerModel?.heading1
        // Visibility is set on both branches because holders are recycled. When shown, the text
        // colour comes from the footer, with a fixed fallback colour string passed alongside it.
        if (footerModel?.heading2.isNullOrEmpty()) {
            holder.heading2View.visibility = View.GONE
        } else {
            holder.heading2View.visibility = View.VISIBLE
            holder.heading2View.text = footerModel?.heading2
            holder.heading2View.applyTextColor(footerModel?.headingColor2, "#99000000")
        }
        // heading1 uses the same hide-or-show rule as heading2, with its own colour field and
        // fallback string.
        if (footerModel?.heading1.isNullOrEmpty()) {
            holder.heading1View.visibility = View.GONE
        } else {
            holder.heading1View.visibility = View.VISIBLE
            holder.heading1View.text = footerModel?.heading1
            holder.heading1View.applyTextColor(footerModel?.headingColor1, "#00E700")
        }
        // A null statsItem or emblem makes the whole chain null, which counts as empty, so the
        // emblem is hidden.
        if (statsItem?.emblem?.icon.isNullOrEmpty()) {
            holder.emblemIcon.visibility = View.GONE
        } else {
            holder.emblemIcon.visibility = View.VISIBLE
            holder.emblemIcon.loadImage(statsItem?.emblem?.icon, null)
        }
        // The footer icon is loaded only when iconUrl is non-empty. Otherwise it is hidden, so a
        // recycled holder does not keep the previous card's icon.
        if (footerModel?.iconUrl.isNullOrEmpty()) {
            holder.footerIcon.visibility = View.GONE
        } else {
            holder.footerIcon.visibility = View.VISIBLE
            holder.footerIcon.loadImage(footerModel?.iconUrl, null)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class StatsCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subHeadingView: TextView
        val heading1View: TextView
        val heading2View: TextView
        val headingView: TextView
        val emblemIcon: ImageView
        val footerIcon: ImageView

        init {
            // The model-to-view mapping follows these ids: heading goes to tv_no_stats, subHeading
            // to tv_stats, heading1 to tv_percent, heading2 to tv_tag.
            headingView = itemView.findViewById(R.id.tv_no_stats)
            subHeadingView = itemView.findViewById(R.id.tv_stats)
            heading1View = itemView.findViewById(R.id.tv_percent)
            heading2View = itemView.findViewById(R.id.tv_tag)
            emblemIcon = itemView.findViewById(R.id.icon)
            footerIcon = itemView.findViewById(R.id.imview1)
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so a recycled holder always
                // resolves to the item it currently shows.
                val item = items?.get(adapterPosition)
                try {
                    val analyticsHashMap = HashMap<String, Any>()
                    item?.heading?.let { analyticsHashMap["heading"] = it }
                    item?.subHeading?.let { analyticsHashMap["sub_heading"] = it }
                    // The event is sent before the coupon parameters below are written, so on a
                    // first click its deeplink does not yet carry them.
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        mContext,
                        adapterPosition,
                        sectionType,
                        "stats_card",
                        null,
                        item?.deeplink,
                        null,
                        sourceScreen,
                        cacheKey,
                        analyticsHashMap
                    )
                } catch (e: Exception) {
                    e.logException()
                }
                //sending data
                if (cacheKey.equals("coupon_student_list_cache", ignoreCase = true)) {
                    val deeplinkModel = items?.get(adapterPosition)
                    when {
                        deeplinkModel?.deeplink != null -> {
                            // The deeplink model is changed in place, so paramFour and paramFive
                            // stay on the item for later clicks. They must be set before the
                            // openDeeplink call below reads the same object.
                            deeplinkModel.deeplink?.paramFour = "${(items?.get(adapterPosition))?.heading}"
                            deeplinkModel.deeplink?.paramFive = "${(items?.get(adapterPosition))?.subHeading}"
                        }
                    }
                }

                // The item is looked up again by adapterPosition, so the deeplink opened is the
                // same object changed above. Nothing opens when the item or its deeplink is null.
                items?.get(adapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(mContext, it, null)
                }
            }
        }
    }

}
