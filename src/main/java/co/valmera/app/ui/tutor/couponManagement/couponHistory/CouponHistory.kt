/*
 * Reads the coupon code from the intent, shows it and asks CouponHistoryPresenter for its history.
 * The history arrives through showHistory and goes straight into the adapter. The presenter is
 * attached before the fetch, so the answer has a view to reach, and detached in onDestroy.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHistory

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CouponHistoryBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import couponhistory.CouponHistoryAdapter
import couponhistory.CouponHistoryPresenter
import couponhistory.CouponHistoryView
import javax.inject.Inject

/**
 * A coupon's history of changes, opened from its details' "view history" (extra EXTRA_COUPON_CODE):
 * CouponHistoryPresenter fetches it, CouponHistoryAdapter shows it as a timeline.
 */
class CouponHistory : BaseActivity(), CouponHistoryView {

    /** Injected from the screen's graph. */
    @Inject
    lateinit var presenter: CouponHistoryPresenter

    private lateinit var adapter: CouponHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponHistory(this)
        super.onCreate(savedInstanceState)
        val binding = CouponHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty code, which is still shown and fetched.
        val code = intent.getStringExtra(CouponDetails.EXTRA_COUPON_CODE).orEmpty()
        binding.couponCode.text = code
        adapter = CouponHistoryAdapter(this)
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)
        binding.recyclerHistory.adapter = adapter
        presenter.onAttach(this)
        presenter.fetchHistory(code)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showHistory(couponHistory: CouponHistoryBaseModel?) {
        // A null model or a missing history list is passed on as null.
        adapter.setItems(couponHistory?.data?.history)
    }

    override fun showError(message: String?) {
        onError(message)
    }
}
