/*
 * Shows the students a coupon is given to as a paged list, with the coupon's student count.
 * onCreate loads the first page, scrolling to the end loads the next, and showCouponStudents
 * replaces or appends rows. The presenter is injected under the view type CouponDetailsView and
 * cast to CouponStudentPresenter for onAttach and onDetach, so the injected object must be one.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon3.CouponDetailsView
import app.coupon3.CouponStudentListView
import app.coupon3.CouponStudentPresenter
import app.coupon3.StudentListAdapter
import app.ui.binding.CouponStudentListBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import javax.inject.Inject

/**
 * The students a coupon is given to, opened from its details' total students (extra
 * EXTRA_COUPON_CODE): its presenter (CouponStudentPresenter, set as CouponStudentDetailsMembersInjector
 * sets it) pages them in, StudentListAdapter shows them.
 */
class CouponStudentDetails : BaseActivity(), CouponStudentListView {
    @Inject
    lateinit var presenter: CouponDetailsView

    private lateinit var binding: CouponStudentListBinding
    private lateinit var adapter: StudentListAdapter
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponStudentDetails(this)
        super.onCreate(savedInstanceState)
        binding = CouponStudentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        code = intent.getStringExtra(CouponDetails.EXTRA_COUPON_CODE).orEmpty()
        adapter = StudentListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A page is asked for only with the last row in view, more pages reported and no
                // load in flight, so fast scrolling sends one request at a time.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore && !presenter.isLoading) {
                    presenter.loadCouponStudents(false, code)
                }
            }
        })
        (presenter as CouponStudentPresenter).onAttach(this)
        // true asks for the first page, which showCouponStudents takes as a reset.
        presenter.loadCouponStudents(true, code)
    }

    override fun onDestroy() {
        (presenter as CouponStudentPresenter).onDetach()
        super.onDestroy()
    }

    override fun showCouponStudents(reset: Boolean, coupon: CouponStudentBaseModel?) {
        // Copied into an ArrayList<UsersModel?>, the element type the adapter is given here; a
        // null list stays null.
        val users = coupon?.data?.coupon?.users?.let { ArrayList<UsersModel?>(it) }
        if (reset) adapter.setItems(users) else adapter.addItems(users)
        // Shows the server's userCount, not the loaded rows: with 40 students and 20 loaded it
        // shows 40, and a null count leaves the text empty.
        binding.selectedCount.text = coupon?.data?.coupon?.userCount?.toString().orEmpty()
        binding.emptyStateStudent.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showDialog() = showLoading()

    override fun hideDialog() = hideLoading()

    override fun showError(message: String?) {
        onError(message)
    }
}
