/*
 * Binds event cards from a nullable list into RecyclerView rows, filling the heading, subheading,
 * emblem, footer time text and a status label, and sending taps on the card or its date area to
 * deeplinks. onCreateViewHolder inflates a row, and the holder wires its click listeners once in
 * init. onBindViewHolder hands the card at that position to bindCard. For TIMESERIES cards,
 * getEventStatus sets the shared now field first, then compares it with start and end date-times
 * built by parseDateTime to pick an ongoing, completed, countdown or on-date label.
 * formatTimeUntil builds the countdown text.
 */
package app.renravex

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * A null events list gives zero items. screenName and sourceId are only passed on to the analytics
 * call made in onCardClick.
 */
class CarouselEventsAdapter(
    private val context: Context,
    private val events: ArrayList<CardResponseModel>?,
    private val screenName: String?,
    private val sourceId: Int
) : RecyclerView.Adapter<CarouselEventsAdapter.EventViewHolder>() {

    var filter: String? = null
    /**
     * Each bindCard call overwrites this, so it holds the adapter position of whichever holder was
     * bound last, not of any particular row.
     */
    var holderPosition: Int = 0
    private val timePattern: Pattern = Pattern.compile("^(?:1[0-2]|0?[0-9]):[0-5][0-9]\\s?(?:am|pm)?")

    /**
     * Looks up every child view once per inflated row. Recycled holders reuse these references, so
     * bindCard must set every field again on each bind.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tvHeading)
        val subHeadingView: TextView = itemView.findViewById(R.id.subHeading)
        val timeView: TextView = itemView.findViewById(R.id.tvTime)
        val statusView: TextView = itemView.findViewById(R.id.tvStatus)
        val emblemView: TextView = itemView.findViewById(R.id.tvEmblem)
        val footerIconView: ImageView = itemView.findViewById(R.id.imgFootericon)
        val threeDotsView: ImageView = itemView.findViewById(R.id.imgThreeDots)
        private val dateLayout: LinearLayout = itemView.findViewById(R.id.ll_Date)
        private val threeDotsLayout: LinearLayout = itemView.findViewById(R.id.ll_threedots)

        fun bindCard(option: CardResponseModel) {
            holderPosition = adapterPosition

            // A drawable is fetched on every bind and tinted from the emblem's background colour,
            // with "#ffffff" passed as the default colour.
            val outline = ErrorLogger.getDrawable(
                R.drawable.shape_rectangle_filled_white_outline_gray_r17, context
            )
            ViewUtils.tintBackground(
                outline, emblemView,
                option.emblem?.bgColor, "#ffffff"
            )
            emblemView.background = outline

            headingView.text = option.heading
            subHeadingView.text = option.subHeading

            // footer1 takes priority when either epoch is present, and its text and epochs become
            // a date range. With only epoch1 the text is the label followed by one date-time.
            // Otherwise the plain footer heading is shown.
            if (option.footer1?.epoch1 != null || option.footer1?.epoch2 != null) {
                val footer = option.footer1
                setDateRangeText(
                    timeView,
                    footer?.txt,
                    footer?.epoch1,
                    footer?.epoch2
                )
            } else {
                timeView.text = option.footer?.heading
            }

            ViewUtils.loadImage(footerIconView, option.footer?.icon, R.drawable.ic_clock_time)
            // A null or empty threeDotMenu hides the menu.
            threeDotsLayout.visibility = if ((option.threeDotMenu?.size ?: 0) > 0) View.VISIBLE else View.GONE
            emblemView.text = option.emblem?.text

            ViewUtils.setTextColorFromHex(emblemView, option.emblem?.color, "#ffffff")

            // The label stays empty for any statusType other than TEXT or TIMESERIES, for a TEXT
            // card with a null statusText, and when getEventStatus throws. equals on a null
            // statusType returns false, so such a card falls through to empty.
            var status = emptyText
            if (option.statusType.equals("TEXT")) {
                if (option.statusText != null) {
                    status = option.statusText!!
                }
            } else if (option.statusType.equals("TIMESERIES")) {
                // getEventStatus dereferences parseDateTime results with !!, so an unparsable date
                // or time surfaces here as an exception. It is logged, and the label stays empty.
                try {
                    status = getEventStatus(option)
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
            statusView.text = status
        }

        // Listeners are attached once per holder and read adapterPosition only when tapped, so
        // they act on whatever card the recycled row currently shows.
        init {
            threeDotsView.setOnClickListener { v -> onThreeDotsClick(v) }
            dateLayout.setOnClickListener { v -> openFooterDeeplink(this@EventViewHolder, v) }
            itemView.setOnClickListener { v -> onCardClick(this@EventViewHolder, v) }
        }
    }

    /**
     * Chooses one of three cases by which fields are present: both start and end dates; a start
     * date with start and end times but no end date; or a start date with no end date and no end
     * time. Any other combination returns the empty label.
     */
    fun getEventStatus(event: CardResponseModel): String {
        var status = emptyText;
        val startDate = event.startDate
        val endDate = event.endDate
        val startTime = event.startTime
        val endTime = event.endTime

        val currentDate = Calendar.getInstance().time

        // Both formatters use the same combined pattern that parseDateTime uses, built from the
        // comma_separated_full_date_time resource.
        val systemFormatter: DateFormat = SimpleDateFormat(
            String.format(ValmeraApplication.getInstance().getString(R.string.comma_separated_full_date_time), DateUtils2.DATE_PATTERN, DateUtils2.TIME_PATTERN),
            Locale.getDefault()
        )
        val itemFormatter: DateFormat = SimpleDateFormat(
            String.format(ValmeraApplication.getInstance().getString(R.string.comma_separated_full_date_time), DateUtils2.DATE_PATTERN, DateUtils2.TIME_PATTERN),
            Locale.getDefault()
        )
        val dd = systemFormatter.format(currentDate);

        if (currentDate.after(parseDateTime(startDate, startTime))) {
            println(" 1002 true after  ")
        } else if (currentDate.before(parseDateTime(startDate, startTime))) {
            println(" 1002 true before  ")
        } else {
            println(" 1002 same  ")
        }
        // Formatting the current time and parsing it back keeps only the fields the pattern
        // prints, so now has the same precision as the values from parseDateTime. Every branch
        // below reads now, so this must run before them.
        now = itemFormatter.parse(dd)

        val bb = (SimpleDateFormat(
            DateUtils2.TIME_PATTERN,
            Locale.getDefault()
        ).format(Date()))

        val cc = parseTime(bb)

        StringUtils2.saveDate(
            SimpleDateFormat(
                DateUtils2.DATE_PATTERN,
                Locale.getDefault()
            ).format(Date()), DateUtils2.DATE_PATTERN
        )
        // This is the start date parsed with the date pattern alone. Only the start-date-only
        // branch uses it, as the cut-off for showing the on-date label.
        var endDateSecond: Date? = null
        if (!startDate.isNullOrEmpty()) {
            endDateSecond = StringUtils2.getDateInstanceFromIstString(
                startDate,
                DateUtils2.DATE_PATTERN
            )
        }

        if (startDate != null && startDate.isNotEmpty() && endDate != null && endDate.isNotEmpty()) {
            val objDate = StringUtils2.getDateInstanceFromIstString(
                endDate,
                DateUtils2.DATE_PATTERN
            )
            // Both ends are today. Strictly between start and end shows ongoing, and before start
            // shows a countdown. After end shows completed and overrides the earlier checks. For
            // example, start 10:00, end 12:00 and now 09:30 give a countdown of 0 hours 30
            // minutes. If now equals start exactly, no branch matches and the label stays empty.
            if (isToday(parseDateTime(startDate, startTime)) && isToday(
                    parseDateTime(
                        endDate,
                        endTime
                    )
                )
            ) {
                if (now!!.time > parseDateTime(startDate, startTime)!!.time && now!!.time < parseDateTime(
                        endDate,
                        endTime
                    )!!.time
                ) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_ongoing)
                } else if (now!!.time < parseDateTime(startDate, startTime)!!.time) {
                    status = formatTimeUntil(startTime)
                }
                if (now!!.time > parseDateTime(endDate, endTime)!!.time) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_completed)
                }
            } else if (isToday(parseDateTime(startDate, startTime))) {
                if (now!!.time > parseDateTime(startDate, startTime)!!.time && now!!.time < parseDateTime(
                        endDate,
                        endTime
                    )!!.time
                ) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_ongoing)
                }
                if (now!!.time - parseDateTime(startDate, startTime)!!.time < 0) {
                    status = formatTimeUntil(startTime)
                } else if (now!!.time > parseDateTime(endDate, endTime)!!.time) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_completed)
                }
            } else {
                if (now!!.time < parseDateTime(startDate, startTime)!!.time) {
                    startDate.let {
                        status = DateUtils2.transformDate(
                            startDate,
                            DateUtils2.DATE_PATTERN,
                            DateUtils2.DATE_PATTERN
                        )
                        status = String.format(ValmeraApplication.getInstance().getString(R.string.on_date_formate), status)
                    }
                } else if (now!!.time > parseDateTime(
                        endDate,
                        endTime
                    )!!.time
                ) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_completed)
                } else {
                    status = emptyText
                }
            }
        } else if (endTime != null && endTime.isNotEmpty() && startDate != null && startDate.isNotEmpty() && startTime != null && startTime.isNotEmpty()) {
            if (isToday(parseDateTime(startDate, startTime))) {

                if (now!!.time > parseDateTime(startDate, startTime)!!.time && now!!.time < parseDateTime(
                        startDate,
                        endTime
                    )!!.time
                ) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_ongoing)
                } else if (now!!.time - parseDateTime(
                        startDate,
                        endTime
                    )!!.time < 0
                ) {
                    status = formatTimeUntil(startTime)
                }
                if (now!!.time > parseDateTime(startDate, endTime)!!.time) {
                    status = ValmeraApplication.getInstance().getString(R.string.event_completed)
                }
            } else if (now?.before(parseDateTime(startDate, startTime))!!) {
                startDate.let {
                    status = DateUtils2.transformDate(
                        startDate,
                        DateUtils2.DATE_PATTERN,
                        DateUtils2.DATE_PATTERN
                    )
                    status = String.format(ValmeraApplication.getInstance().getString(R.string.on_date_formate), status)
                }
            } else if (now?.after(parseDateTime(startDate, startTime))!!) {
                status = ValmeraApplication.getInstance().getString(R.string.event_completed)
            }

        } else if (!startDate.isNullOrEmpty() && (endTime == null || endTime.isEmpty()) && (endDate == null || endDate.isEmpty())) {
            if (now!!.time > parseDateTime(startDate, startTime)!!.time) {
                status = ValmeraApplication.getInstance().getString(R.string.event_completed)
            } else if (now?.before(endDateSecond)!!) {
                startDate.let {
                    status = DateUtils2.transformDate(
                        startDate,
                        DateUtils2.DATE_PATTERN,
                        DateUtils2.DATE_PATTERN
                    )
                    status = String.format(ValmeraApplication.getInstance().getString(R.string.on_date_formate), status)
                }
            } else if (isToday(parseDateTime(startDate, startTime))) {
                if (now!!.time < parseDateTime(startDate, startTime)!!.time) {
                    status = (if (startTime != null) formatTimeUntil(startTime) else null).toString()
                }
            }
        }

        return status
    }

    /**
     * Parses with the time pattern alone. Any failure, including a null argument, is printed and
     * returns null.
     */
    fun parseTime(cc: String?): Date? {
        try {
            val sdf = SimpleDateFormat(
                DateUtils2.TIME_PATTERN,
                Locale.getDefault()
            )
            val date: Date?
            date = sdf.parse(cc)
            return date
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Null until the first getEventStatus call. Every later call overwrites it.
     */
    var now: Date? = null
    /**
     * The default label used when no status applies.
     */
    val emptyText: String = ""
    /**
     * Joins the date and time strings through the same resource format that forms the pattern, so
     * each piece must match DATE_PATTERN and TIME_PATTERN. Any parse failure returns null. isToday
     * treats null as not today, while the !! uses in getEventStatus turn it into an exception.
     */
    fun parseDateTime(dateString: String?, timeString: String?): Date? {
        try {
            val dateFormat = SimpleDateFormat(
                String.format(ValmeraApplication.getInstance().getString(R.string.comma_separated_full_date_time), DateUtils2.DATE_PATTERN, DateUtils2.TIME_PATTERN),
                Locale.getDefault()
            )
            return dateFormat.parse(
                String.format(
                    ValmeraApplication.getInstance().getString(R.string.comma_separated_full_date_time),
                    dateString,
                    timeString
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun isToday(date: Date?): Boolean {
        // DateUtils.isToday compares against the device's current calendar day in the default time
        // zone.
        return if (date != null) DateUtils.isToday(date.time) else false
    }

    private fun formatTimeUntil(startTime: String?): String {
        // The current time and the start time are both parsed with the time pattern alone, so they
        // fall on the same base day and subtracting them compares times of day only.
        val nowTimeFormat = SimpleDateFormat(DateUtils2.TIME_PATTERN, Locale.getDefault())
        val nowTimeString = nowTimeFormat.format(Date())
        val nowTime = nowTimeFormat.parse(nowTimeString)
        val startTimestartTime = nowTimeFormat.parse(startTime)
        val nextday = nowTimeFormat.parse("24:00:00")
        val startDay = nowTimeFormat.parse("00:00:00")
        nextday.time
        nowTime.time

        val startStartTIme = startTimestartTime.time

        var difference = startStartTIme - nowTime.time

        // start time already passed today: count until it comes round on the next day
        if (difference < 0) {
            // This wraps the start time to the next day: time left until midnight plus time from
            // midnight to the start. For example, now 23:30 and start 01:00 give 30 + 60 = 90
            // minutes, shown as 1 hour 30 minutes.
            difference = (nextday.time - nowTime.time) +   ( startStartTIme - startDay.time)
        }

        val millisecondsInDay: Long = 24 * 60 * 60 * 1000
        // keep the difference under one day
        difference %= millisecondsInDay;
        // Integer division drops leftover seconds, so 90.5 minutes shows as 1 hour 30 minutes.
        val hours = difference / (60 * 60 * 1000)
        val minutes = (difference - hours * 60 * 60 * 1000) / (60 * 1000)

        return String.format(context.getString(R.string.event_start_time), hours, minutes)
    }

    /**
     * Zero when the list is null.
     */
    override fun getItemCount(): Int = events?.size ?: 0

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // A null entry skips bindCard, so a recycled row keeps the previous card's contents.
        val event = events?.get(position)
        event?.let {
            holder.bindCard(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_carousel_event, parent, false)
        return EventViewHolder(itemView)
    }

    /**
     * Reads the card at the holder's current adapter position, not the position it had when bound.
     */
    private fun onCardClick(holder: EventViewHolder, view: View) {
        val event = events?.get(holder.adapterPosition)

        try {
            // Only non-null heading, subheading and text are added, so the metadata map may be
            // empty.
            val metadata = HashMap<String, Any>()
            event?.heading?.let {
                metadata["heading"] = it
            }
            event?.subHeading?.let {
                metadata["sub_heading"] = it
            }
            event?.text?.let {
                metadata["text"] = it
            }
            // Sends the row position, sourceId, a fixed card type, the deeplink, the title, the
            // screen name and the metadata. An exception here is logged, and navigation below
            // still runs.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(
                context,
                holder.adapterPosition,
                sourceId,
                "carousel_events_card",
                null,
                event?.deeplink,
                null,
                event?.title,
                screenName,
                metadata
            )

        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        // Navigation happens only when the card has a deeplink. Otherwise the tap is only recorded
        // for analytics.
        event?.deeplink?.let {
            DeeplinkNavigator.navigate(context, it, null)
        }
    }

    /**
     * Uses the footer's deeplink, not footer1's, even when footer1 supplied the text shown. With
     * no footer or deeplink the tap does nothing.
     */
    private fun openFooterDeeplink(holder: EventViewHolder, v: View) {
        val footer = events?.get(holder.adapterPosition)?.footer
        val deeplink = footer?.deeplink
        deeplink?.let {
            DeeplinkNavigator.navigate(context, it, null)
        }
    }

    private fun onThreeDotsClick(v: View) {
    }

    /**
     * Appends the text, then the first date-time, then " - " and the second date-time, each
     * formatted through the comma_separated_full_date_time resource. The text is not separated
     * from the date, and a null time1 with a set time2 yields text starting with " - ".
     */
    fun setDateRangeText(tv: TextView, text: String?, time1: Long?, time2: Long?) {

        val strBuilder = StringBuilder()
        if (text != null) {
            strBuilder.append(text)
        }

        if (time1 != null) {
            strBuilder.append(String.format(tv.context.getString(R.string.comma_separated_full_date_time),
                    DateUtils2.formatMillis(time1, DateUtils2.DATE_PATTERN),
                    DateUtils2.formatMillis(time1, DateUtils2.TIME_PATTERN)))
        }

        if (time2 != null) {
            strBuilder.append(" - ").append(String.format(tv.context.getString(R.string.comma_separated_full_date_time),
                    DateUtils2.formatMillis(time2, DateUtils2.DATE_PATTERN),
                    DateUtils2.formatMillis(time2, DateUtils2.TIME_PATTERN)))
        }
        tv.text = strBuilder.toString()
    }
}
