package app.course.overview

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.TestFlowHelper
import co.valmera.app.utils.CurrencyUtils
import app.model.BooleanParams
import app.ui.binding.OnlineOverviewBinding
import app.coursecontent.ContentDownloader
import testutils.isSubjectiveTest

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import javax.inject.Inject

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.FreeContentListener, CouponHost.CouponListener, InstallmentHost.InstallmentListener, CertificateHost.CertificateListener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, LiveCardHost.LiveCardListener {


    private var selectedState: GetOverviewModel.States? = null

    private var couponLayout : LinearLayout? = null

    private var couponTitleText : TextView? = null

    private var couponCodeInput : EditText? = null

    private var couponActionText : TextView? = null

    private var couponAdapter : CourseCouponAdapter? = null

    private var bottomSheetDialog: BottomSheetDialog? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var sheetView: View? = null

    private var tempCouponAdapter: CouponHost? = null

    private var coownerAdapter: CertificateHost ? = null

    private var installmentAdapter: InstallmentHost? = null

    private var courseDetailAdapter: UpcomingLiveAdapter? = null

    private var upcomingLiveAdapter: UpcomingLiveAdapter2? = null

    private var liveCardAdapter: LiveCardHost? = null

    private var overviewAdapter: CourseOverviewAdapter? = null

    private var overviewSectionAdapter: OverviewSectionAdapter? = null

    private var binding: OnlineOverviewBinding? = null

    private var offlineManager: OfflineManager? = null

    private var dialogPurchase: zt.a_2? = null

    private var analyticsHelper: uu.a_2<Any>? = null

    private var couponBottomSheet: BottomSheetDialog? = null

    private var bottomSheetDialog2: BottomSheetDialog? = null

    private var installmentBottomSheet: BottomSheetDialog? = null

    private var infoBottomSheet: BottomSheetDialog? = null

    private var progressBar: ProgressBar? = null

    private var liveContainer: LinearLayout? = null

    private var liveRecyclerView: RecyclerView? = null

    private var courseId: Int = -1

    private var overViewModel: GetOverviewModel.OverViewModel? = null

    private var contentDownloader: ContentDownloader? = null

    private var courseViewed: Boolean = false

    private var courseName: String? = null

    private var currentUserType: Int? = null

    private var couponCode: String? = null

    private var couponMessage: String? = null

    private var selectedPosition: Int = 0

    private var isPublic: Boolean = false

    private var selectedContent: ContentBaseModel? = null

    private var pendingContent: ContentBaseModel? = null

    private var isLiveEnabled: Boolean? = null


    private var isRefreshing = false

    private var addressId : Int? = -1

    private var pendingCourseIndex = -1

    private var isCollapsed : Boolean = true

    private var isFirstLoad : Boolean = true


    @Inject
    lateinit var presenter : OverviewPresenter

    @Inject
    lateinit var dataManager : DataManager


    /**
     * Only a successful result with a non-null second element opens content. A successful result
     * with nothing to open leaves the loading state as showLoading set it.
     */
    private fun handleContentResource(resource: Resource<Pair<*, ContentBaseModel?>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> resource.data?.second?.let { openContent(it) }
            ResourceStatus.ERROR -> hideLoading()
            else -> {}
        }
    }

    // Label shown on the course: import state for tutors, purchase state for everyone else
    private fun getCourseTag(): String? {
        val metadata = overViewModel?.overViewCourseModel?.metadata
        var tag: String? = null
        // Tutors get a tag only for courses they do not own (isOwn 0); for their own course the
        // tag stays null. A missing metadata also yields null for tutors.
        if (presenter.isCurrentUserTutor()) {
            if (metadata != null && metadata.isOwn == 0) {
                tag = if (metadata.isReselling == AppConstants.YesNo.YES.value) getString(R.string.imported)
                else getString(R.string.non_imported)
            }
        } else {
            // A missing metadata or purchase flag counts as 0, so the course shows as new rather
            // than purchased.
            tag = if ((metadata?.isPurchased ?: 0) == AppConstants.YesNo.YES.value)
                getString(R.string.purchased_caps) else getString(R.string.new_caps)
        }
        return tag
    }

    /**
     * Chooses how a test opens. Testbook and external tests go through TestFlowHelper for students
     * and open directly for others; every other test is routed by its attempt counters.
     */
    private fun openTestContent(model: ContentBaseModel, isExternalTest: Boolean) {
        if (model.typeOfTest != AppConstants.TestType.TESTBOOK.value && !isExternalTest) {
            // A totalAttempts of -1 means attempts are unlimited. Results exist only once
            // scoredMarks is set, so a null score opens the test itself and a recorded score opens
            // the stats screen.
            if (model.totalAttempts == -1) {
                if (model.scoredMarks == null) {
                    openContent(model)
                } else {
                    openTestStats(model)
                }
            } else if (model.numberOfAttemptsRemaining < model.totalAttempts) {
                if (presenter.isCurrentUserTutor()) {
                    openContent(model)
                } else {
                    openTestStats(model)
                }
            } else {
                openContent(model)
            }
        } else if (presenter.isCurrentUserStudent()) {
            // The callback receives the model that TestFlowHelper hands back and opens that, not
            // the original argument.
            TestFlowHelper.openTest(presenter.dataManager, courseId, model) { openContent(it) }
        } else {
            openContent(model)
        }
    }

    private fun openTestStats(model: ContentBaseModel) {
        val intent = Intent(b7(), StoreTestStatsActivity::class.java).putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_BATCH_TEST_ID", model.testId).putExtra("PARAM_CONTENT_ID", model.id)
            .putExtra("PARAM_TEST_NAME", model.name)
            .putExtra("PARAM_NO_OF_ATTEMPTS", model.numberOfAttemptsRemaining)
            .putExtra("IS_SUBJECTIVE_TEST", isSubjectiveTest(model.typeOfTest))
        // The emblem is attached only when it is a Parcelable. Any other type casts to null and is
        // put as a null extra.
        startActivity(intent.putExtra("PARAM_EMBLEM", model.emblem as? Parcelable))
    }

    private fun downloadReceipt(url: String?) {
        // An empty or null URL means the receipt does not exist yet, so no service starts and no
        // permission is requested.
        if (TextUtils.isEmpty(url)) {
            showToast(R.string.receipt_not_generated_yet)
            return
        }
        // Without the storage permission the download is not queued. The user must trigger it
        // again after granting, since request code 69 only asks for the permission.
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            val bundle = Bundle()
            bundle.putString("param_download_url", url)
            // The URL travels inside a nested Bundle under "param_bundle", so the service must
            // read it from that bundle and not from the intent's top-level extras.
            requireContext().startService(Intent(requireContext(), DownloadPaymentReceiptService::class.java).putExtra("param_bundle", bundle))
            showToast(R.string.receipt_being_downloaded_check_notification)
        } else {
            val permissionEnums = presenter.getPermissionEnums("android.permission.WRITE_EXTERNAL_STORAGE")
            requestPermissions(69, *permissionEnums)
        }
    }

    companion object {
        /**
         * isPublic is accepted but never written to the arguments, so only the course id and name
         * reach the new fragment.
         */
        fun newInstance(
            courseId: Int,
            isPublic: Boolean,
            courseName: String?
        ): CourseOverviewFragment {
            val fragment = CourseOverviewFragment()
            val args = Bundle()
            // Keys must match what the fragment reads back from its arguments; a missing id leaves
            // courseId at its default of -1.
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            fragment.arguments = args
            return fragment
        }
        fun onEditClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            position: Int,
            view: View
        ) {
            // The sheet is cancelled before the edit flow opens so the sheet does not stay on top
            // of it.
            instance.bottomSheetDialog2?.cancel()
            instance.onEditClicked(liveClass, position)
            instance.triggerCourseEvent(
                "live_class_edit_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onOwnershipChanged(
            instance: CourseOverviewFragment,
            it: Any?
        ) {

            // Only a BooleanParams triggers anything. A null enabled flag keeps the current user
            // type but still refreshes the overview.
            if (it is BooleanParams) {
                it.enabled?.let { enabled ->
                    instance.currentUserType = (if (enabled) AppConstants.YesNo.YES else AppConstants.YesNo.NO).value
                }
                instance.refreshOverview()
            }
        }
        fun onDuplicateClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            // Cancelling first keeps the sheet from covering the duplicate screen that opens next.
            instance.bottomSheetDialog2?.cancel()
            instance.openUpcomingLive(liveClass)
            instance.triggerCourseEvent(
                "live_class_duplicate_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onShareClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            instance.bottomSheetDialog2?.cancel()
            CurrencyUtils.getInstance()
                .shareText(instance.requireContext(), liveClass.shareLink)
            instance.triggerCourseEvent(
                "live_class_share_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onFacultiesClick(instance: CourseOverviewFragment, view: View) {

            val intent = Intent(instance.b7(), StoreFacultiesActivity::class.java)
            intent.putExtra("param_course_id", instance.courseId)
            // Request code 112 identifies the faculties result when it comes back to this
            // fragment.
            instance.startActivityForResult(intent, 112)
        }
        fun onDeleteClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            instance.confirmDeleteLiveClass(liveClass)
            instance.triggerCourseEvent(
                "live_class_delete_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onViewAllDetailsClick(instance: CourseOverviewFragment, view: View?) {
            instance.showUpcomingLiveSheet()
            // The sheet is shown first and then filled by the fetch. The first flag is true here,
            // unlike the inline list load.
            instance.presenter.fetchUpcomingRenleRel(true, instance.courseId, false)
            // The event carries an empty attribute map.
            WebEngageCentrailzedEvents.triggerWebEngageEvent("live_class_view_all_details", hashMapOf<String, Any?>() as HashMap<String, Any?>, instance.requireContext())
        }
        fun onDismissClick(instance: CourseOverviewFragment, view: View) {

            instance.bottomSheetDialog2?.cancel()
        }
        /**
         * Skips the refresh while a load is already running, so resuming does not start a second
         * overlapping request.
         */
        fun onResumeRefresh(instance : CourseOverviewFragment) {

            if (!instance.isLoading()) {
                instance.refreshOverview()
            }
        }
        fun onPopupEditClick(
            overflow: PopupWindow,
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            position: Int,
            view: View
        ) {

            // The popup is dismissed before acting so it is not left showing over the next screen.
            overflow.dismiss()
            instance.onEditClick(liveClass, position)
            instance.triggerCourseEvent(
                "live_class_edit_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onAddressClick(instance: CourseOverviewFragment, view: View) {
            val intent = Intent(instance.requireContext(), EditDeleteAddressActivity::class.java)
            // The states are passed as JSON only when present. Otherwise the address screen opens
            // without "STATE_ADDRESS" and must cope with its absence.
            if (instance.overViewModel?.overViewCourseModel?.states != null) {
                intent.putExtra("STATE_ADDRESS",Gson().toJson(instance.overViewModel?.overViewCourseModel?.states))
            }
            // Request code 122 identifies the address edit result.
            instance.startActivityForResult(intent, 122)
        }
        fun onPopupDuplicateClick(
            overflow: PopupWindow,
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            // Here the event fires before the duplicate screen opens, unlike the sheet variant,
            // which opens the screen first.
            overflow.dismiss()
            instance.triggerCourseEvent(
                "live_class_duplicate_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
            instance.openUpcomingLive(liveClass)
        }
        fun onPopupDeleteClick(
            overflow: PopupWindow,
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            overflow.dismiss()
            instance.confirmDeleteLiveClass(liveClass)
            instance.triggerCourseEvent(
                "live_class_delete_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onCloseDialogClick(instance: CourseOverviewFragment, view: View) {
            instance.infoBottomSheet?.dismiss()
        }
        fun onSheetShareClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            instance.bottomSheetDialog2?.cancel()
            CurrencyUtils.getInstance()
                .shareText(instance.requireContext(), liveClass.shareLink)
            instance.triggerCourseEvent(
                "live_class_share_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        fun onBottomSheetDismissClick(instance: BottomSheetDialog, view: View?) {

            instance.dismiss()
        }

        fun onRechargeClick(
            obj : BatchDetailsModel.LiveCard,
            instance: CourseOverviewFragment,
            object1: BottomSheetDialog,
            view: View
        ) {
            // Only a showRechargeButton value of exactly 1 opens recharge; the sheet is dismissed
            // either way.
            if (obj.showRechargeButton == 1) instance.startActivity(Intent(instance.requireContext(), SmsRechargeActivity::class.java).putExtra("live", true))
            object1.dismiss()
        }
    }
}
