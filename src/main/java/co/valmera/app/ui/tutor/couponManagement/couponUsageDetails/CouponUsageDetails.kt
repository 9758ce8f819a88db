/*
 * Shows who has redeemed a coupon as a paged list. onCreate loads the first page, scrolling to the
 * end loads the next, and onCouponRedemptionsFetched turns each redemption into its student row.
 * The presenter is reached through CouponRedemptionContract for paging and cast to
 * CouponRedemptionPresenter for onAttach and onDetach, so the injected object must be one.
 */
package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponRedemptionContract
import app.coupon.CouponRedemptionPresenter
import app.coupon.CouponView
import app.coupon3.StudentListAdapter
import app.ui.binding.CouponUsageDetailsBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import javax.inject.Inject

/**
 * Who has used a coupon, opened from its details' "usage till date" (extra EXTRA_COUPON_CODE):
 * CouponRedemptionPresenter pages the redemptions in; each row is the student who redeemed it
 * (the first commit's coupon student row).
 */
class CouponUsageDetails : BaseActivity(), CouponView {

    /** Injected from the screen's graph (ActivityModule's CouponRedemptionPresenter). */
    @Inject
    lateinit var presenter: CouponRedemptionContract

    private lateinit var binding: CouponUsageDetailsBinding
    private lateinit var adapter: StudentListAdapter
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponUsageDetails(this)
        super.onCreate(savedInstanceState)
        binding = CouponUsageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        code = intent.getStringExtra(CouponDetails.EXTRA_COUPON_CODE).orEmpty()
        adapter = StudentListAdapter(this)
        binding.rvRedeem.layoutManager = LinearLayoutManager(this)
        binding.rvRedeem.adapter = adapter
        binding.rvRedeem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Unlike the other list screens, hasMore and isLoading are calls here. A page is
                // asked for only with the last row in view, more to come and no load in flight.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMore() && !presenter.isLoading()) {
                    presenter.fetchCouponRedemptions(false, code)
                }
            }
        })
        (presenter as CouponRedemptionPresenter).onAttach(this)
        presenter.fetchCouponRedemptions(true, code)
    }

    override fun onDestroy() {
        (presenter as CouponRedemptionPresenter).onDetach()
        super.onDestroy()
    }

    override fun onCouponRedemptionsFetched(reset: Boolean, model: CouponRedemptionBaseModel?) {
        // A null redeems list becomes an empty list, so a reset with no reply clears the rows.
        // Each row is the redemption's user, null if absent, so a student who redeems twice shows
        // twice.
        val users = ArrayList<UsersModel?>(model?.data?.redeems.orEmpty().map { it.user })
        if (reset) adapter.setItems(users) else adapter.addItems(users)
        // Checked after the update, so an empty later page leaves the earlier rows and hides the
        // empty state.
        binding.emptyState.root.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        onError(message)
    }
}
