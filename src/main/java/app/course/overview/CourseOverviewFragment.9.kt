package app.course.overview

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.renleRel.AgoraRenleRelActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.changeBackgroundColor
import co.valmera.app.utils.loadImageWithGlide
import common.isNotNullOrEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import compat.ContextDrawables
import app.coursecontent.ContentDownloader
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import databinding.FragmentCourseOverviewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

class CourseOverviewFragment : BaseFragment(),
    CourseOverviewView, ContentDownloader.FreeContentListener,
    CouponSheetCallbacks.Listener, BottomNavAdapter.Listener,
    ContentCallbacks.Listener, UpcomingLiveAdapter.UpcomingLiveListener,
    UpcomingLiveAdapter2.SheetLiveListener, CouponsCallbacks.Listener{


    private lateinit var binding: FragmentCourseOverviewBinding
    private var courseId = -1
    private var courseName2: String? = null
    private var currentUserType: Int? = null
    private var isFirstLoad = true
    private var presenter: OverviewPresenter? = null

    @Inject
    lateinit var presenter2: CouponPresenter

    private var couponAdapter: CouponPriceAdapter? = null

    private var bottomSheetDialog2: BottomSheetDialog? = null

    private var overViewModel: GetOverviewModel.OverViewModel? = null

    private var overviewAdapter: OverviewAdapter? = null

    private var contentDownloader: ContentDownloader? = null

    private var contentModel: ContentBaseModel? = null

    private var selectedContent: ContentBaseModel? = null

    private var isFeatured: Boolean? = null

    private var selectedState: GetOverviewModel.States? = null

    private var addressChanged = false

    companion object {

        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        /**
         * showTimeTableFragment is not stored in the arguments, so it has no effect on the created
         * fragment.
         */
        fun newInstance(courseId: Int, showTimeTableFragment: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle()
            args.putInt(PARAM_COURSE_ID, courseId)
            args.putString(PARAM_COURSE_NAME, courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }



    override fun onPermissionResult(requestCode: Int, isPermissionGranted: Boolean) {
        // For code 1, a grant replays the chat click so the action runs once permission is held.
        if (requestCode == 1 && isPermissionGranted.not()) {
            showMessage(getString(R.string.camera_storage_permission_required_for_chat_funtionality))
        } else if (requestCode == 1) {
            binding.chatText.performClick()
        }

        // The outer check admits only a denial, so for code 69 the inner else branch that clicks
        // the receipt layout is never reached.
        if (requestCode == 69 && !isPermissionGranted) {
            if (isPermissionGranted.not()) {
                showMessage(getString(R.string.storage_permission_required_for_download))
            } else {
                binding.downloadReceiptLayout.performClick()
            }
        }

        if (requestCode == 72) {
            if (isPermissionGranted.not()) {
                showMessage(getString(R.string.storage_permission_required_pdf_msg))
            } else {
                // Code 72 retries the download of the content kept in contentModel. If that is
                // null, nothing happens after the grant.
                contentModel?.let { itBaseModel ->
                    contentDownloader?.downloadContent(requireContext(), itBaseModel, this)
                }
            }
        }

        if (requestCode == 73) {
            if (isPermissionGranted.not()) {
                showMessage(getString(R.string.storage_permission_required_test_msg))
            } else {
                // Code 73 routes the saved content only when both the content and the featured
                // flag were stored beforehand.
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
        // The host must implement OverviewPresenter. Attaching to any other context throws, so
        // this fragment cannot be hosted elsewhere.
        if (context is OverviewPresenter) {
            presenter = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnlineOverviewFragmentListener")
        }
    }

    fun launchLiveClass(upcomingLiveModel: UpcomingLiveModel, isDuplicate: Boolean = false, isEdit: Boolean = false) {
        println(
            "upcomingLiveModel = [${upcomingLiveModel}], isDuplicate = [${isDuplicate}], isEdit = [${isEdit}]"
        )
        // When the organization flag is on and the deeplink has a param list, the deeplink intent
        // is started and the method returns. Otherwise, including a null param list, it falls
        // through to the plain intent.
        if (getPresenter().organizationDetails?.mmServiceEnabledOnCourses.isYes()) {
            upcomingLiveModel.liveCard?.cta?.deeplink?.paramList?.let {
                upcomingLiveModel.liveCard?.cta?.deeplink?.paramList?.let {
                    // Request code 104 is shared with the fallback launch below, so a result
                    // handler cannot tell which intent was used.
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

    override fun showCourseCount(count: Int) {
        dismissSheet()
        // The count is written into the metadata before the check, so the like state afterward
        // follows the new count. The value 1 means liked, and any other value shows the like
        // option.
        overViewModel?.overViewCourseModel?.metadata?.isLiked = count
        overViewModel?.overViewCourseModel?.metadata?.let { metadata ->
            if (metadata.isLiked == 1) {
                binding.likeCourseText.text = getString(R.string.unlike_course)
                binding.likeCourseText.setTextColor(ContextDrawables.getColor(requireContext(), R.color.colorSecondaryText))
                binding.likeCourseLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r5)
            } else {
                binding.likeCourseText.text = getString(R.string.like_course)
                binding.likeCourseText.setTextColor(ContextDrawables.getColor(requireContext(), R.color.green_wp))
                binding.likeCourseLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_green_r5)
            }
        }
    }

    override fun refreshOverview() {
        // Nothing is fetched until the injected coupon presenter is set, so calls made before
        // injection are dropped without a retry.
        if (::presenter2.isInitialized) {
            getPresenter().getOnlineBatchOverview2(courseId, isFirstLoad, currentUserType)
            if (getPresenter().organizationDetails?.mmServiceEnabledOnCourses.isYes()) {
                getPresenter().showContentPosition(courseId)
            }
            // setPublished receives the first-load flag before it is cleared. Only the first
            // refresh passes true, and later refreshes pass false.
            presenter?.setPublished(isFirstLoad)
            isFirstLoad = false
            fetchOverview(true)
        }
    }

    fun showGuestPriceDetails() {
        overViewModel?.overViewCourseModel?.priceDetailsForGuest?.apply {
            // Only the first coupon's price details are used. get(0) throws on an empty, non-null
            // list.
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
            label?.submitButton?.apply {
                binding.bottomButton.text = this.text
                binding.priceDetailsLayout.visibility = View.VISIBLE
                binding.promoCodeLayout.visibility = View.GONE
            }

        }
    }

    /**
     * A failure while sending the analytics event is logged and swallowed, so the presenter call
     * below still runs.
     */
    override fun onCouponApplied(couponsModel: CouponsModel) {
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
        // The presenter is called only when the coupon has a code. The event above is still sent
        // when the code is missing.
        couponsModel.coupon?.code?.let { getPresenter().showDownloadProgress(it, courseId, courseName2) }
    }

    fun showState(state: GetOverviewModel.States) {
        selectedState = state
        // An empty state name leaves the previous label in place, while selectedState is still
        // replaced.
        if (state.name.isNotEmpty())
            binding.stateSelectedText.text =
                String.format(getString(R.string.purchasing_in), state.name)
    }

    override fun onContentSelected(contentBaseModel: ContentBaseModel, isOffline: Boolean) {
        onOfflineActionRequested(contentBaseModel, isOffline)
    }
    fun showTrialPurchaseSheet(data: GetOverviewModel.EndSessionCard, position: Int) {
        // Returns without showing a sheet if the fragment has no activity.
        val activity = activity ?: return

        // Any open sheet is cancelled before a new one is built, so at most one trial sheet is
        // shown at a time.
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
        val discount = data.discount?.toFloat() ?: 0.0f

        // The handling charges row is hidden when the text is null or empty.
        tvHandlingCharges.visibility = data.handlingChargesText.isNotNullOrEmpty().toVisibleOrGone()
        tvHandlingCharges.text = data.handlingChargesText?:""

        // The full price is formatted with 0 as the extra argument.
        price.text = String.format("%s",CurrencyUtils.getInstance().formatAmount(mPayablePrice.toString(), 0))
        discountedPrice.visibility = (discount != 0.0f).toVisibleOrGone()
        tvPercent.visibility = (discount != 0.0f).toVisibleOrGone()

        // Strike through the original price only when there is a discount
        price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        if (discount == 0.0f) {
            price.paintFlags = price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // Shown amount is price minus discount. Unlike the struck price, no decimal-places
        // argument is passed here.
        discountedPrice.text = String.format("%s",CurrencyUtils.getInstance().formatAmount((mPayablePrice - discount).toString()))
        // Percent off is discount over the full price, e.g. price 500 and discount 50 give "10.0".
        // With a price of 0 the float division yields NaN or Infinity, not an exception.
        tvPercent.text = String.format("%.1f"+requireContext().getString(R.string.percent_off), ((discount / mPayablePrice) * 100))

        tvMessage.text = data.text
        btnBuyNow.text = data.buttonText


        //coupon update
        card_coupon.visibility = (data.bottomDrawerFooter != null).toVisibleOrGone()
        data.bottomDrawerFooter?.let {
            ivdiscount.loadImageWithGlide(it.icon, R.drawable.ic_promo_code_tag)
            tvcode.text = it.heading
            tvcodemesg.text = it.subHeading
            it.emblem?.let { emblem ->
                tvcodediscount.text = emblem.text
                // The given emblem text color is applied, with "#FFFFFF" passed as the second
                // value.
                tvcodediscount.changeBackgroundColor(emblem.txtColor, "#FFFFFF")
            }

        }


        btnBuyNow.setOnClickListener{
            onBuyNowClick(position, it)
        }
        ivclose.setOnClickListener {
            onDismissClick2(it)
        }

        bottomSheetDialog2?.setContentView(view)
        bottomSheetDialog2?.show()
    }

    override fun onStop() {
        // The flag is set every time the fragment stops, whether or not an address was changed.
        addressChanged = true
        binding.shimmerContainer.stopShimmer()
        super.onStop()
    }



}
