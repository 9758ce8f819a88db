package app.course.overview

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.isYes
import app.common.toVisibleOrGone
import app.coursecontent.ContentDownloader
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.ui.binding.OnlineOverviewBinding
import app.ui.decoration.EdgeSpacingDecoration
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.FreeContentListener,
    CouponHost.CouponListener,
    InstallmentHost.InstallmentListener, CertificateHost.CertificateListener, UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener, LiveCardHost.LiveCardListener {
    /**
     * Accessed without checks in setupCoupons and showCouponDetails, so it must be set before
     * either runs.
     */
    lateinit var binding: OnlineOverviewBinding
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private lateinit var contentAdapter: UpcomingLiveAdapter2
    private var upcomingLiveAdapter: UpcomingLiveAdapter? = null
    private var offlineManager: OfflineManager? = null
    private var contentDownloader: ContentDownloader? = null
    private var actionBuilder: CourseListAdapter? = null
    private var courseName: String? = null
    private var contentModel: ContentBaseModel? = null
    private var selectedContentModel: ContentBaseModel? = null
    private var couponContainer: LinearLayout? = null
    /**
     * -1 until a course id is set; it is passed as-is to the presenter calls.
     */
    private var currCourseId: Int = -1
    private var isFirstLoad: Boolean = true
    /**
     * -1 means no pending course index; any other value is sent only when multiple validity is
     * selected.
     */
    private var pendingCourseIndex = -1

    companion object {
        // The flag is not stored in the arguments.
        fun newInstance(courseId: Int, flag: Boolean, courseName: String?): CourseOverviewFragment {
            val bundle = Bundle()
            bundle.putInt("PARAM_COURSE_ID", courseId)
            bundle.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showCouponDetails(
        hitAvailableApi: Boolean, courseCouponsModel: CourseCouponsModel?, isOfflineMessage: Boolean
    ) {
        // Cleared before any result is applied. The scroll listener requests more coupons only
        // while isDownloading() is true.
        presenter.setDownloadable(false)
        courseCouponsModel?.let { couponsModel ->
            if (presenter.isCurrentUserTutor()) {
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
                        // With one entry, the list is shown only when that entry holds a coupon
                        // and the adapter exists; a single entry without a coupon hides the row
                        // instead.
                        if (it.size == 1 && it[0].coupon != null && couponAdapter2 != null) {
                            couponAdapter2?.setCoupons(it)
                        } else if (it.size == 1) {
                            binding.couponDisplayRecyclerView.visibility = ViewGroup.GONE
                        } else {
                            couponAdapter2?.setCoupons(it)
                        }
                        // Reads the first coupon entry without a size check, so an empty
                        // couponsList throws here.
                        it[0].priceDetails?.let { priceDetails ->
                            if (isOfflineMessage) {
                                binding.studentPriceDetailsLayout.visibility = ViewGroup.GONE
                            } else {
                                binding.studentPriceDetailsLayout.visibility = ViewGroup.VISIBLE
                                binding.tutorPriceDetailsLayout.visibility = ViewGroup.GONE
                                val priceDetailsModel: ArrayList<CouponPriceDetail> =
                                    ArrayList()
                                // Copies every price row except the last; e.g. with 4 rows,
                                // indices 0..2 go to the adapter and row 3 fills the
                                // amount-payable texts.
                                for (item in 0 until priceDetails.size - 1) {
                                    priceDetailsModel.add(priceDetails[item])
                                }
                                // The last price row is treated as the total. An empty
                                // priceDetails list makes this index -1 and throws.
                                priceDetails[priceDetails.size - 1].let {
                                    binding.studentAmountPayableText.text = it.label
                                    binding.studentAmountPayableAmountText.text = it.value
                                }
                                couponAdapter?.setPriceDetails(priceDetailsModel)
                            }
                        }
                    }
                } else {
                    // When hitAvailableApi is false the result is appended to the coupons already
                    // shown rather than replacing them.
                    couponAdapter2?.addCoupons(couponsModel.data?.couponsList)
                }
            } else if (presenter.isCurrentUserStudent()) {
                if (hitAvailableApi) {
                    // The "more coupons" buttons stay visible when the count is null, because only
                    // an exact 0 hides them.
                    buttonContainer?.visibility = toVisibleOrGone(couponsModel.data?.inVisibleCouponCount != 0)
                    labelView?.text = couponsModel.data?.label?.text
                    couponCodeInput?.setText(couponsModel.data?.label?.code)
                    if (couponCodeInput != null) {
                        // Places the cursor after the prefilled code; 0 when there is no code.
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
                            applyCouponClick(labelView, this, couponsModel, it)
                        }
                        // Adds a new watcher each time this branch runs, so repeated calls leave
                        // several watchers on the same field.
                        couponCodeInput?.addTextChangedListener(
                            CouponLinkTextWatcher(
                                text = couponsModel.data?.label?.code.toString(),
                                labelView = labelView,
                                couponCourseModel = couponsModel,
                                fragment = this
                            )
                        )
                    }
                    // Student coupons reach the bottom sheet adapter only once the sheet has been
                    // created.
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
    fun setupCoupons() {
        binding.couponAssignedLayout.visibility = ViewGroup.VISIBLE
        if (presenter.isCurrentUserTutor()) {
            showAvailableCouponsSheet()
            val isMultipleValiditySelected = isYes(overViewModel?.overViewCourseModel?.multipleValiditySelected)
            val bundleId = overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId

            // A pending index is sent only together with multiple validity; otherwise -1 asks for
            // the course without a selected index.
            if ((isYes(overViewModel?.overViewCourseModel?.multipleValiditySelected) && pendingCourseIndex != -1)) {
                // The first argument is true for the initial request and false for follow-up pages
                // from the scroll listener.
                presenter.showContentDetails(
                    true,
                    currCourseId,
                    isMultipleValiditySelected,
                    pendingCourseIndex,
                    bundleId,
                )
            } else {
                presenter.showContentDetails(true, currCourseId, isMultipleValiditySelected, -1, bundleId)
            }
            binding.couponDisplayRecyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            // Adds a decoration on every call, so calling setupCoupons more than once stacks the
            // spacing.
            context?.resources
                ?.let { it ->
                    EdgeSpacingDecoration(it.getDimension(R.dimen.ayp_8dp).toInt(), 0)
                }?.let {
                    binding.couponDisplayRecyclerView.addItemDecoration(it)
                }
            // Starts empty. showCouponDetails fills it later and skips adapter calls while it is
            // null.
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
                        // Fires when the last item becomes visible. findLastVisibleItemPosition
                        // returns -1 when nothing is shown, so an empty list (count 0) also
                        // matches.
                        if (lastItemPosition + 1 == recyclerView.adapter?.itemCount) {
                            // Requests the next page only when online and the downloadable flag is
                            // set, so no new request starts while the previous one is still
                            // pending.
                            if (!presenter.isOffline() && presenter.isDownloading()) {
                                // Reads the current model at scroll time, not the value captured
                                // when the listener was added.
                                val overViewModel = overViewModel
                                val isMultipleValiditySelected = isYes(overViewModel?.overViewCourseModel?.multipleValiditySelected)
                                val bundleId = overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId
                                if ((isYes(overViewModel?.overViewCourseModel?.multipleValiditySelected) && pendingCourseIndex != -1)) {
                                    presenter.showContentDetails(
                                        false,
                                        currCourseId,
                                        isMultipleValiditySelected,
                                        pendingCourseIndex,
                                        bundleId
                                    )
                                } else {
                                    presenter.showContentDetails(false, currCourseId, isMultipleValiditySelected, -1, bundleId)
                                }
                            }
                        }
                    }
                }
            )
        } else if (presenter.isCurrentUserStudent()) {
            presenter.showLoading(currCourseId)
            binding.couponRecyclerContainer.visibility = ViewGroup.GONE
            binding.couponDisplayRecyclerView.visibility = ViewGroup.GONE
            setupStudentCouponSheet()
            binding.anotherCouponText.setOnClickListener { onValidityClick(this, it) }
        }
    }

    override fun downloadContent(context: Context, contentBaseModel: ContentBaseModel) {
        contentModel = contentBaseModel
        // Keeps the model in contentModel so the download can start again once the permission is
        // granted.
        if (hasPermission(WRITE_EXTERNAL_STORAGE)) {
            contentDownloader?.startDownload(
                context,
                contentBaseModel,
                this
            )
        } else {
            val permissionEnums =
                presenter.getPermissionEnums(WRITE_EXTERNAL_STORAGE)
            // Request code 72 identifies this storage request when the permission result comes
            // back.
            requestPermissions(
                72,
                *permissionEnums
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes the sheet once after an address change, then clears the flag so later resumes
        // leave it open.
        if (addressChanged) {
            dismissSheet()
            addressChanged = false
        }
        binding.shimmerContainer.d()
    }

    private var addressChanged = false

    private var actionBottomSheet : BottomSheetDialog?=null
    private var bottomNavAdapter: InstallmentHost? = null

    override fun showCourseItem(position: Int, courseList: CourseListModel.CourseList) {
        actionBuilder?.updateCourse(position, courseList)
    }

    private var labelView: TextView? = null
    private var couponActionText: TextView? = null
    private var couponCodeInput: EditText? = null
    private var buttonContainer: LinearLayout? = null
    private var couponAdapter2: CouponHost?=null
    private var couponAdapter: CourseCouponAdapter?=null
}
