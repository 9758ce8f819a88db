package app.course.overview

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.common.isYes
import app.coursecontent.ContentDownloader
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.PriceBreakupModel
import co.valmera.app.data.model.videostore.overview.ResalePricingModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.utils.CurrencyUtils
import app.ui.binding.OnlineOverviewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

// Course overview fragment: sets up the course list, shows pricing, resale and
// recipient bottom sheets, and handles coupon, validity and live-class callbacks.
// Members used here but declared elsewhere in the class:
// dismissBottomSheet(fragment: CourseOverviewFragment, view: View)
// dismissDialogOnClick(fragment: CourseOverviewFragment, view: View)
// dismissMenuDialog(fragment: CourseOverviewFragment, view: View)
// showCouponApplied(code: String)
// presenter: CourseOverviewPresenter
// launchLiveClass(model: UpcomingLiveModel, isOwner: Boolean, isEditable: Boolean)
class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.FreeContentListener,
    CouponSheetCallbacks.Listener, BottomNavAdapter.Listener, ContentCallbacks.Listener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener, CouponsCallbacks.Listener {

    private lateinit var binding: OnlineOverviewBinding

    private var actionBuilder: FooterAdapter? = null

    /**
     * -1 marks that no course id has been set yet.
     */
    private var courseId: Int = -1
    private var courseName: String? = null
    private var overViewModel: GetOverviewModel.OverViewModel? = null
    private val extraParams = HashMap<String, Any>()
    private var actionBottomSheet : BottomSheetDialog? = null
    private var bottomSheetDialog2 : BottomSheetDialog? = null
    /**
     * -1 marks that no validity position has been chosen yet.
     */
    private var pendingCourseIndex: Int = -1

    companion object {
        // newInstance constructor for creating fragment with arguments
        fun newInstance(batchId: Int, isCourseEnrolled: Boolean, courseName: String?): CourseOverviewFragment {
            val courseOverviewFragment = CourseOverviewFragment()
            val args = Bundle()
            // The same keys are used for the extras when opening a batch detail screen.
            args.putInt("PARAM_COURSE_ID", batchId)
            args.putString("PARAM_COURSE_NAME", courseName)
            courseOverviewFragment.arguments = args
            return courseOverviewFragment
        }
    }

    private fun setupCourseList() {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        actionBuilder = FooterAdapter(ArrayList(), object : FooterAdapter.Listener {
            override fun onCourseClick(course: CourseBaseModel) {
                startActivity(
                    Intent(context, OnlineBatchDetailActivity::class.java)
                        .putExtra("PARAM_COURSE_NAME", course.name)
                        .putExtra("PARAM_COURSE_ID", course.id)
                )
            }

            override fun onItemClick(subjectId: Int, subjectName: String?) {
                // Clicks on an item with a null subject name are ignored.
                subjectName?.let { presenter.showContentTitle(subjectId, it) }
            }
        })
        binding.footerRecyclerView.layoutManager = layoutManager
        binding.footerRecyclerView.adapter = actionBuilder
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        binding.footerRecyclerView.isNestedScrollingEnabled = false
    }

    override fun onContentSelected2(contentBaseModel: ContentBaseModel) {
    }

    private fun showPricingBreakup(breakupModel: PriceBreakupModel) {
        // Each pricing, resale or recipient sheet replaces the single bottomSheetDialog2
        // reference, so only the latest sheet can be dismissed through it.
        bottomSheetDialog2 = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_pricing_breakup, null)
        val tvYourSharePrice: TextView = view.findViewById(R.id.tv_selling_price)
        tvYourSharePrice.text = "${CurrencyUtils.getInstance().getCurrency(breakupModel.sellingPrice)}"
        val tvYourPrice: TextView = view.findViewById(R.id.tv_your_share)
        tvYourPrice.text = "${CurrencyUtils.getInstance().getCurrency(breakupModel.yourShare)}"
        val tvOwnerPrice: TextView = view.findViewById(R.id.tv_owner_share)
        tvOwnerPrice.text = "${CurrencyUtils.getInstance().getCurrency(breakupModel.ownerShare)}"
        // Only the exact string "0" hides the handling-charges row; any other value, including
        // "0.0" or null, shows the row with the value formatted as currency.
        if (breakupModel.handlingCharges.equals("0")) {
            view.findViewById<LinearLayout>(R.id.ll_internet_handling_charges).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.ll_internet_handling_charges).visibility = View.VISIBLE
            val tvInternetHandlingCharges: TextView = view.findViewById(R.id.tv_internet_handling_charges)
            tvInternetHandlingCharges.text ="${CurrencyUtils.getInstance().getCurrency(breakupModel.handlingCharges)}"
        }

        val doneButton = view.findViewById<TextView>(R.id.btn_done)
        doneButton.setOnClickListener {
            dismissBottomSheet(this, it)
        }

        bottomSheetDialog2?.setContentView(view)
    }

    override fun onValiditySelected(position: Int) {
        // A null multipleValiditySelected flag or bundle data is passed through as is; the flag
        // goes through isYes().
        presenter.showContentDetails(true, courseId, overViewModel?.overViewCourseModel?.multipleValiditySelected.isYes(),position,overViewModel?.overViewCourseModel?.metadata?.bundleData?.bundleId)
        // The index is recorded after the content request is sent, keyed to the validity position
        // the user picked.
        pendingCourseIndex = position
    }

    override fun onEditClick(upcomingLiveModel: UpcomingLiveModel, pos: Int) {
        launchLiveClass(upcomingLiveModel,false,true)
        // The live class is launched before the sheet is dismissed. A failed dismiss is caught and
        // only logged, so it cannot undo or block the launch.
        try {
            // Dismiss only runs when the sheet exists and is currently showing.
            if (bottomSheetDialog2 != null && bottomSheetDialog2?.isShowing == true) {
                bottomSheetDialog2?.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun showRecipientList(listPermitted: List<String>, listRestricted: List<String>) {
        // If the fragment is not attached to an activity, this returns without creating or showing
        // a sheet.
        val context = activity ?: return
        bottomSheetDialog2 = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_recipient_list, null)
        val rvRecipients = view.findViewById<RecyclerView>(R.id.recycler_recipients)
        rvRecipients.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
        }
        // The sheet's own restriction title and divider are always hidden, since section titles
        // come from the RestrictionTitle rows in the list.
        view.findViewById<TextView>(R.id.tv_video_restriction_title).visibility = View.GONE
        view.findViewById<View>(R.id.divider_video_restriction).visibility = View.GONE
        val recipientList = ArrayList<Any>()
        // An empty list adds no title, so a section with no recipients is not shown at all.
        if (listPermitted.isNotEmpty()) {
            recipientList.add(RestrictionTitle(getString(R.string.video_permission)))
            listPermitted.forEach {
                recipientList.add(ContentItem2(it))
            }
        }
        if (listRestricted.isNotEmpty()) {
            // The spacer goes in only when a permitted section already sits above. For example, 2
            // permitted and 1 restricted gives 6 rows: title, 2 items, spacer, title, 1 item. With
            // no permitted entries, the restricted title comes first and has no spacer.
            if (recipientList.isNotEmpty()) {
                recipientList.add(PlaceholderListItem())
            }
            recipientList.add(RestrictionTitle(getString(R.string.preview_course_feature)))
            listRestricted.forEach {
                recipientList.add(ContentItem2(it))
            }
        }
        val adapter = ContentListAdapter(recipientList)
        rvRecipients.adapter = adapter

        val doneButton = view.findViewById<TextView>(R.id.tv_done)
        doneButton.setOnClickListener {
            dismissDialogOnClick(this, it)
        }
        bottomSheetDialog2?.setContentView(view)
        bottomSheetDialog2?.show()
    }

    override fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showCourseDates(code: String, dates: String?) {
        // A null dates value skips the dismissal and the removed-coupon message, but the course
        // still reloads below.
        dates?.let {
            actionBottomSheet?.dismiss()
            showMessage(getString(R.string.coupon_removed))
        }
        presenter.showLoading(courseId)
    }

    private fun showResalePricing(resalePricingModel: ResalePricingModel) {
        bottomSheetDialog2 = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_resale_pricing, null)
        val tvYourSharePrice: TextView = view.findViewById(R.id.tv_price)
        tvYourSharePrice.text = "${CurrencyUtils.getInstance().getCurrency(resalePricingModel.minPrice)}"

        val tvYourPrice: TextView = view.findViewById(R.id.tv_discount)
        // priceShare is shown raw with a percent sign, so 20 renders as "20%"; it is not formatted
        // as currency like the minimum price.
        tvYourPrice.text = "${resalePricingModel.priceShare}%"

        // TextUtils.isEmpty treats null and "" alike, so both hide the description row.
        if (!TextUtils.isEmpty(resalePricingModel.description)) {
            view.findViewById<LinearLayout>(R.id.ll_discount_price_info).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_discount_price_info).text = resalePricingModel.description
        }else {
            view.findViewById<LinearLayout>(R.id.ll_discount_price_info).visibility = View.GONE
        }

        val doneButton = view.findViewById<TextView>(R.id.btn_done)
        doneButton.setOnClickListener {
            dismissMenuDialog(this, it)
        }

        bottomSheetDialog2?.setContentView(view)
    }

    override fun showCourseInfo(code: String, info: String?) {
        // The coupon sheet is dismissed and the applied code shown only when info is non-null. The
        // course is reloaded in either case.
        info?.let {
            actionBottomSheet?.dismiss()
            showCouponApplied(code)
        }
        presenter.showLoading(courseId)
    }

}
