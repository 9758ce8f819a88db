/*
 * Offers courses to buy together with one course, then takes the payment. onCreate attaches the
 * presenter, loads the default state and fetches the bundle. onBundleCourseFetched fills course,
 * keys and the adapter, then onSelectionChanged recomputes amount and asks for coupon pricing,
 * which onCourseCouponsFetched shows. The bottom button makes the cart order, onCartCreated keeps
 * orderId and shows the gateways sheet, showGatewayMethod checks out and records the purchase, and
 * onCourseSubscribed closes the screen. amount, coupon, orderId and state are shared across these
 * callbacks.
 */
package co.valmera.app.ui.common.recommendcourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CoursePurchasePresenter
import app.cart.CoursePurchaseView
import app.sheets.PaymentMethodBottomSheet
import app.ui.binding.RecommendBundleCourseBinding
import app.wellenia.PaymentMethodView
import co.valmera.app.R
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel
import co.valmera.app.data.model.bundlerecommendation.Key
import co.valmera.app.data.model.videostore.overview.CouponLabelModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import kotlin.math.roundToLong
import soltavia.RecommendBundleCourseAdapter

/**
 * The courses recommended to buy with a course (DeeplinkNavigator's SCREEN_BUNDLE_COURSE, paramOne
 * the course's id), on CoursePurchasePresenter: the course on top, the recommended ones in
 * RecommendBundleCourseAdapter; each pick asks for the coupon pricing of the course and the picked ones (price
 * rows, the amount to pay); buying makes the cart's order, the payment-method sheet offers the
 * gateways and the picked one takes the payment (the gateway stand-in), which is then recorded
 * (subscribe).
 */
