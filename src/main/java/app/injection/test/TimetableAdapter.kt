/*
 * Binds a list of timetable events to RecyclerView rows, each showing a name, batch, faculty, a
 * time line, a status label and a coloured type badge. The adapter holds the event list and a
 * selected date string, both changed only through updateEvents, which then redraws every row.
 * During binding, that date stands in for any missing event date and is passed to the presenter to
 * decide whether the row is completed, not started, counting down or ongoing. Row taps and the
 * options icon go through the inner holder to the TimetableListener set with setListener.
 */
package app.injection.test

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.ui.base.BaseViewHolder
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ResourceUtils
import co.valmera.app.utils.StringUtils2

/**
 * The passed ArrayList is kept by reference and later cleared and appended to in place by
 * updateEvents, so the caller's list changes with the adapter's; presenter supplies the day
 * checks, validateTest and the tutor role.
 */
class TimetableAdapter(private val context: Context, private val presenter: TestSettingsView<*>, private var events: ArrayList<TimetableEvent>) : RecyclerView.Adapter<TimetableAdapter.EventViewHolder>() {
    /**
     * Selected day, passed to the presenter with the pattern "yyyy-MM-dd"; null until updateEvents
     * is first called, and readable but not settable from outside.
     */
    var date: String? = null
        private set
    /**
     * Receives row clicks and delete requests; while null, the holder's safe calls drop them.
     */
    private var listener: TimetableListener? = null

    /**
     * Receives a date and time already joined into one string and hands it to
     * DateUtils2.formatDate with "yyyy-MM-dd HH:mm:ss" as the input pattern and
     * DISPLAY_DATE_FORMAT as the output, so stored dates and times are expected to fit that input
     * pattern.
     */
    private fun formatEventDate(event: TimetableEvent, formatDateNTime: String): String {
        return if (event.type.equals(TimetableEvent.EVENT_TYPE.OnlineTest.value, true)
                || event.type.equals(TimetableEvent.EVENT_TYPE.PracticeTest.value, true)
                || event.type.equals(TimetableEvent.EVENT_TYPE.OfflineTest.value, true))
            DateUtils2.formatDate(formatDateNTime, "yyyy-MM-dd HH:mm:ss", DateUtils2.DISPLAY_DATE_FORMAT)
        else DateUtils2.formatDate(formatDateNTime, "yyyy-MM-dd HH:mm:ss", DateUtils2.DISPLAY_DATE_FORMAT)
    }

