/*
 * Shows the courses a coupon covers as a paged list. The first page loads in onCreate, and each
 * later page loads when the list is scrolled to its end. The presenter answers through
 * onCoursesFetched, which replaces or appends rows.
 */
package co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponCourseSelectedBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import coupon5.CouponCourseAdapter
import coupon5.CouponCoursesPresenter
import coupon5.CouponCoursesView
import javax.inject.Inject

/**
 * The courses a coupon covers, opened from its details' assigned courses (extra
 * EXTRA_COUPON_CODE): CouponCoursesPresenter pages them in, CouponCourseAdapter shows them.
 */
class CouponSelectedCourses : BaseActivity(), CouponCoursesView {

    /** Injected from the screen's graph. */
    @Inject
    lateinit var presenter: CouponCoursesPresenter

    private lateinit var binding: CouponCourseSelectedBinding
    private lateinit var adapter: CouponCourseAdapter
    /**
     * Empty when the extra is absent; the empty code is still sent to the presenter.
     */
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before BaseActivity's onCreate, so presenter is set before the base
        // class's onCreate code runs.
        getActivityInjector().injectCouponSelectedCourses(this)
        super.onCreate(savedInstanceState)
        binding = CouponCourseSelectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        code = intent.getStringExtra(CouponDetails.EXTRA_COUPON_CODE).orEmpty()
        adapter = CouponCourseAdapter(this)
        binding.rvCourses.layoutManager = LinearLayoutManager(this)
        binding.rvCourses.adapter = adapter
        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is in view. hasMore and
                // loading stop a scroll from asking for a page past the end, or for a second page
                // while one is loading.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore && !presenter.loading) {
                    presenter.fetchCourses(false, code)
                }
            }
        })
        // Attached before the first fetch so its reply has a view to reach.
        presenter.onAttach(this)
        presenter.fetchCourses(true, code)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onCoursesFetched(reset: Boolean, model: CouponStudentBaseModel?) {
        val courses = model?.data?.coupon?.courses
        if (reset) adapter.setItems(courses) else adapter.addItems(courses)
        // Judged on the adapter after the update, so an empty later page keeps the earlier rows
        // and hides the empty state.
        binding.emptyState.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        onError(message)
    }
}
