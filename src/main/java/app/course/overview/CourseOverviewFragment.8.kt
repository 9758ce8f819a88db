package app.course.overview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.ui.binding.OnlineOverviewBinding
import coursedetail.CourseDetailHost
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppConstants.YesNo
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import compat.ContextDrawables
import java.util.Calendar
import javax.inject.Inject

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, CourseDetailHost.CourseDetailListener,
    CouponHost.CouponListener, InstallmentHost.InstallmentListener, CertificateHost.CertificateListener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, LiveCardHost.LiveCardListener {

    companion object {
        /**
         * These argument keys are read back later; for example PARAM_COURSE_NAME is read when
         * opening a live screen.
         */
        fun newInstance(courseId: Int, flag: Boolean, courseName: String?): CourseOverviewFragment {
            return CourseOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("PARAM_COURSE_ID", courseId)
                    putString("PARAM_COURSE_NAME", courseName)
                }
            }
        }
    }


    private val extraParams = HashMap<String, Any>()

    var overViewModel: GetOverviewModel.OverViewModel? = null

    lateinit var binding: OnlineOverviewBinding

    private var courseId = -1

    var addressChanged: Boolean = false

    private var addressId: Int? = -1

    @field:Inject
    lateinit var presenter: CouponPresenter<CouponInterface>
    private fun triggerEventWithPropertiesWarn(event: String, courseId: Int, properties: String) {
        // Analytics failures, including requireActivity on a detached fragment, are logged and
        // never crash the screen.
        try {
            val eventProps = HashMap<String, Any>()
            eventProps["course_id"] = courseId
            // An empty name is sent when the overview has not loaded yet, so the event is still
            // fired.
            eventProps["course_name"] = overViewModel?.overViewCourseModel?.details?.name?:""
            WebEngageCentrailzedEvents.triggerWebEngageEvent(event, eventProps, requireActivity())

        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    fun openLoginRegistration() {
        DeeplinkNavigator.openDeeplink(requireContext(), DeeplinkModel().apply {
            screen = "UTIL_LOGIN_REGISTRATION"
            paramOne = "level_0"
        }, null)
    }

    private fun openUpcomingLive(upcomingLiveModel: UpcomingLiveModel) {
        launchLiveClass(upcomingLiveModel, isClickedFromLiveHeader = true, isWatchLiveEnabled = false)
    }

    private fun animateViewFloat(view: View, start: Float, end: Float) {
        val anim = ValueAnimator.ofFloat(start, end)
        anim.setDuration(250L)
        // Each animation frame is handed to rotateView over 250 ms. The end value is not reapplied
        // after the animator is gone.
        anim.addUpdateListener { animation -> rotateView(view, animation) }
        anim.start()
    }


    override fun onContentDownload(
        contentBaseModel: ContentBaseModel,
        position: Int,
        filePath: String?
    ) {

        // The download is started before pagination is updated for the same position.
        presenter.downloadContentOffline(contentBaseModel, position,filePath)
        presenter.showPagination(position, contentBaseModel.id, contentBaseModel.type)
    }

    /**
     * Returns "" when both are null. When only end is given, the result starts with " - ".
     */
    private fun formatEpochRange(start: Long?, end: Long?): String {
        var formatText = ""
        start?.let {
            formatText = String.format(getString(R.string.comma_separated_full_date_time),
                    DateUtils2.DateFormatter.format(it, DateUtils2.DATE_PATTERN), DateUtils2.DateFormatter.format(it, DateUtils2.TIME_PATTERN))
        }
        end?.let {
            formatText += " - " + String.format(getString(R.string.comma_separated_full_date_time),
                    DateUtils2.DateFormatter.format(it, DateUtils2.DATE_PATTERN), DateUtils2.DateFormatter.format(it, DateUtils2.TIME_PATTERN))
        }
        return formatText
    }


    /**
     * The three parts are concatenated as they are, with no spaces or separators added, so any
     * spacing must already be in start and text2.
     */
    private fun formatEmblemText(start: String?, end: Long?, text2: String?): String {
        var formatText = ""
        start?.let {
            formatText = it
        }
        end?.let {
            formatText += String.format(getString(R.string.comma_separated_full_date_time),
                    DateUtils2.DateFormatter.format(it, DateUtils2.DATE_PATTERN), DateUtils2.DateFormatter.format(it, DateUtils2.TIME_PATTERN))
        }
        text2?.let {
            formatText += it
        }
        return formatText
    }

    private fun bindLiveCard(card: BatchDetailsModel.LiveCard?) {
        if (card != null) {
            binding.liveStreamNewBinding.root.visibility = View.VISIBLE
            val tv_go_live = binding.liveStreamNewBinding.root.findViewById<TextView>(R.id.tv_go_live)
            val tv_schedule_live = binding.liveStreamNewBinding.root.findViewById<TextView>(R.id.tv_schedule_live)
            val tv_text_live = binding.liveStreamNewBinding.root.findViewById<TextView>(R.id.tv_text_live)
            val iv_thumbnail = binding.liveStreamNewBinding.root.findViewById<ImageView>(R.id.iv_thumbnail_live)



            tv_text_live.text = card.text
            if (!TextUtils.isEmpty(card.imageUrl)) {
                iv_thumbnail.visibility = View.VISIBLE
                ViewUtils.loadImage(iv_thumbnail, card.imageUrl, ContextDrawables.getDrawable(requireContext(), R.drawable.ic_go_live))
            } else {
                iv_thumbnail.visibility = View.GONE
            }

            // When cta1 exists but its text is empty, visibility is left as it was, while the
            // click listener is still attached.
            card.cta1?.let { cta1 ->
                if (!TextUtils.isEmpty(cta1.text)) {
                    tv_go_live.visibility = View.VISIBLE
                    tv_go_live.text = cta1.text
                }
                tv_go_live.setOnClickListener {
                    handleCta1Click(card, this, it)
                }
            } ?: run {
                tv_go_live.visibility = View.GONE
            }

            card.cta2?.let { cta2 ->
                if (!TextUtils.isEmpty(cta2.text)) {
                    tv_schedule_live.visibility = View.VISIBLE
                    tv_schedule_live.text = cta2.text
                }
                tv_schedule_live.setOnClickListener {
                    handleCta2Click(card, this, it)
                }
            } ?: run {
                tv_schedule_live.visibility = View.GONE
            }
        } else {
            binding.liveStreamNewBinding.root.visibility = View.GONE

        }
    }

    /**
     * Same joining rule as formatEpochRange, but with one caller-chosen pattern for both ends and
     * no date/time pair.
     */
    private fun formatDateRange(startDateEpoch: Long?, endDateEpoch: Long?, pattern: String): String {
        var startDate: String = ""
        startDateEpoch?.let {
            startDate += DateUtils2.DateFormatter.format(it, pattern)

        }
        endDateEpoch?.let {
            startDate += " - " + DateUtils2.DateFormatter.format(it, pattern)
        }
        return startDate
    }


    override fun canRefresh(): Boolean {
        // Refresh is allowed only when the swipe layout exists and is not already refreshing,
        // which avoids overlapping reloads.
        return !(binding.swipeRefreshLayout == null || binding.swipeRefreshLayout.isRefreshing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 112 && resultCode == Activity.RESULT_OK -> {
                refreshOverview()
            }
            requestCode == 104 && resultCode == Activity.RESULT_OK -> {
                refreshOverview()
            }
            requestCode == 122 && resultCode == Activity.RESULT_OK -> {
                // If data is null the safe call stores null, not -1, so addressId can hold either
                // value to mean "no address returned".
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                refreshOverview()
            }
            requestCode == 123 && resultCode == Activity.RESULT_OK -> {
                addressChanged = false
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                // A missing showSignUp in the overview is passed as -1. This resumes checkout with
                // the newly returned address, not through an enrol-button click.
                onCheckout(overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1, isEnrolBtnClicked = false, isInstallmentEnrol = false)
            }
            (requestCode == 122 || requestCode == 123) && resultCode == Activity.RESULT_CANCELED -> {
                refreshOverview()
            }
        }
    }

    private fun bindBatchCard(card: BatchDetailsModel.LiveCard?) {
        if (card != null) {
            binding.liveStreamBinding.root.visibility = View.VISIBLE
            val iv_thumbnail = binding.liveStreamBinding.root.findViewById<ImageView>(R.id.iv_thumbnail)
            val tv_live_text = binding.liveStreamBinding.root.findViewById<TextView>(R.id.tv_live_text)
            val tv_go_live = binding.liveStreamBinding.root.findViewById<TextView>(R.id.tv_go_live)
            val tv_bottom_text = binding.liveStreamBinding.root.findViewById<TextView>(R.id.tv_bottom_text)
            val iv_bottom_text = binding.liveStreamBinding.root.findViewById<ImageView>(R.id.iv_bottom_text)
            val tv_center = binding.liveStreamBinding.root.findViewById<TextView>(R.id.tv_center)
            val tv_label = binding.liveStreamBinding.root.findViewById<TextView>(R.id.tv_label)
            val ll_label = binding.liveStreamBinding.root.findViewById<LinearLayout>(R.id.llLabel)
            val ll_right_action = binding.liveStreamBinding.root.findViewById<LinearLayout>(R.id.ll_right_action)
            val iv_dots = binding.liveStreamBinding.root.findViewById<ImageView>(R.id.iv_dots)

            if (!TextUtils.isEmpty(card.imageUrl)) {
                iv_thumbnail.visibility = View.VISIBLE
                ViewUtils.loadImage(iv_thumbnail, card.imageUrl, ContextDrawables.getDrawable(requireContext(), R.drawable.ic_go_live))
            } else {
                iv_thumbnail.visibility = View.GONE
            }

            // text1, scheduledTime and text2 take precedence over card.text. card.text is shown
            // only when all three are null.
            if (card.text1 != null || card.scheduledTime != null || card.text2 != null) {
                tv_live_text.visibility = View.VISIBLE
                if (presenter.isCurrentUserStudent()) {
                    // Students see the three parts joined with no separators; for example text1
                    // "Starts " with a scheduledTime and a null text2 gives "Starts " followed by
                    // the date, a comma and the time.
                    tv_live_text.text = formatEmblemText(card.text1, card.scheduledTime, card.text2)
                } else {
                    // Non-students see text1 only, or an empty line if it is missing, even when
                    // text2 or scheduledTime are set.
                    tv_live_text.text = if (card.text1.isNullOrEmpty()) "" else card.text1
                }
            } else if (!TextUtils.isEmpty(card.text)) {
                tv_live_text.visibility = View.VISIBLE
                tv_live_text.text = card.text
            } else {
                tv_live_text.visibility = View.GONE
            }

            if (card.canEdit == YesNo.YES.value) {
                iv_dots.visibility = View.VISIBLE
            } else {
                iv_dots.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(card.text2)) {
                tv_center.visibility = View.VISIBLE
                tv_center.text = card.text2
            } else {
                tv_center.visibility = View.GONE
            }

            if (card.cta != null) {
                if (!TextUtils.isEmpty(card.cta?.text)) {
                    tv_go_live.visibility = View.VISIBLE
                    tv_go_live.text = card.cta?.text
                    if (card.cta?.deeplink != null && card.cta?.deeplink?.screen == "AGORA_SCHEDULED") {
                        if (TextUtils.isEmpty(card.cta?.deeplink?.paramOne)) {
                            // An empty paramOne is set to "0" on the card's own deeplink so that
                            // parsing succeeds. Epoch 0 always lies in the past, so the delay is
                            // clamped and the join button shows right away.
                            card.cta?.deeplink?.paramOne = "0"
                        }
                        try {
                            // paramOne holds the scheduled time in epoch millis
                            val currentTime = Calendar.getInstance().timeInMillis
                            // paramOne is read as epoch millis, so the delay is the time left
                            // until the scheduled start; for example, paramOne 1,000,060,000 with
                            // a current time of 1,000,000,000 gives a 60,000 ms wait before the
                            // join button appears. A non-numeric paramOne makes toLong throw,
                            // which is logged below, and then no join button is scheduled.
                            var delay = card.cta?.deeplink?.paramOne!!.toLong() - currentTime
                            // A start time already in the past is clamped to 1 ms, so the join
                            // button shows almost at once instead of postDelayed getting a
                            // negative delay.
                            if (delay < 0) delay = 1 // 1ms

                            // Handler() with no argument binds to the calling thread's Looper, so
                            // this must run on the main thread. The posted callback is never
                            // removed and keeps the fragment and its views referenced until it
                            // fires.
                            val handler = Handler()
                            handler.postDelayed(
                                    {
                                        showJoinButton(tv_go_live, tv_live_text, this)
                                    },
                                    delay
                            )
                        } catch (e: Exception) {
                            ErrorLogger.logError(e)
                        }

                    }
                }

                tv_go_live.setOnClickListener {
                    onLiveCardClick(this, card, it)
                }
            } else {
                tv_go_live.visibility = View.GONE
            }



            binding.liveStreamBinding.root.setOnClickListener {
                onLiveCardCtaClick(card, this, it)
            }
            card.emblem?.let {
                tv_bottom_text.visibility = View.VISIBLE
                when {
                    // With both epochs present only the times are shown, like "10:00 - 11:00",
                    // with no date.
                    it.startDateEpoch != null && it.endDateEpoch != null -> {
                        tv_bottom_text.text = formatDateRange(it.startDateEpoch, it.endDateEpoch, DateUtils2.TIME_PATTERN)
                    }
                    // With neither epoch present the emblem falls back to its plain text and hides
                    // the line when that text is empty. The icon below is still decided on its
                    // own.
                    it.startDateEpoch == null && it.endDateEpoch == null -> {
                        if (!TextUtils.isEmpty(it.text)) {
                            tv_bottom_text.text = it.text
                        } else {
                            tv_bottom_text.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Exactly one epoch is present here. A start alone gives "date, time" with
                        // no dash, and an end alone gives a leading " - " before it.
                        tv_bottom_text.text = formatEpochRange(it.startDateEpoch, it.endDateEpoch)
                    }
                }

                if (!TextUtils.isEmpty(it.iconUrl)) {
                    iv_bottom_text.visibility = View.VISIBLE
                    ViewUtils.loadImageRes(iv_bottom_text, it.iconUrl, R.drawable.ic_clock_time_colorsecondarytext)
                } else {
                    iv_bottom_text.visibility = View.GONE
                }
            } ?: run {
                tv_bottom_text.visibility = View.GONE
                iv_bottom_text.visibility = View.GONE
            }


            if (card.emblem2 != null && !TextUtils.isEmpty(card.emblem2?.text)) {
                ll_label.visibility = View.VISIBLE
                tv_label.text = card.emblem2?.text
                ViewUtils.setTextColorOrDefault(tv_label, card.emblem2?.color, "#FFFFFF")

                try {
                    // A null bgColor throws at !!, and a malformed colour string throws in
                    // parseColor. Both are logged, and the label keeps its default background.
                    val colorCode: String = card.emblem2?.bgColor!!
                    ViewUtils.setBackgroundTint(ll_label.background, Color.parseColor(colorCode))
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            } else {
                ll_label.visibility = View.GONE
            }

            // The right-hand action area also shows whenever emblem2 exists, even if its text is
            // empty and the label inside stays hidden.
            if (card.canEdit == YesNo.YES.value || card.emblem2 != null) {
                ll_right_action.visibility = View.VISIBLE
            } else {
                ll_right_action.visibility = View.GONE
            }

            if (card.canEdit == YesNo.YES.value || card.canDelete == YesNo.YES.value || card.canStartnew == YesNo.YES.value) {
                iv_dots.visibility = View.VISIBLE
            } else {
                iv_dots.visibility = View.GONE
            }
            iv_dots.visibility = View.GONE
        } else {
            binding.liveStreamBinding.root.visibility = View.GONE
        }
    }

    override fun onGoLiveClicked(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        // Analytics for tutor course go live clicked
        if (presenter.isCurrentUserTutor()) {
            val eventMap = HashMap<String, Any>()
            eventMap["course_id"] = courseId
            // Unlike the warn helper, course_name is left out entirely here when the name is
            // unknown.
            overViewModel?.overViewCourseModel?.details?.name?.let {
                eventMap["course_name"] = it
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_go_live", eventMap, requireContext())
        }

        upcomingLiveModel.liveCard?.cta?.deeplink?.let { deeplinkModel ->
            when (deeplinkModel.screen) {
                "AGORA_LIVE", "AGORA_NEW" -> {
                    DeeplinkNavigator.buildIntent(requireContext(), deeplinkModel)?.apply {
                        // Live screens get the course name from the fragment arguments under the
                        // batch-name key.
                        putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME"))
                        startActivity(this)
                    }
                }else -> {
                    // Every other screen is tagged with the course click source before launch.
                    deeplinkModel.clickSource = AppConstants.ClickSource.COURSE.value.toString()
                    DeeplinkNavigator.launchDeeplink(requireContext(), deeplinkModel)
                }
            }
        }
    }
}
