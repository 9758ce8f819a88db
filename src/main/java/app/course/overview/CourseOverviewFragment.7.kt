package app.course.overview

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coursedetail.CourseDetailHost
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.common.isYes
import app.common.toVisibleOrGone
import app.common.isValidInt
import app.dialog.ConfirmDialog
import app.ui.binding.OnlineOverviewBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashMap
import java.util.Locale

class CourseOverviewFragment : BaseFragment(), CourseOverviewView,
    CourseDetailHost.CourseDetailListener, CouponHost.CouponListener,
    InstallmentHost.InstallmentListener, CertificateHost.CertificateListener,
    UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener, LiveCardHost.LiveCardListener {

    private var courseId: Int = -1
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private lateinit var binding: OnlineOverviewBinding
    private var bottomSheetDialog2: BottomSheetDialog? = null
    private var certificateHost: CertificateHost? = null
    private var overviewListener: CourseOverviewListener? = null
    private var couponCode: String? = null
    private var isPublic: Boolean = false
    private var isFlagSet: Boolean = false

    companion object {
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        fun newInstance(courseId: Int, isPublic: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString(PARAM_COURSE_NAME, courseName)

            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Shows the restriction info in a bottom sheet. Each model becomes a RestrictionTitle row
     * followed by its text entries numbered from 1, so a model with subHeading "A" and two texts
     * yields [title A, item 1, item 2]. An empty list, or a null textList, gives no rows for that
     * part instead of failing.
     */
    private fun showRestrictionInfo(restrictionInfo: List<GetOverviewModel.OverviewRestrictionInfoModel>) {
        activity?.let { activity ->
            bottomSheetDialog2 = BottomSheetDialog(activity)
            val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_recipient_list, null)
            view.findViewById<TextView>(R.id.tv_video_restriction_title).isVisible = true
            view.findViewById<View>(R.id.divider_video_restriction).isVisible = true
            val rv = view.findViewById<RecyclerView>(R.id.recycler_recipients)
            rv.layoutManager = LinearLayoutManager(activity)
            rv.itemAnimator = DefaultItemAnimator()
            rv.adapter = ContentListAdapter(
                restrictionInfo.takeIf { it.isNotEmpty() }
                    ?.flatMap {
                        // The list is typed as Any so that title rows and ContentItem2 rows can
                        // share one adapter list.
                        arrayListOf<Any>(RestrictionTitle(it.subHeading, false))
                            .also { list ->
                                list.addAll(
                                    it.textList?.mapIndexed { index, data ->
                                        ContentItem2(data, index.plus(1))
                                    } ?: emptyList()
                                )
                            }
                    } ?: arrayListOf()
            )
            view.findViewById<TextView>(R.id.tv_done).setOnClickListener {
                onCloseDialogClick(it)
            }

            bottomSheetDialog2?.setContentView(view)
            bottomSheetDialog2?.show()
        }
    }

    override fun openDocument(contentBaseModel: ContentBaseModel) {
        if (!TextUtils.isEmpty(contentBaseModel.url)) {
            startActivity(
                Intent(context, PdfViewerActivity::class.java).putExtra(
                    "PARAM_DOC_URL",
                    contentBaseModel.url
                )
            )
        } else {
            showMessage(getString(R.string.invalid_url))
        }
    }

    /**
     * Copies the coupon code only when it is non-empty; a null or empty code returns silently with
     * no message.
     */
    private fun copyShareLink() {
        // The let block works on the current field value; the early return leaves copyShareLink
        // itself, not only the lambda.
        couponCode.let {
            if (TextUtils.isEmpty(it)) {
                return
            }
            ErrorLogger.copyToClipboard(requireContext(), couponCode)
            showMessage(getString(R.string.copied_to_clipboard))
        }
    }

    /**
     * The share event is always sent, even when there is no coupon code and no share takes place.
     * courseName.toString() records a null name as the text "null".
     */
    private fun shareCourse(courseName: String?) {
        val eventProps = HashMap<String, Any>()
        eventProps["course_id"] = courseId
        eventProps["course_name"] = courseName.toString()
        // courseStatus is added only when resolveStatusLabel gives a non-null value.
        resolveStatusLabel()?.let {
            eventProps["courseStatus"] = it
        }

        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_share_click",
            eventProps,
            requireContext()
        )

        // Sharing needs a non-empty coupon code; without one the method returns after sending the
        // event.
        couponCode.let {
            if (TextUtils.isEmpty(it)) {
                return
            }

            CurrencyUtils.getInstance().share(
                isPublic, courseName, couponCode, requireContext()
            )

        }

    }

    /**
     * Each menu option is shown only when the matching upcomingDotMenu flag is yes. A null menu
     * hides all four options and leaves only cancel.
     */
    override fun onMenuClicked(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        // The sheet is kept in a field so the delete confirmation can cancel it later.
        overflowSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        val edit = view.findViewById<TextView>(R.id.tv_option_1)
        edit.visibility = upcomingLiveModel.upcomingDotMenu?.canEdit.isYes().toVisibleOrGone()
        val duplicate = view.findViewById<TextView>(R.id.tv_option_2)
        duplicate.visibility = upcomingLiveModel.upcomingDotMenu?.canDuplicate.isYes().toVisibleOrGone()
        val delete = view.findViewById<TextView>(R.id.tv_option_3)
        delete.visibility = upcomingLiveModel.upcomingDotMenu?.canDelete.isYes().toVisibleOrGone()
        val share = view.findViewById<TextView>(R.id.tv_option_4)
        share.visibility = upcomingLiveModel.upcomingDotMenu?.canShare.isYes().toVisibleOrGone()
        val cancel = view.findViewById<TextView>(R.id.tv_cancel)
        edit.text = getString(R.string.edit)
        edit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_course, 0, 0, 0)
        duplicate.text = getString(R.string.duplicate_text)
        duplicate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_duplicate, 0, 0, 0)
        delete.text = getString(R.string.delete)
        delete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        share.text = getString(R.string.share)
        share.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_share_gray, 0, 0, 0)
        // The live card's agora flag is passed to the presenter before any option is clicked, so
        // the chosen action sees this card's value; -1 is used when there is no live card.
        presenter.setIsAgora(upcomingLiveModel.liveCard?.isAgora ?: -1)
        edit.setOnClickListener {
            onEditClick(upcomingLiveModel, position, it)
        }
        duplicate.setOnClickListener {
            onDuplicateClick(upcomingLiveModel, it)
        }
        share.setOnClickListener {
            onShareClick(upcomingLiveModel, it)
        }

        delete.setOnClickListener {
            onDeleteClick(upcomingLiveModel, it)
        }
        cancel.setOnClickListener {
            onDismissClick(it)
        }
        triggerCourseEvent("live_class_more_options_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
        overflowSheet?.setContentView(view)
        overflowSheet?.show()

    }

    /**
     * Opens the course content at the root folder (-1) and marks it as free content.
     */
    override fun openCourseContent() {
        startActivity(Intent(requireContext(), ContentActivity::class.java).apply {
            putExtra("PARAM_COURSE_NAME", binding.courseNameText.text)
            putExtra("PARAM_COURSE_ID", courseId)
            putExtra("PARAM_FOLDER_ID", -1)
            putExtra("PARAM_IS_FREE_CONTENT", 1)
            putExtra("PARAM_AMOUNT", overviewListener?.getCourseAmount())
        })
    }
    /**
     * Declared here but used by onMenuClicked and confirmDeleteLiveClass; it holds the last
     * overflow sheet opened.
     */
    private var overflowSheet: BottomSheetDialog? = null

    private fun showLiveCardPurchase(liveCard: BatchDetailsModel.LiveCard) {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val purchaseBtn = view.findViewById<Button>(R.id.btn_purchase)
        val btnGoBack = view.findViewById<TextView>(R.id.btn_go_back)
        val titleTV = view.findViewById<TextView>(R.id.title_tv)
        val descTV = view.findViewById<TextView>(R.id.description_tv)
        titleTV.text = getString(R.string.live_classes)
        descTV.text = liveCard.eligibilityText

        // Only a showRechargeButton value of exactly 1 shows the go-back button and names the main
        // button recharge; any other value, null included, shows a single OK button.
        if (liveCard.showRechargeButton == 1) {
            purchaseBtn?.text = getString(R.string.recharge_now)
            btnGoBack?.text = getString(R.string.do_it_later)
            btnGoBack.visibility = View.VISIBLE
            purchaseBtn.visibility = View.VISIBLE
        } else {
            purchaseBtn?.text = getString(R.string.ok)
            btnGoBack.visibility = View.GONE
            purchaseBtn.visibility = View.VISIBLE
        }
        btnGoBack.setOnClickListener {
            onBottomSheetDismissClick(dialog, it)
        }
        // The same click handler is used in both modes.
        purchaseBtn.setOnClickListener {
            onRechargeClick(
                liveCard = liveCard,
                fragment = this@CourseOverviewFragment,
                dialog,
                it
            )
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * The dialog cannot be dismissed by back or outside touch; only its button closes it.
     */
    private fun showCouponApplied(couponId: String) {
        val dialog: Dialog = ConfirmDialog(
            requireContext(),
            1,
            R.drawable.ic_blue_circle_tick,
            getString(R.string.coupon_code_applied),
            String.format(
                getString(R.string.coupon_successfully_applied),
                couponId
            ),
            getString(R.string.done_caps),
            NoOpCallback(),
            false,
            ""
        )
        dialog.setCancelable(false)
        if (!dialog.isShowing) dialog.show()
    }

    override fun showLoader() {
        overviewListener?.showLoading()

    }

    /**
     * The deletion is sent to the presenter only on confirm. Both open sheets are cancelled first
     * so none stays on screen over a deleted item. A null id is sent as -1.
     */
    private fun confirmDeleteLiveClass(b: UpcomingLiveModel) {
        val confirmDeletionDialog = ConfirmDialog(
            requireContext(), 1, R.drawable.ic_delete_dialog,
            getString(R.string.delete_confirmation),
            getString(R.string.delete_live_class_dialog_confirmation),
            getString(R.string.delete).uppercase(Locale.ROOT), object : ConfirmDialog.Listener {
                override fun onConfirm(tag: Int) {
                    overflowSheet?.cancel()
                    bottomSheetDialog2?.cancel()
                    // 4 is the item type passed to the presenter for a live class.
                    presenter.onItemDeleted(b.id ?: -1, 4, b.title)
                }

                override fun onCancel(tag: Int) {
                }
            }, false, ""
        )
        confirmDeletionDialog.setCancelable(false)
        if (!confirmDeletionDialog.isShowing) confirmDeletionDialog.show()
    }

    /**
     * Failures while building or sending the event are logged and swallowed, so tracking never
     * breaks the screen.
     */
    private fun trackCourseEvent(event: String) {
        try {
            val eventMap = HashMap<String, Any>()
            overViewModel?.overViewCourseModel?.details?.name?.let {
                eventMap["course_name"] =
                    it
            }
            // course_id is left out while courseId still holds the default -1.
            if (courseId != -1) eventMap["course_id"] = courseId
            eventMap["screen_name"] =
                "store"
            // Joins the category names with ", " and no trailing separator, for example [Math,
            // Physics] becomes "Math, Physics". No categories gives an empty string.
            var categoriesNamesString = ""
            overViewModel?.overViewCourseModel?.categories?.let {
                it.forEachIndexed { index, response ->
                    categoriesNamesString += if (index != it.size - 1) {
                        "${response.name}, "
                    } else {
                        response.name
                    }
                }
            }
            eventMap["category_name"] = categoriesNamesString
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                event,
                eventMap,
                requireContext()
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Starts playback based on the video type. YouTube opens PlayVideoActivity with the id taken
     * from the url; every other type opens the hosted player with request code 71.
     */
    override fun openDocumentPlay(contentBaseModel: ContentBaseModel) {
        val videoMaxCount = contentBaseModel.videoMaxCount ?: 0
        val videoMaxDuration = contentBaseModel.videoMaxDuration ?: 0

        // The source type is set to course before launching so the player records where the
        // playback came from.
        contentBaseModel.sourceType =
            ViewUtils.toSourceType(AppConstants.CourseType.COURSE.value)
        if (contentBaseModel.videoType.equals(
                CurrencyUtils.BatchMode.YOUTUBE.type
            )
        ) {
            startActivity(
                Intent(context, PlayVideoActivity::class.java).putExtra(
                    "PARAM_SOURCE",
                    "Course"
                ).putExtra("PARAM_SOURCE_ID", courseId.toString())
                    .putExtra(
                        "PARAM_IS_HIDE_SUGGESTION",
                        true
                    )
                    .putExtra(
                        "PARAM_VIDEO_ID",
                        StringUtils2.extractVideoId(contentBaseModel.url)
                    )
            )
        } else if (contentBaseModel.videoType
                .equals(CurrencyUtils.BatchMode.EXO_HOSTED.type)
        ) {
            // A fully watched video starts again from the beginning
            if (contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            // The player gets the course id through the model, not as a separate extra.
            contentBaseModel.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    liveCardEntityId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ), 71
            )
        } else {
            // Same handling as the hosted branch for any other video type: a fully watched video
            // restarts from 0.
            if (contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    liveCardEntityId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ), 71
            )
        }
    }
    /**
     * Editing from the live list always opens as a non-duplicate launched from the bottom sheet.
     */
    override fun onEditClicked(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        launchLiveClass(upcomingLiveModel, isDuplicated = false, fromBottomSheet = true)
    }

}
