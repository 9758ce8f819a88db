package app.course.overview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coursecontent.CourseDetailHost
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import app.ui.binding.OnlineOverviewBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import coupon.CouponAdapter
import coupon.CouponModel
import java.util.ArrayList

// This file shows part of the CourseOverviewFragment class: it builds the reseller coupon
// bottom sheet, inflates the overview layout, and provides the factory that creates the fragment.
// Members used here and declared elsewhere in the class:
//   fun refreshOverview()
//   private fun initDependencies(view: View)
class CourseOverviewFragment : BaseFragment(), CourseOverviewView, CourseDetailHost.CourseDetailListener,
    CouponHost.CouponListener, InstallmentHost.InstallmentListener, CertificateHost.CertificateListener,
    UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
    LiveCardHost.LiveCardListener {

    lateinit var binding: OnlineOverviewBinding

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var sheetView: View? = null

    fun setupDialog() {
        bottomSheetDialog = BottomSheetDialog(jc())
        sheetView = D7().inflate(R.layout.reseller_coupons, null)
        // sheetView was just assigned, so the non-null assertion holds here.
        bottomSheetDialog?.setContentView(sheetView!!)
        // The parent only exists after setContentView above, so this cast must follow it; it is
        // the dialog's sheet container, not the inflated layout.
        val mContentView: View = sheetView?.parent as View
        // Clears the container's default background so only the inflated layout's own background
        // shows.
        mContentView.setBackgroundColor(Color.TRANSPARENT)
        val couponsRv = mContentView.findViewById<RecyclerView>(R.id.recycler_reseller_availableCoupons)
        couponsRv?.apply {
            layoutManager = LinearLayoutManager(b7(), RecyclerView.VERTICAL, false)
        }

        // Rows are shown in insertion order, and repeated codes appear as separate rows.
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

        // BottomSheetBehavior.from needs a view whose layout params carry the behavior, which is
        // why the container is used instead of sheetView.
        bottomSheetBehavior = BottomSheetBehavior.from(mContentView)
        // Starts hidden so the sheet only appears when it is explicitly shown.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        val btnClose: ImageView = mContentView.findViewById(R.id.button)

        btnClose.setOnClickListener { bottomSheetDialog?.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        binding = OnlineOverviewBinding.inflate(inflater, container, false)
        val view = binding.root
        // Runs after binding is assigned, so anything it does can rely on binding being set.
        initDependencies(view)

        return view

    }

    fun dismissSheet(){
        Yc(false)
        refreshOverview()
    }

    companion object {

        fun newInstance(serverId: Int, isPaid: Boolean, courseName: String?): CourseOverviewFragment {

            // Only the id and name are stored; isPaid is not written to the arguments.
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", serverId)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.qc(args)
            return fragment
        }
    }

}
