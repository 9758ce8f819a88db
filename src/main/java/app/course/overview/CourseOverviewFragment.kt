/*
 * Drives one course's overview page inside its host activity. onCreateView inflates the binding
 * and injects the presenters, and setUp reads the course id, builds the adapters and sheets and
 * subscribes to the application event bus. refreshOverview starts the loads whose results come
 * back through view overrides such as showOverview, showCoupon, showCouponDetails and
 * showUpcomingLiveClasses. Click handlers later read the last stored overViewModel and the coupon
 * and address fields those results set. Screens started for a result return through
 * onActivityResult, and permission prompts through onPermissionResult, each routed by its request
 * code.
 */
package app.course.overview

import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Annotation
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.RenderersFactory
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isFalseOrNull
import app.common.isGreaterThan
import app.common.isInvalidInt
import app.common.isNoValue
import app.common.isNotEmpty
import app.common.isValidInt
import app.common.isYes
import app.common.setGone
import app.common.toVisibleOrGone
import app.coursecontent.ContentDownloader
import app.coursecontent.CourseDetailHost
import app.dialog.ConfirmDialog
import app.dialog.MessageDialogFragment
import app.download.DownloadConfirmListener
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.model.BooleanParams
import app.listener.MessageDialogCallback
import co.valmera.app.utils.VideoConstants
import app.ui.binding.OnlineOverviewBinding
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.events.BaseSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseFooterModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CouponLabelModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxCouponModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.PriceBreakupModel
import co.valmera.app.data.model.videostore.overview.ResalePricingModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.renleRel.AgoraRenleRelActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.EditDeleteAddressActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppConstants.YesNo
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.TestFlowHelper
import co.valmera.app.utils.ViewUtils
import co.valmera.app.utils.changeBackgroundColor
import co.valmera.app.utils.loadImageWithGlide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.common.isNotNullOrEmpty
import coupon4.ResellerCouponsAdapter as CouponAdapter
import coupon4.UserAll as CouponItem
import coupon4.CouponListAdapter
import coupon4.ResellerCoupons as CouponModel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import testutils.isSubjectiveTest
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Course overview screen. showOverview binds one GetOverviewModel response onto many sections,
 * with different actions for students and tutors. It is called again on every refresh, so each
 * section must set both its shown and hidden state. It also builds the student coupon sheet and
 * the available-coupons sheet, the pricing, resale and recipient bottom sheets, and counts how
 * often the course is viewed.
 */
