package app.course.overview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import coupon.CouponItem
import coupon.CouponListAdapter
import app.common.isYes
import app.common.toVisibleOrGone
import app.coursecontent.ContentDownloader
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import databinding.FragmentCourseOverviewBinding
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ViewUtils

// Course overview screen. It builds the student coupon sheet and the
// available-coupons sheet, fills the live class, coupon and price sections, and
// counts how often the course is viewed.
class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.FreeContentListener, CouponSheetCallbacks.Listener, BottomNavAdapter.Listener, ContentCallbacks.Listener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, CouponsCallbacks.Listener {

    var couponAdapter: CourseCouponAdapter? = null
    var courseDetailAdapter: UpcomingLiveAdapter? = null
    var couponCodeInput: EditText? = null
    var couponActionText: TextView? = null
    var labelView: TextView? = null

    @JvmField
    var offlineManager: OfflineManager? = null
    var overviewListener: CourseOverviewListener? = null

    override fun onContentSelected(contentBaseModel: ContentBaseModel) {
    }

    override fun onCouponFetched(couponsModel: CouponsModel) {
            val coupon = couponsModel.coupon
            // The file info request needs both the code and the redeem id; a coupon missing either
            // is ignored.
            if (coupon != null && coupon.code != null && coupon.redeemId != null) {
                presenter.showFileInfo(coupon.code!!, coupon.redeemId!!)
            }
        }

    /**
     * Builds the student coupon sheet and keeps references to its input, action text and heading
     * for later updates. The list starts empty.
     */
    fun setupStudentCouponSheet() {
        actionBottomSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.coupon_bottom_overview_student, null)
        actionBottomSheet?.setContentView(view)

        buttonContainer = view.findViewById(R.id.ll_edit_coupon_code)
        labelView = view.findViewById(R.id.tvStudentBSHeading)
        couponCodeInput = view.findViewById(R.id.couponCodeStudent)
        couponActionText = view.findViewById(R.id.couponActionStudent)

