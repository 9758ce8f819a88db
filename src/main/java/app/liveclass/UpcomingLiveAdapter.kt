/*
 * Builds one swipeable card page for each upcoming live class, then keeps that card's live state
 * current. Each page uses either the student layout (trial row with background image) or the other
 * layout (upcoming row with schedule and trial labels), picked from userType and hideEdits.
 * Coroutine jobs, launched in lifeCycleScope, switch the card to its live state when the start
 * time arrives and hide the menu once the edit window passes. Those jobs are stored per page view
 * and cancelled when the page is destroyed. updateList changes the items, and because every page
 * then reports POSITION_NONE, every card is rebuilt and its timers are worked out again.
 */
package app.liveclass

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.utils.AppConstants.UserType2
import co.valmera.app.utils.DateUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import app.common.dpToPx
import app.common.gone
import app.common.isNotEmpty
import app.common.isYes
import app.common.showIfHidden
import app.common.toVisibleOrGone
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class UpcomingLiveAdapter(private val context: Context, private var upcomingListLiveListener: UpcomingLiveListener, private var userType: Int?, private var isOwner: Boolean, private var lifeCycleScope: CoroutineScope) : PagerAdapter() {

    /**
     * Backing list for the pages; only updateList changes it, either appending to it or clearing
     * it first.
     */
    private val items: ArrayList<UpcomingLiveModel> = ArrayList(0)
    /**
     * Set by updateList; when true, students get the non-student layout, with no trial row, and
     * the schedule and trial labels are applied.
     */
    private var hideEdits = false
    /**
     * Jobs for each inflated page view, so destroyItem can cancel delayed updates that would
     * otherwise still touch a page that has been removed.
     */
    private val pageJobs = HashMap<View, MutableList<Job>>()

    interface UpcomingLiveListener {
        fun onMenuClicked(upcomingLiveModel: UpcomingLiveModel, position: Int)
        fun onEditClicked(upcomingLiveModel: UpcomingLiveModel, position: Int)
        fun onGoLiveClicked(upcomingLiveModel: UpcomingLiveModel, position: Int)
    }

    /**
     * The page key returned by instantiateItem is the inflated layout itself, so identity
     * comparison is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Returning POSITION_NONE makes ViewPager destroy and re-create every page on
     * notifyDataSetChanged, which re-binds text and restarts the timers.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Inflates the card, chooses the date and go-live views for the active layout, and binds text,
     * visibility and emblems from the model at this position. It then registers the timer jobs
     * under the page view before adding it to the container.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.listitem_upcoming_live_classes_new, collection, false) as ViewGroup

        val tvUpcomingLiveTitle = layout.findViewById<TextView>(R.id.tv_upcoming_live_title)
        val llUpcomingOverview = layout.findViewById<ConstraintLayout>(R.id.ll_upcoming_overview)
        val tvScheduleLabel = layout.findViewById<TextView>(R.id.tv_schedule_label)
        val llLiveLabel = layout.findViewById<LinearLayout>(R.id.ll_live_now_label)
        val tvLiveLabel = layout.findViewById<TextView>(R.id.tv_live_now_label)
        val ivBackImage = layout.findViewById<ImageView>(R.id.iv_back_image)
        val tvTrialLabel = layout.findViewById<TextView>(R.id.tv_trial_label)
        val tvFacultyName = layout.findViewById<TextView>(R.id.tv_faculty_name)
        val ivDot = layout.findViewById<ImageView>(R.id.iv_dot)
        val tvCourseName = layout.findViewById<TextView>(R.id.tv_in_course_label)
        val tvAssignee = layout.findViewById<TextView>(R.id.tv_upcoming_assignee)
        val llTrial = layout.findViewById<LinearLayout>(R.id.ll_date_join_trial)
        val llUpcoming = layout.findViewById<LinearLayout>(R.id.ll_date_join_upcoming)

        val ivMenu = layout.findViewById<ImageView>(R.id.iv_upcoming_menu)

        val item = items[position]
        val jobs = ArrayList<Job>()
        val tvDate: TextView
        val tvGoLive: TextView

        // The date and go-live views differ between the two layouts, so every later update goes
        // through tvDate and tvGoLive rather than a fixed id.
        if (userType == UserType2.STUDENT.value && !hideEdits) {
            tvDate = layout.findViewById(R.id.tv_trial_live_date)
            tvGoLive = layout.findViewById(R.id.tv_trial_go_live)
            ViewUtils.loadImage(ivBackImage, item.bgImageModel?.imgUrl, ContextCompat.getDrawable(context, R.drawable.splash_background))
            if (item.bgImageModel?.bgColor.isNotEmpty()) {
                ViewUtils.setBackgroundColor(llTrial, item.bgImageModel?.bgColor, ViewUtils.getColor(context, R.color.white))
            }
        } else {
            tvDate = layout.findViewById(R.id.tv_upcoming_live_date)
            tvGoLive = layout.findViewById(R.id.tv_upcoming_go_live)
        }
        // These three lines mirror the branch condition above, so only the row whose views were
        // chosen is shown.
        llTrial.visibility = (userType == UserType2.STUDENT.value && !hideEdits).toVisibleOrGone()
        ivBackImage.visibility = (userType == UserType2.STUDENT.value && !hideEdits).toVisibleOrGone()
        llUpcoming.visibility = (userType != UserType2.STUDENT.value || hideEdits).toVisibleOrGone()

        ivMenu.setOnClickListener { onMenuClicked(position, it) }
        tvGoLive.setOnClickListener { onGoLiveClicked(position, it) }
        llUpcomingOverview.setOnClickListener { onCardClicked(tvScheduleLabel, position, item, it) }
        tvUpcomingLiveTitle.text = item.title
        tvCourseName.text = item.courseText
        tvFacultyName.text = item.liveCard?.text2
        tvFacultyName.visibility = (userType == UserType2.STUDENT.value).toVisibleOrGone()
        tvCourseName.visibility = (userType == UserType2.TUTOR.value).toVisibleOrGone()
        // The separator dot appears only when both faculty name and course name are visible.
        ivDot.visibility = (tvFacultyName.isVisible && tvCourseName.isVisible).toVisibleOrGone()

        item.liveCard?.cta?.let {
            tvGoLive.text = it.text
        }

        item.scheduleTime?.let { scheduleTime ->
            val scheduleTimeFormatted = String.format(context.getString(R.string.comma_separated_full_date_time),
                    DateUtils.formatTime(scheduleTime, DateUtils.DATE_FORMAT),
                    DateUtils.formatTime(scheduleTime, DateUtils.TIME_FORMAT))
            tvDate.text = scheduleTimeFormatted

            // Example: if the class is scheduled at 10:00 and it is now 9:50, timeTillLive is
            // 600000 ms; a class that has already started gives zero or a negative value.
            val currentTime = Calendar.getInstance().timeInMillis
            var timeTillLive = scheduleTime.minus(currentTime)
            // A null maxEditTime gives 0, so the menu job below checks at once instead of waiting.
            val timeTillLiveEnds = item.maxEditTime?.minus(currentTime) ?: 0L

            // The schedule and trial labels are set only for the non-student layout; otherwise
            // they keep their inflated visibility.
            if (userType != UserType2.STUDENT.value || hideEdits) {
                tvScheduleLabel.visibility = (timeTillLive > 0).toVisibleOrGone()
                tvTrialLabel.visibility = item.isTrial.isYes().toVisibleOrGone()
            }

            llLiveLabel.visibility = (timeTillLive <= 0).toVisibleOrGone()
            tvGoLive.visibility = (timeTillLive <= 0).toVisibleOrGone()

            // An owner who is not the assignee never gets the go-live button, even after the class
            // has started.
            if (isOwner && tvGoLive.visibility == View.VISIBLE && (item.isAssignee.isYes().not())) {
                tvGoLive.visibility = View.GONE
            }

            // For an owner who can go live, the assignee line takes the place of the date.
            if (tvGoLive.isVisible && isOwner) {
                tvAssignee.visibility = View.VISIBLE
                tvDate.visibility = View.GONE
            }

            // Guests get no timers, so their cards keep the state computed at bind time.
            if (userType != UserType2.GUEST.value) {
                try {
                    // Clamping to 1 ms means a class that has already started still runs the
                    // live-state job almost at once.
                    if (timeTillLive <= 0) {
                        timeTillLive = 1
                    }

                    // 1 * 30 * 60 * 1000 is 1800000 ms, which is 30 minutes. Classes further away
                    // get no timer and change only when the page is re-instantiated.
                    if (timeTillLive < 1 * 30 * 60 * 1000) {
                        jobs += lifeCycleScope.launch {
                            // After the delay, the same live-state rules as above are applied
                            // again, reading the owner flag through isOwner().
                            delay(timeTillLive)

                            llLiveLabel.showIfHidden()
                            tvScheduleLabel.gone()
                            tvGoLive.showIfHidden()

                            if (isOwner() && !item.isAssignee.isYes()) {
                                tvGoLive.gone()
                            }

                            if (tvGoLive.isVisible && isOwner()) {
                                tvAssignee.showIfHidden()
                                tvDate.gone()
                            }
                        }
                    }

                    // Shows the menu only when the model has a dot menu. After the edit window
                    // ends, it hides the menu for an owner whose go-live button is visible.
                    jobs += lifeCycleScope.launch {
                        ivMenu.visibility = (item.upcomingDotMenu != null).toVisibleOrGone()

                        if (timeTillLiveEnds > 0) {
                            delay(timeTillLiveEnds)
                        }

                        if (tvGoLive.isVisible && isOwner()) {
                            ivMenu.gone()
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }

        // The emblem icon replaces the default clock drawable on the date, at 14dp.
        item.emblem?.let {
            ViewUtils.setDrawableFromUrl(tvDate, it.iconUrl, ContextCompat.getDrawable(context, R.drawable.ic_clock), 14.dpToPx(context))
        }
        // The emblems are applied only to labels visible at bind time. A label that a timer shows
        // later keeps its layout text and colours.
        item.emblem1?.let {
            if (llLiveLabel.isVisible) {
                tvLiveLabel.text = it.text
                ViewUtils.setTextColor(tvLiveLabel, it.color, ViewUtils.getColor(context, R.color.white))
                applyBgColor(it.bgColor, llLiveLabel)
            }
        }
        item.emblem2?.let {
            if (tvScheduleLabel.isVisible) {
                tvScheduleLabel.text = it.text
                ViewUtils.setTextColor(tvScheduleLabel, it.color, ViewUtils.getColor(context, R.color.gray_deep_dark))
                applyBgColor(it.bgColor, tvScheduleLabel)
            }
        }
        item.emblem3?.let {
            if (tvTrialLabel.isVisible) {
                tvTrialLabel.text = it.text
                ViewUtils.setTextColor(tvTrialLabel, it.color, ViewUtils.getColor(context, R.color.white))
                applyBgColor(it.bgColor, tvTrialLabel)
            }
        }

        // Assignee
        item.emblem4?.let {
            // The assignee emblem is applied only for owners, and it forces the assignee line
            // visible whatever the timer logic decided.
            if (isOwner) {
                tvAssignee.visibility = View.VISIBLE
                tvAssignee.text = it.text
                ViewUtils.setTextColor(tvAssignee, it.color, ViewUtils.getColor(context, R.color.black))
                ViewUtils.setDrawableFromUrl(tvAssignee,
                        it.iconUrl,
                        ContextCompat.getDrawable(context, R.drawable.ic_user_vector),
                        14.dpToPx(context)
                )
            }
        }

        // The jobs must be registered under the same view object that is returned, because
        // destroyItem looks them up by that object.
        pageJobs[layout] = jobs
        collection.addView(layout)
        return layout
    }

    private fun onMenuClicked(position: Int, view: View) {
        // The position is captured at bind time; it stays valid because any list change rebuilds
        // every page.
        upcomingListLiveListener.onMenuClicked(items[position], position)
    }

    private fun onGoLiveClicked(position: Int, view: View) {
        upcomingListLiveListener.onGoLiveClicked(items[position], position)
    }

    /**
     * Acts only while the schedule label is visible. Non-tutors get a toast with the deeplink's
     * paramThree, if present. For tutors, trial classes get a not-editable toast. Otherwise,
     * owners edit only with the dot menu's canEdit flag, and non-owners edit only with
     * metadata.canEdit; if that check fails, nothing happens.
     */
    private fun onCardClicked(tvScheduleLabel: TextView, position: Int, item: UpcomingLiveModel, view: View) {
        if (tvScheduleLabel.isVisible) {
            if (userType != UserType2.TUTOR.value) {
                items[position].liveCard?.cta?.deeplink?.paramThree?.let {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            } else if (items[position].isTrial.isYes()) {
                Toast.makeText(context, context.getString(R.string.trial_class_not_editable_msg), Toast.LENGTH_SHORT).show()
            } else {
                if (isOwner) {
                    if (item.upcomingDotMenu != null && item.upcomingDotMenu?.canEdit.isYes()) {
                        upcomingListLiveListener.onEditClicked(items[position], position)
                    } else {
                        Toast.makeText(context, context.getString(R.string.live_class_no_edit_permission), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    items[position].metadata?.apply {
                        if (canEdit.isYes()) {
                            upcomingListLiveListener.onEditClicked(items[position], position)
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty or null colour leaves the background untouched; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private fun applyBgColor(bgColor: String?, view: View) {
        if (!bgColor.isNullOrEmpty()) {
            ViewUtils.tintDrawable(view.background, Color.parseColor(bgColor))
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Cancelling first stops the pending delayed updates from running against the detached
        // view.
        pageJobs.remove(view as View?)?.forEach { it.cancel() }
        collection.removeView(view as View?)
    }

    /**
     * With clean false, the new models are appended after the existing ones. The hideEdits flag
     * applies to every page, since notifyDataSetChanged rebuilds them all.
     */
    fun updateList(clean: Boolean, hideEdits: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        this.hideEdits = hideEdits
        if (clean)
            items.clear()
        items.addAll(upcomingLiveModelList)
        notifyDataSetChanged()
    }

    /**
     * Read by the timer coroutines, so they see the owner flag as it is when they resume.
     */
    fun isOwner(): Boolean {
        return isOwner
    }
}