    /**
     * Fills one row in four stages: text fields, the time line, a status string that then picks
     * colours and the time-left label, and finally the type badge and footer. Most branches set
     * both the shown and hidden state of a view because holders are recycled and would otherwise
     * keep values from an earlier row.
     */
    override fun onBindViewHolder(holder: TimetableAdapter.EventViewHolder, position: Int) {
        val event = events[position]

        if (holder.nameView != null) {
            holder.nameView.text = event.name
        }

        // TextUtils.isEmpty treats null and empty alike, so either one hides the batch line with
        // GONE, which also removes its space from the row.
        if (!TextUtils.isEmpty(event.batchName)) {
            if (holder.batchView != null) {
                holder.batchView.text = event.batchName
            }
            if (holder.batchView != null) {
                holder.batchView.visibility = View.VISIBLE
            }
        } else {
            if (holder.batchView != null) {
                holder.batchView.visibility = View.GONE
            }
        }

        // The faculty name is wrapped in the by_person string resource rather than shown raw; a
        // null or empty name hides the line.
        if (!TextUtils.isEmpty(event.facultyName)) {
            if (holder.facultyView != null) {
                holder.facultyView.text = holder.itemView.context.getString(R.string.by_person, event.facultyName)
            }
            if (holder.facultyView != null) {
                holder.facultyView.visibility = View.VISIBLE
            }
        } else {
            if (holder.facultyView != null) {
                holder.facultyView.visibility = View.GONE
            }
        }

        // event date and time
        if (event.startTime != null && event.endTime != null) {
            // Branches run in the order both times, start only, end only, neither, and test only
            // for null, so an empty time string still counts as present here and goes through
            // formatEventDate.
            if (holder.timeView != null) {
                // Joins the date and time with the space_separated_full_date_time format before
                // formatting. When startDate or endDate is null, the selected date is used
                // instead.
                holder.timeView.text = holder.itemView.context.getString(R.string.label_xs_to_xs,
                        (formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.startDate ?: date, event.startTime)) ),
                        (formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.endDate ?: date, event.endTime)) ))
            }
        } else if (event.startTime != null) {
            // Only the start is known, so a single formatted value goes into label_starts_at_xs.
            if (holder.timeView != null) {
                holder.timeView.text = holder.itemView.context.getString(R.string.label_starts_at_xs,
                        (formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.startDate ?: date, event.startTime)) ))
            }
        } else if (event.endTime != null) {
            // Only the end is known, so a single formatted value goes into label_ends_at_xs.
            if (holder.timeView != null) {
                holder.timeView.text = holder.itemView.context.getString(R.string.label_ends_at_xs,
                        (formatEventDate(event, String.format(context.getString(R.string.space_separated_full_date_time), event.endDate ?: date, event.endTime)) ))
            }
        } else {
            if (holder.timeView != null) {
                // With no start or end time, the row shows event.time with the selected
                // date, and formatEventDate is not applied.
                holder.timeView.text = holder.itemView.context.getString(R.string.label_xs,
                        String.format(context.getString(R.string.space_separated_full_date_time), date, event.time))

            }
        }

        // time left value for event
        var eventTimeLeft: String = (if (presenter.isToday(date, "yyyy-MM-dd")) {
            // Only runs when the stored date, read as "yyyy-MM-dd", is today. The
            // start time is used if present, otherwise event.time, and both are read as
            // "HH:mm:ss".
            StringUtils2.getTimeLeft(context, if (!TextUtils.isEmpty(event.startTime)) event.startTime else event.time, "HH:mm:ss")
        } else if (presenter.isBeforeToday(date, "yyyy-MM-dd")) {
            // A selected date before today marks every row completed, whatever the event's own
            // times are.
            context.getString(R.string.event_completed)
        } else {
            // Remaining case: the selected date is neither today nor earlier, so the row is
            // labelled not started.
            context.getString(R.string.event_not_started)
        })!!


        // Empty strings become null here, unlike the time-line section above, so these four values
        // decide the ongoing check by emptiness rather than by null alone.
        val startDate = if (!TextUtils.isEmpty(event.startDate)) event.startDate else null
        val endDate = if (!TextUtils.isEmpty(event.endDate)) event.endDate else null
        val startTime = if (!TextUtils.isEmpty(event.startTime)) event.startTime else null
        val endTime = if (!TextUtils.isEmpty(event.endTime)) event.endTime else null

        // With both dates and both times, validateTest gets the event's own start and end dates
        // and false as its last argument.
        if (startDate != null && endDate != null && startTime != null && endTime != null) {
            // "ongoing" replaces the time-left text only when validateTest passes and isToday
            // also passes for the same date. A completed or not-started label from above is
            // therefore never overwritten for another day.
            if (presenter.validateTest(date, startTime, endTime, startDate, endDate, "yyyy-MM-dd", false) && presenter.isToday(date, "yyyy-MM-dd")) {
                eventTimeLeft = context.getString(R.string.event_ongoing)
            }
        } else if (startTime != null && endTime != null) {
            // With only both times, the dates go to validateTest as null and the last argument is
            // true; an event missing either time is never marked ongoing.
            if (presenter.validateTest(date, startTime, endTime, null, null, "yyyy-MM-dd", true) && presenter.isToday(date, "yyyy-MM-dd")) {
                eventTimeLeft = context.getString(R.string.event_ongoing)
            }
        }

        // Styling, badge and footer all sit inside this check, so a row whose type is null keeps
        // the colours, badge and footer visibility its recycled holder last had.
        if (event.type != null) {

            //set up event time left
            if (eventTimeLeft.equals(context.getString(R.string.event_completed), true)) {
                // The status is found by a case-insensitive text comparison with the same string
                // resources used to set it; completed rows show the label and grey both name and
                // time.
                if (holder.timeLeftView != null) {
                    holder.timeLeftView.visibility = View.VISIBLE
                }
                if (holder.timeLeftView != null) {
                    holder.timeLeftView.text = eventTimeLeft
                }
                if (holder.timeView != null) {
                    holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                }
                if (holder.nameView != null) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                }
            } else if (eventTimeLeft.equals(context.getString(R.string.event_not_started), true)) {
                // Not-started rows hide the label with INVISIBLE, which keeps its space in the
                // layout, and reset colours to black because a recycled holder may still be grey.
                if (holder.timeLeftView != null) {
                    holder.timeLeftView.visibility = View.INVISIBLE
                }
                if (holder.timeView != null) {
                    holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                if (holder.nameView != null) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            } else if (eventTimeLeft.equals(context.getString(R.string.event_ongoing), true)) {
                // Ongoing rows are styled the same way as completed ones: label shown, name and
                // time in colorSecondaryText.
                if (holder.timeLeftView != null) {
                    holder.timeLeftView.visibility = View.VISIBLE
                }
                if (holder.timeLeftView != null) {
                    holder.timeLeftView.text = eventTimeLeft
                }
                if (holder.timeView != null) {
                    holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                }
                if (holder.nameView != null) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                }
            } else {
                // Reached by today's rows whose eventTimeLeft is the countdown from
                // StringUtils2.getTimeLeft and not one of the three fixed labels.
                if (holder.timeLeftView != null) {
                    holder.timeLeftView.visibility = View.VISIBLE
                }
                // Only online tests wrap the countdown in label_end_xs; every other type shows the
                // bare value.
                if (event.type.equals(TimetableEvent.EVENT_TYPE.OnlineTest.value, true)) {
                    if (holder.timeLeftView != null) {
                        holder.timeLeftView.text = context.getString(R.string.label_end_xs, eventTimeLeft)
                    }
                } else {
                    if (holder.timeLeftView != null) {
                        holder.timeLeftView.text = eventTimeLeft
                    }
                }
                if (holder.timeView != null) {
                    holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                if (holder.nameView != null) {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }

            //set up different views based on event type
            when {
                // Each type sets its own badge text, text colour and background; a type matching
                // none of the five branches leaves typeView as the reused holder last had it.
                event.type.equals(TimetableEvent.EVENT_TYPE.Batch.value, true) -> {
                    if (holder.typeView != null) {
                        holder.typeView.setText(R.string.text_batch_caps)
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.orange1))
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_rectangle_filled_light_orange_r50, context))
                    }

                    // For the four non-custom types a tutor gets the options icon hidden; for
                    // other users this branch leaves the icon's visibility untouched.
                    if (presenter.isCurrentUserTutor()) {
                        if (holder.optionsView != null) {
                            holder.optionsView.visibility = View.GONE
                        }
                    }
                }

                event.type.equals(TimetableEvent.EVENT_TYPE.OnlineTest.value, true) -> {
                    if (holder.typeView != null) {
                        holder.typeView.setText(R.string.label_ONLINE_TEST)
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.ForestGreen))
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_online_test, context))
                    }

                    if (presenter.isCurrentUserTutor()) {
                        if (holder.optionsView != null) {
                            holder.optionsView.visibility = View.GONE
                        }
                    }
                }

                event.type.equals(TimetableEvent.EVENT_TYPE.OfflineTest.value, true) -> {
                    if (holder.typeView != null) {
                        holder.typeView.setText(R.string.label_OFFLINE_TEST)
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_offline_test, context))
                    }

                    if (presenter.isCurrentUserTutor()) {
                        if (holder.optionsView != null) {
                            holder.optionsView.visibility = View.GONE
                        }
                    }
                }

                event.type.equals(TimetableEvent.EVENT_TYPE.PracticeTest.value, true) -> {
                    if (holder.typeView != null) {
                        holder.typeView.setText(R.string.label_PRACTICE_TEST)
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.black))
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_practice_test, context))
                    }

                    if (presenter.isCurrentUserTutor()) {
                        if (holder.optionsView != null) {
                            holder.optionsView.visibility = View.GONE
                        }
                    }
                }

                // Custom events are the only type whose options icon, which triggers the delete
                // request, is made visible, and only for a tutor; everyone else gets it hidden.
                event.type.equals(TimetableEvent.EVENT_TYPE.Custom.value, true) -> {
                    if (holder.typeView != null) {
                        holder.typeView.setText(R.string.label_EVENT)
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.royalblue))
                    }
                    if (holder.typeView != null) {
                        holder.typeView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_rectangle_filled_light_blue_r50, context))
                    }

                    if (presenter.isCurrentUserTutor()) {
                        if (holder.optionsView != null) {
                            holder.optionsView.visibility = View.VISIBLE
                        }
                    } else {
                        if (holder.optionsView != null) {
                            holder.optionsView.visibility = View.GONE
                        }
                    }
                }

        }

            // set up footer view if last position
            if (events.size - 1 == position) {
                // Only the last row shows the footer; with 5 events, position 4 gets VISIBLE and
                // positions 0 to 3 get GONE.
                if (holder.footerLayout != null) {
                    holder.footerLayout.visibility = View.VISIBLE
                }
            } else {
                if (holder.footerLayout != null) {
                    holder.footerLayout.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself; viewType is
     * ignored, so every row uses item_timetable_list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableAdapter.EventViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_timetable_list, parent, false)
        return EventViewHolder(itemView)
    }

    fun setListener(listener: TimetableListener?) {
        this.listener = listener
    }

    /**
     * clear set to true empties the list before adding; false or null appends. The date is
     * replaced on every call, even when appending, so older rows are rebound against the new date.
     * Example: 3 events, clear null and a list of 2 gives 5 rows; clear true gives 2.
     */
    fun updateEvents(date: String?, clear: Boolean?, list: ArrayList<TimetableEvent>?) {
        if (clear == true) {
            events.clear()
        }
        this.date = date
        if (list != null) {
            events.addAll(list)
        }
        // Rebinds every row, which is needed because a new date changes the status and time text
        // of rows that were already there.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * Inner so it can read the adapter's events and listener; it looks up its views once in init
     * and wires both click paths there.
     */
    inner class EventViewHolder(itemView: View) : BaseViewHolder(context, itemView), View.OnClickListener {
        val nameView: TextView?
        val batchView: TextView?
        val facultyView: TextView?
        val timeView: TextView?
        val timeLeftView: TextView?
        val typeView: TextView?
        private val deleteLayout: View?
        val footerLayout: View?
        val optionsView: ImageView?

        override fun onClick(v: View) {
            // NO_POSITION means the holder no longer maps to a data item, so the click is ignored
            // instead of indexing the list with -1.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val event = events[adapterPosition]
                listener?.onEventClick(event)
            }
        }

        /**
         * Only hands the event to the listener; it does not remove anything from events, so the
         * list changes only through updateEvents.
         */
        fun requestDelete() {
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            val position = layoutPosition
            val event = events[position]
            notifyDelete(event)
        }

        fun notifyDelete(event: TimetableEvent) {
            listener?.onEventDelete(event)
        }

        /**
         * findViewById returns null for an id that the inflated layout lacks, which is why every
         * view field is nullable and every write in onBindViewHolder is guarded.
         */
        init {
            nameView = itemView.findViewById(R.id.tv_batch_name)
            batchView = itemView.findViewById(R.id.tv_detail1)
            facultyView = itemView.findViewById(R.id.tv_faculty)
            timeView = itemView.findViewById(R.id.tv_event_time)
            timeLeftView = itemView.findViewById(R.id.tv_time_left_event)
            typeView = itemView.findViewById(R.id.tv_event_type)
            deleteLayout = itemView.findViewById(R.id.ll_delete)
            footerLayout = itemView.findViewById(R.id.common_layout_footer)

            optionsView = itemView.findViewById(R.id.iv_options)
            // The options icon is wired once here, while onBindViewHolder decides per row whether
            // it is visible.
            optionsView?.setOnClickListener { requestDelete() }

            // The holder is the row's click listener, so a tap anywhere on the row reaches
            // onClick.
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Callbacks registered through setListener; both receive the TimetableEvent taken from the
     * adapter's list at the holder's position.
     */
    interface TimetableListener {
        fun onEventClick(event: TimetableEvent)
        fun onEventDelete(event: TimetableEvent)
    }

}
