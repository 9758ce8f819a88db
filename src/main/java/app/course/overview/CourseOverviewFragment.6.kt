package app.course.overview

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.common.isFalseOrNull
import app.common.isGreaterThan
import app.common.isValidInt
import app.common.isYes
import app.common.toVisibleOrGone
import app.coursecontent.CourseDetailHost
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.ui.binding.OnlineOverviewBinding
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxCouponModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddAddressActivity
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import com.google.gson.Gson
import kotlin.math.roundToInt

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, CourseDetailHost.CourseDetailListener,
    CouponsAdapter.ActionListener, MultipleValidityAdapter.Listener, CourseDetailsAdapter.Listener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
    MultipleValidityListAdapter.Listener {

    private lateinit var binding: OnlineOverviewBinding
    private lateinit var multipleValidityListAdapter: MultipleValidityListAdapter
    private val extraParams = HashMap<String, Any>()
    private var courseId: Int = -1
    private var addressId: Int? = -1
    private var priceDetailsAdapter: PriceDetailsAdapter? = null
    private var couponAdapter: CouponsAdapter? = null
    private var dialogPurchase: zt.a_2? = null
    private var courseListener: CourseOverviewListener? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private var courseName: String? = null

    private var couponState: Int = 0
    private var courseViewed = false


    companion object {
        /**
         * The course id and name are saved in the arguments, so they come back when the fragment
         * is recreated.
         */
        fun newInstance(courseId: Int, isFromDeeplink: Boolean, courseName: String?): CourseOverviewFragment {
            val args = Bundle().apply {
                putInt("PARAM_COURSE_ID", courseId)
                putString("PARAM_COURSE_NAME", courseName)
            }
            return CourseOverviewFragment().apply {
                arguments = args
            }
        }
    }


    private fun onBuyNowClick() {
        // Nothing happens when metadata is null. Physical delivery is checked before sign-up, so
        // the address screen takes priority over login.
        overViewModel?.overViewCourseModel?.metadata?.also {
            when {
                it.isPhysicalDeliveryEnabled.isYes() -> {
                    val intent = Intent(requireContext(), AddAddressActivity::class.java)
                    overViewModel?.overViewCourseModel?.states?.let { stateModel ->
                        intent.putExtra("STATE_ADDRESS", Gson().toJson(stateModel))
                    }
                    // The request code 122 must match the one checked when the address result
                    // comes back.
                    startActivityForResult(intent, 122)
                }
                it.showSignUp.isYes() -> openLoginRegistration()
                else -> courseListener?.onRefresh()
            }
        }
    }

    override fun showMaxDiscountCoupon(couponModel: CourseMaxDiscountCouponModel?) {
        val maxDiscountModel = couponModel?.data?.optimumCouponModel
            ?: return
        // Any failure while building or storing the model is printed and swallowed, so the stored
        // JSON keeps its earlier value.
        try {
            overViewModel?.overViewCourseModel?.apply {
                val currentOrganisationAmount =
                    ((priceDetails?.totalPayableAmount?.toFloat() ?: 0F) / 100F).roundToInt()
                        .toString()
                val userId: Int = getDataManager().currentUserId
                val orgName: String? = getPresenter().organizationData?.orgName
                val courseId: Int = this@CourseOverviewFragment.courseId
                val amount: String? = metadata?.price?.roundToInt().toString()
                val courseName: String? = details?.name
                val hasCoupon = maxDiscountModel.hasCoupon

                // A null hasCoupon counts as no coupon, giving a zero discount and an empty code.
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

    override fun Ba() {
        getPresenter().onDetach()
        dialogPurchase?.dispose()
        super.Ba()
    }

    override fun onCouponsLoaded(coupon: CouponsModel) {
        val detailsToAdd = ArrayList<CouponPriceDetail>()
        coupon.priceDetails?.also { details ->
            overViewModel?.overViewCourseModel?.multipleValiditySelected?.also {
                // With multiple validity selected and a group expanded, the price rows go into
                // that group instead, and the return leaves the payable text and flat list
                // unchanged.
                if (it.isYes() && multipleValidityListAdapter.getCollapsedPosition() != -1) {
                    multipleValidityListAdapter.setPositionAndGroupList(HashMap<Int, ArrayList<CouponPriceDetail>>().apply {
                        put(multipleValidityListAdapter.getCollapsedPosition(), details)
                    })
                    return
                }
            }
            // Every entry except the last goes into the flat price list.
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

    override fun onGoLiveClick(upcomingLiveModel: UpcomingLiveModel, position: Int) {
        // The go-live event is only sent for tutors, but any user with a deeplink is navigated.
        if (getPresenter().isCurrentUserTutor()) {
            val map = HashMap<String, Any?>()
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
        // The request code 6008 identifies the result returned from the content screen.
        startActivityForResult(intent, 6008)
    }

    override fun onMoreOptionsClick(anchorView: View, upcomingLiveModel: UpcomingLiveModel, position: Int) {
        val inflater = LayoutInflater.from(b7())
        val popupView = inflater.inflate(R.layout.popup_menu_layout, null)
        // -2 is WRAP_CONTENT for both sizes. A focusable popup takes touches, so tapping outside
        // dismisses it.
        val popupWindow = PopupWindow(popupView, -2, -2, true)
        // -1 as an ARGB int is opaque white.
        popupWindow.setBackgroundDrawable(ColorDrawable(-1))
        popupWindow.showAsDropDown(anchorView, -150, -150)
        val editOption = popupView.findViewById<TextView>(R.id.menu_option_1)
        val duplicateOption = popupView.findViewById<TextView>(R.id.menu_option_2)
        val deleteOption = popupView.findViewById<TextView>(R.id.menu_option_3)
        val shareOption = popupView.findViewById<TextView>(R.id.menu_option_4)
        // Without a menu model, each option keeps the visibility set in its layout.
        upcomingLiveModel.upcomingDotMenu?.let { menu ->
            editOption.visibility = menu.canEdit.isYes().toVisibleOrGone()
            duplicateOption.visibility = menu.canDuplicate.isYes().toVisibleOrGone()
            deleteOption.visibility = menu.canDelete.isYes().toVisibleOrGone()
            shareOption.visibility = menu.canShare?.isYes().toVisibleOrGone()
        }
        editOption.text = x8(R.string.edit)
        editOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_course, 0, 0, 0)
        duplicateOption.text = x8(R.string.duplicate_text)
        duplicateOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_duplicate, 0, 0, 0)
        deleteOption.text = x8(R.string.delete)
        deleteOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        shareOption.text = x8(R.string.share)
        shareOption.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_share_gray, 0, 0, 0)
        editOption.setOnClickListener { onPopupEditClick(popupWindow, this, upcomingLiveModel, position, it) }
        duplicateOption.setOnClickListener { onPopupDuplicateClick(popupWindow, this, upcomingLiveModel, it) }
        deleteOption.setOnClickListener { onPopupDeleteClick(popupWindow, this, upcomingLiveModel, it) }
        shareOption.setOnClickListener { onPopupShareClick(this, upcomingLiveModel, it) }
        triggerCourseEvent(
            "live_class_more_options_click",
            courseId,
            overViewModel?.overViewCourseModel?.details?.name
        )
    }

    /**
     * Loading is cleared on every response, but coupons are only applied for tutors.
     */
    override fun onCourseCouponsLoaded(isRefresh: Boolean, model: CourseCouponsModel?, position: Int) {
        getPresenter().setLoading(false)
        if (model != null && getPresenter().isCurrentUserTutor()) {
            // A refresh replaces the shown coupons and label, while any other load appends to the
            // current list.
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
                        return
                    }
                    if (couponsList.size == 1) {
                        // A single entry without a coupon hides the list
                        (if (couponsList[0].coupon != null) couponAdapter?.setCoupons(couponsList) else null)
                            ?: run { binding.couponsRecyclerView.visibility = View.GONE }
                    } else {
                        couponAdapter?.setCoupons(couponsList)
                        // Once the list is shown, the first coupon is selected.
                        if (couponsList.size.isGreaterThan(0)) {
                            binding.couponsRecyclerView?.s1(0)
                            couponAdapter?.setSelectedPosition(0)
                        }
                    }
                    // The first coupon's price details go into the validity group at the given
                    // position.
                    couponsList[0].priceDetails?.let { priceDetails ->
                        multipleValidityListAdapter?.setPositionAndGroupList(HashMap<Int, ArrayList<CouponPriceDetail>>().apply {
                            put(position, priceDetails)
                        })
                    }
                }
            } else {
                couponAdapter?.addCoupons(model.data?.couponsList)
            }
        }
    }

    fun onCheckout(guestflag: Int, isApplyCoupon: Boolean = true, isShowDiscountText: Boolean = true) {

        // The address id is forwarded only when it is valid, so the default -1 is never passed on.
        if (addressId.isValidInt()) {
            courseListener?.setAddressId(addressId)
        }
        courseListener?.logFacebookEvent("fb_mobile_initiated_checkout", courseViewed)

        // Guests are sent to login and skip the coupon and payment steps.
        if (guestflag.isYes()) {
            try {
                val map = HashMap<String, Any?>()
                map["screen_name"] = "course"
                WebEngageCentrailzedEvents.triggerWebEngageEvent("guest_course_buy_now_click",
                    map,requireContext())

            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            openLoginRegistration()
        } else {
            // Coupon details are pushed before payment opens, so the payment screen can use the
            // current coupon state.
            if (isApplyCoupon) {
                courseListener?.setCouponDetails(couponState, courseName)
            }
            courseListener?.openPayment("course_overview", isShowDiscountText)
        }

        // Checkout start is reported in both the guest and the paying branch.
        getPresenter().onCheckoutStarted(courseId)
    }
}
