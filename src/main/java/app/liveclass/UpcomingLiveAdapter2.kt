/*
 * Shows upcoming live classes in a RecyclerView list, one card per UpcomingLiveModel. updateList
 * fills the single backing list, onBindViewHolder passes each row to LiveViewHolder.bind, and the
 * holder's click handlers read the same list by adapter position. Each row's date header and
 * margins depend on the item before it, and its labels depend on comparing scheduleTime with the
 * current clock. Which clicks lead to edits depends on batchType and isStudent, both fixed when
 * the adapter is built.
 */
package app.liveclass

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ViewUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * batchType is compared with AppConstants.UserType2.TUTOR.value to decide whether a row shows the
 * course label and reacts to card taps, while isStudent picks which model fields control editing
 * and the assignee line.
 */
class UpcomingLiveAdapter2(
    private var sheetLiveListener: SheetLiveListener,
    val batchType: Int?,
    val isStudent: Boolean
) : RecyclerView.Adapter<UpcomingLiveAdapter2.LiveViewHolder>() {
    interface SheetLiveListener {
        fun onItemClick(upcomingLiveModel: UpcomingLiveModel, position: Int)
        fun onMenuClick(view: View, upcomingLiveModel: UpcomingLiveModel, position: Int)
        fun onEditClick(upcomingLiveModel: UpcomingLiveModel, position: Int)
    }

    /**
     * This is the only store of rows, shared by binding and by every click handler, so all
     * positions index into it.
     */
    private var upcomingLiveList = ArrayList<UpcomingLiveModel>(0)

    /**
     * When clear is false the new items are added after the existing ones. notifyDataSetChanged
     * rebinds every row, which matters because a row's header depends on the row before it.
     */
    fun updateList(clear: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        if (clear) {
            upcomingLiveList.clear()
        }
        upcomingLiveList.addAll(upcomingLiveModelList)
        notifyDataSetChanged()
    }


    private fun formatTime(it: Long): String {
        return DateUtils2.format(it, DateUtils2.timePattern)
    }


    /**
     * Looks up the model at the given position and lets the holder fill its views from it.
     */
    fun bindItem(holder: LiveViewHolder, position: Int) {
        val liveModel = upcomingLiveList[position]
        holder.bind(liveModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.listitem_bottom_sheet_upcoming_live_classes_new, parent, false
        )
        return LiveViewHolder(view)
    }

    /**
     * llUpcoming is cast to RecyclerView.LayoutParams, so it must be the item's root view, or the
     * cast throws. The start argument becomes the card's top margin, and all values are in dp.
     */
    private fun setCardMargins(
        view: View,
        llUpcoming: LinearLayout,
        cardUpcoming: CardView,
        top: Int,
        start: Int,
        bottom: Int
    ) {
        val llParams = llUpcoming.layoutParams as RecyclerView.LayoutParams
        llParams.setMargins(0, top.dpToPx(view.context), 0, bottom.dpToPx(view.context))
        llUpcoming.layoutParams = llParams
        val cardParams =
            cardUpcoming.layoutParams as LinearLayout.LayoutParams
        cardParams.setMargins(0, start.dpToPx(view.context), 0, 0)
        cardUpcoming.layoutParams = cardParams
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so bgColor
     * must be a valid color string whenever it passes isNotEmpty.
     */
    private fun setCardBackground(bgColor: String?, view: View) {
        if (bgColor.isNotEmpty())
            ViewUtils.tintDrawable(
                view.background, Color.parseColor(
                    bgColor
                )
            )
    }

    /**
     * Views are looked up once per holder and reused. Fields that bind leaves unset keep whatever
     * the previously shown item put there.
     */
    inner class LiveViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val llUpcomingView: LinearLayout =
            itemView.findViewById(R.id.ll_upcoming_view)
        private val tvTitle: TextView =
            itemView.findViewById(R.id.tv_upcoming_live_title)
        private val tvSheetDate: TextView =
            itemView.findViewById(R.id.tv_upcoming_live_sheet_date)
        private val tvDate: TextView =
            itemView.findViewById(R.id.tv_upcoming_live_date)
        private val tvGoLive: TextView =
            itemView.findViewById(R.id.tv_upcoming_go_live)
        private val cardUpcoming: CardView =
            itemView.findViewById(R.id.card_upcoming)
        private val tvScheduleLabel: TextView =
            itemView.findViewById(R.id.tv_schedule_label)
        private val llLiveNowLabel: LinearLayout =
            itemView.findViewById(R.id.ll_live_now_label)
        private val tvLiveNowLabel: TextView =
            itemView.findViewById(R.id.tv_live_now_label)
        private val ivLiveNowPlay: ImageView =
            itemView.findViewById(R.id.iv_live_now_play)
        private val tvTrialLabel: TextView =
            itemView.findViewById(R.id.tv_trial_label)
        private val tvFacultyName: TextView =
            itemView.findViewById(R.id.tv_faculty_name)
        private val ivDot: ImageView =
            itemView.findViewById(R.id.iv_dot)
        private val tvInCourseLabel: TextView =
            itemView.findViewById(R.id.tv_in_course_label)
        private val ivUpcomingMenu: ImageView =
            itemView.findViewById(R.id.iv_upcoming_menu)
        private val tvAssignee: TextView = itemView.findViewById(R.id.tv_upcoming_assignee)

        init {
            // Card taps do something only for tutor batches. A trial class shows a toast, a row
            // showing Go Live ignores the tap, and otherwise onEditClick fires if the relevant
            // canEdit flag is yes.
            cardUpcoming.setOnClickListener {
                // Minus one is RecyclerView.NO_POSITION, which the holder reports while detached
                // or mid-update, so indexing the list with it would fail.
                if (adapterPosition == -1) return@setOnClickListener
                val liveModel = upcomingLiveList[adapterPosition]
                if (batchType != null && batchType == AppConstants.UserType2.TUTOR.value) {
                    when {
                        liveModel.isTrial.isYes() -> {
                            Toast.makeText(
                                itemView.context,
                                itemView.context.getString(R.string.trial_class_not_editable_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        tvGoLive.visibility == View.VISIBLE -> return@setOnClickListener
                        else -> {
                            // Students are checked against upcomingDotMenu.canEdit and everyone
                            // else against metadata.canEdit. A null source means no edit.
                            if (isStudent) {
                                if (liveModel.upcomingDotMenu != null && liveModel.upcomingDotMenu?.canEdit.isYes()) {
                                    sheetLiveListener.onEditClick(
                                        liveModel,
                                        adapterPosition
                                    )
                                }
                            } else {
                                val metadata = liveModel.metadata
                                if (metadata != null && metadata.canEdit.isYes()) {
                                    sheetLiveListener.onEditClick(
                                        liveModel,
                                        adapterPosition
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The Go Live button forwards the current row to onItemClick. It can only be tapped
            // while bind has left it visible.
            tvGoLive.setOnClickListener {
                if (adapterPosition == -1) return@setOnClickListener
                val liveModel = upcomingLiveList[adapterPosition]
                sheetLiveListener.onItemClick(liveModel, adapterPosition)
            }
        }

        fun bind(upcomingLiveModel: UpcomingLiveModel) {
            tvTitle.text = upcomingLiveModel.title
            tvInCourseLabel.text = upcomingLiveModel.courseText
            // Because isStudent never changes for an adapter, the faculty name is either shown on
            // every row or left at its layout state on every row.
            if (!isStudent) {
                tvFacultyName.visibility = View.VISIBLE
                tvFacultyName.text = upcomingLiveModel.liveCard?.text2
            }
            val isEditableMode = batchType == AppConstants.UserType2.TUTOR.value
            tvInCourseLabel.visibility = (isEditableMode).toVisibleOrGone()
            // The separator dot appears only when both the faculty name and the course label are
            // visible.
            ivDot.visibility =
                (tvFacultyName.visibility == View.VISIBLE && tvInCourseLabel.visibility == View.VISIBLE).toVisibleOrGone()
            ivUpcomingMenu.visibility = (upcomingLiveModel.upcomingDotMenu != null).toVisibleOrGone()
            // This listener is replaced on each bind and reads adapterPosition at tap time, so it
            // reports the row's current position rather than the one it was bound at.
            ivUpcomingMenu.setOnClickListener {
                sheetLiveListener.onMenuClick(
                    ivUpcomingMenu, upcomingLiveList[adapterPosition], adapterPosition
                )
            }
            // scheduleTime is compared against Calendar millis, so it must hold epoch milliseconds.
            // When it is null, the whole block is skipped and this holder keeps the date, labels
            // and margins from the item it last showed.
            upcomingLiveModel.scheduleTime?.apply {
                tvDate.text = DateUtils2.format(this, DateUtils2.datePattern)
                val formatted = this@UpcomingLiveAdapter2.formatTime(this)
                // Row 0 gets an empty string, and so does a row whose previous item has no
                // scheduleTime. Otherwise it gets the previous item's time formatted with the same
                // formatTime call as this row's.
                val previousFormat: String? =
                    if (adapterPosition != 0) upcomingLiveList[adapterPosition - 1].scheduleTime
                        ?.let { this@UpcomingLiveAdapter2.formatTime(it) } ?: "" else ""
                // The date header is shown only when the day differs from the previous item
                tvSheetDate.visibility =
                    (previousFormat?.isEmpty() == true || previousFormat != formatted).toVisibleOrGone()
                // When the header is shown, the row gets 24 dp above it and 0 dp above the card.
                // The last row also gets 54 dp below it. Rows without a header get no outer margin
                // and 8 dp above the card.
                if (tvSheetDate.visibility == View.VISIBLE) {
                    tvSheetDate.text = String.format(
                        "%s\n%s", DateUtils2.format(this, "dd"),
                        DateUtils2.format(this, "MMM")
                    )
                    setCardMargins(
                        itemView, llUpcomingView, cardUpcoming, 24,
                        0,
                        if (adapterPosition == upcomingLiveList.size - 1) 54 else 0
                    )
                } else {
                    setCardMargins(itemView, llUpcomingView, cardUpcoming, 0, 8, 0)
                }
                val currentTime = Calendar.getInstance().timeInMillis
                // A class whose start time has passed counts as live
                val timeDiff = this - currentTime
                // A null maxEditTime yields 0, which still passes the editDiff >= 0 check below.
                // For example, a maxEditTime 5000 ms before now gives -5000 and hides the menu.
                val editDiff: Long = upcomingLiveModel.maxEditTime?.let { it - currentTime } ?: 0
                // Exactly one of the schedule label and the live-now label is visible. For
                // example, a start 60000 ms ahead gives timeDiff 60000 and shows only the schedule
                // label, while a start at or before now shows the live-now label and Go Live.
                tvScheduleLabel.visibility = (timeDiff > 0).toVisibleOrGone()
                llLiveNowLabel.visibility = (timeDiff <= 0).toVisibleOrGone()
                tvGoLive.visibility = (timeDiff <= 0).toVisibleOrGone()
                tvTrialLabel.visibility = upcomingLiveModel.isTrial.isYes().toVisibleOrGone()
                // For students in a live class, the date gives way to the assignee line, and the
                // menu needs both editing time left and a dot menu. Go Live stays only if
                // isAssignee is yes; once hidden, card taps no longer stop at the Go Live check.
                if (tvGoLive.visibility == View.VISIBLE && isStudent) {
                    tvAssignee.visibility = View.VISIBLE
                    tvDate.visibility = View.GONE
                    ivUpcomingMenu.visibility =
                        (editDiff >= 0 && upcomingLiveModel.upcomingDotMenu != null).toVisibleOrGone()
                    if (!upcomingLiveModel.isAssignee.isYes()) {
                        tvGoLive.visibility = View.GONE
                    }
                }
            }
            // The emblem blocks must run after the visibility decisions above, since each styles
            // its view only when that view is visible.
            upcomingLiveModel.emblem?.apply {
                if (tvDate.visibility == View.VISIBLE) ViewUtils.loadIcon(
                    tvDate,
                    this.iconUrl,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock),
                    14.dpToPx(itemView.context)
                )
            }
            upcomingLiveModel.emblem1?.apply {
                if (llLiveNowLabel.visibility == View.VISIBLE) {
                    tvLiveNowLabel.text = this.text
                    ViewUtils.setTextColors(
                        tvLiveNowLabel,
                        this.color,
                        ViewUtils.getColorCompat(itemView.context, R.color.white)
                    )
                    // The live-now and trial labels fall back to white text, and the schedule
                    // label falls back to dark gray, when ViewUtils cannot use the emblem's color.
                    this@UpcomingLiveAdapter2.setCardBackground(this.bgColor, llLiveNowLabel)
                }
            }
            upcomingLiveModel.emblem2?.apply {
                if (tvScheduleLabel.visibility == View.VISIBLE) {
                    tvScheduleLabel.text = this.text
                    ViewUtils.setTextColors(
                        tvScheduleLabel,
                        this.color,
                        ViewUtils.getColorCompat(itemView.context, R.color.gray_deep_dark)
                    )
                    this@UpcomingLiveAdapter2.setCardBackground(this.bgColor, tvScheduleLabel)
                }
            }
            upcomingLiveModel.emblem3?.apply {
                if (tvTrialLabel.visibility == View.VISIBLE) {
                    tvTrialLabel.text = this.text
                    ViewUtils.setTextColors(
                        tvTrialLabel,
                        this.color,
                        ViewUtils.getColorCompat(itemView.context, R.color.white)
                    )
                    this@UpcomingLiveAdapter2.setCardBackground(this.bgColor, tvTrialLabel)
                }
            }
            // Go Live keeps its previous text when the model has no live card or call to action.
            upcomingLiveModel.liveCard?.cta?.apply {
                tvGoLive.text = this.text
            }
            // For students, emblem4 shows the assignee line with its text, color and icon, falling
            // back to black text and a user icon. This can make the line visible even outside the
            // live case above.
            if (upcomingLiveModel.emblem4 != null && isStudent) {
                tvAssignee.visibility = View.VISIBLE
                tvAssignee.text = upcomingLiveModel.emblem4?.text
                ViewUtils.setTextColors(
                    tvAssignee,
                    upcomingLiveModel.emblem4!!.color,
                    ViewUtils.getColorCompat(itemView.context, R.color.black)
                )
                ViewUtils.loadIcon(tvAssignee, upcomingLiveModel.emblem4!!.iconUrl,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_vector), 14.dpToPx(itemView.context))

            }
        }
    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return upcomingLiveList.size
    }
}
