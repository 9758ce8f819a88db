package app.course.overview

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.utils.DeeplinkNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.common.isInvalidInt
import app.common.isYes
import app.coursecontent.ContentDownloader
import app.ui.binding.OnlineOverviewBinding
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import java.util.HashMap

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.FreeContentListener,
    CouponHost.CouponListener, InstallmentHost.InstallmentListener, CertificateHost.CertificateListener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, LiveCardHost.LiveCardListener {

    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        private const val CAPTURE_IMAGE_REQUEST_CODE = 123
        private const val STATE_ADDRESS = "STATE_ADDRESS"

        /**
         * hasLiveCourse is not stored in the arguments; only the id and name go into the bundle.
         */
        fun newInstance(courseId: Int, hasLiveCourse: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt(PARAM_COURSE_ID, courseId)
            args.putString(PARAM_COURSE_NAME, courseName)
            return CourseOverviewFragment().also { it.arguments = args }
        }
    }

    lateinit var binding: OnlineOverviewBinding
    var courseId = -1
    lateinit var offlineManager: OfflineManager
    var overViewModel: GetOverviewModel.OverViewModel? = null
    var overviewListener: OverviewListener? = null
    var bottomSheetDialog2: BottomSheetDialog? = null
    var actionBottomSheet: BottomSheetDialog? = null
    var couponSheetDialog: BottomSheetDialog? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var addressId: Int? = -1
    var courseViewed = false

    private fun onChatClick(errorCode: Int, userData: UserBaseModel?) {
        if (errorCode.isYes()) {
            openLoginRegistration()
            return
        }
        // Camera is always required; storage only below Android 10
        if (((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) || !hasPermission(
                Manifest.permission.CAMERA
            ))
        ) {
            // On Android 10 and above only camera is requested, even when storage is also missing
            // below that level; the request code 1 is shared by both branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permissionList = presenter.getPermissionEnums(Manifest.permission.CAMERA)

                askPermissions(1, *permissionList)
            } else {
                val permissionList = presenter.getPermissionEnums(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                askPermissions(1, *permissionList)
            }
        } else {

            val initDataModel = DbParticipant()
            initDataModel.name = userData?.name
            // A missing user falls back to id 0 so the participant always has an id.
            initDataModel.userId = userData?.id ?: 0
            initDataModel.imageUrl = userData?.imageUrl

            val intent = Intent(requireContext(), ChatWindowActivity::class.java)
            intent.putExtra("Participant_Parcel", initDataModel)
            // Source 3 goes together with the course id as the source id, so the chat opens tied
            // to this course.
            intent.putExtra("CONVERSATION_SOURCE", 3)

            intent.putExtra("CONVERSATION_SOURCE_ID", courseId)

            startActivity(intent)
        }
    }

    private fun onPublishClick(model: GetOverviewModel.OverViewModel?) {
        // Only a canPublishCourse value of exactly 1 allows publishing; null or any other value
        // shows the owner-only toast.
        if (model?.overViewCourseModel?.metadata?.canPublishCourse == 1){
            overviewListener?.showError()
        } else
            showToast(getString(R.string.only_owner_can_publish_this_course))
    }

    private fun onPurchaseClick(courseId: Int){
        // Purchase always checks out as a paid action with downloadable content.
        onCheckout(courseId, isFreePostAction = false, isFreeDownloadable = true)
    }

    private fun trackFreeContentView(map: HashMap<String, Any>) {
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_free_content_view", map, requireContext()
        )
        openCourseContent()
    }

    private fun onRecommendClick(overViewModel: GetOverviewModel.OverViewModel?) {
        val map = HashMap<String, Any>()
        map["course_id"] = courseId

        overViewModel?.overViewCourseModel?.details?.name?.let {
            map["course_name"] = it
        }
        resolveStatusLabel()?.let {
            map["course_status"] = it
        }
        // A null hasCoupon or hasViewed is sent through isYes, so the event records a boolean and
        // not null.
        map["has_coupon"] = overViewModel?.overViewCourseModel?.metadata?.hasCoupon.isYes()
        map["has_viewed"] = overViewModel?.overViewCourseModel?.metadata?.hasViewed.isYes()
        WebEngageCentrailzedEvents.triggerWebEngageEvent("course_recommend_click", map, requireContext())
        startActivity(RecommendCourseActivity.makeInstance(
            requireContext(),
            overViewModel?.overViewCourseModel?.metadata?.id ?: -1,
            overViewModel?.overViewCourseModel?.details?.name ?: "",
            overViewModel?.overViewCourseModel?.metadata?.recommendTitle,
            overViewModel?.overViewCourseModel?.metadata?.recommendMessage))
    }

    private fun onLikeClick(errorCode: Int, metaData: GetOverviewModel.MetaData, overViewModel: GetOverviewModel.OverViewModel) {
        if (errorCode.isYes()) {
            openLoginRegistration()
        } else {
            val map = HashMap<String, Any>()
            map["course_id"] = metaData.id
            map["course_Name"] = overViewModel.overViewCourseModel?.details?.name.toString()
            // The new like state is the inverse of the current one
            map["status"] = (1 - metaData.isLiked).toString()

            resolveStatusLabel()?.let {
                map["course_status"] = it
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_like_click", map, requireContext())
            // The presenter gets the same flipped value as the analytics event, so both always
            // agree on the new like state.
            presenter.updateItemCount(courseId, 1 - metaData.isLiked)
        }
        // This runs on both branches, so a student who is sent to login still sees the status
        // message.
        if (presenter.isCurrentUserStudent()) overviewListener?.showStatusMessage("liked_course", courseViewed)
    }

    private fun onShareClick2(model: GetOverviewModel.OverViewModel?) {
        // Social links are shown only when the flag is yes; otherwise the plain name is shared,
        // and a null name becomes the text "null".
        if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYes())
            model?.overViewCourseModel?.socialLinks?.let { overviewListener?.showSocialLinks(it) }
        else shareCourse(model?.overViewCourseModel?.details?.name.toString())
    }

    private fun onAddressClick(model: GetOverviewModel.OverViewModel, courseId: Int) {
        if (model.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled.isYes()) {
            // Without a saved address the user adds one, otherwise picks or edits an existing one
            val addressIntent = Intent(requireContext(),
                if (addressId.isInvalidInt())
                    AddAddressActivity::class.java
                else
                    EditDeleteAddressActivity::class.java)
            // States are passed as JSON only when present, so the address screen must handle the
            // extra being absent.
            if (model.overViewCourseModel?.states != null) {
                addressIntent.putExtra(STATE_ADDRESS, Gson().toJson(model.overViewCourseModel?.states))
            }
            addressIntent.putExtra("IS_BUY_PROCESS", true)
            // The address screen is started for a result under CAPTURE_IMAGE_REQUEST_CODE, so any
            // result handler must match this code.
            startActivityForResult(addressIntent, CAPTURE_IMAGE_REQUEST_CODE)
        } else {
            // Without physical delivery, checkout starts at once and no address is needed.
            onCheckout(courseId, isFreePostAction = false, isFreeDownloadable = false)
        }
    }

    private fun onRetryClick() {
        overviewListener?.hideContent()
    }

    private fun openInstallmentDeeplink(model: GetOverviewModel.OverViewModel) {
        model.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(requireContext(), it, null)
        }
    }

    private fun openReceipt(model: GetOverviewModel.OverViewModel) {
        val receiptUrl = model.overViewCourseModel?.paymentSummary?.receiptUrl
        downloadReceipt(receiptUrl)
    }

    private fun showDialogFromButton() {
        bottomSheetDialog2?.show()
    }

    private fun showDialogFromIcon() {
        bottomSheetDialog2?.show()
    }

    private fun showDialogFromLabel() {
        bottomSheetDialog2?.show()
    }

    private fun toggleFreeContentSection(viewAllContent: Boolean, map: HashMap<String, Any>) {
        binding.apply {
            // Visibility of the list decides the direction: the arrow turns to 0 when collapsing
            // and to 180 when expanding, starting from its current rotation.
            if (freeContentRecyclerView.visibility == View.VISIBLE) {
                animateViewFloat(ivFreeContentDropDown, ivFreeContentDropDown.rotation, 0f)
                freeContentRecyclerView.visibility = View.GONE
                if (viewAllContent) viewAllFreeContentText.visibility = View.GONE
            } else {
                animateViewFloat(ivFreeContentDropDown, ivFreeContentDropDown.rotation, 180f)
                freeContentRecyclerView.visibility = View.VISIBLE
                // The view-all text is shown and hidden only when viewAllContent is set; its click
                // listener is set again on every expand.
                if (viewAllContent) {
                    viewAllFreeContentText.visibility = View.VISIBLE
                    viewAllFreeContentText.setOnClickListener {
                        trackFreeContentView(map)
                    }
                }
            }
        }
    }

    private fun onImportCourseClick() {
        trackCourseEvent("content_market_course_imported")
        binding.apply {
            // Import goes ahead only after the resale terms box is ticked; the event is tracked
            // either way.
            if (resaleTermsCheckBox.isChecked) {
                presenter.showContentError(courseId)
            } else {
                showToast(getString(R.string.agree_terms_conditions))
            }
        }
    }

    private fun dismissPrimaryDialog() {
        actionBottomSheet?.dismiss()
    }

    private fun dismissSecondaryDialog() {
        couponSheetDialog?.dismiss()
    }

    private fun dismissCancelDialog() {
        bottomSheetDialog?.dismiss()
    }

    private fun dismissMenuDialog() {
        bottomSheetDialog2?.dismiss()
    }

    private fun dismissDialogOnClick() {
        bottomSheetDialog2?.dismiss()
    }

    private fun dismissBottomSheet() {
        bottomSheetDialog2?.dismiss()
    }

    private fun initDependencies(view: View) {
        // Injection must come before attachView, since presenter is provided by the component.
        getFragmentComponent().inject(this)

        presenter.attachView(this)
        setRootView(view as ViewGroup?)
        // This cast fails with an exception when the fragment has no activity or the application
        // is not ValmeraApplication.
        offlineManager = (activity?.application as ValmeraApplication).getOfflineManager()
    }
}
