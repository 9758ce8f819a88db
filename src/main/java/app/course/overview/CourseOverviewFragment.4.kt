package app.course.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ProgressBar
import app.common.isInvalidInt
import app.common.isYes
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.ui.binding.OnlineOverviewBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, FreeContentListener, CouponListener, InstallmentListener, CertificateListener, UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener, LiveCardListener {

    private var courseId: Int = -1

    private var overviewListener: VideoStoreOverviewView? = null

    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var isCollapsed: Boolean = true
    /**
     * Starts at -1; onBuyNowClick treats an invalid value here as having no saved address.
     */
    private var addressId: Int? = -1

    companion object {
        /**
         * isPublic is not put into the arguments; only the course id and name are stored.
         */
        fun newInstance(courseId: Int, isPublic: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onInstallmentsClick(data: GetOverviewModel.InstallmentsData?) {
        data?.deeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    fun onSaveCloseClick() {
        this.bottomSheetDialog2?.dismiss()
    }

    private fun onRestrictionClick(
        isClickable: Boolean,
        samplingData: GetOverviewModel.SamplingData?,
        restrictionModel: GetOverviewModel.VideoRestrictionModel?
    ) {
        if (!isClickable) {
            return
        }

        val disclaimerList = mutableListOf<String>()

        // The sampling hint text is added to the disclaimers only when sampling is enabled; with
        // sampling off or no hint text the disclaimer list stays empty.
        if (isYes(samplingData?.isEnabled)) {
            samplingData?.hintText?.let {
                disclaimerList.add(it)
            }
        }

        // A null restriction model still opens the list, with no restriction texts.
        showRecipientList(
                restrictionModel?.restrictionTexts ?: emptyList(),
                disclaimerList
        )
    }

    private fun onDisclaimerClick(isClickable: Boolean, disclaimerModel: GetOverviewModel.VideoDisclaimerModel?) {
        if (!isClickable) {
            return
        }

        // Views come before duration in the list; either entry is skipped when null, so the list
        // can hold zero, one or two items.
        val restrictionList = mutableListOf<GetOverviewModel.OverviewRestrictionInfoModel>()
        disclaimerModel?.restrictionViewsModel?.let {
            restrictionList.add(it)
        }
        disclaimerModel?.restrictionDurationModel?.let {
            restrictionList.add(it)
        }
        showRestrictionInfo(restrictionList)
    }

    private var isPublic: Boolean = false

    var courseName2: String? = null
    private var actionBottomSheet: BottomSheetDialog? = null

    private lateinit var upcomingProgressBar: ProgressBar

    private var bottomSheetDialog2: BottomSheetDialog? = null

    private lateinit var binding: OnlineOverviewBinding

    /**
     * The sheet is shown before its behavior is set to expanded; a peek height of 0 leaves no
     * partly visible collapsed state.
     */
    private fun expandBottomSheet() {
        bottomSheetDialog?.show()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.peekHeight = 0
    }

    fun onDismissClick2() {
        bottomSheetDialog2?.dismiss()
    }

    private fun onDefaultShareClick(model: GetOverviewModel.OverViewModel?) {
        val eventPropertiesWE = HashMap<String, Any>().apply {
            put("share_from", "Default Share")
            put("course_id", this@CourseOverviewFragment.courseId)
            // toString on a null name gives the text "null", so the event always carries a
            // course_name value.
            put("course_name", model?.overViewCourseModel?.details?.name.toString())
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent("course_share_click", eventPropertiesWE, requireContext())
        CurrencyUtils.getInstance().shareDefault(requireContext(), model?.overViewCourseModel?.details?.shareUrl ?: "", null)
    }

    private fun onShareClick(model: GetOverviewModel.OverViewModel?) {
        // When share objects are enabled only the social links are shown and no share event is
        // sent; otherwise the event is logged before the WhatsApp share.
        if (isYes(model?.overViewCourseModel?.metadata?.toShowShareObjects)) {
            model?.overViewCourseModel?.socialLinks?.let {
                overviewListener?.showSocialLinks(it)
            }
        } else {
            val eventPropertiesWE = HashMap<String, Any>().apply {
                put("share_from", "WhatsApp Share")
                put("course_id", this@CourseOverviewFragment.courseId)
                put("course_name", model?.overViewCourseModel?.details?.name.toString())
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_share_click", eventPropertiesWE, requireContext())
            CurrencyUtils.getInstance().shareCourse(
                isPublic,
                model?.overViewCourseModel?.details?.name,
                model?.overViewCourseModel?.details?.shareUrl,
                requireContext()
            )
        }
    }

    // Guests are sent to login; other users toggle the course description
    private fun onReadMoreClick(isGuest: Int) {
        if (isYes(isGuest)) {
            openLoginRegistration()
        } else {
            // The label is chosen from the state before toggle runs, so an expanded description
            // gets "read less" just as it collapses.
            if (binding.tvDescription.isExpanded) {
                binding.tvReadMore.text = getString(R.string.read_less)
            } else {
                binding.tvReadMore.text = getString(R.string.read_more)
            }
            binding.tvDescription.toggle()
        }
    }

    private fun onContentClick(isGuest: Int) {
        if (!isYes(isGuest)) {
            overviewListener?.showCourseContent()
        }
    }

    private fun onAllContentClick(isGuest: Int, properties: HashMap<String, Any>) {
        if (isYes(isGuest)) {
            // A failure while logging the guest event is recorded and ignored, so the guest still
            // reaches login.
            try {
                val eventProperties = HashMap<String, Any>()
                eventProperties["screen_name"] = "course"
                WebEngageCentrailzedEvents.triggerWebEngageEvent("guest_check_content_click", eventProperties, requireContext())
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
            openLoginRegistration()
        } else {
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_all_course_content_click", properties, requireContext())
            overviewListener?.showCourseContent()
        }
    }

    private fun onLiveCardClick(card: BatchDetailsModel.LiveCard) {
        if (card.cta.deeplink != null) {
            DeeplinkNavigator.navigate(requireContext(), card.cta.deeplink!!, null)
        }
    }

    private fun onLiveCardCtaClick(card: BatchDetailsModel.LiveCard) {
        // This null check on cta is absent from onLiveCardClick, which reads cta.deeplink
        // directly.
        if (card.cta != null && card.cta.deeplink != null) {
            DeeplinkNavigator.navigate(requireContext(), card.cta.deeplink!!, null)
        }
    }

    private fun onBuyNowClick(courseId: Int) {
        // Courses with physical delivery need an address before checkout
        if (isYes(overViewModel?.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled)) {
            // With physical delivery on, an invalid addressId opens AddAddressActivity; any valid
            // id opens EditDeleteAddressActivity so the stored address can be reused or changed.
            val intent = Intent(requireContext(), if (isInvalidInt(addressId)) AddAddressActivity::class.java else EditDeleteAddressActivity::class.java)
            // The states list is sent as a JSON string under STATE_ADDRESS only when present, so
            // the address screen must handle the extra being absent.
            if (overViewModel?.overViewCourseModel?.states != null) {
                intent.putExtra(
                    "STATE_ADDRESS", Gson().toJson(overViewModel?.overViewCourseModel?.states)
                )
            }
            intent.putExtra("IS_BUY_PROCESS", true)
            // Request code 123 identifies this address step when the result comes back; checkout
            // does not start here on this path.
            startActivityForResult(intent, 123)
        } else {
            // Without physical delivery the second sheet is closed before checkout starts, so it
            // is not left open behind the checkout flow.
            bottomSheetDialog2?.dismiss()
            onCheckout(courseId, true, false)
        }
    }

    private fun onCallCreatorClick(model: GetOverviewModel.OverViewModel) {
        ErrorLogger.dialNumber(requireContext(), model.overViewCourseModel?.createdBy?.phoneNumber)
    }

    private fun onEditPermissionsClick(model: GetOverviewModel.OverViewModel) {
        val canEditPermissions = model.overViewCourseModel?.metadata?.canEditPermissions ?: 0
        // Nothing is launched when the course name is null.
        model.overViewCourseModel?.details?.name?.let { courseName ->
            CourseResellPermissionsActivity.launch(
                requireContext(),
                courseId,
                courseName,
                if (canEditPermissions == 1) {
                    getString(R.string.edit_permissions)
                } else {
                    getString(R.string.view_permissions)
                },
                model.overViewCourseModel?.createdBy?.sharedPermissions!!,
                if (canEditPermissions == 1) 1 else 0
            )?.let {
                // The result goes through the host activity with request code 12323, so it is
                // delivered to the activity's result handler rather than this fragment's.
                activity?.startActivityForResult(
                    it, 12323
                )
            }
        }
    }

    private fun onCourseNameClick(model: GetOverviewModel.OverViewModel) {
        // The name is read but its value is not used; only the second sheet is shown.
        model.overViewCourseModel?.details?.name ?: ""
        bottomSheetDialog2?.show()
    }

    private fun onValidityClick() {
        // The validity sheet is opened with -1 as the fourth argument and the bundle id, which may
        // be null.
        getPresenter().showContentDetails(true, courseId, isYes(overViewModel?.overViewCourseModel?.multipleValiditySelected),
                -1, overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
        actionBottomSheet?.show()
    }

    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The progress bar is shown before the presenter is asked to update the download state for
        // the new checked value.
        upcomingProgressBar.visibility = View.VISIBLE
        getPresenter().showDownloadState(true, courseId, isChecked)
    }
}
