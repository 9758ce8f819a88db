/*
 * A ViewPager adapter that builds one card per upcoming live session, showing title, course,
 * faculty, schedule date and time, and up to three coloured emblems. The trialMode flag chooses
 * between two sets of date and CTA views, and only the matching container is shown. When the first
 * card's session starts within the window checked in instantiateItem, a delayed callback on a
 * main-thread Handler reveals its CTA. Each such callback uses the card view as its token, so
 * destroyItem cancels exactly that card's pending callbacks. A tap on the CTA first sends an
 * analytics event, then navigates either to course details (trial) or to the CTA deeplink.
 */
package app.renravex

import androidx.viewpager.widget.PagerAdapter as PagerAdapterBase
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import androidx.core.content.ContextCompat as ContextDrawables
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import java.util.Calendar

class UpcomingLivePagerAdapter(
    val context: Context,
    val items: ArrayList<UpcomingLiveModel>?,
    val showFaculty: Boolean,
    val trialMode: Boolean,
    val eventSource: String?,
    val sourceId: Int
) : PagerAdapterBase() {

    /**
     * Runs on the main looper, so the delayed reveal can safely change views.
     */
    private val revealHandler = Handler(Looper.getMainLooper())

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == obj
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Cancels any pending reveal posted with this view as token, so it cannot act on a page
        // that has been removed.
        revealHandler.removeCallbacksAndMessages(view)
        collection.removeView(view as View)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.listitem_upcoming_live_classes_new, collection, false) as ViewGroup
        val title = view.findViewById<TextView>(R.id.tv_upcoming_live_title)
        val goLive = if (trialMode) {
            view.findViewById<TextView>(R.id.tv_trial_go_live)
        } else
            view.findViewById<TextView>(R.id.tv_upcoming_go_live)
        val liveDate = if (trialMode) {
            view.findViewById<TextView>(R.id.tv_trial_live_date)
        } else
            view.findViewById<TextView>(R.id.tv_upcoming_live_date)
        val tvScheduleLabel = view.findViewById<TextView>(R.id.tv_schedule_label)
        val llLiveNowLabelContainer = view.findViewById<LinearLayout>(R.id.ll_live_now_label)
        val tvLiveNowLabel = view.findViewById<TextView>(R.id.tv_live_now_label)
        val ivBackImage = view.findViewById<ImageView>(R.id.iv_back_image)
        val tvTrialLabel = view.findViewById<TextView>(R.id.tv_trial_label)
        val tvFacultyName = view.findViewById<TextView>(R.id.tv_faculty_name)
        val ivDot = view.findViewById<ImageView>(R.id.iv_dot)
        val tvInCourseName = view.findViewById<TextView>(R.id.tv_in_course_label)
        val llLiveTrialDateJoin = view.findViewById<LinearLayout>(R.id.ll_date_join_trial)
        val llLiveInsteadDateJoin = view.findViewById<LinearLayout>(R.id.ll_date_join_upcoming)
        val liveModel = items?.get(position)
        // The listener captures this card's model and position when the card is created.
        goLive.setOnClickListener { onCardClick(liveModel, position, goLive) }
        title.text = liveModel?.title
        tvInCourseName.text = liveModel?.courseText
        tvFacultyName.text = liveModel?.liveCard?.text2
        tvFacultyName.visibility = showFaculty.toVisibleOrGone()
        tvInCourseName.visibility = liveModel?.courseText.isNotEmpty().toVisibleOrGone()
        // The dot separator appears only when both the faculty name and the course text are
        // visible.
        ivDot.visibility = (tvFacultyName.visibility == View.VISIBLE && tvInCourseName.visibility == View.VISIBLE).toVisibleOrGone()
        liveModel?.liveCard?.cta?.let {
            goLive.text = it.text
        }
        liveModel?.scheduleTime?.let {
            val format = context.getString(R.string.comma_separated_full_date_time)
            val date = DateUtils2.DateFormatter.format(it, DateUtils2.DATE_FORMAT)
            val time = DateUtils2.DateFormatter.format(it, DateUtils2.TIME_FORMAT)
            liveDate.text = String.format(format, date, time)
            // Milliseconds until the session starts. Zero or less means it has already started.
            // For example, a start 10 minutes ahead gives 600000.
            val timeLeft = it - Calendar.getInstance().timeInMillis
            if (trialMode) {
                goLive.text = context.getString(R.string.view_course)
            } else {
                // In non-trial mode, the schedule label shows only for sessions that have not
                // started yet.
                tvScheduleLabel.visibility = (timeLeft > 0).toVisibleOrGone()
                tvTrialLabel.visibility = liveModel.isTrial.isYes().toVisibleOrGone()
            }
            llLiveNowLabelContainer.visibility = (timeLeft <= 0).toVisibleOrGone()
            // In trial mode the CTA is always visible. Otherwise it appears only once the session
            // has started.
            goLive.visibility = (trialMode || timeLeft <= 0).toVisibleOrGone()
            // Reveal the CTA on the first card once a session starting within 30 minutes goes live
            if (position == 0 && timeLeft < 1800000L) {
                try {
                    // The callback fires at the start time in uptime. With timeLeft 600000 it runs
                    // 10 minutes later. A session that has already started (timeLeft < 0) gets a 1
                    // ms delay, so it runs almost at once. It also resets the text to the CTA
                    // text, replacing the trial "view course" text set above.
                    revealHandler.postAtTime({
                        liveModel.liveCard?.cta?.let {
                            goLive.text = it.text
                        }
                        goLive.visibility = View.VISIBLE
                    }, view, SystemClock.uptimeMillis() + if (timeLeft < 0) 1 else timeLeft)
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
        }

        val emblem1 = liveModel?.emblem1
        // Each emblem is styled only when its label is visible. emblem1 therefore applies only to
        // sessions that have started, and emblem2 only to future sessions outside trial mode.
        if (emblem1 != null && llLiveNowLabelContainer.visibility == View.VISIBLE) {
            tvLiveNowLabel.text = emblem1.text
            ViewUtils.setTextColorOrDefaultColor(
                tvLiveNowLabel,
                emblem1.color,
                ViewUtils.getColor(context, R.color.white)
            )
            applyBgColor(emblem1.bgColor, llLiveNowLabelContainer)
        }

        val emblem2 = liveModel?.emblem2
        if (emblem2 != null && tvScheduleLabel.visibility == View.VISIBLE) {
            tvScheduleLabel.text = emblem2.text
            ViewUtils.setTextColorOrDefaultColor(
                tvScheduleLabel,
                emblem2.color,
                ViewUtils.getColor(context, R.color.gray_deep_dark)
            )
            applyBgColor(emblem2.bgColor, tvScheduleLabel)
        }

        val emblem3 = liveModel?.emblem3
        // The trial label is made visible only outside trial mode, from isTrial, so emblem3 never
        // applies in trial mode unless the layout already shows it.
        if (emblem3 != null && tvTrialLabel.visibility == View.VISIBLE) {
            tvTrialLabel.text = emblem3.text
            ViewUtils.setTextColorOrDefaultColor(
                tvTrialLabel,
                emblem3.color,
                ViewUtils.getColor(context, R.color.white)
            )
            applyBgColor(emblem3.bgColor, tvTrialLabel)
        }

        if (trialMode) {
            // The splash drawable is passed alongside the background image URL.
            ViewUtils.loadImage(
                ivBackImage,
                liveModel?.bgImageModel?.imgUrl,
                ContextDrawables.getDrawable(context, R.drawable.splash_background)
            )
            // The trial date/join strip is recoloured only when a non-empty bgColor is present.
            // Otherwise it keeps its layout colour.
            if (liveModel?.bgImageModel?.bgColor.isNotEmpty()) {
                ViewUtils.setBackgroundColor(
                    llLiveTrialDateJoin,
                    liveModel?.bgImageModel?.bgColor,
                    ViewUtils.getColor(context, R.color.white)
                )
            }
        }


        llLiveTrialDateJoin.visibility = trialMode.toVisibleOrGone()
        ivBackImage.visibility = trialMode.toVisibleOrGone()
        llLiveInsteadDateJoin.visibility = (!trialMode).toVisibleOrGone()
        // The view is added before being returned as the page key that isViewFromObject compares
        // against.
        collection.addView(view)
        return view
    }

    /**
     * A null or empty colour leaves the background untouched. Otherwise the existing drawable is
     * tinted in place.
     */
    private fun applyBgColor(bgColor: String?, view: View) {
        if (bgColor.isNotEmpty()) {
            ViewUtils.tint(view.background, Color.parseColor(bgColor))
        }
    }

    private fun onCardClick(liveModel: UpcomingLiveModel?, position: Int, goLive: TextView) {
        try {
            // The analytics payload gets "text" and "sub_text" only when the title or course text
            // is non-null.
            val data = HashMap<String, Any>()
            liveModel?.title?.let { data["text"] = it }

            liveModel?.courseText?.let { data["sub_text"] = it }

            val cta = liveModel?.liveCard?.cta
            val deeplinkModel = liveModel?.liveCard?.cta?.deeplink
            // An analytics failure is logged and does not stop the navigation below.
            WebEngageCentrailzedEvents.triggerWebEngageEventForCards(context, position, sourceId, "carousel_cards_with_text_4_card", cta, deeplinkModel, null, null, eventSource, data)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        if (trialMode) {
            // In trial mode the tap opens course details for the first course in the list. With no
            // course, nothing happens.
            val upcomingCourse = liveModel?.liveCourseListModel?.firstOrNull()
            upcomingCourse?.let {
                val deeplinkModel = DeeplinkModel()
                deeplinkModel.screen = "COURSE_DETAILS"
                deeplinkModel.paramOne = upcomingCourse.courseId.toString()
                deeplinkModel.paramTwo = upcomingCourse.name
                val deeplinkIntent = DeeplinkNavigator.getDeeplinkIntent(context, deeplinkModel)
                if (goLive.text.toString() != context.getString(R.string.view_course)) {
                    liveModel.liveCard?.cta?.deeplink?.let { deeplinkIntent?.putExtra("PARAM_DEEPLINK_MODEL", it) }
                }
                context.startActivity(deeplinkIntent)
            }

        } else {
            // Outside trial mode the CTA deeplink opens directly. Without a deeplink the tap only
            // sends analytics.
            liveModel?.liveCard?.cta?.deeplink?.let {
                DeeplinkNavigator.openDeeplinkDirect(context, it, null)
            }
        }
    }
}
