/*
 * Keeps two lists in step, index for index: coupons holds the server models, and rows holds the
 * name and code pairs the adapter shows. A row's adapter position therefore finds its coupon.
 * Every load goes through loadCoupons with the current search text, where true means starting from
 * the top; pages come back through onCouponUpdated. Edits, deletes, returning to the screen and a
 * new search each reload from the top. The presenter has to be CouponListPresenter, since attach
 * and detach cast to it.
 */
package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponListingBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import coupon4.ResellerCoupons
import coupon4.ResellerCouponsAdapter
import coupons.CouponFormView
import coupons.CouponListPresenter
import coupons.CouponListingView
import javax.inject.Inject

/**
 * The tutor's coupon list screen (a drawer item, through DeeplinkNavigator): CouponListPresenter
 * pages the coupons in (loadCoupons), a long press on a row switches the coupon on or off
 * (updateActiveStatus) or deletes it (deleteCoupon), a tap opens its details, the add button a new
 * coupon's first step.
 */
class CouponListing : BaseActivity(), CouponListingView {

    /** Injected from the screen's graph (ActivityModule's CouponListPresenter). */
    @Inject
    lateinit var presenter: CouponFormView

    private lateinit var binding: CouponListingBinding
    /**
     * Same order and size as rows; coupon() reads it by adapter position.
     */
    private val coupons = ArrayList<CouponListingBaseModel.Coupon>()
    private val rows = ArrayList<ResellerCoupons>()
    /**
     * Kept so that paging and reloads use the last submitted query; empty means no filter.
     */
    private var search = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCouponListing(this)
        super.onCreate(savedInstanceState)
        binding = CouponListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ResellerCouponsAdapter(rows)
        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Set on each attach, so a recycled row acts on whichever coupon it now shows.
                view.setOnClickListener { coupon(view)?.let { openDetails(it) } }
                view.setOnLongClickListener { coupon(view)?.let { showOptions(view, it) }; true }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page once the end of the list shows.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMorePages() && !presenter.isLoading) {
                    presenter.loadCoupons(false, search)
                }
            }
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only a submitted query reloads. Typing alone changes nothing, since
                // onQueryTextChange returns false.
                search = query.orEmpty()
                presenter.loadCoupons(true, search)
                return true
            }

            override fun onQueryTextChange(newText: String?) = false
        })
        // The floating button and the empty state's button both open the first creation step.
        listOf(binding.fabIcon, binding.emptyButton).forEach { it.setOnClickListener { startActivity(Intent(this, CouponCreateDiscountType::class.java)) } }
        (presenter as CouponListPresenter).onAttach(this)
        presenter.loadCoupons(true, search)
    }

    override fun onRestart() {
        super.onRestart()
        // Back from a coupon's details, which may have changed or deleted it.
        presenter.loadCoupons(true, search)
    }

    override fun onDestroy() {
        (presenter as CouponListPresenter).onDetach()
        super.onDestroy()
    }

    /**
     * A row without an adapter position gives -1 and so null, and the tap or long press is
     * ignored.
     */
    private fun coupon(row: View) = coupons.getOrNull(binding.recyclerView.getChildAdapterPosition(row))

    private fun openDetails(coupon: CouponListingBaseModel.Coupon) {
        startActivity(Intent(this, CouponDetails::class.java).putExtra(CouponDetails.EXTRA_COUPON_CODE, coupon.code))
    }

    private fun showOptions(row: View, coupon: CouponListingBaseModel.Coupon) {
        val active = coupon.isActive == true
        PopupMenu(this, row).apply {
            // Item 1 toggles the active state and its label shows the opposite of the current
            // state; a null isActive counts as inactive. Any other item deletes.
            menu.add(0, 1, 0, if (active) R.string.make_inactive else R.string.make_active)
            menu.add(0, 2, 0, R.string.delete)
            setOnMenuItemClickListener { item ->
                if (item.itemId == 1) presenter.updateActiveStatus(coupon.code, !active) else presenter.deleteCoupon(coupon.code)
                true
            }
        }.show()
    }

    override fun onCouponUpdated(updated: Boolean, model: CouponListingBaseModel?, couponId: String?) {
        // updated: the list was asked for from its top, so this page replaces it.
        if (updated) {
            // Clearing both lists together keeps their indexes matched. Example: a reset returning
            // 10 coupons leaves exactly 10 rows, and a following page of 10 makes 20.
            coupons.clear()
            rows.clear()
        }
        model?.couponModel?.coupons?.forEach {
            coupons.add(it)
            rows.add(ResellerCoupons(it.name.orEmpty(), it.code.orEmpty()))
        }
        // The whole list is rebound because rows may have been both cleared and added.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // An empty result, including one after a search, shows the empty state with its add
        // button.
        binding.emptyStateLayout.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCouponEdited(response: CouponEditResponse?, deleted: Boolean, active: Boolean) {
        if (deleted) showMessage(R.string.deleted_successfully)
        // Any edit reloads from the top with the current search; only a delete shows a message.
        presenter.loadCoupons(true, search)
    }

    override fun onCouponSelected(coupon: CouponEditResponse?, selected: Boolean?, included: Boolean) {}

    override fun showError(message: String?) {
        onError(message)
    }
}