        view.findViewById<ImageView>(R.id.ivBottomSheetClose).setOnClickListener { view1: View -> dismissPrimaryDialog(this, view1) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerStudentBottomSheet)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bottomNavAdapter = BottomNavAdapter(ArrayList(), this)
        recyclerView?.adapter = bottomNavAdapter
    }

    override fun showCourseList(z: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        // The sheet views are lateinit and are only set once the live sheet is built. The check
        // skips a result that arrives before that, instead of throwing.
        if (this::upcomingProgressBar.isInitialized && this::upcomingBottomSheetLiveAdapter.isInitialized) {
            this.upcomingProgressBar.visibility = View.GONE
            this.upcomingBottomSheetLiveAdapter.updateList(z, upcomingLiveModelList)
            // With an empty list, the "none found" view is shown and the list view is hidden. With
            // a non-empty list it is the other way round.
            this.upcomingNoLiveClassFound.visibility = toVisibleOrGone(upcomingLiveModelList.isEmpty())
            this.upcomingSheetRecyclerView.visibility = toVisibleOrGone(!upcomingLiveModelList.isEmpty())
        }
    }

    /**
     * Rebuilds the available-coupons sheet on each call, with a fixed list of four identical
     * items.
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
        (view.findViewById<View>(R.id.button) as Button).setOnClickListener { view1: View -> dismissSecondaryDialog(this, view1) }

    }

    override fun showCourseOverview(mmCourseOverviewData: MMCourseOverviewResponseModel.MMCourseOverviewModel) {
        bindLiveCard(mmCourseOverviewData.goLiveCard)
        // The live section is visible only when the nested list exists and has at least one item.
        val isNotEmpty = mmCourseOverviewData.upcomingRenleRel?.upcomingRenleRel != null && mmCourseOverviewData.upcomingRenleRel?.upcomingRenleRel?.isNotEmpty() == true
        binding.upcomingNewBinding.upcomingLiveLayout.visibility = toVisibleOrGone(isNotEmpty)
        val upcomingRenleRel = mmCourseOverviewData.upcomingRenleRel
        if (upcomingRenleRel != null) {
            binding.upcomingNewBinding.titleText.text = upcomingRenleRel.text
            binding.upcomingNewBinding.subtitleText.text = upcomingRenleRel.subText
            val renleRel = upcomingRenleRel.upcomingRenleRel
            if (renleRel != null) {
                // "View all" needs more than one class and the server flag equal to YES.
                binding.upcomingNewBinding.viewAllText.visibility = toVisibleOrGone(renleRel.size > 1 && upcomingRenleRel.isViewAllEnabled == AppConstants.YesNo.YES.value)
                courseDetailAdapter?.updateList(true, isPublic, renleRel)
            }
        }
    }

    override fun showCoupon(courseCouponsModel: CourseCouponsModel?) {
        val data = courseCouponsModel?.data
        if (data != null) {
            courseViewed = true
            val couponLabelModel = data.label
            // A label with no text hides the assigned-coupon row. A label with text does not show
            // the row again here, so its visibility depends on its earlier state.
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
            // The action text falls back to the "apply" string resource when the label has no link
            // text. The same value is passed to the click handler below.
            binding.couponCodeText.text = couponLabelModel?.text
            val apply = couponLabelModel?.linkText ?: getString(
                R.string.apply_caps
            )
            // "#009AE0" is the fallback color when the server color is missing.
            ViewUtils.setTextColorOrDefault(
                binding.couponActionText,
                couponLabelModel?.linkTextColor,
                "#009AE0"
            )
            // The secondary line and the hyperlink line are shown or hidden together, based only
            // on secondaryText.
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
                // Only the first coupon's price details are used. An empty list yields null and
                // leaves the price section untouched.
                couponsModel = couponsList.getOrNull(0)
            }
            if (couponsModel != null && couponsModel!!.priceDetails != null) {
                binding.studentPriceDetailsLayout.visibility = View.VISIBLE
                binding.tutorPriceDetailsLayout.visibility = View.GONE
                val priceDetails = couponsModel.priceDetails
                // Every entry except the last goes to the adapter as a breakdown row; the last
                // entry is shown as the amount payable. With four entries, indexes 0 to 2 go to
                // the adapter and index 3 fills the payable label and value. An empty list makes
                // the size-minus-one index negative and throws.
                val couponPriceDetails = ArrayList<CouponPriceDetail>()
                for (i in 0 until priceDetails!!.size - 1) {
                    couponPriceDetails.add(priceDetails[i])
                }
                val lastPrice = priceDetails[priceDetails.size - 1]
                binding.studentAmountPayableText.text = lastPrice.label
                binding.studentAmountPayableAmountText.text = lastPrice.value
                couponAdapter?.updatePriceDetails(couponPriceDetails)
            }

            binding.couponActionText.setOnClickListener { view: View -> onCouponActionClick(apply, this, couponLabelModel, view) }
            // Installment purchases show the installment amount and text instead of the coupon's submit button
            if (isYes(
                    overViewModel?.overViewCourseModel?.installments?.purchasedViaInstallment
                ) && overViewModel?.overViewCourseModel?.installments?.installmentPaymentData != null) {
                overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseAmount?.let {
                    overviewListener?.showTimer(it.toLong())
                }
                // This replaces the submit button text set a few lines earlier.
                binding.bottomButton.setText(overViewModel?.overViewCourseModel?.installments?.installmentPaymentData?.purchaseText)
            } else {
                val submitButton = data.label?.submitButton
                if (submitButton != null) {
                    overviewListener?.showTimer(submitButton.value ?: 0L)
                    binding.bottomButton.text = submitButton.text
                }
            }

            // Both label fields present marks a coupon as assigned, state 1. Otherwise state
            // becomes 0 and both names are set to the empty string, so the listener gets empty
            // text rather than null.
            if (courseName2 != null && courseName != null) {
                couponState = 1
            } else {
                couponState = 0
                courseName = ""
                // This runs after courseName was set to the empty string, so courseName2 also
                // becomes empty, not null.
                courseName2 = courseName
            }
            overviewListener?.showDescription(courseName2)
            overviewListener?.showCategory(couponState, courseName)
        }
        if (presenter.isCurrentUserStudent) {
            // courseViewed stays false unless coupon data has arrived at least once, so the flag
            // sent here tells whether coupon data was received.
            overviewListener?.showStatusMessage("viewed_one_course", courseViewed)
            // The count for this course goes up on every call of showCoupon for a student, even
            // when the coupon data is null. The repeat message fires on the third call and on each
            // call after it, not just once.
            dataManager.setCourseViewedFrequency(courseId, dataManager.getCourseViewedFrequency(courseId) + 1)
            if (dataManager.getCourseViewedFrequency(courseId) >= 3) {
                overviewListener?.showStatusMessage("viewed_course_repeatedly", courseViewed)
            }
        }
    }

    companion object {
        /**
         * isPublic is not stored in the arguments, so it keeps its default of false unless it is
         * set elsewhere.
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

    var selectedContent: ContentBaseModel? = null
    lateinit var upcomingProgressBar: ProgressBar
    lateinit var upcomingNoLiveClassFound: LinearLayout
    lateinit var upcomingSheetRecyclerView: RecyclerView
    lateinit var upcomingBottomSheetLiveAdapter: UpcomingLiveAdapter2

    var isPublic = false
    var addressChanged = false

    lateinit var binding: FragmentCourseOverviewBinding

    var courseName: String? = null
    var courseName2: String? = null
    var couponSheetDialog: BottomSheetDialog? = null
    var actionBottomSheet: BottomSheetDialog? = null
    var couponState: Int = 0
    var courseViewed = false
    var bottomNavAdapter: BottomNavAdapter? = null
    var buttonContainer: LinearLayout? = null
    /**
     * -1 means no course id has been set yet.
     */
    var courseId: Int = -1
    var overViewModel: GetOverviewModel.OverViewModel? = null
    var pendingCourseIndex = -1
}
