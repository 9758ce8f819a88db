/*
 * Builds the pages of a ViewPager, with one status card for each CardResponseModel.
 * instantiateItem inflates a new layout and fills in the heading and subheading. The first footer
 * is shown either as a date range or as plain text. The second footer and the two emblem badges
 * appear only when they have text. Each page's root view is itself the key returned to the pager,
 * so isViewFromObject compares by identity and destroyItem removes that same view. A tap on a page
 * sends an analytics event with the page position and then opens the card's deeplink.
 */
package app.renravex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils

class CarouselCardsAdapter(
    mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val sourceTag: String?,
    private val sourceType: Int,
) : PagerAdapterBase() {

    private val context = mContext

    /**
     * The key given back here is the layout returned by instantiateItem, so the cast to View
     * holds.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) =
        collection.removeView(view as View)

    override fun getCount(): Int = cards?.size ?: 0

    /**
     * No view is reused: every call inflates, binds and attaches a fresh layout.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        // attachToRoot is false because the layout is added to the container by hand, after
        // binding.
        val layout = inflater.inflate(
            R.layout.item_assignment_status,
            collection, false
        ) as ViewGroup

        // The pager only asks for positions below getCount, so get stays in range.
        val card = cards?.get(position)
        // The two badge backgrounds are fetched by separate calls, one for each emblem.
        val containerForSubmittedBundle = ErrorLogger.getDrawable(
            R.drawable.shape_rectangle_filled_white_outline_gray_r17, context
        )
        val containerForLetsBegin = ErrorLogger.getDrawable(
            R.drawable.shape_rectangle_filled_white_outline_gray_r17, context
        )
        val tvHeading = layout.findViewById<TextView>(R.id.tv_heading)
        val tvSubHeading = layout.findViewById<TextView>(R.id.tv_subheading)
        val tvStatus = layout.findViewById<TextView>(R.id.tvEmblem1)
        val ivStatusImage = layout.findViewById<ImageView>(R.id.image)
        val tvStartTime = layout.findViewById<TextView>(R.id.tvEmblem2)
        val tvEndTime = layout.findViewById<TextView>(R.id.tv_dateTime)
        val tvEndTime2 = layout.findViewById<TextView>(R.id.tv_heading2)
        val ivEndTime2 = layout.findViewById<ImageView>(R.id.image2)

        tvHeading.text = card?.heading
        tvSubHeading.text = card?.subHeading

        // If either epoch is present, the footer shows txt followed by the formatted dates.
        // Otherwise it shows footer1's heading as plain text.
        when {
            card?.footer1?.epoch1 != null || card?.footer1?.epoch2 != null -> {
                setFooterText(tvEndTime, card?.footer1?.txt, card?.footer1?.epoch1, card?.footer1?.epoch2)
            }
            else -> {
                tvEndTime.text = card?.footer1?.heading
            }
        }

        ViewUtils.loadImage(ivStatusImage, card?.footer1?.icon, null)

        // A null card or an empty footer2 heading hides the second footer icon.
        if (card?.footer2?.heading.isNullOrEmpty()) {
            ivEndTime2.visibility = View.GONE
        } else {
            ivEndTime2.visibility = View.VISIBLE
            ViewUtils.loadImage(ivEndTime2, card?.footer2?.icon, null)
            tvEndTime2.text = card?.footer2?.heading
        }
        // The first emblem is hidden when its text is null or empty. When it has text, its text
        // colour is set, and its background is set only if bgColor is non-empty.
        if (card?.emblem1?.text.isNullOrEmpty()){
            tvStatus.visibility = View.GONE
        } else {
            tvStatus.visibility = View.VISIBLE
            ViewUtils.setTextColorFromHex(tvStatus, card?.emblem1?.color, "ffffff")
            tvStatus.text = card?.emblem1?.text

            if (!card?.emblem1?.bgColor.isNullOrEmpty()) {
                // A fixed orange hex value is passed as the default colour for the badge
                // background.
                ViewUtils.setBackgroundOrDefault(
                    drawable = containerForSubmittedBundle,
                    view = tvStatus,
                    color = card?.emblem1?.bgColor,
                    defaultColor = "#F5A623"
                )
            }
        }

        // The second emblem follows the same rules as the first, using its own drawable.
        if (card?.emblem2?.text.isNullOrEmpty()){
            tvStartTime.visibility = View.GONE
        } else {
            tvStartTime.visibility = View.VISIBLE
            tvStartTime.text = card?.emblem2?.text
            ViewUtils.setTextColorFromHex(tvStartTime, card?.emblem2?.color, "ffffff")
            if (!card?.emblem2?.bgColor.isNullOrEmpty()) {
                ViewUtils.setBackgroundOrDefault(
                    drawable = containerForLetsBegin,
                    view = tvStartTime,
                    color = card?.emblem2?.bgColor,
                    defaultColor = "#F5A623"
                )
            }
        }


        // The listener captures this call's card and position, so each page reports the values it
        // was built with.
        layout.setOnClickListener {

            // A failure while building or sending the analytics event is logged, and navigation
            // below still runs.
            try {
                val additionalData = HashMap<String, Any>()
                card?.heading?.let { heading ->
                    additionalData["heading"] = heading
                }
                card?.subHeading?.let { subHeading ->
                    additionalData["sub_heading"] = subHeading
                }
                WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                    context,
                    position,
                    sourceType,
                    "carousel_cards_with_text_1_card",
                    null,
                    card?.deeplink,
                    null,
                    card?.title,
                    sourceTag,
                    additionalData
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }

            // Navigation happens only when the card has a deeplink.
            card?.deeplink?.let { deeplink ->
                DeeplinkNavigator.navigate(context, deeplink, null)
            }
        }

        // PagerAdapter requires the page to be added to the container before its key is returned.
        collection.addView(layout)

        return layout
    }

    /**
     * The key and the view are the same object, so a reference check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * Builds txt, then the start date-time, then " - " and the end date-time, leaving out any part
     * whose input is null. Example: txt "Due ", with both epochs set, gives "Due " + from + " - "
     * + to. Each date-time fills the two placeholders of the comma-separated resource with a date
     * and a time.
     */
    private fun setFooterText(ivTextView: TextView, txt: String?, dateFrom: Long?, dateTo: Long?) {

        var formattedDateRange = ""

        txt?.let {
            formattedDateRange += txt
        }

        if (dateFrom != null) {
            val epoch1 = dateFrom
            val text1 = ivTextView.context.getString(R.string.comma_separated_full_date_time)
            val dateTimeString1 = String.format(
                text1,
                DateUtils.format(epoch1, DateUtils.DATE_FORMAT),
                DateUtils.format(epoch1, DateUtils.TIME_FORMAT)
            )

            formattedDateRange += dateTimeString1
        }

        if (dateTo != null) {
            val epoch2 = dateTo
            val text2 = ivTextView.context.getString(R.string.comma_separated_full_date_time)
            val dateTimeString2 = String.format(
                text2,
                DateUtils.format(epoch2, DateUtils.DATE_FORMAT),
                DateUtils.format(epoch2, DateUtils.TIME_FORMAT)
            )

            // The separator is added only when there is an end time, so a start time on its own
            // gets no trailing dash.
            formattedDateRange = formattedDateRange + " - " + dateTimeString2
        }

        ivTextView.text = formattedDateRange
    }

    /**
     * Holds the value last passed to setLabel; null until then.
     */
    private var label: String? = null

    fun setLabel(label: String?) {
        this.label = label
    }

}
