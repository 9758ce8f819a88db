/*
 * Shows payment cards in a RecyclerView, with zero rows when the item list is null.
 * onCreateViewHolder inflates a row, and the view holder looks up its text views once and installs
 * its click listener once. onBindViewHolder then fills the heading, the footer texts and up to two
 * emblems for the item at that position. Because the listener is attached at creation rather than
 * at bind, a tap looks up the current item through adapterPosition. It then tries to send an
 * analytics event and afterwards opens the item's deeplink.
 */
package app.renravex

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class PaymentCardsAdapter(
    private val context: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val eventSource: String?,
    private val sectionId: Int,
) : RecyclerView.Adapter<PaymentCardsAdapter.PaymentCardViewHolder>() {

    private var sourceTag: String? = null
    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val item = items?.get(position)
        // A separate drawable is fetched for each emblem on every bind and handed to
        // setDrawableColor with that emblem's background color.
        val emblem1Bg = ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_white_outline_gray_r17)
        val emblem2Bg = ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_white_outline_gray_r17)
        // When the item at this position is null, nothing here runs, so the holder's views are
        // left as they were.
        item?.apply {
            holder.heading.text = heading
            holder.subHeading.text = subHeading
            holder.footerHeading1.text = footer?.heading1
            holder.footerSubHeading1.text = footer?.subHeading1
            holder.footerHeading2.text = footer?.heading2
            holder.footerSubHeading2.text = footer?.subHeading2
            // A missing emblem or missing text becomes an empty string, e.g. a null emblem1 gives
            // "" and the view is set to GONE.
            val emblem1 = footer?.emblem1?.text ?: ""
            // Visibility is set on every bind, in both directions, because a recycled holder may
            // still show an emblem from a previously bound item.
            holder.emblem1.visibility = emblem1.isNotEmpty().toVisibleOrGone()

            if (emblem1.isNotEmpty()) {
                holder.emblem1.text = emblem1
                // "#F5A623" is passed as the default hex string for both the text color and the
                // background color.
                ViewUtils.setTextColorFromHex(holder.emblem1, footer?.emblem1?.color, "#F5A623")
                ViewUtils.setDrawableColor(emblem1Bg, holder.emblem1, footer?.emblem1?.bgColor, "#F5A623")
            }
            // The second emblem follows the same empty-string rule as the first, each one decided
            // independently.
            val emblem2 = footer?.emblem2?.text ?: ""
            holder.emblem2.visibility = emblem2.isNotEmpty().toVisibleOrGone()

            if (emblem2.isNotEmpty()) {
                holder.emblem2.text = emblem2
                ViewUtils.setTextColorFromHex(holder.emblem2, footer?.emblem2?.color, "#F5A623")
                ViewUtils.setDrawableColor(emblem2Bg, holder.emblem2, footer?.emblem2?.bgColor, "#F5A623")
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_payment_card, parent, false)
        return PaymentCardViewHolder(view)
    }
    fun setSourceTag(source: String?) {
        this.sourceTag = source
    }
    /**
     * As an inner class, the holder reads the adapter's items, context, sectionId and eventSource
     * directly.
     */
    inner class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val heading: TextView = itemView.findViewById(R.id.heading)
        val subHeading: TextView = itemView.findViewById(R.id.subHeading)
        val footerHeading1: TextView = itemView.findViewById(R.id.heading1)
        val footerSubHeading1: TextView = itemView.findViewById(R.id.subHeading1)
        val footerHeading2: TextView = itemView.findViewById(R.id.heading2)
        val footerSubHeading2: TextView = itemView.findViewById(R.id.subHeading2)
        val emblem1: TextView = itemView.findViewById(R.id.emblem1)
        val emblem2: TextView = itemView.findViewById(R.id.emblem2)

        /**
         * The listener is created once per holder, so the position is read when the row is tapped,
         * not captured at bind time.
         */
        init {
            itemView.setOnClickListener {
                try {
                    val item = items?.get(adapterPosition)
                    // Only a non-null heading and subheading are put in the payload, so it holds
                    // zero, one or two entries.
                    val payloadMap = HashMap<String, Any>().apply {
                        item?.heading?.let {
                            put("heading", it)
                        }
                        item?.subHeading?.let {
                            put("sub_heading", it)
                        }
                    }
                    WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                        context,
                        adapterPosition,
                        sectionId,
                        "payment_carousel_card",
                        null,
                        item?.deeplink,
                        null,
                        null,
                        eventSource,
                        payloadMap,
                    )
                } catch (e: Exception) {
                    // Exceptions from the lookup or from sending the event are logged, and
                    // execution continues to the deeplink step.
                    ErrorLogger.logException(e)
                }
                // The item is fetched again here because the one from the try block is out of
                // scope, and nothing opens when the deeplink is null.
                items?.get(adapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(context, it)
                }
            }
        }
    }
}