class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.FreeContentListener,
    ContentDownloader.DownloadListener, CouponHost.CouponListener, InstallmentHost.InstallmentListener,
    CertificateHost.CertificateListener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
    LiveCardHost.LiveCardListener, CourseDetailHost.CourseDetailListener, CouponSheetCallbacks.Listener,
    BottomNavAdapter.Listener, ContentCallbacks.Listener, CouponsCallbacks.Listener {
    /**
     * Set from savedSelectedState by showOverview and by showState; its name fills the "purchasing
     * in" text.
     */
    private var selectedState: GetOverviewModel.States? = null
    private var couponLayout : LinearLayout? = null
    private var couponTitleText : TextView? = null
    /**
     * The code field of the student coupon sheet, assigned by setupStudentCouponSheet; it is null
     * until that sheet exists, so every use goes through ?.
     */
    var couponCodeInput : EditText? = null
    /**
     * The apply or remove text in the student coupon sheet; applyCouponClick picks its action by
     * comparing this text with the APPLY and REMOVE strings.
     */
    var couponActionText : TextView? = null
    /**
     * Price-detail list adapter under rvCoupons; showOverview creates it again on each refresh
     * that has no payment summary.
     */
    var couponAdapter: CourseCouponAdapter? = null
    /**
     * Reseller coupons sheet built once by setupDialog and opened by expandBottomSheet from the
     * share-more link.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Behavior of that sheet's container; setupDialog starts it hidden and expandBottomSheet
     * expands it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var sheetView: View? = null
    private var tempCouponAdapter: CouponHost? = null
    /**
     * Adapter for the co-owner strip in rvHorizontal; showOverview clears it and refills it on
     * each refresh that has a co-owner list.
     */
    var coownerAdapter: CertificateHost? = null
    private var installmentAdapter: InstallmentHost? = null
    /**
     * Pager adapter for the upcoming live classes on the page; both showOverview and
     * showCourseOverview replace its list.
     */
    var courseDetailAdapter: UpcomingLiveAdapter? = null
    private var upcomingLiveAdapter: UpcomingLiveAdapter2? = null
    private var liveCardAdapter: LiveCardHost? = null

    /**
     * Assigned in onCreateView before anything else runs; every view method reads it, so none of
     * them may be called before onCreateView.
     */
    lateinit var binding: OnlineOverviewBinding
    /**
     * Taken from the application object in initDependencies; it is passed to contentDownloader and
     * drives offline downloads.
     */
    var offlineManager: OfflineManager? = null
    private var dialogPurchase: io.reactivex.disposables.CompositeDisposable? = null

    private var couponBottomSheet: BottomSheetDialog? = null
    /**
     * Shared by several sheets: restriction info, recipient list, pricing breakup, resale pricing,
     * trial purchase and upcoming live. Each builder replaces the reference, so the dismiss
     * helpers and the showDialogFrom helpers act on whichever sheet was built last.
     */
    var bottomSheetDialog2: BottomSheetDialog? = null
    private var installmentBottomSheet: BottomSheetDialog? = null
    private var infoBottomSheet: BottomSheetDialog? = null
    private var progressBar: ProgressBar? = null
    private var liveContainer: LinearLayout? = null
    private var liveRecyclerView: RecyclerView? = null
    /**
     * Stays -1 until setUp reads PARAM_COURSE_ID from the arguments.
     */
    var courseId: Int = -1
    /**
     * Last response passed to showOverview; click handlers read it when clicked, so they act on
     * the latest refresh.
     */
    var overViewModel: GetOverviewModel.OverViewModel? = null
    private var contentDownloader: ContentDownloader? = null
    /**
     * Set to true by showCoupon once coupon data arrives; passed along with the status messages
     * and the checkout event.
     */
    var courseViewed = false
    /**
     * showCoupon stores the coupon label's text here, and onCheckout sends it with couponState to
     * setCouponDetails.
     */
    var courseName: String? = null
    /**
     * Set by onOwnershipChanged to the YES or NO value from a BooleanParams event, and passed to
     * getOnlineBatchOverview2 on each refresh.
     */
    private var currentUserType: Int? = null
    /**
     * Read by copyShareLink and shareCourse, which both return early while it is empty.
     */
    private var couponCode: String? = null
    private var couponMessage: String? = null
    var selectedPosition: Int = 0
    var isPublic: Boolean = false
    /**
     * Content waiting for the read-storage permission under request code 73; onPermissionResult
     * retries it together with isFeatured.
     */
    var selectedContent: ContentBaseModel? = null
    var pendingContent: ContentBaseModel? = null
    private var isLiveEnabled: Boolean? = null
    private var isRefreshing = false
    /**
     * Starts at -1. showOverview resets it to null on every refresh and then takes
     * deliveryAddressId for students, and address screen results set it from ADDRESS_ID.
     * isInvalidInt chooses between the add and edit screens, and isValidInt decides whether
     * onCheckout forwards it.
     */
    var addressId : Int? = -1
    /**
     * Validity position chosen in onValidityOptionSelected; -1 means none. Coupon loads pass it
     * only when multiple validity is selected.
     */
    var pendingCourseIndex = -1
    /**
     * True until the first showOverview, so the course-clicked event fires once per fragment
     * instance and not on each refresh.
     */
    private var isCollapsed : Boolean = true
    /**
     * Only the first refreshOverview sends true to the overview request and setPublished; the flag
     * is cleared right after that call.
     */
    private var isFirstLoad : Boolean = true
    @Inject
    lateinit var presenter: CourseOverviewPresenter
    @Inject
    lateinit var dataManager : DataManager
    /**
     * showCoupon stores the label's redeemId here; applyCouponClick and onApplyCoupon pass it to
     * applyCoupon.
     */
    var courseName2: String? = null
    /**
     * Student coupon sheet from setupStudentCouponSheet. showCouponDetails fills its list only
     * once it exists, and a successful apply or remove closes it.
     */
    var actionBottomSheet: BottomSheetDialog? = null
    var overviewListener: CourseOverviewListener? = null
    /**
     * Assigned only when showUpcomingLiveSheet builds its sheet, so showUpcomingLiveClasses checks
     * isInitialized before using it.
     */
    lateinit var upcomingProgressBar: ProgressBar
    /**
     * Tutor's available-coupons sheet, rebuilt by showAvailableCouponsSheet on every setupCoupons
     * call.
     */
    var couponSheetDialog: BottomSheetDialog? = null
    /**
     * Created in setUp; showOverview, onCouponSelected and showCoupons use it without a check, so
     * they rely on setUp having run first.
     */
    lateinit var multipleValidityListAdapter: LiveCardHost
    private val extraParams = HashMap<String, Any>()
    private var priceDetailsAdapter: PriceDetailsAdapter? = null
    /**
     * Read-only alias for overviewListener; both names reach the same host object.
     */
    private val courseListener get() = overviewListener
    /**
     * 1 when showCoupon found both the label text and a redeemId, otherwise 0; sent to
     * setCouponDetails and showCategory.
     */
    var couponState: Int = 0
    private var certificateHost: CertificateHost? = null
    private var isFlagSet: Boolean = false
    private var overflowSheet: BottomSheetDialog? = null
    var addressChanged = false
    @Inject
    lateinit var presenter2: CouponPresenter
    /**
     * Content waiting for the write-storage permission under request code 72; onPermissionResult
     * downloads it once permission is granted.
     */
    private var contentModel: ContentBaseModel? = null
    /**
     * The isForced flag saved with selectedContent, so a permission grant under code 73 can replay
     * onDownloadRequested's routing.
     */
    var isFeatured: Boolean? = null
    var contentAdapter: PresenterContract? = null
    lateinit var upcomingSheetRecyclerView: RecyclerView
    lateinit var upcomingBottomSheetLiveAdapter: UpcomingLiveAdapter2

    /**
     * Holds the two event-bus subscriptions made in setUp.
     */
    var compositeDisposable: CompositeDisposable? = null
    var publishSubject: PublishSubject<Any>? = null
    /**
     * FooterAdapter on footerRecyclerView; showOverview gives it the action cards, and
     * showCourseItem updates one course in place.
     */
    private var actionBuilder: FooterAdapter? = null
    private var selectedContentModel: ContentBaseModel? = null
    private var couponContainer: LinearLayout? = null
    private var currCourseId: Int = -1
    /**
     * Coupon list inside the student coupon sheet; showCouponDetails sets it on the first page and
     * appends to it on later pages.
     */
    var bottomNavAdapter: BottomNavAdapter? = null
    /**
     * Heading of the student coupon sheet; showCouponDetails writes the label text into it.
     */
    var labelView: TextView? = null
    /**
     * Edit-code row of the student sheet, shown while the response reports a hidden-coupon count
     * other than 0.
     */
    var buttonContainer: LinearLayout? = null
    /**
     * Tutor coupon strip adapter, created by setupCoupons; it is null before that, so the coupon
     * results call it through ?.
     */
    private var couponAdapter2: CouponHost? = null
    /**
     * Assigned together with upcomingProgressBar in showUpcomingLiveSheet, and shown when a page
     * of upcoming classes comes back empty.
     */
    lateinit var upcomingNoLiveClassFound: LinearLayout
    /**
     * Read-only alias for offlineManager, handed to the free-content ContentDownloader.
     */
    private val offlineDownloadManager get() = offlineManager
    private var courseUrl: String? = null
    /**
     * Reset to -1 on each showOverview, then set to the id of the last promoted validity in the
     * list.
     */
    private var selectedValidityId = -1

    /**
     * Confirm listener for a download prompt. On confirm it clears any stored record for the
     * position and starts an .m3u8 download through offlineManager, keyed by that position as a
     * string. On cancel it only closes the dialog.
     */
    class OfflineDownloadCallback internal constructor(private val dialog: MessageDialogFragment,
                                                       private val fragment: CourseOverviewFragment,
                                                       private val position: Int,
                                                       private val content: ContentBaseModel,
                                                       private val factory: RenderersFactory?,
                                                       private val isSecure: Boolean) : DownloadConfirmListener {
        override fun onConfirm() {
            // Clears the stored record under the same key that startDownload receives just below.
            fragment.presenter.removeContent(position.toString())
            // With no offlineManager the download is skipped, but the dialog still closes.
            fragment.offlineManager
                    ?.startDownload(
                            fragment.requireActivity(),
                            content.name,
                            Uri.parse(content.url),
                            ".m3u8",
                            factory,
                            isSecure,
                            content.host,
                            position.toString(),
                            content.courseId,
                            content.type,
                            content.contentHashId,
                            content.liveSessionId)
            dialog.dismiss()
        }

        override fun onCancel() {
            dialog.dismiss()
        }

    }

    /*
     * The following `TextWatcher` updates UI based on the text changes. We compare the text
     * with the expected text. If it matches, we show the label link text and colour from the
     * coupon response, otherwise we show the default apply text.
     * */
    class CouponLinkTextWatcher(private val contentApplyText: String,
                                private val textView: TextView,
                                private val labelResponse: CourseCouponsModel,
                                private val fragment: CourseOverviewFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The match is exact and case-sensitive: if the label code is NEW20, typing new20
            // shows APPLY instead of the label's link text.
            if (s.toString().contentEquals(contentApplyText)) {
                textView.text = labelResponse.data?.label?.linkText
                ViewUtils.setTextColorFromHex(textView, labelResponse.data?.label?.linkTextColor, "#009AE0")
            } else {
                textView.text = fragment.getString(R.string.apply_caps)
                // Empty input greys the button, and any other text that doesn't match gets the
                // active color.
                if (s.toString() != "") {
                    textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.intercom_composer_blue))
                } else {
                    textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray))
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Function object handed to TestFlowHelper.fetchTestContent; each resource it receives goes
     * through callbackFunction into handleContentResource, and it keeps a strong reference to the
     * fragment while the helper holds it.
     */
    class ResourceCallbackReference(private val receiver: CourseOverviewFragment) : (Resource<*>) -> Unit {
        fun handleResource(resource: Resource<*>) {
            receiver.callbackFunction(resource)
        }

        override fun invoke(resource: Resource<*>) {
            handleResource(resource)
        }
    }

    /**
     * Listener for the applied-coupon dialog in showCouponApplied, where neither button needs any
     * follow-up.
     */
    class NoOpCallback : ConfirmDialog.Listener {
        override fun onConfirm(id: Int) {}
        override fun onCancel(id: Int) {}
    }

    /**
     * Marker that showRecipientList puts between its two groups; ContentListAdapter draws any
     * unknown marker as a divider.
     */
    class PlaceholderListItem : VideoStoreMarker
    object IgnoreThrowableCallback : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object IgnoreErrorCallback : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }


    /**
     * Receives fetchTestContent results; a success whose pair has a null second value opens
     * nothing.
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
        // Missing metadata gives no tag for tutors and the NEW tag for everyone else.
        val metadata = overViewModel?.overViewCourseModel?.metadata
        var tag: String? = null
        if (presenter.isCurrentUserTutor()) {
            // Only a course the tutor doesn't own (isOwn 0) gets a tag; owned courses return null,
            // so callers leave course_status out.
            if (metadata != null && metadata.isOwn == 0) {
                tag = if (metadata.isReselling == AppConstants.YesNo.YES.value) getString(R.string.imported)
                else getString(R.string.non_imported)
            }
        } else {
            // A missing isPurchased counts as 0, which gives the NEW label.
            tag = if ((metadata?.isPurchased ?: 0) == AppConstants.YesNo.YES.value)
                getString(R.string.purchased_caps) else getString(R.string.new_caps)
        }
        return tag
    }

    /**
     * Picks between running a test and showing its stats. Non-external tests that aren't TB_CMS go
     * by their attempt counts; other tests go through fetchTestContent for students and open
     * directly for everyone else.
     */
    private fun openTestContent(model: ContentBaseModel, isExternalTest: Boolean) {
        if (model.typeOfTest != AppConstants.OnlineTestType.TB_CMS.value && !isExternalTest) {
            // For a totalAttempts of -1, a test with no scoredMarks opens and one with marks shows
            // its stats.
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
            // The result comes back through ResourceCallbackReference into handleContentResource,
            // which opens the content on success.
            TestFlowHelper.fetchTestContent(presenter.dataManager, courseId, model, ResourceCallbackReference(this))
        } else {
            openContent(model)
        }
    }

    /** A test's row of the contents opens as [openTestContent] decides; the test itself in [openTest]. */
    override fun onTestClick(contentBaseModel: ContentBaseModel, isTest: Boolean) = openTestContent(contentBaseModel, false)

    /**
     * The CourseDetailListener entry point; it goes straight to openTest with no attempt checks.
     */
    override fun openContent(contentBaseModel: ContentBaseModel) = openTest(contentBaseModel)

    /**
     * Opens the stats screen with the course, test and content ids, the name, the remaining
     * attempts and whether the test type is subjective.
     */
    private fun openTestStats(model: ContentBaseModel) {
        val intent = Intent(requireContext(), StoreTestStatsActivity::class.java).putExtra("PARAM_COURSE_ID", courseId)
            .putExtra("PARAM_BATCH_TEST_ID", model.testId).putExtra("PARAM_CONTENT_ID", model.id)
            .putExtra("PARAM_TEST_NAME", model.name)
            .putExtra("PARAM_NO_OF_ATTEMPTS", model.numberOfAttemptsRemaining)
            .putExtra("IS_SUBJECTIVE_TEST", isSubjectiveTest(model.typeOfTest))
        // An emblem that isn't Parcelable is passed as a null extra.
        startActivity(intent.putExtra("PARAM_EMBLEM", model.emblem as? Parcelable))
    }

    private fun downloadReceipt(url: String?) {
        // A null or empty url only shows the not-generated toast.
        if (TextUtils.isEmpty(url)) {
            showToast(R.string.receipt_not_generated_yet)
            return
        }
        // Below Q, without the storage permission the download is not queued. The user must trigger
        // it again after granting, since request code 69 only asks for the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            val bundle = Bundle()
            bundle.putString("param_download_url", url)
            requireContext().startService(Intent(requireContext(), DownloadPaymentReceiptService::class.java).putExtra("param_bundle", bundle))
            showToast(R.string.receipt_being_downloaded_check_notification)
        } else {
            val permissionEnums = presenter.getPermissionEnums("android.permission.WRITE_EXTERNAL_STORAGE")
            askPermissions(69, *permissionEnums)
        }
    }

    private fun openTest(content: ContentBaseModel) {
        // Only students trigger attempt_test_click. The course id comes from the content when it
        // has one, otherwise from the fragment.
        if (presenter.isCurrentUserStudent()) {
            val properties = hashMapOf<String, Any>(
                Pair("course_id", content.courseId ?: courseId)
            )
            content.courseName?.let { properties["course_name"] = it }
            content.name?.let { properties["test_name"] = it }
            properties["screen_name"] = "overview_tab"
            WebEngageCentrailzedEvents.triggerWebEngageEvent("attempt_test_click", properties, requireContext())
        }

        // Native tests open the instructions screen under request 69. onActivityResult has no case
        // for 69 or 70, so these results trigger no refresh.
        if (content.isTestNative == AppConstants.YesNo.YES.value)
            startActivityForResult(
                Intent(activity, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", content.testId)
                    .putExtra("PARAM_CMS_ACT", content.cmsAccessToken),
                69
            )
        else {
            // A TB_CMS test whose numberOfAttemptsRemaining equals the NO value and that has a
            // solution url opens the solutions instead of the test.
            val url =
                if (content.typeOfTest == AppConstants.OnlineTestType.TB_CMS.value && content.numberOfAttemptsRemaining == AppConstants.YesNo.NO.value && content.solutionUrl.isNotEmpty()) {
                    content.solutionUrl
                } else {
                    content.testUrl
                }
            startActivityForResult(
                Intent(activity, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", url),
                70
            )
        }

    }

    /**
     * Copies the animator's current float into the view's rotation; animateViewFloat calls it on
     * each frame.
     */
    private fun rotateView(
        view: View,
        valueAnimator: ValueAnimator
    ) {
        view.rotation = valueAnimator.animatedValue as Float
    }

    /**
     * Handles the first button on the go-live card. For an eligible card, AGORA_LIVE and AGORA_NEW
     * deeplinks become an intent carrying the course name, and any other screen is opened with the
     * COURSE click source and tracking. An ineligible card opens the purchase sheet instead.
     */
    private fun handleCta1Click(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        if (card.isLiveClassEligible.isYes()) {
            // A null cta1 or deeplink does nothing, even for an eligible card.
            card.cta1?.deeplink?.let { deeplink ->
                if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                    val intent =
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplink)
                    intent?.let {
                        it.putExtra(
                            "PARAM_BATCH_NAME",
                            this@CourseOverviewFragment.arguments?.getString("PARAM_COURSE_NAME")
                        )
                        startActivity(it)
                    }
                } else {
                    // The click source is written onto the card's own deeplink object, so it stays
                    // set for later clicks.
                    deeplink.clickSource = AppConstants.ClickSource.COURSE.value.toString()
                    DeeplinkNavigator.openDeeplinkAndTrack(
                        requireContext(),
                        deeplink
                    )
                }
            }
        } else {
            this@CourseOverviewFragment.showLiveCardPurchase(card)
        }
    }

    /**
     * Same routing as handleCta1Click, but reads the card's second button, cta2.
     */
    private fun handleCta2Click(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        if (card.isLiveClassEligible.isYes()) {
            card.cta2?.deeplink?.let { deeplink ->
                if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                    val intent =
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplink)

                    intent?.let {
                        it.putExtra(
                            "PARAM_BATCH_NAME",
                            this@CourseOverviewFragment.arguments?.getString("PARAM_COURSE_NAME")
                        )
                        startActivity(it)
                    }
                } else {
                    deeplink.clickSource = AppConstants.ClickSource.COURSE.value.toString()
                    DeeplinkNavigator.openDeeplinkAndTrack(
                        requireContext(),
                        deeplink
                    )
                }
            }
        } else {
            this@CourseOverviewFragment.showLiveCardPurchase(card)
        }
    }

    /**
     * Chooses the action by comparing the button text, ignoring case, with the APPLY and REMOVE
     * strings. Any other text does nothing, for example the label link text that
     * CouponLinkTextWatcher shows while the input matches the label code.
     */
    private fun applyCouponClick(
        buttonText: TextView,
        model: CourseCouponsModel,
        view: View
    ) {
        val buttonTextStr = buttonText.text.toString()
        when {
            buttonTextStr.equals(
                this@CourseOverviewFragment.getString(R.string.apply_caps),
                true
            ) -> {
                // Analytics failures can't stop the apply request that follows.
                try {
                    val properties = hashMapOf<String, Any>(
                        Pair("course_id", this@CourseOverviewFragment.courseId)
                    )
                    model.data?.label?.let { properties["coupon_code"] = it }
                    properties["coupon_name"] = model.data?.label?.text ?: ""
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "course_coupon_applied",
                        properties,
                        this@CourseOverviewFragment.requireContext()
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }

                val text =
                    this@CourseOverviewFragment.couponCodeInput?.text.toString()
                // Blank input only shows a message. Otherwise the code is sent as typed and the
                // field is uppercased afterwards, so typing new20 sends new20 and then shows
                // NEW20.
                if (!text.isBlank()) {
                    this@CourseOverviewFragment.presenter.applyCoupon(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString(),
                        this@CourseOverviewFragment.courseId,
                        this@CourseOverviewFragment.courseName2
                    )
                    this@CourseOverviewFragment.couponCodeInput?.setText(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().uppercase()
                    )
                    // setText resets the cursor, so it is moved back to the end of the replaced
                    // text.
                    this@CourseOverviewFragment.couponCodeInput?.setSelection(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().length
                    )
                } else {
                    this@CourseOverviewFragment.showMessage(
                        this@CourseOverviewFragment.getString(R.string.enter_coupon_code)
                    )
                }
            }
            buttonTextStr.equals(
                this@CourseOverviewFragment.getString(R.string.remove_caps),
                true
            ) -> {
                try {
                    val properties = hashMapOf<String, Any>(
                        Pair("course_id", this@CourseOverviewFragment.courseId)
                    )
                    model.data?.label?.code?.let { properties["coupon_code"] = it }
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "course_coupon_removed",
                        properties,
                        this@CourseOverviewFragment.requireContext()
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }

                val code = model.data?.label?.code
                val label = model.data?.label
                // Removing needs both the label's code and its redeemId; without them only the
                // analytics event fires.
                if (code != null && label?.redeemId != null) {
                    this@CourseOverviewFragment.presenter.reverseCouponRedemption(
                        code,
                        label.redeemId!!
                    )
                    this@CourseOverviewFragment.couponCodeInput?.setText(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().uppercase()
                    )
                    this@CourseOverviewFragment.couponCodeInput?.setSelection(
                        this@CourseOverviewFragment.couponCodeInput?.text.toString().length
                    )
                }
            }
        }
    }

    /**
     * Click handler that showCoupon sets on couponActionText, given the text showCoupon chose (the
     * label's link text or APPLY). REMOVE reverses the redemption; any other text logs a list-view
     * event, loads the first coupon page with no validity position and opens the student coupon
     * sheet.
     */
    private fun onCouponActionClick(
        buttonText: String,
        model: CouponLabelModel?,
        view: View
    ) {
        when {
            buttonText.equals(
                this@CourseOverviewFragment.getString(R.string.remove_caps),
                true
            ) -> {
                try {
                    val properties = hashMapOf<String, Any>(
                        Pair("course_id", this@CourseOverviewFragment.courseId)
                    )
                    model?.text?.let { properties["coupon_code"] = it }
                    WebEngageCentrailzedEvents.triggerWebEngageEvent(
                        "course_coupon_removed",
                        properties,
                        this@CourseOverviewFragment.requireContext()
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }

                // Here the label's text is used as the coupon code, and it needs a redeemId as
                // well.
                if (model?.text != null && model.redeemId != null) {
                    this@CourseOverviewFragment.presenter.reverseCouponRedemption(
                        model.text!!,
                        model.redeemId!!
                    )
                }
            }
            else -> {
                WebEngageCentrailzedEvents.triggerWebEngageEvent(
                    "course_coupons_list_view",
                    hashMapOf<String, Any>(
                        Pair(
                            "course_id",
                            this@CourseOverviewFragment.courseId
                        )
                    ),
                    this@CourseOverviewFragment.requireContext()
                )
                this@CourseOverviewFragment.presenter.loadCourseCoupons(
                    true,
                    this@CourseOverviewFragment.courseId,
                    (this@CourseOverviewFragment.overViewModel?.overViewCourseModel?.multipleValiditySelected).isYes(),
                    -1,
                    this@CourseOverviewFragment.overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId
                )
                // actionBottomSheet exists only after setupStudentCouponSheet, so before that
                // nothing is shown.
                this@CourseOverviewFragment.actionBottomSheet?.show()
            }
        }
    }

    /**
     * bindBatchCard calls this through a delayed handler once the scheduled time arrives. A user
     * who is neither student nor tutor gets both views made visible with their current text.
     */
    fun showJoinButton(
        joinButton: TextView,
        descriptionView: TextView
    ) {

        joinButton.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE

        when {
            this@CourseOverviewFragment.presenter.isCurrentUserStudent() -> {
                joinButton.text =
                    this@CourseOverviewFragment.getString(R.string.join_now).uppercase()
                descriptionView.text =
                    this@CourseOverviewFragment.getString(R.string.click_on_join_now)
            }
            this@CourseOverviewFragment.presenter.isCurrentUserTutor() -> {
                joinButton.text =
                    this@CourseOverviewFragment.getString(R.string.go_live).uppercase()
                descriptionView.text =
                    this@CourseOverviewFragment.getString(R.string.click_on_go_live)
            }
        }
    }

    private fun onLiveCardClick(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        // Only tutors log course_go_live, and they log it before the eligibility check, so the
        // event fires even when the purchase sheet opens.
        if (this@CourseOverviewFragment.presenter.isCurrentUserTutor()) {
            val properties = hashMapOf<String, Any>(
                Pair("course_id", this@CourseOverviewFragment.courseId)
            )
            this@CourseOverviewFragment.overViewModel?.overViewCourseModel?.details?.name?.let {
                properties["course_name"] = it
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "course_go_live", properties,
                this@CourseOverviewFragment.requireContext()
            )
        }
        if (card.isLiveClassEligible.isYes()) {
            card.cta?.deeplink?.let { deeplink ->
                if (card.cta?.isExistingSession == AppConstants.YesNo.YES.value) {
                    deeplink.paramThree = card.cta?.isExistingSession.toString()
                }
                card.cta?.deeplink?.let { deeplink ->
                    if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                        val intent =
                            DeeplinkNavigator.getDeeplinkIntent(
                                this@CourseOverviewFragment.requireContext(),
                                deeplink
                            )
                        intent?.let {
                            it.putExtra(
                                "PARAM_BATCH_NAME",
                                this@CourseOverviewFragment.arguments?.getString(
                                    "PARAM_COURSE_NAME"
                                )
                            )
                            startActivity(it)
                        }
                    } else {
                        deeplink.clickSource =
                            AppConstants.ClickSource.COURSE.value.toString()
                        DeeplinkNavigator.openDeeplinkAndTrack(
                            this@CourseOverviewFragment.requireContext(),
                            deeplink
                        )
                    }
                }
            }
        } else {
            this@CourseOverviewFragment.showLiveCardPurchase(card)
        }
    }

    /**
     * Logs the event with the analytics map built in showOverview, then opens the emblem's
     * deeplink without tracking.
     */
    private fun onInstallmentEmblemClick(
        analyticProperties: HashMap<String, Any>,
        emblem: GetOverviewModel.InstallmentEmblem?,
        view: View
    ) {
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_pay_via_installments",
            analyticProperties,
            this@CourseOverviewFragment.requireContext()
        )
        emblem?.let {
            it.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(
                    this@CourseOverviewFragment.requireContext(),
                    deeplink,
                    null
                )
            }
        }
    }

    /**
     * Whole-card click for the batch card. Unlike onLiveCardClick, a card with no cta does nothing
     * at all, not even the purchase sheet.
     */
    private fun onLiveCardCtaClick(
        card: BatchDetailsModel.LiveCard,
        view: View
    ) {
        card.cta?.let { cta ->
            if (card.isLiveClassEligible.isYes()) {
                cta.deeplink?.let { deeplink ->
                    if (deeplink.screen == "AGORA_LIVE" || deeplink.screen == "AGORA_NEW") {
                        val intent =
                            DeeplinkNavigator.getDeeplinkIntent(
                                this@CourseOverviewFragment.requireContext(),
                                deeplink
                            )
                        intent?.let {
                            it.putExtra(
                                "PARAM_BATCH_NAME",
                                this@CourseOverviewFragment.arguments?.getString(
                                    "PARAM_COURSE_NAME"
                                )
                            )
                            startActivity(it)
                        }
                    } else {
                        deeplink.clickSource =
                            AppConstants.ClickSource.COURSE.value.toString()
                        DeeplinkNavigator.openDeeplinkAndTrack(
                            this@CourseOverviewFragment.requireContext(),
                            deeplink
                        )
                    }
                }
            } else {
                this@CourseOverviewFragment.showLiveCardPurchase(card)
            }
        }
    }

    /**
     * Opens the certificate's deeplink; a missing detail or deeplink does nothing.
     */
    private fun onCertificateClick(
        certificateDetail: GetOverviewModel.CertificateDetail?,
        view: View
    ) {
        certificateDetail?.let {
            it.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(
                    this@CourseOverviewFragment.requireContext(),
                    deeplink,
                    null
                )
            }
        }
    }

    /**
     * Student installment row: logs the same event as the emblem before opening its deeplink.
     */
    private fun onInstallmentsClick(
        analyticProperties: HashMap<String, Any>,
        installmentsData: GetOverviewModel.InstallmentsData?,
        view: View
    ) {
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_pay_via_installments",
            analyticProperties,
            this@CourseOverviewFragment.requireContext()
        )
        installmentsData?.let {
            it.deeplink?.let { deeplink ->
                DeeplinkNavigator.openDeeplink(
                    this@CourseOverviewFragment.requireContext(),
                    deeplink,
                    null
                )
            }
        }
    }

    /**
     * Tutor installment row: navigates through the deeplink with no analytics event.
     */
    private fun onInstallmentsClick(data: GetOverviewModel.InstallmentsData?) {
        data?.deeplink?.let {
            DeeplinkNavigator.navigate(requireContext(), it, null)
        }
    }

    /**
     * Closes whichever sheet bottomSheetDialog2 holds at the time.
     */
    fun onSaveCloseClick() {
        this.bottomSheetDialog2?.dismiss()
    }

    /**
     * isClickable is the visibility flag worked out in showOverview, so a hidden row never opens
     * the list. The restriction texts form the first group, and the sampling hint joins the second
     * group only when sampling is enabled.
     */
    private fun onRestrictionClick(
        isClickable: Boolean,
        samplingData: GetOverviewModel.SamplingData?,
        restrictionModel: GetOverviewModel.VideoRestrictionModel?
    ) {
        if (!isClickable) {
            return
        }

        val disclaimerList = mutableListOf<String>()

        if (samplingData?.isEnabled.isYes()) {
            samplingData?.hintText?.let {
                disclaimerList.add(it)
            }
        }

        showRecipientList(
                restrictionModel?.restrictionTexts ?: emptyList(),
                disclaimerList
        )
    }

    private fun onDisclaimerClick(isClickable: Boolean, disclaimerModel: GetOverviewModel.VideoDisclaimerModel?) {
        if (!isClickable) {
            return
        }

        // Views come before duration, and each becomes its own titled group in
        // showRestrictionInfo.
        val restrictionList = mutableListOf<GetOverviewModel.OverviewRestrictionInfoModel>()
        disclaimerModel?.restrictionViewsModel?.let {
            restrictionList.add(it)
        }
        disclaimerModel?.restrictionDurationModel?.let {
            restrictionList.add(it)
        }
        showRestrictionInfo(restrictionList)
    }

    /**
     * Shows the reseller coupons sheet fully expanded, with its peek height set to 0.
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
            // A missing name reaches the event as the string "null", because toString is called on
            // the nullable value.
            put("course_name", model?.overViewCourseModel?.details?.name.toString())
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent("course_share_click", eventPropertiesWE, requireContext())
        CurrencyUtils.getInstance().shareDefault(requireContext(), model?.overViewCourseModel?.details?.shareUrl ?: "", null)
    }

    private fun onShareClick(model: GetOverviewModel.OverViewModel?) {
        // When share objects are enabled the host shows the social links; otherwise a share event
        // is logged and the course is shared with the isPublic flag.
        if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYes()) {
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
        if (isGuest.isYes()) {
            openLoginRegistration()
        } else {
            // The label is chosen from the state before toggle() flips it.
            if (binding.tvDescription.isExpanded) {
                binding.tvReadMore.text = getString(R.string.read_less)
            } else {
                binding.tvReadMore.text = getString(R.string.read_more)
            }
            binding.tvDescription.toggle()
        }
    }

    /**
     * Guests get no action from this row, while onAllContentClick sends them to login.
     */
    private fun onContentClick(isGuest: Int) {
        if (!isGuest.isYes()) {
            overviewListener?.showCourseContent()
        }
    }

    /**
     * Guests log a content-click event, with any failure logged, and go to login; other users log
     * the all-content event and open the course content.
     */
    private fun onAllContentClick(isGuest: Int, properties: HashMap<String, Any>) {
        if (isGuest.isYes()) {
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

    /**
     * Navigates through the card's cta deeplink; a card with no deeplink does nothing.
     */
    private fun onLiveCardClick(card: BatchDetailsModel.LiveCard) {
        if (card.cta?.deeplink != null) {
            DeeplinkNavigator.navigate(requireContext(), card.cta?.deeplink!!, null)
        }
    }

    private fun onLiveCardCtaClick(card: BatchDetailsModel.LiveCard) {
        if (card.cta != null && card.cta?.deeplink != null) {
            DeeplinkNavigator.navigate(requireContext(), card.cta?.deeplink!!, null)
        }
    }

    /**
     * The trial sheet passes its position here, which showOverview filled with showSignUp, so
     * onCheckout receives the sign-up flag as its guest flag.
     */
    private fun onBuyNowClick(courseId: Int) {
        // Courses with physical delivery need an address before checkout
        if (overViewModel?.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled.isYes()) {
            // With no valid saved address the add screen opens; otherwise the edit screen opens.
            val intent = Intent(requireContext(), if (addressId.isInvalidInt()) AddAddressActivity::class.java else EditDeleteAddressActivity::class.java)
            if (overViewModel?.overViewCourseModel?.states != null) {
                intent.putExtra(
                    "STATE_ADDRESS", Gson().toJson(overViewModel?.overViewCourseModel?.states)
                )
            }
            intent.putExtra("IS_BUY_PROCESS", true)
            // ADDRESS_REQUEST_CODE identifies this address step when the result comes back;
            // checkout does not start here on this path.
            startActivityForResult(intent, ADDRESS_REQUEST_CODE)
        } else {
            // Closes the trial sheet before checkout, with coupon details applied and no discount
            // text.
            bottomSheetDialog2?.dismiss()
            onCheckout(courseId, true, false)
        }
    }

    /**
     * Dials the creator's number through the ErrorLogger helper.
     */
    private fun onCallCreatorClick(model: GetOverviewModel.OverViewModel) {
        ErrorLogger.dialNumber(requireContext(), model.overViewCourseModel?.createdBy?.phoneNumber)
    }

    private fun onEditPermissionsClick(model: GetOverviewModel.OverViewModel) {
        // A value of 1 gives the edit title and mode 1; any other value, including missing
        // metadata, gives view mode 0.
        val canEditPermissions = model.overViewCourseModel?.metadata?.canEditPermissions ?: 0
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
                // Started from the activity under 12323, so the result goes to the host activity
                // and not to this fragment's onActivityResult.
                activity?.startActivityForResult(
                    it, 12323
                )
            }
        }
    }

    private fun onCourseNameClick(model: GetOverviewModel.OverViewModel) {
        model.overViewCourseModel?.details?.name ?: ""
        // Shows the sheet last put in bottomSheetDialog2; on the price-breakup path of
        // showOverview that is the pricing breakup built just before.
        bottomSheetDialog2?.show()
    }

    /**
     * Student "another coupon" link: loads the first coupon page with no validity position and
     * opens the student coupon sheet.
     */
    private fun onValidityClick() {
        getPresenter().loadCourseCoupons(true, courseId, overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes(),
                -1, overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
        actionBottomSheet?.show()
    }

    /**
     * Switch handler in the upcoming sheet. The progress bar stays visible until
     * showUpcomingLiveClasses hides it, and isChecked is sent as the third argument of the
     * first-page load.
     */
    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        upcomingProgressBar.visibility = View.VISIBLE
        getPresenter().loadUpcomingClasses(true, courseId, isChecked)
    }

    private fun onChatClick(errorCode: Int, userData: UserBaseModel?) {
        // showOverview passes showSignUp here, so guests go to login.
        if (errorCode.isYes()) {
            openLoginRegistration()
            return
        }
        // Camera is always required; storage only below Android 10
        if (((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) || !hasPermission(
                Manifest.permission.CAMERA
            ))
        ) {
            // From Android 10 only the camera is requested; below it storage is requested as well,
            // all under request code 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permissionList = presenter.getPermissionEnums(Manifest.permission.CAMERA)

                askPermissions(1, *permissionList)
            } else {
                val permissionList = presenter.getPermissionEnums(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                askPermissions(1, *permissionList)
            }
        } else {

            // The chat window opens on a participant built from the chat user, with an id of 0
            // when none is given.
            val initDataModel = DbParticipant()
            initDataModel.name = userData?.name
            initDataModel.userId = userData?.id ?: 0
            initDataModel.imageUrl = userData?.imageUrl

            val intent = Intent(requireContext(), ChatWindowActivity::class.java)
            intent.putExtra("Participant_Parcel", initDataModel)
            // Source 3, with the course id as the source id, ties the conversation to this course.
            intent.putExtra("CONVERSATION_SOURCE", 3)

            intent.putExtra("CONVERSATION_SOURCE_ID", courseId)

            startActivity(intent)
        }
    }

    private fun onPublishClick(model: GetOverviewModel.OverViewModel?) {
        // Only a canPublishCourse of exactly 1 reaches the listener; anything else shows the
        // owner-only toast.
        if (model?.overViewCourseModel?.metadata?.canPublishCourse == 1){
            overviewListener?.showError()
        } else
            showToast(getString(R.string.only_owner_can_publish_this_course))
    }

    /**
     * Installment purchase: showSignUp arrives as courseId and is forwarded as the guest flag. No
     * coupon details are sent, and the discount text is shown.
     */
    private fun onPurchaseClick(courseId: Int){
        onCheckout(courseId, false, true)
    }

    /**
     * Logs the free-content event and opens the content screen in free-content mode.
     */
    private fun trackFreeContentView(map: HashMap<String, Any>) {
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_free_content_view", map, requireContext()
        )
        openCourseContent()
    }

    /**
     * Logs the recommend click with status, coupon and viewed flags, then opens the recommend
     * screen with the metadata id, or -1 when it is missing.
     */
    private fun onRecommendClick(overViewModel: GetOverviewModel.OverViewModel?) {
        val map = HashMap<String, Any>()
        map["course_id"] = courseId

        overViewModel?.overViewCourseModel?.details?.name?.let {
            map["course_name"] = it
        }
        resolveStatusLabel()?.let {
            map["course_status"] = it
        }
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

    /**
     * For example, with isLiked 1 the event status is "0" and likeUnlikeCourse receives 0.
     */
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
            presenter.likeUnlikeCourse(courseId, 1 - metaData.isLiked)
        }
        // This runs after either branch, so a student guest sent to login still gets the
        // liked-course message.
        if (presenter.isCurrentUserStudent()) overviewListener?.showStatusMessage("liked_course", courseViewed)
    }

    /**
     * Shares through the social links when enabled, otherwise through shareCourse with the course
     * name.
     */
    private fun onShareClick2(model: GetOverviewModel.OverViewModel?) {
        if (model?.overViewCourseModel?.metadata?.toShowShareObjects.isYes())
            model?.overViewCourseModel?.socialLinks?.let { overviewListener?.showSocialLinks(it) }
        else shareCourse(model?.overViewCourseModel?.details?.name.toString())
    }

    /**
     * Buy-button handler for students; courseId here is the showSignUp value forwarded from
     * showOverview.
     */
    private fun onAddressClick(model: GetOverviewModel.OverViewModel, courseId: Int) {
        if (model.overViewCourseModel?.physicalShipment?.isPhysicalDeliveryEnabled.isYes()) {
            // Without a saved address the user adds one, otherwise picks or edits an existing one
            val addressIntent = Intent(requireContext(),
                if (addressId.isInvalidInt())
                    AddAddressActivity::class.java
                else
                    EditDeleteAddressActivity::class.java)
            if (model.overViewCourseModel?.states != null) {
                addressIntent.putExtra(STATE_ADDRESS, Gson().toJson(model.overViewCourseModel?.states))
            }
            addressIntent.putExtra("IS_BUY_PROCESS", true)
            // The address screen is started for a result under ADDRESS_REQUEST_CODE, so any
            // result handler must match this code.
            startActivityForResult(addressIntent, ADDRESS_REQUEST_CODE)
        } else {
            // Courses without physical delivery go straight to checkout, with no coupon details
            // and no discount text.
            onCheckout(courseId, false, false)
        }
    }

    /**
     * Secondary student action; it only asks the host to hide the content.
     */
    private fun onRetryClick() {
        overviewListener?.hideContent()
    }

    /**
     * Opens the paid-installment button's deeplink, if there is one.
     */
    private fun openInstallmentDeeplink(model: GetOverviewModel.OverViewModel) {
        model.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.deeplink?.let {
            DeeplinkNavigator.openDeeplink(requireContext(), it, null)
        }
    }

    /**
     * An empty receipt url ends in downloadReceipt's toast.
     */
    private fun openReceipt(model: GetOverviewModel.OverViewModel) {
        val receiptUrl = model.overViewCourseModel?.paymentSummary?.receiptUrl
        downloadReceipt(receiptUrl)
    }

    /**
     * All three helpers show whichever sheet bottomSheetDialog2 holds when clicked, which depends
     * on the sheet built last.
     */
    private fun showDialogFromButton() {
        bottomSheetDialog2?.show()
    }

    private fun showDialogFromIcon() {
        bottomSheetDialog2?.show()
    }

    private fun showDialogFromLabel() {
        bottomSheetDialog2?.show()
    }

    /**
     * A visible list collapses: the arrow turns back to 0 and the list and the view-all link hide.
     * A hidden list expands: the arrow turns to 180 and the view-all link appears when there are
     * more than three items.
     */
    private fun toggleFreeContentSection(viewAllContent: Boolean, map: HashMap<String, Any>) {
        binding.apply {
            if (freeContentRecyclerView.visibility == View.VISIBLE) {
                animateViewFloat(ivFreeContentDropDown, ivFreeContentDropDown.rotation, 0f)
                freeContentRecyclerView.visibility = View.GONE
                if (viewAllContent) viewAllFreeContentText.visibility = View.GONE
            } else {
                animateViewFloat(ivFreeContentDropDown, ivFreeContentDropDown.rotation, 180f)
                freeContentRecyclerView.visibility = View.VISIBLE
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
        // The event is logged before the terms check, so it fires even when the box is unchecked.
        trackCourseEvent("content_market_course_imported")
        binding.apply {
            if (resaleTermsCheckBox.isChecked) {
                presenter.addCourseToLibrary(courseId)
            } else {
                showToast(getString(R.string.agree_terms_conditions))
            }
        }
    }

    /**
     * Closes the student coupon sheet.
     */
    private fun dismissPrimaryDialog() {
        actionBottomSheet?.dismiss()
    }

    /**
     * Closes the tutor's available-coupons sheet.
     */
    private fun dismissSecondaryDialog() {
        couponSheetDialog?.dismiss()
    }

    /**
     * Closes the reseller coupons sheet from setupDialog.
     */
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
        // Injection has to come first: presenter is lateinit, so attachView before injection would
        // throw UninitializedPropertyAccessException.
        getActivityInjector().injectCourseOverviewFragment(this)

        presenter.attachView(this)
        setRootView(view as ViewGroup?)
        // This cast fails with an exception when the fragment has no activity or the application
        // is not ValmeraApplication.
        offlineManager = (activity?.application as ValmeraApplication).getOfflineManager()
    }


    /**
     * Handler for btnBuyNow from setUp. Physical delivery opens the add-address screen under 122,
     * whose OK result stores the address id and refreshes. A sign-up flag sends the user to login,
     * and anything else asks the host to refresh.
     */
    private fun onBuyNowClick() {
        // Does nothing until an overview with metadata has arrived.
        overViewModel?.overViewCourseModel?.metadata?.also {
            when {
                it.isPhysicalDeliveryEnabled.isYes() -> {
                    val intent = Intent(requireContext(), AddAddressActivity::class.java)
                    overViewModel?.overViewCourseModel?.states?.let { stateModel ->
                        intent.putExtra("STATE_ADDRESS", Gson().toJson(stateModel))
                    }
                    startActivityForResult(intent, 122)
                }
                it.showSignUp.isYes() -> openLoginRegistration()
                else -> courseListener?.onRefresh()
            }
        }
    }

    /**
     * Stores a summary of the best coupon in DataManager as JSON, built from the current overview
     * and the optimum coupon. A response without an optimum coupon returns at once, and any
     * exception while building only prints a stack trace.
     */
    override fun showMaxDiscountCoupon(couponModel: CourseMaxDiscountCouponModel?) {
        val maxDiscountModel = couponModel?.data?.optimumCouponModel
            ?: return
        try {
            overViewModel?.overViewCourseModel?.apply {
                // totalPayableAmount is divided by 100 and rounded, so 49950 becomes 499.5, which
                // rounds to 500 and is stored as "500".
                val currentOrganisationAmount =
                    ((priceDetails?.totalPayableAmount?.toFloat() ?: 0F) / 100F).roundToInt()
                        .toString()
                val userId: Int = getDataManager().currentUserId
                val orgName: String? = getPresenter().organizationData?.orgName
                val courseId: Int = this@CourseOverviewFragment.courseId
                val amount: String = metadata?.price?.roundToInt().toString()
                val courseName: String? = details?.name
                val hasCoupon = maxDiscountModel.hasCoupon

                // A false or null hasCoupon gives a discount of 0 and an empty code.
                val maxDiscount = if (maxDiscountModel.hasCoupon.isFalseOrNull()) 0
                else maxDiscountModel.maxDiscount.toInt()

                val couponCode = if (maxDiscountModel.hasCoupon.isFalseOrNull()) ""
                else maxDiscountModel.coupon?.code
                getDataManager().maxCouponModelJson = CourseMaxCouponModel(
                        userId,
                        orgName,
                        courseId,
                        currentOrganisationAmount,
                        amount,
                        courseName,
                        hasCoupon,
                        maxDiscount,
                        couponCode
                ).let { Gson().toJson(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes, so late results no longer reach it.
        getPresenter().onDetach()
        dialogPurchase?.dispose()
        super.onDestroyView()
    }

    /**
     * Price details of the chosen coupon. With multiple validity selected and a row expanded, the
     * whole list goes to that row and the method returns. Otherwise every entry but the last fills
     * priceDetailsAdapter, and the last fills the payable row. The list must hold at least one
     * entry.
     */
    override fun onCouponSelected(coupon: CouponsModel) {
        val detailsToAdd = ArrayList<CouponPriceDetail>()
        coupon.priceDetails?.also { details ->
            overViewModel?.overViewCourseModel?.multipleValiditySelected?.also {
                if (it.isYes() && multipleValidityListAdapter.getCollapsedPosition() != -1) {
                    multipleValidityListAdapter.setPositionAndGroupList(HashMap<Int, ArrayList<CouponPriceDetail>>().apply {
                        put(multipleValidityListAdapter.getCollapsedPosition(), details)
                    })
                    return
                }
            }
            // For three entries, the first two are listed and the third is shown as the payable
            // label and value.
            for (i in 0 until details.size - 1) {
                detailsToAdd.add(details[i])
            }

            // The last entry holds the amount payable, shown apart from the list
            val lastItem = details[details.size - 1]

            binding.studentAmountPayableText.text = lastItem.label
            binding.studentAmountPayableAmountText.text = lastItem.value
            priceDetailsAdapter?.setList(detailsToAdd)
        }
    }

    /**
     * Tutors log course_go_live; the card's deeplink then opens for any user.
     */
    override fun onItemClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        if (getPresenter().isCurrentUserTutor()) {
            val map = HashMap<String, Any>()
            map["course_id"] = courseId
            overViewModel?.overViewCourseModel?.details?.name?.let {
                map["course_name"] = it
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_go_live", map, requireContext())
        }
        if (upcomingLiveModel.liveCard?.cta?.deeplink != null) {
            DeeplinkNavigator.openDeeplink(requireContext(), upcomingLiveModel.liveCard?.cta?.deeplink!!, null)
        }
    }

    override fun onContentClick(contentBaseModel: ContentBaseModel) {
        val intent = Intent(requireContext(), ContentActivity::class.java)
        intent.putExtra("PARAM_IS_DETAIL_VIEW", true)
        intent.putExtra("PARAM_AMOUNT", courseListener?.getCourseAmount())
        intent.putExtra("PARAM_TITLE", contentBaseModel.name)
        intent.putExtra("PARAM_CONTENT_MODEL", contentBaseModel)
        intent.putExtra("PARAM_COURSE_ID", courseId)
        // ContentActivity is started under 6008, which onActivityResult doesn't handle.
        startActivityForResult(intent, 6008)
    }

    /**
     * Popup form of the live-class menu. Each option is shown only when upcomingDotMenu allows it,
     * and with no menu all four keep their layout visibility. Every option closes the popup before
     * it acts, except share.
     */
    override fun onMenuClick(anchorView: View, upcomingLiveModel: UpcomingLiveModel, position: Int) {
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(R.layout.popup_menu_layout, null)
        val popupWindow = PopupWindow(popupView, -2, -2, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(-1))
        // The negative offsets shift the popup up and left of the anchor.
        popupWindow.showAsDropDown(anchorView, -150, -150)
        val editOption = popupView.findViewById<TextView>(R.id.menu_option_1)
        val duplicateOption = popupView.findViewById<TextView>(R.id.menu_option_2)
        val deleteOption = popupView.findViewById<TextView>(R.id.menu_option_3)
        val shareOption = popupView.findViewById<TextView>(R.id.menu_option_4)
        upcomingLiveModel.upcomingDotMenu?.let { menu ->
            editOption.visibility = menu.canEdit.isYes().toVisibleOrGone()
            duplicateOption.visibility = menu.canDuplicate.isYes().toVisibleOrGone()
            deleteOption.visibility = menu.canDelete.isYes().toVisibleOrGone()
            shareOption.visibility = menu.canShare?.isYes().toVisibleOrGone()
        }
        editOption.text = getString(R.string.edit)
        editOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_course, 0, 0, 0)
        duplicateOption.text = getString(R.string.duplicate_text)
        duplicateOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_duplicate, 0, 0, 0)
        deleteOption.text = getString(R.string.delete)
        deleteOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        shareOption.text = getString(R.string.share)
        shareOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_share_gray, 0, 0, 0)
        editOption.setOnClickListener { onPopupEditClick(popupWindow, this, upcomingLiveModel, position, it) }
        duplicateOption.setOnClickListener { onPopupDuplicateClick(popupWindow, this, upcomingLiveModel, it) }
        deleteOption.setOnClickListener { onPopupDeleteClick(popupWindow, this, upcomingLiveModel, it) }
        shareOption.setOnClickListener { onSheetShareClick(this, upcomingLiveModel, it) }
        triggerCourseEvent(
            "live_class_more_options_click",
            courseId,
            overViewModel?.overViewCourseModel?.details?.name
        )
    }

    override fun showCoupons(isRefresh: Boolean, model: CourseCouponsModel?, position: Int) {
        // The loading flag is cleared first so that paging can ask for the next page.
        getPresenter().setLoading(false)
        // Only tutors are handled; students and a null model fall through with no change.
        if (model != null && getPresenter().isCurrentUserTutor()) {
            if (isRefresh) {
                model.data?.label?.let { label ->
                    if (label.text == null) {
                        binding.couponLabelLayout.visibility = View.GONE
                    } else {
                        ViewUtils.loadImage(binding.couponLabelImage, label.image, R.drawable.ic_promo_code_tag)
                        binding.couponLabelText.text = label.text
                        binding.couponLabelLinkText.text = label.linkText
                        ViewUtils.applyTextColor(binding.couponLabelLinkText, label.linkTextColor, "#da4d26")
                    }
                }
                model.data?.couponsList?.let { couponsList ->
                    if (couponsList.size <= 0) {
                        // An empty list returns before the validity row gets any price details.
                        return
                    }
                    // A single entry with a coupon is set as the list; a single entry without one
                    // hides the strip.
                    if (couponsList.size == 1) {
                        // A single entry without a coupon hides the list
                        (if (couponsList[0].coupon != null) couponAdapter2?.setCoupons(couponsList) else null)
                            ?: run { binding.couponsRecyclerView.visibility = View.GONE }
                    } else {
                        couponAdapter2?.setCoupons(couponsList)
                        if (couponsList.size.isGreaterThan(0)) {
                            binding.couponsRecyclerView?.scrollToPosition(0)
                            couponAdapter2?.setSelectedPosition(0)
                        }
                    }
                    // The first coupon's price details go to the validity row at position, as
                    // chosen in onValidityOptionSelected.
                    couponsList[0].priceDetails?.let { priceDetails ->
                        multipleValidityListAdapter?.setPositionAndGroupList(HashMap<Int, ArrayList<CouponPriceDetail>>().apply {
                            put(position, priceDetails)
                        })
                    }
                }
            } else {
                // Later pages are appended without touching the label or the price rows.
                couponAdapter2?.addCoupons(model.data?.couponsList)
            }
        }
    }

    /**
     * Starts checkout. A valid address and the coupon state are handed to the host, guests go to
     * login instead of payment, and the best-coupon summary is reloaded in every case.
     */
    fun onCheckout(guestflag: Int, isApplyCoupon: Boolean = true, isShowDiscountText: Boolean = true) {

        if (addressId.isValidInt()) {
            courseListener?.setAddressId(addressId)
        }
        // The checkout event is logged before the guest check, so guests trigger it as well.
        courseListener?.logFacebookEvent("fb_mobile_initiated_checkout", courseViewed)

        if (guestflag.isYes()) {
            try {
                val map = HashMap<String, Any>()
                map["screen_name"] = "course"
                WebEngageCentrailzedEvents.triggerWebEngageEvent("guest_course_buy_now_click",
                    map,requireContext())

            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            openLoginRegistration()
        } else {
            // Callers that came from address or installment flows pass false, so no coupon details
            // are set for them.
            if (isApplyCoupon) {
                courseListener?.setCouponDetails(couponState, courseName)
            }
            courseListener?.openPayment("course_overview", isShowDiscountText)
        }

        // Runs for guests too, so showMaxDiscountCoupon refreshes the stored coupon summary after
        // every checkout attempt.
        getPresenter().loadMaxDiscountCoupon(courseId)
    }
    /**
     * Builds the video restriction sheet into bottomSheetDialog2 and shows it; nothing happens
     * without an activity.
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
                        // The list is typed as Any so that title rows and RestrictionContent rows can
                        // share one adapter list.
                        arrayListOf<VideoStoreMarker>(RestrictionTitle(it.subHeading, false))
                            .also { list ->
                                list.addAll(
                                    it.textList?.mapIndexed { index: Int, data: String ->
                                        RestrictionContent(data, index.plus(1))
                                    } ?: emptyList()
                                )
                            }
                    } ?: arrayListOf()
            )
            // Done closes the sheet through dismissBottomSheet.
            view.findViewById<TextView>(R.id.tv_done).setOnClickListener {
                dismissBottomSheet()
            }

            bottomSheetDialog2?.setContentView(view)
            bottomSheetDialog2?.show()
        }
    }

    /** A document's row of the contents. */
    override fun openPdf(contentBaseModel: ContentBaseModel) = openDocument(contentBaseModel)

    /**
     * Opens the PDF viewer when the url is present; otherwise shows the invalid-url message.
     */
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
     * Copies couponCode to the clipboard; an empty code does nothing.
     */
    private fun copyShareLink() {
        couponCode.let {
            if (TextUtils.isEmpty(it)) {
                return
            }
            ErrorLogger.copyToClipboard(requireContext(), couponCode)
            showMessage(getString(R.string.copied_to_clipboard))
        }
    }

    private fun shareCourse(courseName: String?) {
        val eventProps = HashMap<String, Any>()
        eventProps["course_id"] = courseId
        eventProps["course_name"] = courseName.toString()
        resolveStatusLabel()?.let {
            eventProps["courseStatus"] = it
        }

        // The share event is logged before the couponCode check, so it fires even when nothing is
        // shared.
        WebEngageCentrailzedEvents.triggerWebEngageEvent(
            "course_share_click",
            eventProps,
            requireContext()
        )

        // Without a couponCode the share sheet is never opened.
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
     * Bottom-sheet form of the live-class menu, held in overflowSheet so the companion click
     * handlers can cancel it.
     */
    override fun onMenuClicked(upcomingLiveModel: UpcomingLiveModel, position: Int) {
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
        // The live class type is set on the presenter as soon as the menu opens, before any option
        // is chosen, and falls back to -1.
        presenter.setLiveClassType(upcomingLiveModel.liveCard?.isAgora ?: -1)
        edit.setOnClickListener {
            onEditClick(this, upcomingLiveModel, position, it)
        }
        duplicate.setOnClickListener {
            onDuplicateClick(this, upcomingLiveModel, it)
        }
        share.setOnClickListener {
            onShareClick(this, upcomingLiveModel, it)
        }

        delete.setOnClickListener {
            onDeleteClick(this, upcomingLiveModel, it)
        }
        cancel.setOnClickListener {
            onDismissClick(this, it)
        }
        triggerCourseEvent("live_class_more_options_click", courseId, overViewModel?.overViewCourseModel?.details?.name)
        overflowSheet?.setContentView(view)
        overflowSheet?.show()

    }

    override fun openCourseContent() {
        startActivity(Intent(requireContext(), ContentActivity::class.java).apply {
            putExtra("PARAM_COURSE_NAME", binding.courseNameText.text)
            putExtra("PARAM_COURSE_ID", courseId)
            // Folder -1 and free-content flag 1 open the course's free content, not a single
            // folder.
            putExtra("PARAM_FOLDER_ID", -1)
            putExtra("PARAM_IS_FREE_CONTENT", 1)
            putExtra("PARAM_AMOUNT", overviewListener?.getCourseAmount())
        })
    }

    private fun showLiveCardPurchase(liveCard: BatchDetailsModel.LiveCard) {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val purchaseBtn = view.findViewById<Button>(R.id.btn_purchase)
        val btnGoBack = view.findViewById<TextView>(R.id.btn_go_back)
        val titleTV = view.findViewById<TextView>(R.id.title_tv)
        val descTV = view.findViewById<TextView>(R.id.description_tv)
        titleTV.text = getString(R.string.live_classes)
        descTV.text = liveCard.eligibilityText

        // A showRechargeButton of 1 offers recharge with a do-it-later button; any other value
        // shows a single OK button.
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
        // onRechargeClick opens the recharge screen only for showRechargeButton 1, and it closes
        // the sheet in both cases.
        purchaseBtn.setOnClickListener {
            onRechargeClick(liveCard, this@CourseOverviewFragment, dialog, it)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Modal confirmation that the given code was applied; it can't be dismissed by tapping
     * outside.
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

    /**
     * Delegated to the host.
     */
    override fun showLoader() {
        overviewListener?.showLoading()

    }

    /**
     * Stops the swipe indicator as well, since refreshes may start from it.
     */
    override fun hideLoader() {
        binding.swipeRefreshLayout.isRefreshing = false
        overviewListener?.hideLoader()
    }

    override fun showErrorMessage(message: String?) {
        message?.let { showMessage(it) }
    }

    /**
     * Asks before deleting. On confirm both sheets are cancelled and the session id, or -1, is
     * sent with 4 and the title.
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
                    presenter.deleteLiveSession(b.id ?: -1, 4, b.title)
                }

                override fun onCancel(tag: Int) {
                }
            }, false, ""
        )
        confirmDeletionDialog.setCancelable(false)
        if (!confirmDeletionDialog.isShowing) confirmDeletionDialog.show()
    }

    /**
     * Logs a course event with name, id, screen and categories; a failure is logged and never
     * reaches the caller.
     */
    private fun trackCourseEvent(event: String) {
        try {
            val eventMap = HashMap<String, Any>()
            overViewModel?.overViewCourseModel?.details?.name?.let {
                eventMap["course_name"] =
                    it
            }
            // A courseId of -1 is left out of the event.
            if (courseId != -1) eventMap["course_id"] = courseId
            eventMap["screen_name"] =
                "store"
            // Category names are joined with ", ", so Math and Physics give "Math, Physics".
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
     * Plays a video content. The YOUTUBE host type opens PlayVideoActivity with the id taken from
     * the url; every other host opens the player under 71 with the course id filled in.
     */
    override fun openDocumentPlay(contentBaseModel: ContentBaseModel) {
        val videoMaxCount = contentBaseModel.videoMaxCount ?: 0
        val videoMaxDuration = contentBaseModel.videoMaxDuration ?: 0

        contentBaseModel.sourceType =
            ViewUtils.toSourceType(AppConstants.CourseType.COURSE.value)
        if (contentBaseModel.videoType.equals(
                VideoConstants.HostType.YOUTUBE.type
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
                .equals(VideoConstants.HostType.EXO_HOSTED.type)
        ) {
            // A fully watched video starts again from the beginning
            if (contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    contentHashId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ), 71
            )
        } else {
            if (contentBaseModel.lastSeek == contentBaseModel.durationInMiliSecond)
                contentBaseModel.lastSeek = 0L
            contentBaseModel.courseId = courseId
            startActivityForResult(
                OnlineExoPlayerActivity.createIntent(
                    requireContext(),
                    contentBaseModel,
                    1,
                    contentHashId = if (contentBaseModel.liveSessionId.isValidInt()) contentBaseModel.contentHashId else null
                ), 71
            )
        }
    }
    override fun onEditClicked(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        // Opens the live class screen in edit mode, not duplicate.
        launchLiveClass(upcomingLiveModel, isDuplicate = false, isEdit = true)
    }
    /**
     * Builds the event from the course id and the current name, or "" when none; a failure is
     * logged, not thrown.
     */
    private fun triggerEventWithPropertiesWarn(event: String, courseId: Int, properties: String) {
        try {
            val eventProps = HashMap<String, Any>()
            eventProps["course_id"] = courseId
            eventProps["course_name"] = overViewModel?.overViewCourseModel?.details?.name?:""
            WebEngageCentrailzedEvents.triggerWebEngageEvent(event, eventProps, requireActivity())

        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    /**
     * Opens the login and registration deeplink at level_0.
     */
    fun openLoginRegistration() {
        DeeplinkNavigator.openDeeplink(requireContext(), DeeplinkModel().apply {
            screen = "UTIL_LOGIN_REGISTRATION"
            paramOne = "level_0"
        }, null)
    }

    private fun openUpcomingLive(upcomingLiveModel: UpcomingLiveModel) {
        // Opens the live class screen in duplicate mode.
        launchLiveClass(upcomingLiveModel, isDuplicate = true)
    }

    /**
     * Animates from start to end over 250 ms by rotating the view.
     */
    private fun animateViewFloat(view: View, start: Float, end: Float) {
        val anim = ValueAnimator.ofFloat(start, end)
        anim.setDuration(250L)
        anim.addUpdateListener { animation -> rotateView(view, animation) }
        anim.start()
    }


    override fun onContentDownload(
        contentBaseModel: ContentBaseModel,
        position: Int,
        filePath: String?
    ) {

        // Starts the offline download, then saves the record with the content id and type, or -1
        // for either one.
        presenter.downloadContentOffline(contentBaseModel, position,filePath)
        presenter.saveOfflineData(position, contentBaseModel.id ?: -1, contentBaseModel.type ?: -1)
    }

    /**
     * Each end is formatted as date and time through comma_separated_full_date_time. Both ends are
     * joined by " - ", and only an end gives a string that starts with " - ".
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
     * The parts are joined with no separator: text1, then the formatted time, then text2; null
     * parts are skipped.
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

    /**
     * Fills the new go-live card or hides it for a null card. A button's text and visibility are
     * set only when its cta has text, while the click listener is attached whenever the cta
     * exists.
     */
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
                ViewUtils.loadImage(iv_thumbnail, card.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
            } else {
                iv_thumbnail.visibility = View.GONE
            }

            card.cta1?.let { cta1 ->
                if (!TextUtils.isEmpty(cta1.text)) {
                    tv_go_live.visibility = View.VISIBLE
                    tv_go_live.text = cta1.text
                }
                tv_go_live.setOnClickListener {
                    handleCta1Click(card, it)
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
                    handleCta2Click(card, it)
                }
            } ?: run {
                tv_schedule_live.visibility = View.GONE
            }
        } else {
            binding.liveStreamNewBinding.root.visibility = View.GONE

        }
    }

    /**
     * Formats each end with the same pattern; with only an end the result starts with " - ".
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


    /**
     * False while the swipe layout is refreshing; isLoading and onResumeRefresh use its inverse.
     */
    override fun canRefresh(): Boolean {
        return !(binding.swipeRefreshLayout == null || binding.swipeRefreshLayout.isRefreshing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 112 comes back from the faculties screen and 104 from the live class screen; an OK
            // result from either refreshes the page.
            requestCode == 112 && resultCode == Activity.RESULT_OK -> {
                refreshOverview()
            }
            requestCode == 104 && resultCode == Activity.RESULT_OK -> {
                refreshOverview()
            }
            requestCode == 122 && resultCode == Activity.RESULT_OK -> {
                // A missing ADDRESS_ID gives -1, and null data gives null.
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                refreshOverview()
            }
            // The address step of a purchase. Clearing addressChanged stops onResume, which runs
            // after this result, from refreshing over checkout. For example, an OK with ADDRESS_ID
            // 57 sets addressId to 57 and onCheckout forwards it.
            requestCode == ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                addressChanged = false
                addressId = data?.getIntExtra("ADDRESS_ID", -1)
                onCheckout(overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1, false, false)
            }
            (requestCode == 122 || requestCode == ADDRESS_REQUEST_CODE) && resultCode == Activity.RESULT_CANCELED -> {
                refreshOverview()
            }
        }
    }

    /**
     * Fills the older batch live card or hides it for a null card. Students see the emblem text
     * built from text1, time and text2, and others see text1 alone. Scheduled sessions get a
     * delayed switch to the join button.
     */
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
                ViewUtils.loadImage(iv_thumbnail, card.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live))
            } else {
                iv_thumbnail.visibility = View.GONE
            }

            // Any of text1, scheduledTime or text2 uses the emblem form; otherwise the plain text,
            // and the row hides when that is empty too.
            if (card.text1 != null || card.scheduledTime != null || card.text2 != null) {
                tv_live_text.visibility = View.VISIBLE
                if (presenter.isCurrentUserStudent()) {
                    tv_live_text.text = formatEmblemText(card.text1, card.scheduledTime, card.text2)
                } else {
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
                    // Only AGORA_SCHEDULED deeplinks get the timer.
                    if (card.cta?.deeplink != null && card.cta?.deeplink?.screen == "AGORA_SCHEDULED") {
                        if (TextUtils.isEmpty(card.cta?.deeplink?.paramOne)) {
                            // An empty time becomes "0", so the delay below is negative and the
                            // join button shows after 1 ms.
                            card.cta?.deeplink?.paramOne = "0"
                        }
                        try {
                            // paramOne holds the scheduled time in epoch millis
                            val currentTime = Calendar.getInstance().timeInMillis
                            // For example, a scheduled time 5000 ms ahead posts the switch to the
                            // join button about 5 seconds later.
                            var delay = card.cta?.deeplink?.paramOne!!.toLong() - currentTime
                            if (delay < 0) delay = 1 // 1ms

                            // Handler() binds to the calling thread's looper; this runs on the
                            // main thread, so the delayed update lands there.
                            val handler = Handler()
                            handler.postDelayed(
                                    {
                                        showJoinButton(tv_go_live, tv_live_text)
                                    },
                                    delay
                            )
                        } catch (e: Exception) {
                            ErrorLogger.logError(e)
                        }

                    }
                }

                tv_go_live.setOnClickListener {
                    onLiveCardClick(card, it)
                }
            } else {
                tv_go_live.visibility = View.GONE
            }



            // A click anywhere on the card goes to onLiveCardCtaClick, while the button itself
            // goes to onLiveCardClick.
            binding.liveStreamBinding.root.setOnClickListener {
                onLiveCardCtaClick(card, it)
            }
            card.emblem?.let {
                tv_bottom_text.visibility = View.VISIBLE
                // Both epochs give a time-only range, neither gives the emblem text (hidden if
                // empty), and one of them gives a full date-time range.
                when {
                    it.startDateEpoch != null && it.endDateEpoch != null -> {
                        tv_bottom_text.text = formatDateRange(it.startDateEpoch, it.endDateEpoch, DateUtils2.TIME_PATTERN)
                    }
                    it.startDateEpoch == null && it.endDateEpoch == null -> {
                        if (!TextUtils.isEmpty(it.text)) {
                            tv_bottom_text.text = it.text
                        } else {
                            tv_bottom_text.visibility = View.GONE
                        }
                    }
                    else -> {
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

                // A missing or unparseable bgColor is logged, and the label keeps its current
                // background.
                try {
                    val colorCode: String = card.emblem2?.bgColor!!
                    ViewUtils.setBackgroundTint(ll_label.background, Color.parseColor(colorCode))
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            } else {
                ll_label.visibility = View.GONE
            }

            // The right-side area shows when the card is editable or has a second emblem.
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
            overViewModel?.overViewCourseModel?.details?.name?.let {
                eventMap["course_name"] = it
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent("course_go_live", eventMap, requireContext())
        }

        // AGORA_LIVE and AGORA_NEW become an intent with the course name; other screens are opened
        // with the COURSE click source.
        upcomingLiveModel.liveCard?.cta?.deeplink?.let { deeplinkModel ->
            when (deeplinkModel.screen) {
                "AGORA_LIVE", "AGORA_NEW" -> {
                    DeeplinkNavigator.buildIntent(requireContext(), deeplinkModel)?.apply {
                        putExtra("PARAM_BATCH_NAME", arguments?.getString("PARAM_COURSE_NAME"))
                        startActivity(this)
                    }
                }else -> {
                    deeplinkModel.clickSource = AppConstants.ClickSource.COURSE.value.toString()
                    DeeplinkNavigator.launchDeeplink(requireContext(), deeplinkModel)
                }
            }
        }
    }



    override fun onPermissionResult(requestCode: Int, isPermissionGranted: Boolean) {
        // Code 1 comes from onChatClick. A denial explains the need, and a grant replays a click
        // on binding.chatText.
        if (requestCode == 1 && isPermissionGranted.not()) {
            showMessage(getString(R.string.camera_storage_permission_required_for_chat_funtionality))
        } else if (requestCode == 1) {
            binding.chatText.performClick()
        }

        // Code 69 comes from downloadReceipt; a denial shows the storage message.
        if (requestCode == 69 && !isPermissionGranted) {
            if (isPermissionGranted.not()) {
                showMessage(getString(R.string.storage_permission_required_for_download))
            } else {
                binding.downloadReceiptLayout.performClick()
            }
        }

        // Code 72 comes from downloadContent; a grant downloads the saved contentModel.
        if (requestCode == 72) {
            if (isPermissionGranted.not()) {
                showMessage(getString(R.string.storage_permission_required_pdf_msg))
            } else {
                contentModel?.let { itBaseModel ->
                    contentDownloader?.downloadContent(requireContext(), itBaseModel, this)
                }
            }
        }

        // Code 73 comes from onDownloadRequested; a grant routes selectedContent only if
        // isFeatured was saved with it.
        if (requestCode == 73) {
            if (isPermissionGranted.not()) {
                showMessage(getString(R.string.storage_permission_required_test_msg))
            } else {
                selectedContent?.let { itBaseModel ->
                    isFeatured?.let { itFeatured ->
                        routeContent(itBaseModel, itFeatured)
                    }
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OverviewPresenter; it becomes overviewListener for the
        // whole fragment.
        if (context is OverviewPresenter) {
            overviewListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnlineOverviewFragmentListener")
        }
    }

    fun launchLiveClass(upcomingLiveModel: UpcomingLiveModel, isDuplicate: Boolean = false, isEdit: Boolean = false) {
        println(
            "upcomingLiveModel = [${upcomingLiveModel}], isDuplicate = [${isDuplicate}], isEdit = [${isEdit}]"
        )
        // With the MM service on and a deeplink parameter list, the deeplink form of the screen
        // opens under 104 and the method returns.
        if (getPresenter().organizationDetails?.mmServiceEnabledOnCourses.isYes()) {
            upcomingLiveModel.liveCard?.cta?.deeplink?.paramList?.let {
                upcomingLiveModel.liveCard?.cta?.deeplink?.paramList?.let {
                    startActivityForResult(
                        AgoraRenleRelActivity.createDeeplinkIntent(
                            requireContext(),
                            upcomingLiveModel.id.toString(),
                            it,
                            true,
                            isDuplicate
                        ), 104
                    )
                }
                return
            }
        }


        // Otherwise the screen opens by id as a multiple-course type, with the course id as the
        // entity id; result 104 refreshes the page.
        startActivityForResult(AgoraRenleRelActivity.createIntent(
            requireContext(),
            AppConstants.CourseType.MULTIPLE_COURSE.value.toString(),
            upcomingLiveModel.id.toString(),
            upcomingLiveModel.liveCard?.isAgora,
            null,
            isDuplicate,
            getPresenter().organizationDetails?.mmServiceEnabledOnCourses.isYes()
        ).putExtra("PARAM_ENTITY_ID", courseId), 104)
    }

    override fun showLikeStatus(isLiked: Int) {
        // dismissSheet reloads the overview, which redraws the page after the like change.
        dismissSheet()
        // The status is written into the metadata before the check, so the like state afterward
        // follows the new status. The value 1 means liked, and any other value shows the like
        // option.
        overViewModel?.overViewCourseModel?.metadata?.isLiked = isLiked
        overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
            if (metadata.isLiked == 1) {
                binding.likeCourseText.text = getString(R.string.unlike_course)
                binding.likeCourseText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                binding.likeCourseLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r5)
            } else {
                binding.likeCourseText.text = getString(R.string.like_course)
                binding.likeCourseText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_wp))
                binding.likeCourseLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_green_r5)
            }
        }
    }

    override fun refreshOverview() {
        // presenter2 is injected together with presenter, so any call before injection does
        // nothing.
        if (::presenter2.isInitialized) {
            getPresenter().getOnlineBatchOverview2(courseId, isFirstLoad, currentUserType)
            if (getPresenter().organizationDetails?.mmServiceEnabledOnCourses.isYes()) {
                getPresenter().loadMmCourseOverview(courseId)
            }
            // Only the first call passes true; isFirstLoad is cleared right after.
            overviewListener?.setPublished(isFirstLoad)
            isFirstLoad = false
            getPresenter().loadMaxDiscountCoupon(courseId)
        }
    }

    /**
     * Guest pricing from the first coupon of priceDetailsForGuest. The last entry becomes the
     * payable row and is taken off the list before the rest goes to couponAdapter.
     */
    fun showGuestPriceDetails() {
        overViewModel?.overViewCourseModel?.priceDetailsForGuest?.apply {
            couponsList?.get(0)?.priceDetails?.let { priceDetails ->
                binding.studentPriceDetailsLayout.visibility = View.VISIBLE
                // The last entry is the amount payable; the rest goes to the list
                priceDetails[priceDetails.size - 1].apply {
                    binding.studentAmountPayableText.text = this.label
                    binding.studentAmountPayableAmountText.text = this.value
                    priceDetails.remove(priceDetails.last())
                }
                couponAdapter?.updatePriceDetails(priceDetails)
            }
            // With a submit button, its text goes on the bottom button and the price details
            // replace the promo code row.
            label?.submitButton?.apply {
                binding.bottomButton.text = this.text
                binding.priceDetailsLayout.visibility = View.VISIBLE
                binding.promoCodeLayout.visibility = View.GONE
            }

        }
    }

    /**
     * Logs the apply event, with failures only logged, then applies the coupon's code; a coupon
     * without a code is not applied.
     */
    override fun onApplyCoupon(couponsModel: CouponsModel) {
        try {
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseId
            couponsModel.coupon?.code?.let { properties["coupon_code"] = it }
            properties["coupon_name"] = couponsModel.coupon?.name ?: ""
            WebEngageCentrailzedEvents.triggerWebEngageEvent(
                "course_coupon_applied", properties,
                requireContext()
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // courseName2 holds the redeemId that showCoupon stored.
        couponsModel.coupon?.code?.let { getPresenter().applyCoupon(it, courseId, courseName2) }
    }

    fun showState(state: GetOverviewModel.States) {
        selectedState = state
        // An empty state name leaves the current text as it is.
        if (state.name.isNotEmpty())
            binding.stateSelectedText.text =
                String.format(getString(R.string.purchasing_in), state.name)
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel, isOffline: Boolean) {
        onOfflineActionRequested(contentBaseModel, isOffline)
    }
    /**
     * Builds and shows the trial-ended purchase sheet. Its Buy button goes to onBuyNowClick with
     * position, which showOverview fills with showSignUp, and close dismisses the sheet. Nothing
     * happens without an activity.
     */
    fun showTrialPurchaseSheet(data: GetOverviewModel.EndSessionCard, position: Int) {
        val activity = activity ?: return

        // The sheet currently in bottomSheetDialog2 is cancelled before the reference is replaced,
        // so it isn't left on screen untracked.
        bottomSheetDialog2?.cancel()
        bottomSheetDialog2 = BottomSheetDialog(activity)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_trial_purchase_course, null)


        val ivclose: ImageView = view.findViewById(R.id.iv_close_trial_sheet)
        val ivCourseIcon: ImageView = view.findViewById(R.id.iv_course_icon)
        val tvSheetHeading: TextView = view.findViewById(R.id.tv_trial_title)
        val courseName: TextView = view.findViewById(R.id.tv_course_title)
        val discountedPrice: TextView = view.findViewById(R.id.tv_disc_price)
        val price: TextView = view.findViewById(R.id.tv_price)
        val tvPercent: TextView = view.findViewById(R.id.tv_discount)
        val tvHandlingCharges: TextView = view.findViewById(R.id.tv_handling_charges_text)
        val card_coupon: CardView = view.findViewById(R.id.card_coupon)
        val ivdiscount: ImageView = view.findViewById(R.id.iv_buy_now)
        val tvcode: TextView = view.findViewById(R.id.tv_code_new)
        val tvcodemesg: TextView = view.findViewById(R.id.tv_coupon_info)
        val tvcodediscount: TextView = view.findViewById(R.id.tv_coupon_discount_price)
        val tvMessage: TextView = view.findViewById(R.id.tv_buy_course_text)
        val btnBuyNow: Button = view.findViewById(R.id.btn_buy_now)

        //title
        tvSheetHeading.text = data.title

        // ivCourseIcon
        ivCourseIcon.loadImageWithGlide(data.courseImageUrl, R.drawable.course_placeholder)

        // Course Title
        courseName.text = data.courseName

        // Price
        val mPayablePrice = data.price?.toFloat() ?: 0.0f
        // Price 1000 with discount 250 shows 1000 struck through, 750.0 as the discounted price
        // and 25.0 followed by the percent-off text.
        val discount = data.discount?.toFloat() ?: 0.0f

        tvHandlingCharges.visibility = data.handlingChargesText.isNotNullOrEmpty().toVisibleOrGone()
        tvHandlingCharges.text = data.handlingChargesText?:""

        price.text = String.format("%s",CurrencyUtils.getInstance().formatAmount(mPayablePrice.toString(), 0))
        // With a discount of 0 the discounted price and the percent are hidden.
        discountedPrice.visibility = (discount != 0.0f).toVisibleOrGone()
        tvPercent.visibility = (discount != 0.0f).toVisibleOrGone()

        // Strike through the original price only when there is a discount
        price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The flag is set first and then cleared for a zero discount.
        if (discount == 0.0f) {
            price.paintFlags = price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        discountedPrice.text = String.format("%s",CurrencyUtils.getInstance().formatAmount((mPayablePrice - discount).toString()))
        tvPercent.text = String.format("%.1f"+requireContext().getString(R.string.percent_off), ((discount / mPayablePrice) * 100))

        tvMessage.text = data.text
        btnBuyNow.text = data.buttonText


        //coupon update
        card_coupon.visibility = (data.bottomDrawerFooter != null).toVisibleOrGone()
        // The coupon card shows only with a footer; its emblem text and background color come from
        // the footer's emblem.
        data.bottomDrawerFooter?.let {
            ivdiscount.loadImageWithGlide(it.icon, R.drawable.ic_promo_code_tag)
            tvcode.text = it.heading
            tvcodemesg.text = it.subHeading
            it.emblem?.let { emblem ->
                tvcodediscount.text = emblem.text
                tvcodediscount.changeBackgroundColor(emblem.txtColor, "#FFFFFF")
            }

        }


        btnBuyNow.setOnClickListener{
            onBuyNowClick(position)
        }
        ivclose.setOnClickListener {
            onDismissClick2()
        }

        bottomSheetDialog2?.setContentView(view)
        bottomSheetDialog2?.show()
    }

    override fun onStop() {
        // Marks that the user left, so the next onResume refreshes the page unless an address
        // result clears the flag first.
        addressChanged = true
        binding.shimmerContainer.stopShimmer()
        super.onStop()
    }

    /**
     * Prepares the page: course id, reseller coupon sheet, event-bus subscriptions, adapters and
     * click listeners. multipleValidityListAdapter is created here, before any showOverview can
     * use it.
     */
    override fun setUp(view: View) {
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        setupDialog()
        publishSubject = PublishSubject.create()
        val disposables = CompositeDisposable()
        compositeDisposable = disposables
        // Download events arrive on an io thread and are handled on the main thread.
        disposables.add(
                (requireApplication() as ValmeraApplication).getEventBus().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ event: Any ->
                            if (event is DownloadSocketEvent) {
                                // contentDownloader exists only once showOverview has built the
                                // free content, so earlier events do nothing.
                                if (event.id != null) {
                                    contentDownloader?.notifyDataSetChanged()
                                }
                            } else if (event is DownloadUpdateSocketEvent) {
                                // A deleted download reloads the whole page; a failure during that
                                // reload is logged.
                                if (event.isDeleted) {
                                    try {
                                        refreshOverview()
                                    } catch (e: Exception) {
                                        ErrorLogger.log(e)
                                    }
                                } else {
                                    contentDownloader?.notifyDataSetChanged()
                                }
                            }
                        }, { throwable -> throwable.printStackTrace() })
        )
        // A second subscription on the same bus hands every event to onOwnershipChanged, which
        // reacts only to BooleanParams.
        compositeDisposable?.add(
                (requireApplication() as ValmeraApplication).getEventBus().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ event -> onOwnershipChanged(this, event) },
                                { throwable -> throwable.printStackTrace() })
        )
        contentAdapter?.initialize()
        setupCourseList()
        binding.rvHorizontal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.llFaculties.setOnClickListener { v -> onFacultiesClick(this, v) }
        coownerAdapter = CertificateHost(this)
        binding.rvHorizontal?.adapter = coownerAdapter
        multipleValidityListAdapter = LiveCardHost(requireContext(), ArrayList(), HashMap(), this)
        val rvMultipleValidity = binding.rvMultipleValidity
        rvMultipleValidity.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvMultipleValidity.adapter = multipleValidityListAdapter
        binding.layoutLiveClasses.tabLayout?.setupWithViewPager(binding.layoutLiveClasses.viewPager, true)
        courseDetailAdapter = UpcomingLiveAdapter(
                requireContext(),
                this,
                getPresenter().getDataManager().currentUserType,
                getPresenter().getDataManager().canAssignLiveClass.isYes(),
                lifecycleScope
        )
        binding.layoutLiveClasses.viewPager?.adapter = courseDetailAdapter
        binding.layoutLiveClasses.tvViewAll.setOnClickListener { v -> onViewAllDetailsClick(this, v) }
        // Swipes go through onResumeRefresh, which skips the reload while isLoading.
        binding.swipeRefreshLayout.setOnRefreshListener { onResumeRefresh(this) }
        binding.layoutAddress.tvAddress.setOnClickListener { v -> onAddressClick(this, v) }
        // The standalone Buy button uses the no-argument onBuyNowClick.
        binding.btnBuyNow.setOnClickListener { onBuyNowClick() }
    }

    override fun onFacultySelected(facultiesInfoModel: FacultiesInfoModel) {
        // an id of -11 marks the entry that opens the add-faculty screen
        if (facultiesInfoModel.id != null && facultiesInfoModel.id == -11) {
            startActivityForResult(
                    Intent(
                            context,
                            StoreFacultiesActivity::class.java
                    ).apply {
                        putExtra("param_course_id", courseId)
                        putExtra("param_add_faculty", true)
                    }, 112
            )
        }
    }

    /**
     * Builds the upcoming-classes sheet and assigns the lateinit views that
     * showUpcomingLiveClasses needs. onViewAllDetailsClick loads the first page right after this.
     */
    fun showUpcomingLiveSheet() {
        val mActivity = activity ?: return
        bottomSheetDialog2 = BottomSheetDialog(mActivity)
        val binding2 = layoutInflater.inflate(R.layout.layout_bottom_sheet_upcoming_list_new, null)
        val llOtherFacultyScheduled = binding2.findViewById<LinearLayout>(R.id.ll_show_other_faculty)
        val sbOtherFacultyScheduled = binding2.findViewById<SwitchCompat>(R.id.sb_other_faculty)
        val ivClose = binding2.findViewById<ImageView>(R.id.iv_close_upcoming)
        upcomingProgressBar = binding2.findViewById(R.id.upcoming_progress_bar)
        upcomingNoLiveClassFound = binding2.findViewById(R.id.ll_no_class_found)
        upcomingSheetRecyclerView = binding2.findViewById(R.id.rv_upcoming_live)
        upcomingSheetRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        upcomingSheetRecyclerView.itemAnimator = DefaultItemAnimator()
        // The other-faculty switch is shown to tutors only.
        llOtherFacultyScheduled.visibility = getPresenter().isCurrentUserTutor().toVisibleOrGone()
        sbOtherFacultyScheduled.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                    buttonView,
                    isChecked
            )
        }
        upcomingBottomSheetLiveAdapter = UpcomingLiveAdapter2(this, getPresenter().getDataManager().currentUserType, getPresenter().getDataManager().canAssignLiveClass.isYes())
        upcomingSheetRecyclerView.adapter = upcomingBottomSheetLiveAdapter
        ivClose.setOnClickListener { view -> onDismissClick(this, view) }
        bottomSheetDialog2?.setContentView(binding2)
        bottomSheetDialog2?.show()
    }

    override fun onDownloadRequested(contentBaseModel: ContentBaseModel, isForced: Boolean) {
        // check for read storage permission below Android 10
        selectedContent = contentBaseModel
        isFeatured = isForced
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            askPermissions(73, *getPresenter().getPermissionEnums(Manifest.permission.READ_EXTERNAL_STORAGE))
        } else {
            routeContent(contentBaseModel, isForced)
        }
    }

    /**
     * Starts or cancels an offline download. The application's secured-download setting and
     * download mode 2 are set first. A forced call asks before cancelling; otherwise the stream's
     * offline availability and its stored status decide what happens.
     */
    override fun onOfflineActionRequested(contentBaseModel: ContentBaseModel, isForced: Boolean) {
        val factory = (activity?.application as ValmeraApplication).buildRenderersFactory(true)
        (requireApplication() as ValmeraApplication).setSecuredDownloads(
                contentBaseModel.securedDownloads ?: -1)
        (requireApplication() as ValmeraApplication)
            .setDownloadMode(2)
        val contentId = contentBaseModel.id
        // Yes on the dialog removes both the offline item and the stored stream for the url.
        if (isForced) {
            val dialog = MessageDialogFragment.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            dialog.setListener(object : MessageDialogCallback {
                override fun onRightClick() {
                    contentId.let {
                        dialog.dismiss()
                        offlineManager?.removeOfflineItem(parentFragmentManager, it.toString())
                        offlineManager?.remove(Uri.parse(contentBaseModel.url))
                    }
                }

                override fun onLeftClick() {
                    dialog.dismiss()
                }
            })
            dialog.show(parentFragmentManager, "DD")
        } else {
            // the branch depends on whether the stream is already available offline and on its stored status
            if (offlineManager?.isAvailable(Uri.parse(contentBaseModel.url)) == false && getPresenter().getContentStatus(contentId.toString()) == -1) {
                // Not available with status -1: the old record is cleared, saved again and
                // downloaded.
                contentId.let {
                    getPresenter().removeContent(contentId.toString())
                    getPresenter().saveContent(contentBaseModel, courseId)
                    offlineManager?.startDownload(parentFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, contentId.toString(), contentBaseModel.courseId, contentBaseModel.type, contentBaseModel.contentHashId, contentBaseModel.liveSessionId)
                }
            } else if (offlineManager?.isAvailable(Uri.parse(contentBaseModel.url)) == true && getPresenter().getContentStatus(contentId.toString()) == -1) {
                // Already available with status -1: the record is only saved with status 3, and no
                // download starts.
                contentBaseModel.status = 3
                getPresenter().saveContent(contentBaseModel, courseId)
            } else if (offlineManager?.isAvailable(Uri.parse(contentBaseModel.url)) == false && getPresenter().getContentStatus(contentId.toString()) == 3) {
                // Not available with status 3: cleared, saved and downloaded again.
                contentId.let {
                    getPresenter().removeContent(contentId.toString())
                    getPresenter().saveContent(contentBaseModel, courseId)
                    offlineManager?.startDownload(parentFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, contentId.toString(), contentBaseModel.courseId, contentBaseModel.type, contentBaseModel.contentHashId, contentBaseModel.liveSessionId)
                }
            } else if (getPresenter().getContentStatus(contentId.toString()) == 0) {
                // Status 0 saves and downloads without removing first; any other combination does
                // nothing.
                contentId.let {
                    getPresenter().saveContent(contentBaseModel, courseId)
                    offlineManager?.startDownload(parentFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, contentId.toString(), contentBaseModel.courseId, contentBaseModel.type, contentBaseModel.contentHashId, contentBaseModel.liveSessionId)
                }

            }
        }

    }

    /**
     * Shows the swipe indicator.
     */
    override fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Hides the content and shows the error layout with the given text.
     */
    override fun showCourseError(error: String) {
        binding.layoutContent.visibility = View.GONE
        binding.layoutError.llError.visibility = View.VISIBLE
        binding.layoutError.tvError.text = error
    }


    /**
     * Fills the zoom live card or hides it for a null card. Its button goes to onLiveCardClick,
     * and the separate live action button goes to onLiveCardCtaClick.
     */
    fun bindLiveCard2(data: BatchDetailsModel.LiveCard?) {
        if (data != null) {
            binding.layoutLiveCard.llLiveCard.visibility = View.VISIBLE
            val imageView = binding.layoutLiveCard.llLiveCard.findViewById<ImageView>(R.id.iv_thumbnail_zoom)
            val text = binding.layoutLiveCard.llLiveCard.findViewById<TextView>(R.id.tv_zoom_text)
            val button = binding.layoutLiveCard.llLiveCard.findViewById<TextView>(R.id.tv_start_zoom)
            if (data.text1 != null || data.scheduledTime != null || data.text2 != null) {
                text.visibility = View.VISIBLE
                // The ?: "" applies only to the non-student branch, so students always get the
                // emblem text.
                text.text = if (getPresenter().isCurrentUserStudent()) formatEmblemText(data.text1, data.scheduledTime, data.text2) else data.text1
                        ?: ""
            } else if (data.text.isNotEmpty()) {
                text.text = data.text
            }
            if (!data.imageUrl.isNullOrEmpty()) {
                imageView.visibility = View.VISIBLE
                ViewUtils.loadImage(
                        imageView,
                        data.imageUrl,
                        ContextCompat.getDrawable(
                                requireContext(), R.drawable.ic_go_live
                        )
                )
            } else {
                imageView.visibility = View.GONE
            }

            if (data.cta != null) {
                if (!data.cta?.text.isNullOrEmpty()) {
                    button.visibility = View.VISIBLE
                    button.text = data.cta?.text
                }
                button.setOnClickListener { status -> onLiveCardClick(data, status) }
            } else {
                button.visibility = View.GONE
            }


            binding.layoutLiveAction.btnLiveAction.setOnClickListener { status ->
                onLiveCardCtaClick(data, status)
            }
        } else {
            binding.layoutLiveCard.llLiveCard.visibility = View.GONE
        }
    }

    override fun onContentClicked(contentBaseModel: ContentBaseModel) {}
    /**
     * Closes the shared sheet, logs live_class_deleted and reloads the page.
     */
    override fun hideProgress() {
        bottomSheetDialog2?.dismiss()
        trackCourseEvent("live_class_deleted")
        refreshOverview()
    }

    override fun showCouponDetails(
        hitAvailableApi: Boolean, courseCouponsModel: CourseCouponsModel?, isOfflineMessage: Boolean
    ) {
        // The loading flag is cleared before any result is applied. The scroll listener requests
        // more coupons only while it is clear and hasMore() is true.
        presenter.setLoading(false)
        courseCouponsModel?.let { couponsModel ->
            if (presenter.isCurrentUserTutor()) {
                // Tutors: the first page sets the label and the strip; later pages are only
                // appended.
                if (hitAvailableApi) {
                    couponsModel.data?.label?.let { labelModel ->
                        if (labelModel.text == null) {
                            binding.couponAssignedLayout.visibility = ViewGroup.GONE
                        } else {
                            ViewUtils.loadImage(binding.couponImage, labelModel.image, R.drawable.ic_promo_code_tag)
                            binding.couponCodeText.text = labelModel.text
                            binding.couponActionText.text = labelModel.linkText
                            ViewUtils.setTextColor(binding.couponActionText, labelModel.linkTextColor, "#da4d26")
                        }
                    }
                    couponsModel.data?.couponsList?.let {
                        // A single entry fills the strip only when it has a coupon and the adapter
                        // exists; a single entry without a coupon hides the strip.
                        if (it.size == 1 && it[0].coupon != null && couponAdapter2 != null) {
                            couponAdapter2?.setCoupons(it)
                        } else if (it.size == 1) {
                            binding.couponDisplayRecyclerView.visibility = ViewGroup.GONE
                        } else {
                            couponAdapter2?.setCoupons(it)
                        }
                        it[0].priceDetails?.let { priceDetails ->
                            if (isOfflineMessage) {
                                binding.studentPriceDetailsLayout.visibility = ViewGroup.GONE
                            } else {
                                binding.studentPriceDetailsLayout.visibility = ViewGroup.VISIBLE
                                binding.tutorPriceDetailsLayout.visibility = ViewGroup.GONE
                                val priceDetailsModel: ArrayList<CouponPriceDetail> =
                                    ArrayList()
                                // Every entry but the last is listed, and the last is the payable
                                // row; the list must hold at least one entry.
                                for (item in 0 until priceDetails.size - 1) {
                                    priceDetailsModel.add(priceDetails[item])
                                }
                                priceDetails[priceDetails.size - 1].let {
                                    binding.studentAmountPayableText.text = it.label
                                    binding.studentAmountPayableAmountText.text = it.value
                                }
                                couponAdapter?.setPriceDetails(priceDetailsModel)
                            }
                        }
                    }
                } else {
                    couponAdapter2?.addCoupons(couponsModel.data?.couponsList)
                }
            } else if (presenter.isCurrentUserStudent()) {
                if (hitAvailableApi) {
                    // A null hidden-coupon count is not 0, so the edit row shows.
                    buttonContainer?.visibility = (couponsModel.data?.inVisibleCouponCount != 0).toVisibleOrGone()
                    labelView?.text = couponsModel.data?.label?.text
                    couponCodeInput?.setText(couponsModel.data?.label?.code)
                    if (couponCodeInput != null) {
                        couponCodeInput?.setSelection((couponsModel.data?.label?.code?.length) ?: 0)
                    }
                    couponActionText?.text =
                        couponsModel.data?.label?.linkText
                    couponActionText?.let { labelView ->
                        ViewUtils.setTextColor(
                            labelView,
                            couponsModel.data?.label?.linkTextColor,
                            "#989898"
                        )
                        labelView.setOnClickListener {
                            applyCouponClick(labelView, couponsModel, it)
                        }
                        // The watcher compares typed text against this response's label code.
                        couponCodeInput?.addTextChangedListener(
                            CouponLinkTextWatcher(
                                couponsModel.data?.label?.code.toString(),
                                labelView,
                                couponsModel,
                                fragment = this
                            )
                        )
                    }
                    // The sheet list is filled only after setupStudentCouponSheet has created the
                    // sheet.
                    if (actionBottomSheet != null) {
                        bottomNavAdapter?.setCoupons(couponsModel.data?.couponsList)
                    }
                } else {
                    if (actionBottomSheet != null) {
                        bottomNavAdapter?.addCoupons(couponsModel.data?.couponsList)
                    }
                }
            }
        }
    }
    /**
     * Sets up coupons for the current role. Tutors get the available-coupons sheet, a first page
     * and a paged horizontal strip. Students get a price load, a hidden strip and the student
     * coupon sheet.
     */
    fun setupCoupons() {
        binding.couponAssignedLayout.visibility = ViewGroup.VISIBLE
        if (presenter.isCurrentUserTutor()) {
            showAvailableCouponsSheet()
            val isMultipleValiditySelected = overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes()
            val bundleId = overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId

            // The validity position is sent only when multiple validity is selected and a position
            // was chosen; otherwise -1.
            if ((overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes() && pendingCourseIndex != -1)) {
                presenter.loadCourseCoupons(
                    true,
                    currCourseId,
                    isMultipleValiditySelected,
                    pendingCourseIndex,
                    bundleId,
                )
            } else {
                presenter.loadCourseCoupons(true, currCourseId, isMultipleValiditySelected, -1, bundleId)
            }
            binding.couponDisplayRecyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            context?.resources
                ?.let { it ->
                    EdgeSpacingDecoration(it.getDimension(R.dimen.ayp_8dp).toInt(), 0)
                }?.let {
                    binding.couponDisplayRecyclerView.addItemDecoration(it)
                }
            couponAdapter2 = CouponHost(
                requireContext(), ArrayList(), this
            )
            binding.couponDisplayRecyclerView.adapter = couponAdapter2
            binding.couponDisplayRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        // With 10 coupons in the adapter, the last visible position 9 gives 9 + 1
                        // == 10 and asks for the next page.
                        if (lastItemPosition + 1 == recyclerView.adapter?.itemCount) {
                            // Requests the next page only when no page is loading and more remain,
                            // so no new request starts while the previous one is still pending.
                            if (!presenter.isLoading() && presenter.hasMore()) {
                                // The values are read again at scroll time, so the latest overview
                                // decides the request.
                                val overViewModel = overViewModel
                                val isMultipleValiditySelected = overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes()
                                val bundleId = overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId
                                if ((overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes() && pendingCourseIndex != -1)) {
                                    presenter.loadCourseCoupons(
                                        false,
                                        currCourseId,
                                        isMultipleValiditySelected,
                                        pendingCourseIndex,
                                        bundleId
                                    )
                                } else {
                                    presenter.loadCourseCoupons(false, currCourseId, isMultipleValiditySelected, -1, bundleId)
                                }
                            }
                        }
                    }
                }
            )
        } else if (presenter.isCurrentUserStudent()) {
            // Students get prices and coupons through loadCoursePrice instead of the tutor paging.
            presenter.loadCoursePrice(currCourseId)
            binding.couponRecyclerContainer.visibility = ViewGroup.GONE
            binding.couponDisplayRecyclerView.visibility = ViewGroup.GONE
            setupStudentCouponSheet()
            binding.anotherCouponText.setOnClickListener { onValidityClick() }
        }
    }

    override fun downloadContent(context: Context, contentBaseModel: ContentBaseModel) {
        contentModel = contentBaseModel
        // This path has no Android version check; without the permission it asks under code 72 and
        // downloads once permission is granted.
        if (hasPermission(WRITE_EXTERNAL_STORAGE)) {
            contentDownloader?.downloadContent(
                context,
                contentBaseModel,
                this
            )
        } else {
            val permissionEnums =
                presenter.getPermissionEnums(WRITE_EXTERNAL_STORAGE)
            askPermissions(
                72,
                *permissionEnums
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Set by onStop; a return to the page reloads it through dismissSheet.
        if (addressChanged) {
            dismissSheet()
            addressChanged = false
        }
        binding.shimmerContainer.startShimmer()
    }

    override fun showCourseItem(position: Int, courseList: CourseListModel.CourseList) {
        // Updates one footer course in place at position.
        actionBuilder?.updateCourse(position, courseList)
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
    }

    override fun onRemoveCoupon(couponsModel: CouponsModel) {
            val coupon = couponsModel.coupon
            // A coupon needs both a code and a redeemId to be reversed; otherwise nothing happens.
            if (coupon != null && coupon.code != null && coupon.redeemId != null) {
                presenter.reverseCouponRedemption(coupon.code!!, coupon.redeemId!!)
            }
        }

    fun setupStudentCouponSheet() {
        // Every call builds a new sheet and replaces the stored views and adapter, so later
        // results go to the newest sheet.
        actionBottomSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.coupon_bottom_overview_student, null)
        actionBottomSheet?.setContentView(view)

        buttonContainer = view.findViewById(R.id.ll_edit_coupon_code)
        labelView = view.findViewById(R.id.tvStudentBSHeading)
        couponCodeInput = view.findViewById(R.id.couponCodeStudent)
        couponActionText = view.findViewById(R.id.couponActionStudent)

        view.findViewById<ImageView>(R.id.ivBottomSheetClose).setOnClickListener { dismissPrimaryDialog() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerStudentBottomSheet)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bottomNavAdapter = BottomNavAdapter(ArrayList(), this)
        recyclerView?.adapter = bottomNavAdapter
    }

    override fun showUpcomingLiveClasses(clear: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        // Both lateinit views are set only by showUpcomingLiveSheet, so results that arrive before
        // that sheet exists are dropped.
        if (this::upcomingProgressBar.isInitialized && this::upcomingBottomSheetLiveAdapter.isInitialized) {
            this.upcomingProgressBar.visibility = View.GONE
            this.upcomingBottomSheetLiveAdapter.updateList(clear, upcomingLiveModelList)
            this.upcomingNoLiveClassFound.visibility = upcomingLiveModelList.isEmpty().toVisibleOrGone()
            this.upcomingSheetRecyclerView.visibility = (!upcomingLiveModelList.isEmpty()).toVisibleOrGone()
        }
    }

    /**
     * Builds the tutor's available-coupons sheet into couponSheetDialog; its button dismisses it.
     */
    fun showAvailableCouponsSheet() {
        couponSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.coupon_bottom_overview, null)
        couponSheetDialog?.setContentView(view)
        val rvAvailableCoupons = view.findViewById<RecyclerView>(R.id.recycler_availableCoupons)
        rvAvailableCoupons?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val arrayList = ArrayList<CouponItem>()
        arrayList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
        arrayList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
        arrayList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
        arrayList.add(CouponItem("Rs 800 Off", "New Year Discount", "Valid till Jan 21, 2020", "NEW800", "REMOVE"))
        val couponListAdapter = CouponListAdapter(arrayList)
        rvAvailableCoupons?.adapter = couponListAdapter
        (view.findViewById<View>(R.id.button) as Button).setOnClickListener { dismissSecondaryDialog() }

    }

    /**
     * Live cards and upcoming classes from the MM overview, used when the MM service is on and
     * showOverview skips those sections.
     */
    override fun showCourseOverview(mmCourseOverviewData: MMCourseOverviewResponseModel.MMCourseOverviewModel) {
        bindLiveCard(mmCourseOverviewData.goLiveCard)
        val isNotEmpty = mmCourseOverviewData.upcomingLiveClasses?.upcomingLiveClasses != null && mmCourseOverviewData.upcomingLiveClasses?.upcomingLiveClasses?.isNotEmpty() == true
        binding.upcomingNewBinding.upcomingLiveLayout.visibility = isNotEmpty.toVisibleOrGone()
        val upcomingLiveClasses = mmCourseOverviewData.upcomingLiveClasses
        if (upcomingLiveClasses != null) {
            binding.upcomingNewBinding.titleText.text = upcomingLiveClasses.text
            binding.upcomingNewBinding.subtitleText.text = upcomingLiveClasses.subText
            val liveClasses = upcomingLiveClasses.upcomingLiveClasses
            if (liveClasses != null) {
                // View-all shows only with more than one class and when enabled.
                binding.upcomingNewBinding.viewAllText.visibility = (liveClasses.size > 1 && upcomingLiveClasses.isViewAllEnabled == AppConstants.YesNo.YES.value).toVisibleOrGone()
                courseDetailAdapter?.updateList(true, isPublic, liveClasses)
            }
        }
    }

    /**
     * Applies coupon data to the page and then counts the view. The label sets the coupon texts
     * and the stored coupon fields, the first coupon's price details fill the price rows, and the
     * bottom button takes the installment text or the submit button. Students get view-frequency
     * messages whether or not data arrived.
     */
    override fun showCoupon(courseCouponsModel: CourseCouponsModel?) {
        val data = courseCouponsModel?.data
        if (data != null) {
            courseViewed = true
            val couponLabelModel = data.label
            // A null label text hides the assigned layout; nothing in this method shows it again.
            if (couponLabelModel?.text == null) {
                binding.couponAssignedLayout.visibility = View.GONE
            }
            if (couponLabelModel != null) {
                courseName = couponLabelModel.text
                courseName2 = couponLabelModel.redeemId
            } else {
                courseName = null
                courseName2 = null
            }
            binding.couponCodeText.text = couponLabelModel?.text
            // The same text is given to onCouponActionClick, which decides between remove and
            // listing from it.
            val apply = couponLabelModel?.linkText ?: getString(
                R.string.apply_caps
            )
            ViewUtils.setTextColorOrDefault(
                binding.couponActionText,
                couponLabelModel?.linkTextColor,
                "#009AE0"
            )
            if (couponLabelModel != null && couponLabelModel.secondaryText != null) {
                binding.couponText.visibility = View.VISIBLE
                binding.anotherCouponText.visibility = View.VISIBLE
                binding.couponText.text = couponLabelModel.secondaryText
                ViewUtils.setTextColorOrDefault(
                    binding.couponText,
                    couponLabelModel.secondaryTextColor,
                    "#009AE0"
                )
                binding.anotherCouponText.text = couponLabelModel.hyperLink
                ViewUtils.setTextColorOrDefault(
                    binding.anotherCouponText,
                    couponLabelModel.hyperLinkColor,
                    "#009AE0"
                )
            } else {
                binding.couponText.visibility = View.GONE
                binding.anotherCouponText.visibility = View.GONE
            }
            binding.couponActionText.text = apply
            binding.bottomButton.text = data.label?.submitButton?.text
            val couponsList = data.couponsList
            var couponsModel: CouponsModel? = null
            if (couponsList != null) {
                couponsModel = couponsList.getOrNull(0)
            }
            // Every entry but the last is listed, and the last fills the payable row.
            if (couponsModel != null && couponsModel!!.priceDetails != null) {
                binding.studentPriceDetailsLayout.visibility = View.VISIBLE
                binding.tutorPriceDetailsLayout.visibility = View.GONE
                val priceDetails = couponsModel.priceDetails
                val couponPriceDetails = ArrayList<CouponPriceDetail>()
                for (i in 0 until priceDetails!!.size - 1) {
                    couponPriceDetails.add(priceDetails[i])
                }
                val lastPrice = priceDetails[priceDetails.size - 1]
                binding.studentAmountPayableText.text = lastPrice.label
                binding.studentAmountPayableAmountText.text = lastPrice.value
                couponAdapter?.updatePriceDetails(couponPriceDetails)
            }

            binding.couponActionText.setOnClickListener { view: View -> onCouponActionClick(apply, couponLabelModel, view) }
            // Installment purchases show the installment amount and text instead of the coupon's submit button
            if (overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment.isYes() && overViewModel?.overViewCourseModel?.installments?.installmentPaymentData != null) {
                // An installment purchase with payment data shows its amount in the host timer and
                // its text on the bottom button.
                overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseAmount?.let {
                    overviewListener?.showTimer(it.toLong())
                }
                binding.bottomButton.setText(overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseText)
            } else {
                val submitButton = data.label?.submitButton
                if (submitButton != null) {
                    overviewListener?.showTimer(submitButton.value ?: 0L)
                    binding.bottomButton.text = submitButton.text
                }
            }

            // For example, text SAVE10 with redeemId r1 gives couponState 1. If either is missing,
            // state 0 clears courseName to "" and then copies it into courseName2.
            if (courseName2 != null && courseName != null) {
                couponState = 1
            } else {
                couponState = 0
                courseName = ""
                courseName2 = courseName
            }
            overviewListener?.showDescription(courseName2)
            overviewListener?.showCategory(couponState, courseName)
        }
        if (presenter.isCurrentUserStudent) {
            overviewListener?.showStatusMessage("viewed_one_course", courseViewed)
            // The stored count grows by one for each call; once it reaches 3 the repeated-view
            // message fires on every later call.
            dataManager.setCourseViewedFrequency(courseId, dataManager.getCourseViewedFrequency(courseId) + 1)
            if (dataManager.getCourseViewedFrequency(courseId) >= 3) {
                overviewListener?.showStatusMessage("viewed_course_repeatedly", courseViewed)
            }
        }
    }

    private fun setupCourseList() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Course clicks open the batch detail screen, and subject loads ask the presenter for that
        // subject's courses.
        actionBuilder = FooterAdapter(ArrayList(), object : FooterAdapter.CourseFooterListener {
            override fun onCourseClick(course: CourseBaseModel) {
                startActivity(
                    Intent(context, OnlineBatchDetailActivity::class.java)
                        .putExtra("PARAM_COURSE_NAME", course.name)
                        .putExtra("PARAM_COURSE_ID", course.id)
                )
            }

            override fun loadCourses(subjectId: Int, subjectName: String) {
                subjectName?.let { presenter.loadCourseFooterList(subjectId, it) }
            }
        })
        binding.footerRecyclerView.layoutManager = layoutManager
        binding.footerRecyclerView.adapter = actionBuilder
        binding.footerRecyclerView.isNestedScrollingEnabled = false
    }

    override fun onContentSelected2(contentBaseModel: ContentBaseModel) {
    }

    /**
     * Builds the pricing breakup sheet into bottomSheetDialog2 without showing it; a later tap on
     * the breakup link shows it.
     */
    private fun showPricingBreakup(breakupModel: PriceBreakupModel) {
        bottomSheetDialog2 = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_pricing_breakup, null)
        val tvYourSharePrice: TextView = view.findViewById(R.id.tv_selling_price)
        tvYourSharePrice.text = CurrencyUtils.getInstance().getCurrency(breakupModel.sellingPrice)
        val tvYourPrice: TextView = view.findViewById(R.id.tv_your_share)
        tvYourPrice.text = CurrencyUtils.getInstance().getCurrency(breakupModel.yourShare)
        val tvOwnerPrice: TextView = view.findViewById(R.id.tv_owner_share)
        tvOwnerPrice.text = CurrencyUtils.getInstance().getCurrency(breakupModel.ownerShare)
        // The handling-charges row hides only for the exact string "0".
        if (breakupModel.handlingCharges.equals("0")) {
            view.findViewById<LinearLayout>(R.id.ll_internet_handling_charges).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.ll_internet_handling_charges).visibility = View.VISIBLE
            val tvInternetHandlingCharges: TextView = view.findViewById(R.id.tv_internet_handling_charges)
            tvInternetHandlingCharges.text = CurrencyUtils.getInstance().getCurrency(breakupModel.handlingCharges)
        }

        val doneButton = view.findViewById<TextView>(R.id.btn_done)
        doneButton.setOnClickListener {
            dismissBottomSheet()
        }

        bottomSheetDialog2?.setContentView(view)
    }

    /**
     * Loads the first coupon page for the chosen validity, then records the position for later
     * loads and paging.
     */
    override fun onValidityOptionSelected(position: Int) {
        presenter.loadCourseCoupons(true, courseId, overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes(),position,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
        pendingCourseIndex = position
    }

    /**
     * Launches the edit screen, then closes the shared sheet if it is showing; a failure while
     * closing is only printed.
     */
    override fun onEditClick(upcomingLiveModel: UpcomingLiveModel, pos: Int) {
        launchLiveClass(upcomingLiveModel,false,true)
        try {
            if (bottomSheetDialog2 != null && bottomSheetDialog2?.isShowing == true) {
                bottomSheetDialog2?.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Shows a sheet of what videos permit and what the preview offers. For permitted [a] and
     * restricted [b] the rows are Title(video permission), a, divider, Title(preview feature), b.
     * The divider is added only when both groups have rows.
     */
    private fun showRecipientList(listPermitted: List<String>, listRestricted: List<String>) {
        val context = activity ?: return
        bottomSheetDialog2 = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_recipient_list, null)
        val rvRecipients = view.findViewById<RecyclerView>(R.id.recycler_recipients)
        rvRecipients.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
        }
        view.findViewById<TextView>(R.id.tv_video_restriction_title).visibility = View.GONE
        view.findViewById<View>(R.id.divider_video_restriction).visibility = View.GONE
        val recipientList = ArrayList<VideoStoreMarker>()
        if (listPermitted.isNotEmpty()) {
            recipientList.add(RestrictionTitle(getString(R.string.video_permission)))
            listPermitted.forEach {
                recipientList.add(RestrictionContent(it))
            }
        }
        if (listRestricted.isNotEmpty()) {
            if (recipientList.isNotEmpty()) {
                recipientList.add(PlaceholderListItem())
            }
            recipientList.add(RestrictionTitle(getString(R.string.preview_course_feature)))
            listRestricted.forEach {
                recipientList.add(RestrictionContent(it))
            }
        }
        val adapter = ContentListAdapter(recipientList)
        rvRecipients.adapter = adapter

        val doneButton = view.findViewById<TextView>(R.id.tv_done)
        doneButton.setOnClickListener {
            dismissDialogOnClick()
        }
        bottomSheetDialog2?.setContentView(view)
        bottomSheetDialog2?.show()
    }

    override fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Called after a coupon removal.
     */
    override fun onCouponRemoved(code: String, redemptionId: String?) {
        // A null redemptionId skips the dismissal and the removed-coupon message, but the course
        // still reloads below.
        redemptionId?.let {
            actionBottomSheet?.dismiss()
            showMessage(getString(R.string.coupon_removed))
        }
        // Reloads the price whatever the redemption id.
        presenter.loadCoursePrice(courseId)
    }

    /**
     * Builds the resale pricing sheet into bottomSheetDialog2 without showing it; a later tap
     * shows it.
     */
    private fun showResalePricing(resalePricingModel: ResalePricingModel) {
        bottomSheetDialog2 = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_resale_pricing, null)
        val tvYourSharePrice: TextView = view.findViewById(R.id.tv_price)
        tvYourSharePrice.text = CurrencyUtils.getInstance().getCurrency(resalePricingModel.minPrice)

        val tvYourPrice: TextView = view.findViewById(R.id.tv_discount)
        // priceShare is shown with a percent sign, so 30 shows as 30%.
        tvYourPrice.text = "${resalePricingModel.priceShare}%"

        if (!TextUtils.isEmpty(resalePricingModel.description)) {
            view.findViewById<LinearLayout>(R.id.ll_discount_price_info).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_discount_price_info).text = resalePricingModel.description
        }else {
            view.findViewById<LinearLayout>(R.id.ll_discount_price_info).visibility = View.GONE
        }

        val doneButton = view.findViewById<TextView>(R.id.btn_done)
        doneButton.setOnClickListener {
            dismissMenuDialog()
        }

        bottomSheetDialog2?.setContentView(view)
    }

    override fun onCouponApplied(code: String, redeemId: String?) {
        // The coupon sheet is dismissed and the applied code shown only when redeemId is non-null.
        // The course is reloaded in either case.
        redeemId?.let {
            actionBottomSheet?.dismiss()
            showCouponApplied(code)
        }
        // Reloads the price whatever the redeem id.
        presenter.loadCoursePrice(courseId)
    }

    /**
     * Binds one overview response. The sections run top to bottom and several of them write the
     * same views, so a later block wins: the state row, the price rows and the free-course flag at
     * the end. Each section hides itself when its data is missing.
     */
    override fun showOverview(overViewModel: GetOverviewModel.OverViewModel?, savedSelectedState: GetOverviewModel.States) {

        val overviewModel = overViewModel?.overViewCourseModel
        // An isPhysicalDeliveryEnabled of 2 marks a physical material course, which hides the
        // resources and content summary.
        val isPhysicalMaterialCourse = (overviewModel?.metadata?.isPhysicalDeliveryEnabled == 2)

        binding.resourcesLayout.visibility = isPhysicalMaterialCourse.isFalseOrNull().toVisibleOrGone()
        binding.contentSummaryLayout.visibility = isPhysicalMaterialCourse.isFalseOrNull().toVisibleOrGone()

        binding.dataPresentLayout.visibility = View.VISIBLE
        binding.noConnectionBinding.noConnectionLayout.visibility = View.GONE
        // Stored before any handler is wired, since the handlers read this field when clicked.
        this.overViewModel = overViewModel

        // Send analytics for course visit
        if (isCollapsed) {
            trackCourseEvent("content_market_particular_course_clicked")
        }
        // Cleared after the first response, so the course-clicked event is sent only once.
        isCollapsed = false
        binding.shimmerContainer.stopShimmer()
        binding.shimmerContainer.visibility = View.GONE
        if (overViewModel != null) {
            overviewModel?.metadata?.let { metadata ->
                overviewListener?.showMetaData(metadata, overViewModel)
                binding.featuredCourseIcon.visibility = if (metadata.isFeatured == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
            }
        }

        // Collected in a try so a failure while building can't stop the overview event.
        val analyticsParams = hashMapOf<String, Any>()
        try {
            analyticsParams["course_id"] = courseId
            analyticsParams["course_name"] = overviewModel?.details?.name ?: ""
            overviewModel?.priceDetails?.coursePrice?.let { analyticsParams["course_price"] = it }
            // 49900 becomes 499.0.
            analyticsParams["final_amount"] = (overviewModel?.priceDetails?.totalPayableAmount?.toFloat() ?: 0f) / 100f
            overviewModel?.metadata?.maxDiscount?.let { analyticsParams["max_discount"] = it }
            analyticsParams["screen_name"] = "course"
            overviewModel?.metadata?.let {
                analyticsParams["has_coupon"] = it.hasCoupon.isYes()
                analyticsParams["has_viewed"] = it.hasViewed.isYes()
            }
            resolveStatusLabel()?.let { analyticsParams["course_status"] = it }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        WebEngageCentrailzedEvents.triggerWebEngageEvent("course_overview", analyticsParams, requireContext())

        // -1 when metadata is missing; many handlers below use it as the guest or sign-up flag.
        val showSignUp = overViewModel?.overViewCourseModel?.metadata?.showSignUp ?: -1


        bindLiveCard2(overviewModel?.zoomLiveCard)
        // isPublic follows isPurchased and decides share text, the change-address link and the
        // live list state.
        isPublic = (overViewModel?.overViewCourseModel?.metadata?.isPurchased == AppConstants.YesNo.YES.value)

        val organizationDetails = presenter.organizationDetails
        // When the MM service is on, the live sections are left to showCourseOverview.
        if (!organizationDetails?.mmServiceEnabledOnCourses.isYes()) {
            bindLiveCard(overviewModel?.goLiveCard)
            // The older batch card is bound only when the new go-live card is not visible.
            if (binding.liveStreamNewBinding.llLiveStreamNew.visibility != View.VISIBLE) bindBatchCard(overviewModel?.liveCard)

            val isVisible = overviewModel?.upcomingLiveClasses?.upcomingLiveClasses != null && !overviewModel.upcomingLiveClasses?.upcomingLiveClasses.isNullOrEmpty()
            binding.upcomingNewBinding.llUpcomingLive.visibility = isVisible.toVisibleOrGone()

            overviewModel?.upcomingLiveClasses?.apply {
                binding.upcomingNewBinding.tvUpcomingTitle.text = text
                binding.upcomingNewBinding.tvUpcomingSubtitle.text = subText
                upcomingLiveClasses?.let { upcomingList ->
                    binding.upcomingNewBinding.tvViewAll.visibility = (upcomingList.size > 1 && isViewAllEnabled == AppConstants.YesNo.YES.value).toVisibleOrGone()
                    courseDetailAdapter?.updateList(true, isPublic, upcomingList)
                }
            }
        }

        overviewModel?.coownerMeta?.let {
            binding.tvCoownerHeader.text = it.header
            binding.ivCoownerNew.visibility = (it.isNew == true).toVisibleOrGone()
        }

        // A null list hides the co-owner section and its divider.
        val coownerList = overviewModel?.coownerList
        if (coownerList != null) {
            coownerAdapter?.clearFaculties()
            coownerAdapter?.setFaculties(requireContext(), coownerList)
        } else {
            binding.llCoowners.visibility = View.GONE
            binding.dividerCoowners.visibility = View.GONE
        }

        val likesInfo = overviewModel?.likes
        // Likes show only when there is an icon and the count is neither empty nor "0".
        if (StringUtils2.isTextNotEmpty(likesInfo?.icon)) {
            likesInfo?.value?.let { value ->
                if (value.isNotEmpty() && value != "0") {
                    binding.ivLikes.visibility = View.VISIBLE
                    binding.tvLikes.visibility = View.VISIBLE
                    ViewUtils.setImageFromUrl(binding.ivLikes, likesInfo.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_placeholder))
                    binding.tvLikes.text = value
                } else {
                    binding.ivLikes.visibility = View.GONE
                    binding.tvLikes.visibility = View.GONE
                }
            }
        } else {
            binding.ivLikes.visibility = View.GONE
            binding.tvLikes.visibility = View.GONE
        }

        // No label hides both the layout and the text.
        if (overviewModel?.label == null) {
            binding.labelLayout.visibility = View.GONE
            binding.tvLabel.visibility = View.GONE
        }
        overviewModel?.label?.let {
            if (StringUtils2.isTextNotEmpty(it.text)) {
                binding.tvLabel.visibility = View.VISIBLE
                binding.tvLabel.text = it.text
                // Color.parseColor throws IllegalArgumentException for a malformed color string.
                if (it.txtColor.isNotEmpty()) binding.tvLabel.setTextColor(Color.parseColor(it.txtColor))
                if (it.bgColor.isNotEmpty()) binding.tvLabel.setBackgroundColor(Color.parseColor(it.bgColor))
            } else {
                binding.tvLabel.visibility = View.GONE
            }
        }
        val samplingLabel = overviewModel?.samplingLabel
        if (samplingLabel != null && samplingLabel.text.isNotEmpty()) {
            binding.samplingLabelLayout.visibility = View.VISIBLE
            binding.tvSamplingLabel.text = samplingLabel.text
            if (samplingLabel.txtColor.isNotEmpty()) binding.tvSamplingLabel.setTextColor(Color.parseColor(samplingLabel.txtColor))
        } else {
            binding.samplingLabelLayout.visibility = View.GONE
        }

        overviewModel?.importInfo?.let {
            if (it.text.isNotEmpty()) {
                binding.tvSamplingLabel.visibility = View.VISIBLE
                binding.tvImportInfo.text = it.text
            } else {
                binding.importInfoLayout.visibility = View.GONE
            }

        }
        // Every category name is followed by its sub-category names, each with a space, so Math
        // with Algebra gives "Math Algebra ".
        overviewModel?.categories?.let { categories ->
            val builder = StringBuilder()
            for (response in categories) {
                builder.append(response.name + " ")
                val list = response.subCat
                if (list != null) {
                    for (subCat in list) builder.append(subCat.name + " ")
                }
            }
            if (builder.isNotEmpty()) {
                binding.tvCategories.visibility = View.VISIBLE
                binding.tvCategories.text = builder
            } else
                binding.tvCategories.visibility = View.GONE
        }

        // loading action buttons
        overviewModel?.cardData?.let { cards ->
            if (cards.isNotEmpty()) {
                // The cards are copied into a new list before they go to the footer adapter.
                val cardList = mutableListOf<CourseFooterModel>().apply {
                    cards.forEach { add(it) }
                }
                actionBuilder?.setCards(cardList)
                binding.rvCourseCards.visibility = View.VISIBLE
            } else {
                binding.rvCourseCards.visibility = View.GONE
            }
        } ?: run {
            binding.rvCourseCards.visibility = View.GONE
        }

        // First decision for the state row; physical shipment, a saved address and installments
        // below can still change it.
        overviewModel?.let { binding.llSelectState.visibility = (!(it.states.isNullOrEmpty())).toVisibleOrGone() }
        // The saved state replaces any earlier pick, so a refresh keeps the user's choice.
        this.selectedState = savedSelectedState

        if (!TextUtils.isEmpty(savedSelectedState.name)) {
            val message = String.format(getString(R.string.purchasing_in), this.selectedState?.name)
            binding.tvSelectState.text = message
        }


        val physicalInfo = overviewModel?.physicalShipment

        // The shipment section and its icon each show only when their data is present.
        binding.physicalShipmentBinding.llPhysicalShipment.visibility = physicalInfo?.isPhysicalDeliveryEnabled.isYes().toVisibleOrGone()
        binding.physicalShipmentBinding.ivShipmentIcon.visibility = physicalInfo?.icon.isNotEmpty().toVisibleOrGone()
        physicalInfo?.let {
            if (it.isPhysicalDeliveryEnabled.isYes()) {
                if (it.icon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.physicalShipmentBinding.ivShipmentIcon, it.icon, ContextCompat.getDrawable(requireContext(), R.drawable.course_placeholder))
                }
                binding.physicalShipmentBinding.tvShipmentText.text = it.text
                binding.physicalShipmentBinding.tvTentativeDelivery.text = getString(R.string.tentative_delivery) + " " + it.tentativeDeliveryDays
                binding.tvSelectState.text = getString(R.string.select_address)
                binding.physicalShipmentBinding.tvTentativeDelivery.visibility = it.tentativeDeliveryDays.isNotEmpty().toVisibleOrGone()
            }
            // For physical delivery the state row becomes an address picker, shown to students
            // only.
            binding.llSelectState.visibility = (it.isPhysicalDeliveryEnabled.isYes() && presenter.isCurrentUserStudent()).toVisibleOrGone()
        }
        // The address is cleared on every refresh so that a stale id from an earlier response
        // can't reach checkout.
        addressId = null
        binding.shipmentAddressBinding.llShipmentAddress.visibility = View.GONE
        overviewModel?.userShipmentAddress?.let {
            if (presenter.isCurrentUserStudent()) {
                binding.shipmentAddressBinding.llShipmentAddress.visibility = View.VISIBLE
                binding.llSelectState.visibility = View.GONE
                binding.shipmentAddressBinding.tvPhoneNumber.text = it.phoneNumber
                binding.shipmentAddressBinding.tvAddress.text = it.address
                addressId = it.deliveryAddressId
                // Once purchased, the address can no longer be changed here.
                binding.shipmentAddressBinding.tvChangeAddress.visibility = (!isPublic).toVisibleOrGone()
            }

        }
        // An installment state of purchase or an international organization always hides the state
        // row.
        if (overviewModel?.installments?.stateOfPurchase != null || presenter.organizationDetails?.isInternational.isYes()) {
            binding.llSelectState.visibility = View.GONE
        }

        // Students only: the emblem row with icons and the installment click handler.
        overviewModel?.installments?.installmentEmblem?.let { emblem ->
            binding.installmentEmblemBinding.llInstallment.visibility = presenter.isCurrentUserStudent().toVisibleOrGone()
            if (presenter.isCurrentUserStudent()) {
                binding.installmentEmblemBinding.ivInstallmentIcon.visibility = emblem.icon.isNotEmpty().toVisibleOrGone()
                if (emblem.icon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.installmentEmblemBinding.ivInstallmentIcon, emblem.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon))
                }
                binding.installmentEmblemBinding.tvInstallmentHeading.text = emblem.heading
                binding.installmentEmblemBinding.tvInstallmentText.text = emblem.text
                // The arrow's visibility follows the main icon, while its image comes from
                // arrowIcon.
                binding.installmentEmblemBinding.ivInstallmentArrow.visibility = emblem.icon.isNotEmpty().toVisibleOrGone()
                if (emblem.arrowIcon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.installmentEmblemBinding.ivInstallmentArrow, emblem.arrowIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
                }
                binding.installmentEmblemBinding.llInstallment.setOnClickListener { onInstallmentEmblemClick(analyticsParams, emblem, it) }
            }
        } ?: run {
            binding.installmentEmblemBinding.llInstallment.visibility = View.GONE
        }

        // A certificate adds its row and divider, and a click opens its deeplink.
        overviewModel?.certificateDetail?.let { certificateDetail ->
            binding.viewCertificate.visibility = View.VISIBLE
            binding.certificateBinding.llCertificate.visibility = View.VISIBLE
            binding.certificateBinding.ivCertificate.visibility = certificateDetail.icon.isNotEmpty().toVisibleOrGone()
            if (certificateDetail.icon.isNotEmpty()) {
                ViewUtils.setImageFromUrl(binding.certificateBinding.ivCertificate, certificateDetail.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_certificate_available))
            }
            binding.certificateBinding.tvCertificateTitle.text = certificateDetail.text
            binding.certificateBinding.tvCertificateSubtitle.text = certificateDetail.subText
            binding.certificateBinding.ivCertificateNext.visibility = certificateDetail.nextIcon.isNotEmpty().toVisibleOrGone()
            if (certificateDetail.nextIcon.isNotEmpty()) {
                ViewUtils.setImageFromUrl(binding.certificateBinding.ivCertificateNext, certificateDetail.nextIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
            }
            binding.certificateBinding.llCertificate.setOnClickListener { onCertificateClick(certificateDetail, it) }
        } ?: run {
            binding.viewCertificate.setGone()
            binding.certificateBinding.llCertificate.setGone()
        }

        // Student installment row; its click logs the event before opening the deeplink.
        overviewModel?.installments?.installmentData?.let { installmentData ->
            binding.viewStudentInstallment.visibility = presenter.isCurrentUserStudent().toVisibleOrGone()
            binding.studentInstallmentBinding.llInstallment.visibility = presenter.isCurrentUserStudent().toVisibleOrGone()
            if (presenter.isCurrentUserStudent()) {
                binding.studentInstallmentBinding.ivInstallmentIcon.visibility = installmentData.icon.isNotEmpty().toVisibleOrGone()
                if (installmentData.icon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.studentInstallmentBinding.ivInstallmentIcon, installmentData.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon))
                }
                binding.studentInstallmentBinding.tvInstallmentHeading.text = installmentData.heading
                binding.studentInstallmentBinding.tvInstallmentText.text = installmentData.text
                binding.studentInstallmentBinding.ivInstallmentArrow.visibility = installmentData.icon.isNotEmpty().toVisibleOrGone()
                if (installmentData.arrowIcon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.studentInstallmentBinding.ivInstallmentArrow, installmentData.arrowIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
                }
                binding.studentInstallmentBinding.llInstallment.setOnClickListener { onInstallmentsClick(analyticsParams, installmentData, it) }
            }
        } ?: run {
            binding.viewStudentInstallment.visibility = View.GONE
            binding.studentInstallmentBinding.llInstallment.visibility = View.GONE
        }

        // The same installment data gives tutors their own row, whose click opens the deeplink
        // with no event.
        overviewModel?.installments?.installmentData?.let { installmentData ->

            binding.viewTutorInstallment.visibility = presenter.isCurrentUserTutor().toVisibleOrGone()
            binding.tutorInstallmentBinding.llInstallment.visibility = presenter.isCurrentUserTutor().toVisibleOrGone()
            if (presenter.isCurrentUserTutor()) {
                binding.tutorInstallmentBinding.ivInstallmentIcon.visibility = installmentData.icon.isNotEmpty().toVisibleOrGone()
                if (installmentData.icon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.tutorInstallmentBinding.ivInstallmentIcon, installmentData.icon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_installments_icon))
                }
                binding.tutorInstallmentBinding.tvInstallmentHeading.text = installmentData.heading
                binding.tutorInstallmentBinding.tvInstallmentText.text = installmentData.text
                binding.tutorInstallmentBinding.ivInstallmentArrow.visibility = installmentData.icon.isNotEmpty().toVisibleOrGone()
                if (installmentData.arrowIcon.isNotEmpty()) {
                    ViewUtils.setImageFromUrl(binding.tutorInstallmentBinding.ivInstallmentArrow, installmentData.arrowIcon, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_black))
                }
                binding.tutorInstallmentBinding.llInstallment.setOnClickListener { onInstallmentsClick(installmentData) }
            }
        } ?: run {
            binding.viewTutorInstallment.visibility = View.GONE
            binding.tutorInstallmentBinding.llInstallment.visibility = View.GONE
        }

        // Available-on-web is only ever shown here, never hidden.
        overviewModel?.details?.let {
            if (it.isAvailableOnWeb == 1) binding.llAvailableOnWeb.visibility = View.VISIBLE
        }

        ViewUtils.setImageWithPlaceholder(binding.ivCourseThumbnail, overviewModel?.details?.thumbnail, R.drawable.course_placeholder)

        // A thumbnail drops the foreground; without one the course name is drawn over the
        // placeholder.
        if (!TextUtils.isEmpty(overviewModel?.details?.thumbnail))
            binding.thumbnailLayout.foreground = null
        else
            binding.tvThumbnailName.text = overviewModel?.details?.name

        binding.tvCourseName.text = overviewModel?.details?.name

        // The host toolbar takes the course name.
        overviewListener?.setToolbarTitle(overviewModel?.details?.name)

        val shareUrl = overviewModel?.details?.shareUrl
        // Without a share url both share entries hide and their listeners are left as they were.
        if (TextUtils.isEmpty(shareUrl)) {
            binding.llShare.visibility = View.GONE
            binding.llShareDefault.visibility = View.GONE
        } else {
            courseUrl = overviewModel?.details?.shareUrl
            binding.llShare.visibility = View.VISIBLE
            binding.llShare.setOnClickListener { onShareClick(overViewModel) }
            // Share-more expands the reseller coupons sheet built by setupDialog.
            binding.tvShareMore.setOnClickListener { expandBottomSheet() }
            binding.llShareDefault.setOnClickListener { onDefaultShareClick(overViewModel) }
        }
        if (TextUtils.isEmpty(overviewModel?.details?.shareStatus)) {
            binding.tvShareStatus.visibility = View.GONE
        } else {
            binding.tvShareStatus.visibility = View.VISIBLE
            binding.tvShareStatus.text = overviewModel?.details?.shareStatus
        }
        // showing validity, not shown for installment purchases
        if (!overviewModel?.installments?.purchasedViaInstallment.isYes()) {
            // With no expiry date the duration is shown; otherwise the expiry date is converted
            // from its ISO form.
            if (TextUtils.isEmpty(overviewModel?.details?.courseExpiresAt)) {
                // show duration
                binding.llValidity.visibility = View.VISIBLE
                binding.tvValidityLabel.visibility = View.VISIBLE
                binding.tvValidityValue.visibility = View.VISIBLE
                binding.tvValidityLabel.text = getString(R.string.duration)
                binding.tvValidityValue.text = overviewModel?.details?.duration
            } else {
                // show course expires at date
                binding.llValidity.visibility = View.VISIBLE
                binding.tvValidityLabel.visibility = View.VISIBLE
                binding.tvValidityValue.visibility = View.VISIBLE
                binding.tvValidityLabel.text = getString(R.string.expires_at)
                binding.tvValidityValue.text = DateUtils2.convertDateFormat(overviewModel?.details?.courseExpiresAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.FORMAT_ORDINAL_SUFFIX_DATE)
            }
        }

        // course description
        binding.tvDescription.text = overviewModel?.details?.description

        val description = overviewModel?.details?.description

        if (TextUtils.isEmpty(description)) {
            binding.tvDescription.visibility = View.GONE
            binding.tvReadMore.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE

            // Read more shows only when the description was trimmed.
            val trimLength = binding.tvDescription.trimLength
            if (trimLength < binding.tvDescription.originalLength)
                binding.tvReadMore.visibility = View.VISIBLE
            else
                binding.tvReadMore.visibility = View.GONE

            if (binding.tvDescription.isTrimMode()) {
                binding.tvReadMore.text = getString(R.string.read_more)
            } else {
                binding.tvReadMore.text = getString(R.string.read_less)
            }
            binding.tvReadMore.setOnClickListener { onReadMoreClick(showSignUp) }
        }

        // Resources open the content for signed-in users and do nothing for guests.
        binding.resourcesLayout.setOnClickListener { onContentClick(showSignUp) }

        // Guests see the sign-up prompt in place of the content header.
        if (showSignUp.isYes()) {
            binding.tvCourseContents.text = getString(R.string.sign_up_to_see_course_contents)
            binding.tvCourseContentsInfo.visibility = View.GONE
        }
        binding.llViewAllContent.setOnClickListener { onAllContentClick(showSignUp, analyticsParams) }

        // setting content counts
        val courseResources = overviewModel?.resources
        if (courseResources != null) {
            // All rows show when every count is 0 or every count is above 0. In mixed cases only
            // the zero rows are hidden, so videos 3, files 0 and tests 2 hides files.
            if ((courseResources.videos == 0 && courseResources.files == 0 && courseResources.tests == 0)
                    || (courseResources.videos > 0 && courseResources.files > 0 && courseResources.tests > 0)) {
                binding.llVideos.visibility = View.VISIBLE
                binding.llFiles.visibility = View.VISIBLE
                binding.llTests.visibility = View.VISIBLE
            } else {
                if (courseResources.videos == 0)
                    binding.llVideos.visibility = View.GONE

                if (courseResources.files == 0)
                    binding.llFiles.visibility = View.GONE

                if (courseResources.tests == 0)
                    binding.llTests.visibility = View.GONE
            }
        }
        // A missing count uses quantity 1 for the plural form.
        binding.tvVideosCount.text = requireContext().resources.getQuantityString(R.plurals.x_videos_no, overviewModel?.resources?.videos ?: 1, overviewModel?.resources?.videos)
        binding.tvFilesCount.text = requireContext().resources.getQuantityString(R.plurals.x_files_no, overviewModel?.resources?.files ?: 1, overviewModel?.resources?.files)
        binding.tvTestsCount.text = requireContext().resources.getQuantityString(R.plurals.x_test_no, overviewModel?.resources?.tests ?: 1, overviewModel?.resources?.tests)

        val videoRestrictionModel = overviewModel?.videoRestrictionModel
        val samplingData = overviewModel?.samplingData


        // The web restriction needs an allowed or restricted flag and at least one restriction
        // text.
        val showWebRestriction = ((videoRestrictionModel?.isWebVideoAllowed.isYes() || videoRestrictionModel?.isVideoRestricted.isYes()) && (videoRestrictionModel != null && !videoRestrictionModel.restrictionTexts.isNullOrEmpty()))
        // The sampling hint needs both flags and some text.
        val showSampling = samplingData?.isEnabled.isYes() && samplingData?.showHint.isYes() && !samplingData?.hintText.isNullOrEmpty()
        val showRestrictionInfo = showWebRestriction || showSampling

        binding.llVideoRestriction.visibility = showRestrictionInfo.toVisibleOrGone()

        // The click receives the same flag, so a hidden row can't open the list.
        binding.llVideoRestriction.setOnClickListener { onRestrictionClick(showRestrictionInfo, samplingData, videoRestrictionModel) }

        val videoDisclaimerModel = overviewModel?.videoDisclaimerModel
        // Only students see the disclaimer.
        val showDisclaimer = videoDisclaimerModel != null && presenter.isCurrentUserStudent()

        binding.llVideoDisclaimer.visibility = showDisclaimer.toVisibleOrGone()

        binding.llVideoDisclaimer.setOnClickListener {
            onDisclaimerClick(showDisclaimer, videoDisclaimerModel)
        }

        val createdBy = overviewModel?.createdBy
        if (createdBy == null) {
            binding.llCreatedBy.visibility = View.GONE
            binding.dividerCreatedBy.visibility = View.GONE
        } else {
            binding.llCreatedBy.visibility = View.VISIBLE
            binding.dividerCreatedBy.visibility = View.VISIBLE
            binding.tvCreatorName.text = createdBy.name
            binding.tvCreatorInstitute.text = createdBy.institute
            binding.tvCreatorPhone.text = createdBy.phoneNumber

            // Tapping the phone number dials the creator.
            binding.tvCreatorPhone.setOnClickListener { overViewModel?.let { onCallCreatorClick(it) } }

            val permissions = createdBy.sharedPermissions
            // The permissions link needs at least one shared permission; its text follows
            // canEditPermissions.
            if (permissions != null && permissions.size >= 1) {
                binding.tvPermissions.visibility = View.VISIBLE
                overviewModel?.metadata?.let {
                    if (it.canEditPermissions == 1) {
                        binding.tvPermissions.text = getString(R.string.edit_permissions)
                    } else {
                        binding.tvPermissions.text = getString(R.string.view_permissions)
                    }
                }
                binding.tvPermissions.setOnClickListener {
                    overViewModel?.let { onEditPermissionsClick(it) }
                }
            } else {
                binding.tvPermissions.visibility = View.GONE
            }
        }


        // price details
        val priceDetails = overviewModel?.priceDetails

        if (priceDetails != null) {
            // isPreview NO: the normal price block with course price, discount, handling charges
            // and total.
            if (priceDetails.isPreview == AppConstants.YesNo.NO.value) {
                binding.llPriceDetails.visibility = View.VISIBLE
                binding.llResalePricing.visibility = View.GONE

                val coursePrice = priceDetails.coursePrice
                val discount = priceDetails.discount
                val handlingCharges = priceDetails.handlingCharges

                binding.tvCoursePrice.text = CurrencyUtils.getInstance().formatPrice(coursePrice.toString())
                // A missing or zero discount hides the discount row.
                if (discount != null && discount > 0f) {
                    binding.tvDiscount.text = String.format("-%s", CurrencyUtils.getInstance().formatPrice(discount.toString()))
                } else
                    binding.llDiscount.visibility = View.GONE
                if (handlingCharges != null && handlingCharges > 0f)
                    binding.llHandlingCharges.visibility = View.VISIBLE
                else
                    binding.llHandlingCharges.visibility = View.GONE
                binding.tvHandlingCharges.text = CurrencyUtils.getInstance().formatPrice(handlingCharges.toString())

                if (presenter.isCurrentUserStudent()) {
                    // Students see the payable amount: 49900 gives "499.0", which is then
                    // formatted with 2 decimals.
                    binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalPayableAmount / 100f).toString(), 2))
                } else {
                    // For other users a totalAmount of -1 hides the total row.
                    if (priceDetails.totalAmount == -1L)
                        binding.llTotalAmount.visibility = View.GONE
                    else
                        binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalAmount / 100f).toString(), 2))
                }
                val tncUrl = overviewModel?.details?.tncUrl
                if (TextUtils.isEmpty(tncUrl)) {
                    binding.tvTermsAndConditions.visibility = View.GONE
                } else {
                    binding.tvTermsAndConditions.visibility = View.VISIBLE

                    try {
                        // The annotated string comes back as a SpannedString. A plain string fails
                        // the cast, and the exception is caught and logged.
                        val richTextBuilder: CharSequence = getText(R.string.video_store_t_c)
                        val messageWithLinks = SpannableStringBuilder(richTextBuilder as SpannedString)

                        // search for all Annotation spans inside the string
                        val annotationSpans = richTextBuilder.getSpans(0, richTextBuilder.length, Annotation::class.java)

                        // we need to iterate through the annotations and look for the key "click"
                        if (!annotationSpans.isNullOrEmpty()) {
                            for (annotationSpan in annotationSpans) {
                                // Only annotations with the key "click" become links, each over
                                // the same span range as its annotation.
                                if (annotationSpan.key == "click") {
                                    val clickSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            // The url is read at click time from the stored model,
                                            // so it follows the latest refresh.
                                            ErrorLogger.openUrl(requireContext(), overViewModel?.overViewCourseModel?.details?.tncUrl)
                                        }

                                        override fun updateDrawState(paint: TextPaint) {
                                            super.updateDrawState(paint)
                                            paint.isUnderlineText = true
                                            paint.color = ContextCompat.getColor(requireContext(), R.color.link)
                                        }
                                    }
                                    messageWithLinks.setSpan(clickSpan, richTextBuilder.getSpanStart(annotationSpan), richTextBuilder.getSpanEnd(annotationSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        binding.tvTermsAndConditions.text = messageWithLinks
                        // LinkMovementMethod makes the spans clickable, and the transparent
                        // highlight hides the press color.
                        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                }
                val priceBreakUpModel = priceDetails.priceBreakup
                if (priceBreakUpModel != null) {
                    binding.tvPriceBreakup.visibility = View.VISIBLE
                    binding.tvPriceBreakup.text = getString(R.string.pricing_breakup)
                    // The sheet is built now and shown later when the link is tapped.
                    showPricingBreakup(overViewModel?.overViewCourseModel?.priceDetails!!.priceBreakup!!)
                    binding.tvPriceBreakup.setOnClickListener { overViewModel?.let { onCourseNameClick(it) } }
                } else {
                    val resalePricingModel = priceDetails.resalePricing
                    if (resalePricingModel != null) {
                        binding.tvPriceBreakup.visibility = View.VISIBLE
                        binding.tvPriceBreakup.text = getString(R.string.resale_pricing)
                        // With no breakup, resale pricing builds its own sheet for the same link.
                        showResalePricing(overViewModel?.overViewCourseModel?.priceDetails!!.resalePricing!!)
                        binding.tvPriceBreakup.setOnClickListener { showDialogFromButton() }
                    } else {
                        binding.tvPriceBreakup.visibility = View.GONE
                    }
                }
            } else if (priceDetails.resalePricing != null && priceDetails.isPriceDetails != null) {
                // resale pricing for the reseller
                binding.llResalePricing.visibility = View.VISIBLE
                binding.llPriceDetails.visibility = View.GONE
                // Resale terms for a reseller: an editable price shows the minimum selling price
                // label, otherwise the fixed student price label.
                if (overviewModel?.metadata?.isPriceEditable == 1) {
                    binding.tvResalePriceLabel.text = getString(R.string.min_course_price_you_can_sell)
                } else {
                    binding.tvResalePriceLabel.text = getString(R.string.course_price_for_your_students)
                }
                binding.tvResellerMinimumPrice.text = CurrencyUtils.getInstance().formatPrice(priceDetails.resalePricing?.resellerMinimumPrice.toString())
                // resellerShare is shown with a percent sign.
                binding.tvResellerShare.text = String.format("%s%%", priceDetails.resalePricing?.resellerShare)

                val resaleDescription = priceDetails.resalePricing?.description
                if (!TextUtils.isEmpty(resaleDescription)) {
                    binding.llResaleDescription.visibility = View.VISIBLE
                    binding.tvResaleDescription.text = resaleDescription
                } else {
                    binding.llResaleDescription.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(priceDetails.tncUrl)) {
                    try {
                        val richTextBuilder: CharSequence = getText(R.string.t_c_generic_text)
                        val messageWithLinks = SpannableStringBuilder(richTextBuilder as SpannedString)
                        val annotationSpans = richTextBuilder.getSpans(0, richTextBuilder.length, Annotation::class.java)
                        if (!annotationSpans.isNullOrEmpty()) {
                            for (annotationSpan in annotationSpans) {
                                if (annotationSpan.key == "click") {
                                    val clickSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            ErrorLogger.openUrl(requireContext(), overViewModel?.overViewCourseModel?.priceDetails?.tncUrl)
                                        }

                                        override fun updateDrawState(paint: TextPaint) {
                                            super.updateDrawState(paint)
                                            paint.isUnderlineText = true
                                            paint.color = ContextCompat.getColor(requireContext(), R.color.link)
                                        }
                                    }
                                    messageWithLinks.setSpan(clickSpan, richTextBuilder.getSpanStart(annotationSpan), richTextBuilder.getSpanEnd(annotationSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        // The resale terms box starts checked, so importing goes ahead unless the
                        // user unchecks it.
                        binding.cbResaleTerms.isChecked = true
                        binding.cbResaleTerms.text = messageWithLinks
                        binding.cbResaleTerms.movementMethod = LinkMovementMethod.getInstance()
                        binding.cbResaleTerms.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }

                // The course price row shows only when isPriceDetails is YES and both price and
                // discount are present.
                if (priceDetails.isPriceDetails == AppConstants.YesNo.YES.value) {
                    binding.llResaleCoursePrice.visibility = View.VISIBLE
                    val coursePrice = priceDetails.coursePrice
                    val discount = priceDetails.discount
                    if (coursePrice != null && discount != null) {
                        binding.tvResaleCoursePrice.text = CurrencyUtils.getInstance().formatPrice(coursePrice.toString())
                        if (discount > 0f) {
                            binding.tvResaleDiscount.text = CurrencyUtils.getInstance().formatPrice(discount.toString())
                        } else {
                            binding.llResaleDiscount.visibility = View.GONE
                        }
                    } else {
                        binding.llResaleCoursePrice.visibility = View.GONE
                    }
                } else {
                    binding.llResaleCoursePrice.visibility = View.GONE
                }
            } else {
                // Any other price state uses the normal price block, with the breakup links going
                // to showDialogFromIcon and showDialogFromLabel.
                binding.llPriceDetails.visibility = View.VISIBLE
                binding.llResalePricing.visibility = View.GONE

                val coursePrice = priceDetails.coursePrice
                val discount = priceDetails.discount
                val handlingCharges = priceDetails.handlingCharges

                binding.tvCoursePrice.text = CurrencyUtils.getInstance().formatPrice(coursePrice.toString())
                if (discount != null && discount > 0f) {
                    binding.tvDiscount.text = String.format("-%s", CurrencyUtils.getInstance().formatPrice(discount.toString()))
                } else
                    binding.llDiscount.visibility = View.GONE
                binding.tvHandlingCharges.text = CurrencyUtils.getInstance().formatPrice(handlingCharges.toString())

                if (presenter.isCurrentUserStudent()) {
                    binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalPayableAmount / 100f).toString(), 2))
                } else {
                    if (priceDetails.totalAmount == -1L)
                        binding.llTotalAmount.visibility = View.GONE
                    else
                        binding.tvTotalAmount.text = String.format("%s", CurrencyUtils.getInstance().formatPriceWithDecimals((priceDetails.totalAmount / 100f).toString(), 2))
                }
                val tncUrl = overviewModel?.details?.tncUrl
                if (TextUtils.isEmpty(tncUrl)) {
                    binding.tvTermsAndConditions.visibility = View.GONE
                } else {
                    binding.tvTermsAndConditions.visibility = View.VISIBLE

                    try {
                        val richTextBuilder: CharSequence = getText(R.string.video_store_t_c)
                        val messageWithLinks = SpannableStringBuilder(richTextBuilder as SpannedString)
                        val annotationSpans = richTextBuilder.getSpans(0, richTextBuilder.length, Annotation::class.java)
                        if (!annotationSpans.isNullOrEmpty()) {
                            for (annotationSpan in annotationSpans) {
                                if (annotationSpan.key == "click") {
                                    val clickSpan = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            ErrorLogger.openUrl(requireContext(), overViewModel?.overViewCourseModel?.details?.tncUrl)
                                        }

                                        override fun updateDrawState(paint: TextPaint) {
                                            super.updateDrawState(paint)
                                            paint.isUnderlineText = true
                                            paint.color = ContextCompat.getColor(requireContext(), R.color.link)
                                        }
                                    }
                                    messageWithLinks.setSpan(clickSpan, richTextBuilder.getSpanStart(annotationSpan), richTextBuilder.getSpanEnd(annotationSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                        binding.tvTermsAndConditions.text = messageWithLinks
                        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
                val priceBreakUpModel = priceDetails.priceBreakup
                if (priceBreakUpModel != null) {
                    binding.tvPriceBreakup.visibility = View.VISIBLE
                    binding.tvPriceBreakup.text = getString(R.string.pricing_breakup)
                    showPricingBreakup(overViewModel?.overViewCourseModel?.priceDetails!!.priceBreakup!!)
                    binding.tvPriceBreakup.setOnClickListener { showDialogFromIcon() }
                } else {
                    val resalePricingModel = priceDetails.resalePricing
                    if (resalePricingModel != null) {
                        binding.tvPriceBreakup.visibility = View.VISIBLE
                        binding.tvPriceBreakup.text = getString(R.string.resale_pricing)
                        showResalePricing(overViewModel?.overViewCourseModel?.priceDetails!!.resalePricing!!)
                        binding.tvPriceBreakup.setOnClickListener { showDialogFromLabel() }
                    } else {
                        binding.tvPriceBreakup.visibility = View.GONE
                    }
                }
            }
        } else {
            // No price details hides both price blocks.
            binding.llPriceDetails.visibility = View.GONE
            binding.llResalePricing.visibility = View.GONE
        }

        selectedValidityId = -1
        overviewModel?.multipleValidity?.let { multipleValidity ->
            binding.llCourseValidity.visibility = View.GONE
            multipleValidityListAdapter.setValidityList(multipleValidity)
            // If several validities are promoted, the last one wins both the id and the selected
            // position.
            multipleValidity.forEachIndexed { index, validity ->
                if (validity.isPromoted.isYes()) {
                    selectedValidityId = validity.id
                    multipleValidityListAdapter.setSelectedPosition(index)
                }
            }
        }
        // With no payment summary the course isn't paid, so the coupon adapter and sheets are
        // rebuilt and guests get guest pricing.
        if (overviewModel?.paymentSummary == null) {
            binding.llPaymentSummary.visibility = View.GONE // hide payment summary
            binding.rvCoupons.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            couponAdapter = CouponCourseAdapter(ArrayList())
            binding.rvCoupons.adapter = couponAdapter
            if (showSignUp.isYes()) showGuestPriceDetails()
            setupCoupons()
        } else {
            // for showing payment summary
            binding.llPaymentSummary.visibility = View.VISIBLE
            // With a payment summary, the amount, the receipt date and the receipt download are
            // shown.
            binding.tvPaidAmount.text = CurrencyUtils.getInstance().formatPrice(overviewModel?.paymentSummary?.amount)
            val receiptDate = overviewModel?.paymentSummary?.receiptDate
            if (!TextUtils.isEmpty(receiptDate))
                binding.tvReceiptDate.text = DateUtils2.convertDateFormat(receiptDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils2.FORMAT_ORDINAL_SUFFIX_DATE)

            binding.llViewReceipt.setOnClickListener { overViewModel?.let { openReceipt(it) } }
        }

        // for installment details
        if (overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment.isYes()) {
            // A paid installment summary replaces the coupon, price and resale blocks.
            if (overViewModel?.overViewCourseModel?.installments?.paidInstallmentSummary != null) {
                binding.llApplyCoupon.visibility = View.GONE
                binding.llPriceDetails.visibility = View.GONE
                binding.llResalePricing.visibility = View.GONE
                binding.llPaymentSummary.visibility = View.VISIBLE

                binding.paidInstallmentBinding.llPaidInstallments.visibility = View.VISIBLE
                overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.info?.let {
                    // Up to three info rows, one for each entry; missing entries hide their rows.
                    if (it.size >= 1) {
                        binding.paidInstallmentBinding.llInfoFirst.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInfoKeyFirst.text = it[0].key
                        binding.paidInstallmentBinding.tvInfoValueFirst.text = it[0].value?.text
                        ViewUtils.setTextColorOrDefault(binding.paidInstallmentBinding.tvInfoValueFirst, it[0].value?.color, "#009AE0")
                    } else {
                        binding.paidInstallmentBinding.llInfoFirst.visibility = View.GONE
                    }

                    if (it.size >= 2) {
                        binding.paidInstallmentBinding.llInfoSecond.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInfoKeySecond.text = it[1].key
                        binding.paidInstallmentBinding.tvInfoValueSecond.text = it[1].value?.text
                        ViewUtils.setTextColorOrDefault(binding.paidInstallmentBinding.tvInfoValueSecond, it[1].value?.color, "#009AE0")
                    } else {
                        binding.paidInstallmentBinding.llInfoSecond.visibility = View.GONE
                    }

                    if (it.size >= 3) {
                        binding.paidInstallmentBinding.llInfoThird.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInfoKeyThird.text = it[2].key
                        binding.paidInstallmentBinding.tvInfoValueThird.text = it[2].value?.text
                        ViewUtils.setTextColorOrDefault(binding.paidInstallmentBinding.tvInfoValueThird, it[2].value?.color, "#009AE0")
                    } else {
                        binding.paidInstallmentBinding.llInfoThird.visibility = View.GONE
                    }
                }
                // The action button shows only when its text is not empty.
                overViewModel.overViewCourseModel?.installments?.paidInstallmentSummary?.buttonModel?.text.let { buttonText ->
                    if (buttonText.isNotEmpty()) {
                        binding.paidInstallmentBinding.llInstallmentAction.visibility = View.VISIBLE
                        binding.paidInstallmentBinding.tvInstallmentAction.text = buttonText
                        binding.paidInstallmentBinding.llInstallmentAction.setOnClickListener { openInstallmentDeeplink(overViewModel) }
                    } else {
                        binding.paidInstallmentBinding.llInstallmentAction.visibility = View.GONE
                    }
                }
            }
        }

        // check if message banner is visible
        val alert = (overViewModel?.overViewCourseModel?.alert)
        // The alert banner shows only when there is alert text.
        if (TextUtils.isEmpty(alert))
            binding.llAlert.visibility = View.GONE
        else {
            binding.llAlert.visibility = View.VISIBLE
            binding.tvAlert.text = overViewModel?.overViewCourseModel?.alert
        }

        // for chat visibility
        val chatUser = overViewModel?.overViewCourseModel?.chatUser
        if (chatUser == null)
            binding.llChat.visibility = View.GONE
        else {
            binding.llChat.visibility = View.VISIBLE
            // Chat receives the sign-up flag, so guests go to login.
            binding.llChat.setOnClickListener { onChatClick(showSignUp, chatUser) }
        }

        // showing free content
        val freeContentCards = overViewModel?.overViewCourseModel?.freeContent

        if (freeContentCards != null && freeContentCards.size > 0) {
            val freeContent = ArrayList<ContentBaseModel>()
            // More than three items shows the first three and turns on the view-all link.
            val showAllContent = freeContentCards.size > 3

            if (showAllContent) {
                for (i in 0..2) freeContent.add(freeContentCards[i])
            } else {
                freeContent.addAll(freeContentCards)
            }

            // The downloader gets the purchase state, the tutor flag and the course id (0 when
            // missing).
            contentDownloader = ContentDownloader(freeContent, this, overviewModel?.metadata?.isPurchased == AppConstants.YesNo.YES.value, presenter.isCurrentUserTutor(), overviewModel?.metadata?.id
                    ?: 0)
            contentDownloader?.offlineManager = offlineDownloadManager
            binding.rvFreeContent.layoutManager = LinearLayoutManager(requireContext())
            binding.rvFreeContent.adapter = contentDownloader

            binding.tvViewAllFreeContent.visibility = View.VISIBLE
            binding.tvViewAllFreeContent.setOnClickListener { toggleFreeContentSection(showAllContent, analyticsParams) }
        }

        // updating bottom layout
        if (presenter.isCurrentUserTutor()) {
            binding.tvPayLabel.text = getString(R.string.student_pay)
            // Tutor bottom bar, first match wins: set selling price, then publish, then add to my
            // course, else the tutor actions.
            if (overviewModel?.metadata?.isResellerUpdated == 0) {
                binding.llBuy.visibility = View.VISIBLE
                binding.llTutorActions.visibility = View.GONE
                binding.tvBuy.text = getString(R.string.set_selling_price)
                // Opens whichever sheet bottomSheetDialog2 holds, here the pricing or resale sheet
                // built earlier in this call.
                binding.tvBuy.setOnClickListener { showDialogFromButton() }
            } else if (overviewModel?.metadata?.isPublished == 0) {
                /*if course is not published, show button for publish course*/

                binding.llBuy.visibility = View.VISIBLE
                binding.llTutorActions.visibility = View.GONE
                binding.tvBuy.text = getString(R.string.publish_course)
                binding.tvBuy.setOnClickListener { onPublishClick(overViewModel) }
            } else if (overviewModel?.priceDetails?.isPreview == AppConstants.YesNo.YES.value) {
                /*if course is in preview, show button to add the course*/

                binding.llBuy.visibility = View.VISIBLE
                binding.llTutorActions.visibility = View.GONE
                binding.tvBuy.text = getString(R.string.add_to_my_course)
                // Importing needs the resale terms box to be checked.
                binding.tvBuy.setOnClickListener { onImportCourseClick() }
            } else {
                binding.llBuy.visibility = View.GONE
                binding.llTutorActions.visibility = View.VISIBLE

            }
            binding.llStudentActions.visibility = View.GONE
            binding.llRecommend.setOnClickListener { onRecommendClick(overViewModel) }
        } else {
            // Students: like, buy and installment actions; the tutor bar is hidden.
            binding.tvPayLabel.text = getString(R.string.you_pay)
            binding.llTutorActions.visibility = View.GONE
            binding.llStudentActions.visibility = View.VISIBLE

            binding.llSecondaryAction.setOnClickListener { onRetryClick() }

            overviewModel?.metadata?.let { meta ->
                if (meta.isLiked != -1) {
                    // An isLiked of -1 leaves the like button unset; 1 offers unlike.
                    if (meta.isLiked == 1) {
                        binding.tvLike.text = getString(R.string.unlike_course)
                        binding.tvLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryText))
                        binding.llLike.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r5)
                    } else {
                        binding.tvLike.text = getString(R.string.like_course)
                        binding.tvLike.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_wp))
                        binding.llLike.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_green_r5)
                    }
                    binding.llLike.setOnClickListener { overViewModel?.let { onLikeClick(showSignUp, meta, it) } }
                }
            }

            // Buy shows for previews or non-installment courses only when the payable amount is
            // above 0.
            if (overviewModel?.priceDetails?.isPreview.isYes() || overviewModel?.installments?.purchasedViaInstallment.isNoValue()) {
                overviewModel?.priceDetails?.let { details ->
                    if (details.totalPayableAmount > 0) {
                        binding.llBuy.visibility = View.VISIBLE
                        overviewListener?.setPayableAmount(details.totalPayableAmount)

                        // checking for recommendation
                        overviewListener?.setRecommendationAvailable((overviewModel.metadata?.isRecommendedCourseAvailable ?: 0) == AppConstants.YesNo.YES.value)

                        // trial end
                        overviewModel.endSessionCard?.let {
                            // A trial end card opens the purchase sheet right away.
                            showTrialPurchaseSheet(it, showSignUp)
                        }

                        binding.tvBuy.setOnClickListener { overViewModel?.let { onAddressClick(it, showSignUp) } }
                    }
                }
            } else if (overviewModel?.installments?.purchasedViaInstallment.isYes() && overviewModel?.installments?.installmentPaymentData != null) {
                // An installment purchase shows its own text and amount, and the tap goes to
                // onPurchaseClick.
                binding.llBuy.visibility = View.VISIBLE
                binding.tvBuy.text = overviewModel.installments?.installmentPaymentData?.purchaseText
                overviewModel.installments?.installmentPaymentData?.purchaseAmount?.let { purchaseamount ->
                    overviewListener?.setPayableAmount(purchaseamount)
                }

                binding.tvBuy.setOnClickListener { onPurchaseClick(showSignUp) }
            } else {
                binding.llBuy.visibility = View.GONE
            }
        }
        // The host receives the state of purchase when present.
        overViewModel?.overViewCourseModel?.installments?.stateOfPurchase?.let {
            overviewListener?.setStateOfPurchase(it)
        }


        overviewModel?.metadata?.bundleData?.bundles.let {
            // An empty or missing bundle list hides the section.
            binding.bundlesBinding.llBundles.visibility = it?.isNotEmpty().toVisibleOrGone()
            it?.let { bundles ->
                val bundleList = binding.bundlesBinding.rvBundles
                bundleList.layoutManager = LinearLayoutManager(bundleList.context, RecyclerView.HORIZONTAL, false)
                bundleList.adapter = BundleAdapter(bundles)
            }
        }

        // hide price info for free courses
        val isFreeCourse = overviewModel?.metadata?.isFreeCourse
        // Free courses hide the price rows last, after every earlier section has run.
        if (isFreeCourse.isYes()) {
            binding.llTotalAmount.visibility = View.GONE
            binding.llPriceDetails.visibility = View.GONE
            binding.tvFreeCourse.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the reseller coupons sheet once. Its container is made transparent and starts hidden,
     * and the close button dismisses it.
     */
    fun setupDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        sheetView = layoutInflater.inflate(R.layout.reseller_coupons, null)
        bottomSheetDialog?.setContentView(sheetView!!)
        // The sheet's container is the parent of the view set just above.
        val mContentView: View = sheetView?.parent as View
        mContentView.setBackgroundColor(Color.TRANSPARENT)
        val couponsRv = mContentView.findViewById<RecyclerView>(R.id.recycler_reseller_availableCoupons)
        couponsRv?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        val coupons = ArrayList<CouponModel>()
        coupons.add(CouponModel("20% off upto  ₹ 2,000", "NEW20"))
        coupons.add(CouponModel("30% off upto  ₹ 1,000", "PHY30"))
        coupons.add(CouponModel("Flat  ₹ 200 off", "GRAB200"))
        coupons.add(CouponModel("20% off upto  ₹ 2,000", "NEW20"))
        coupons.add(CouponModel("20% off upto  ₹ 2,000", "NEW20"))
        coupons.add(CouponModel("20% off upto  ₹ 2,000", "NEW20"))
        coupons.add(CouponModel("20% off upto  ₹ 2,000", "NEW20"))

        val couponsAdapter = CouponAdapter(coupons)
        couponsRv?.adapter = couponsAdapter

        bottomSheetBehavior = BottomSheetBehavior.from(mContentView)
        // Starts hidden until expandBottomSheet opens it.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        val btnClose: ImageView = mContentView.findViewById(R.id.button)

        btnClose.setOnClickListener { bottomSheetDialog?.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before initDependencies, which passes its root to setRootView.
        binding = OnlineOverviewBinding.inflate(inflater, container, false)
        val view = binding.root
        initDependencies(view)

        return view

    }

    /**
     * The lateinit property presenter already creates a getPresenter() method on the JVM, so this
     * function is renamed to avoid a clash.
     */
    @JvmName("overviewPresenter")
    private fun getPresenter() = presenter

    /** The course's tag (imported, purchased...) as the analytics events report its status. */
    private fun resolveStatusLabel() = getCourseTag()

    /**
     * A null name becomes "".
     */
    private fun triggerCourseEvent(event: String, courseId: Int, courseName: String?) =
        triggerEventWithPropertiesWarn(event, courseId, courseName ?: "")

    /**
     * Only resources whose data is a Pair with ContentBaseModel at second should arrive here;
     * other data fails when handleContentResource reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun callbackFunction(resource: Resource<*>) = handleContentResource(resource as Resource<Pair<*, ContentBaseModel?>>)

    private fun routeContent(contentBaseModel: ContentBaseModel, isForced: Boolean) =
        onOfflineActionRequested(contentBaseModel, isForced)

    /**
     * Throws when the fragment is not attached to an activity.
     */
    private fun requireApplication() = requireActivity().application

    /**
     * True while the swipe indicator is showing.
     */
    private fun isLoading() = !canRefresh()

    /**
     * Renamed for the same JVM clash as getPresenter, with the dataManager property.
     */
    @JvmName("overviewDataManager")
    private fun getDataManager() = dataManager

    /**
     * Hides the progress and reloads the overview; used by showLikeStatus and onResume.
     */
    fun dismissSheet(){
        showProgress(false)
        refreshOverview()
    }

    companion object {
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"
        /**
         * 123 marks the purchase address step, apart from 122, which the standalone buy and
         * edit-address clicks use.
         */
        private const val ADDRESS_REQUEST_CODE = 123
        private const val STATE_ADDRESS = "STATE_ADDRESS"

        /**
         * Only the course id and name go into the arguments; setUp reads the id, and the live-card
         * handlers read the name.
         */
        fun newInstance(
            courseId: Int,
            isPublic: Boolean,
            courseName: String?
        ): CourseOverviewFragment {
            val fragment = CourseOverviewFragment()
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            fragment.arguments = args
            return fragment
        }
        /**
         * Overflow sheet edit: closes the sheet, launches edit and logs the click.
         */
        fun onEditClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            position: Int,
            view: View
        ) {
            instance.overflowSheet?.cancel()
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

            // Other event types are ignored. A BooleanParams event with a null enabled still
            // refreshes, but keeps the current user type.
            if (it is BooleanParams) {
                it.enabled?.let { enabled ->
                    instance.currentUserType = (if (enabled) AppConstants.YesNo.YES else AppConstants.YesNo.NO).value
                }
                instance.refreshOverview()
            }
        }
        /**
         * Closes the overflow sheet, opens a duplicate and logs the click.
         */
        fun onDuplicateClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            instance.overflowSheet?.cancel()
            instance.openUpcomingLive(liveClass)
            instance.triggerCourseEvent(
                "live_class_duplicate_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        /**
         * Shares the class's shareLink as text after closing the overflow sheet.
         */
        fun onShareClick(
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            instance.overflowSheet?.cancel()
            CurrencyUtils.getInstance()
                .shareText(instance.requireContext(), liveClass.shareLink)
            instance.triggerCourseEvent(
                "live_class_share_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        /**
         * Opens the faculties screen under 112; an OK result refreshes the page.
         */
        fun onFacultiesClick(instance: CourseOverviewFragment, view: View) {

            val intent = Intent(instance.requireContext(), StoreFacultiesActivity::class.java)
            intent.putExtra("param_course_id", instance.courseId)
            instance.startActivityForResult(intent, 112)
        }
        /**
         * Asks for confirmation and logs the click; deletion waits for the dialog.
         */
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
        /**
         * Shows the sheet first so that the lateinit views exist before the first page loads.
         */
        fun onViewAllDetailsClick(instance: CourseOverviewFragment, view: View?) {
            instance.showUpcomingLiveSheet()
            instance.presenter.loadUpcomingClasses(true, instance.courseId, false)
            WebEngageCentrailzedEvents.triggerWebEngageEvent("live_class_view_all_details", hashMapOf<String, Any>(), instance.requireContext())
        }
        /**
         * Cancels both the overflow sheet and the shared sheet.
         */
        fun onDismissClick(instance: CourseOverviewFragment, view: View) {

            instance.overflowSheet?.cancel()
            instance.bottomSheetDialog2?.cancel()
        }
        fun onResumeRefresh(instance : CourseOverviewFragment) {

            // Skips the reload while the swipe indicator is showing.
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

            overflow.dismiss()
            // Reaches the instance onEditClick, which launches edit and closes the shared sheet.
            instance.onEditClick(liveClass, position)
            instance.triggerCourseEvent(
                "live_class_edit_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
        }
        /**
         * Opens the edit-address screen under 122, with the states as JSON when present.
         */
        fun onAddressClick(instance: CourseOverviewFragment, view: View) {
            val intent = Intent(instance.requireContext(), EditDeleteAddressActivity::class.java)
            if (instance.overViewModel?.overViewCourseModel?.states != null) {
                intent.putExtra("STATE_ADDRESS",Gson().toJson(instance.overViewModel?.overViewCourseModel?.states))
            }
            instance.startActivityForResult(intent, 122)
        }
        fun onPopupDuplicateClick(
            overflow: PopupWindow,
            instance: CourseOverviewFragment,
            liveClass: UpcomingLiveModel,
            view: View?
        ) {

            overflow.dismiss()
            instance.triggerCourseEvent(
                "live_class_duplicate_click",
                instance.courseId,
                instance.overViewModel?.overViewCourseModel?.details?.name
            )
            instance.openUpcomingLive(liveClass)
        }
        /**
         * Closes the popup, asks for confirmation and logs the click.
         */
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
        /**
         * Closes the shared sheet before sharing, since this click comes from the upcoming sheet.
         */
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

        /**
         * Opens recharge only when showRechargeButton is 1; the sheet closes in every case.
         */
        fun onRechargeClick(
            obj : BatchDetailsModel.LiveCard,
            instance: CourseOverviewFragment,
            object1: BottomSheetDialog,
            view: View
        ) {
            if (obj.showRechargeButton == 1) instance.startActivity(Intent(instance.requireContext(), SmsRechargeActivity::class.java).putExtra("live", true))
            object1.dismiss()
        }
    }
}