class RecommendBundleCourseActivity : BaseActivity(), CoursePurchaseView, RecommendBundleCourseAdapter.SelectionListener,
    PaymentMethodView {

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"

        @JvmStatic
        fun createIntent(context: Context, courseId: String): Intent =
            Intent(context, RecommendBundleCourseActivity::class.java).putExtra(PARAM_COURSE_ID, courseId)
    }

    @Inject
    lateinit var presenter: CoursePurchasePresenter

    lateinit var binding: RecommendBundleCourseBinding
    private lateinit var adapter: RecommendBundleCourseAdapter
    /**
     * Empty when the extra is missing; then toIntOrNull gives null and courseIds leaves the course
     * out.
     */
    private val courseId by lazy { intent.getStringExtra(PARAM_COURSE_ID) ?: "" }
    private var course: Key? = null
    /**
     * Every offered course by id, from both lists of the bundle; a later duplicate id overwrites
     * an earlier one.
     */
    private val keys = HashMap<Int, Key>()
    private var state: GetOverviewModel.States? = null
    private var coupon: CouponLabelModel? = null
    private val priceRows = ArrayList<CouponPriceDetail>()
    private var orderId: String? = null
    /**
     * The summed final prices, rounded to a whole number; this is the amount sent to the cart and
     * to checkout.
     */
    private var amount = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectRecommendBundleCourseActivity(this)
        super.onCreate(savedInstanceState)
        binding = RecommendBundleCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.recommended_courses)
        // The adapter keeps the course it recommends for, and reads none of it.
        adapter = RecommendBundleCourseAdapter(this, GetOverviewModel.OverViewCourseModel())
        binding.rvCourseList.layoutManager = LinearLayoutManager(this)
        binding.rvCourseList.adapter = adapter
        binding.rvPriceList.layoutManager = LinearLayoutManager(this)
        binding.rvPriceList.adapter = PriceAdapter()
        binding.btnBottom.setOnClickListener {
            // The coupon flag is 1 only when the last coupon label has a redeem id; the amount is
            // the summed prices, not the coupon price row.
            presenter.addToCart2(courseIds(), null, coupon?.redeemId, amount, coupon?.code, if (coupon?.redeemId != null) 1 else 0)
        }
        presenter.onAttach(this)
        // Its answer arrives in setDefaultState; the state's name is sent when the purchase is
        // recorded.
        presenter.loadDefaultState()
        presenter.fetchBundleCourse(courseId)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /** The course and the picked ones. */
    private fun courseIds(): HashSet<Int> = HashSet(adapter.getSelectedIds()).apply { courseId.toIntOrNull()?.let { add(it) } }

    override fun setDefaultState(state: GetOverviewModel.States?) {
        this.state = state
    }

    override fun onBundleCourseFetched(bundle: BaseBundleModel) {
        course = bundle.data?.course
        binding.selectedCourse.setKey(course)
        keys.clear()
        (bundle.data?.keys.orEmpty() + bundle.data?.value.orEmpty()).flatten().forEach { keys[it.id] = it }
        adapter.setBundle(bundle)
        // Run once with the adapter's initial selection so the amount and price rows show before
        // the user picks anything.
        onSelectionChanged(adapter.getSelectedIds())
    }

    override fun onBundleCourseEmpty() {
        showMessage(R.string.no_recommended_courses)
    }

    override fun onSelectionChanged(selectedIds: HashSet<Int>) {
        // Ids missing from keys count as 0. Example: course 499.5, picks 200 and 300.25, sum
        // 999.75, rounded to 1000.
        amount = ((course?.finalPrice ?: 0f) + selectedIds.sumOf { (keys[it]?.finalPrice ?: 0f).toDouble() }.toFloat()).roundToLong()
        // Only the picked ids are sent; the course itself goes as courseId.
        presenter.fetchCourseCoupons(courseId, selectedIds)
    }

    /** The amount to pay is the last price row; the others are listed. */
    override fun onCourseCouponsFetched(coupons: CourseCouponsModel?) {
        coupon = coupons?.data?.label
        priceRows.clear()
        // Only the first coupon's price details are used; any null along the chain leaves no rows.
        coupons?.data?.couponsList?.firstOrNull()?.priceDetails?.let { priceRows.addAll(it) }
        // Example: rows Price, Discount, Total show Total's value here and list the other two;
        // with no rows the text is null.
        binding.tvPrice.text = priceRows.removeLastOrNull()?.value
        binding.rvPriceList.adapter?.notifyDataSetChanged()
    }

    override fun onCartCreated(orderId: String?, status: Int?) {
        this.orderId = orderId
        // Fetched here through the presenter's data manager, on the io scheduler with the result
        // on the ui one; a non-numeric org id is sent as null.
        presenter.compositeDisposable.add(
            presenter.dataManager.getPaymentGateways(presenter.dataManager.accessToken, presenter.organizationData?.orgId?.toIntOrNull(), "COURSE")
                .subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
                .subscribe({ PaymentMethodBottomSheet(this, it.data).show(supportFragmentManager, "PaymentMethodBottomSheet") },
                    { onError(it.message) })
        )
    }

    /** The picked gateway takes the payment; a paid order is recorded. */
    override fun showGatewayMethod(data: GatewayMethodModel) {
        // A gateway picked before any order exists is ignored.
        val order = orderId ?: return
        val isCouponApplied = if (coupon?.redeemId != null) 1 else 0
        PaymentGateway.checkout(order, amount.toDouble(), data.methodName) { paidOrder, paymentId, paid ->
            if (paid && paymentId != null) {
                // Recorded with the order id the gateway returns; an unpaid result or a missing
                // payment id only shows a message.
                presenter.subscribeToCart2(paidOrder, paymentId, amount, state?.name, isCouponApplied, coupon?.redeemId, coupon?.code)
            } else {
                showMessage(R.string.payment_not_completed)
            }
        }
    }

    override fun hideGatewayMethods() {}

    override fun onCourseSubscribed() {
        showMessage(R.string.courses_purchased)
        finish()
    }

    override fun showError(message: String?) {
        onError(message)
    }

    /**
     * Reads priceRows directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    inner class PriceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // Each row is a plain text view spanning the list's width.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getString(R.string.price_row, priceRows[position].label, priceRows[position].value)
        }

        override fun getItemCount() = priceRows.size
    }
}
