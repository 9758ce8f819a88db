package co.valmera.app.ui.common.videostore.batchdetail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.overview.CourseOverviewFragment
import app.course.overview.CourseOverviewListener
import app.share.adapter.ShareCourseAdapter
import app.sheets.PaymentMethodBottomSheet
import app.wellenia.PaymentMethodView
import batchdetail.OnlineBatchDetailView

import app.ui.binding.OnlineBatchDetailBinding
import co.valmera.app.R
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.bundlerecommendation.DataCart
import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.CurrencyUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import dayselector.SectionPagerAdapter
import javax.inject.Inject

/**
 * A course of the store (the deeplink COURSE_DETAILS: paramOne the course id, paramTwo its name):
 * the course overview (CourseOverviewFragment) in its pager, and this screen is the overview's host
 * (its listener contract, CourseOverviewListener): the toolbar title, the course's contents
 * (ContentActivity), the price to pay and the coupon and address chosen for the purchase. Its buy
 * (openPayment) runs on the purchase presenter (OnlineBatchDetailView): the cart's order, the
 * gateways in PaymentMethodBottomSheet (this screen is its PaymentMethodView), the picked one's
 * signed payload, the payment through the gateway; a paid order is recorded and the overview
 * loaded again.
 */
class OnlineBatchDetailActivity : BaseActivity(), CourseOverviewListener, OnlineBatchDetailView, PaymentMethodView {

    /** Set from the screen's graph (BatchDetailPresenterImpl). */
    @Inject
    @JvmField
    var presenter: OnlineBatchDetailPresenter? = null

    private lateinit var binding: OnlineBatchDetailBinding
    private lateinit var overview: CourseOverviewFragment
    private var courseId = -1
    private var payableAmount = 0L
    private var addressId: Int? = null
    private var couponState = 0
    private var couponCode: String? = null
    private var redemptionId: String? = null
    private var purchaseState: GetOverviewModel.States? = null
    private var orderId: String? = null
    private var method: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectOnlineBatchDetailActivity(this)
        super.onCreate(savedInstanceState)
        presenter?.onAttach(this)
        binding = OnlineBatchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        val name = intent.getStringExtra(PARAM_COURSE_NAME)
        binding.toolbar.title = name
        overview = supportFragmentManager.fragments.filterIsInstance<CourseOverviewFragment>().firstOrNull()
            ?: CourseOverviewFragment.newInstance(courseId, false, name)
        val pages = SectionPagerAdapter(supportFragmentManager)
        pages.addFragmentWithTitle(overview, getString(R.string.overview))
        binding.viewPager.adapter = pages
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        supportFragmentManager.registerFragmentLifecycleCallbacks(loadOverview, false)
        binding.ivShare.setOnClickListener { overview.view?.findViewById<View>(R.id.ll_share_btn)?.performClick() }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    /** Loads the overview once its view is made (its presenter is injected then). */
    private val loadOverview = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f === overview) overview.refreshOverview()
        }
    }

    override fun getCourseId(): Long = courseId.toLong()

    override fun getCourseAmount(): Long = payableAmount

    override fun setPayableAmount(amount: Long) {
        payableAmount = amount
    }

    override fun setAddressId(addressId: Int?) {
        this.addressId = addressId
    }

    override fun setCouponDetails(couponState: Int, couponCode: String?) {
        this.couponState = couponState
        this.couponCode = couponCode
    }

    /** The overview's shown coupon: its state (1 applied) and code, for the order and the paid record. */
    override fun showCategory(categoryId: Int, categoryName: String?) = setCouponDetails(categoryId, categoryName)

    override fun setToolbarTitle(title: String?) {
        binding.toolbar.title = title
    }

    override fun showTitle(name: String?) = setToolbarTitle(name)

    /** The course's contents from its root folder, under the course's name (the toolbar's). */
    override fun showCourseContent() {
        startActivity(
            Intent(this, ContentActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_FOLDER_ID", -1)
                .putExtra(PARAM_COURSE_NAME, binding.toolbar.title?.toString())
                .putExtra("PARAM_AMOUNT", payableAmount)
                .putExtra("PARAM_IS_PURCHASED", overview.isPublic)
        )
    }

    override fun onRefresh() = overview.refreshOverview()

    override fun showLoader() = showLoading()

    override fun hideLoader() = hideLoading()

    /** The overview's buy: the cart's order for the course, at the price and coupon it set. */
    override fun openPayment(source: String, isShowDiscountText: Boolean) {
        presenter?.addToCart(courseId, payableAmount, couponCode?.ifEmpty { null }, redemptionId?.ifEmpty { null }, couponState, addressId)
    }

    override fun onCartLoaded(dataCart: DataCart?) {
        orderId = dataCart?.orderId
        presenter?.fetchPaymentGateways()
    }

    override fun onGatewaysLoaded(response: GatewaysPayloadResponse?) {
        PaymentMethodBottomSheet(this, response?.data).show(supportFragmentManager, "PaymentMethodBottomSheet")
    }

    override fun showGatewayMethod(data: GatewayMethodModel) {
        method = data.methodName
        orderId?.let { presenter?.fetchSignedPayload(it, data.methodName) }
    }

    override fun hideGatewayMethods() {}

    /** The signed order goes to the picked gateway; a paid one is recorded. */
    override fun onPaymentSigned(data: SignedPayloadData?) {
        val order = data?.orderId ?: orderId ?: return
        PaymentGateway.checkout(order, payableAmount.toDouble(), method) { paidOrder, paymentId, paid ->
            if (paid && paymentId != null) {
                presenter?.subscribeToCart(paidOrder, paymentId, payableAmount, purchaseState?.name, couponState, redemptionId?.ifEmpty { null }, couponCode?.ifEmpty { null })
            } else {
                showMessage(R.string.payment_not_completed)
            }
        }
    }

    /** The order is recorded: the overview shows the course bought. */
    override fun refreshTabs() {
        showMessage(R.string.courses_purchased)
        overview.refreshOverview()
    }

    override fun setStateOfPurchase(state: GetOverviewModel.States) {
        purchaseState = state
    }

    /** The overview hands on the coupon's redemption id here (its one call of this). */
    override fun showDescription(description: String?) {
        redemptionId = description
    }

    /**
     * The course's share targets (ShareCourseAdapter) in a sheet: a picked app gets the course's text
     * (else the target's own) in its share screen; "more apps", or an app not installed, the chooser.
     */
    override fun showSocialLinks(socialLinks: GetOverviewModel.SocialLinks?) {
        val sheet = BottomSheetDialog(this)
        val targets = ShareCourseAdapter(object : ShareCourseAdapter.ShareListener {
            override fun onShareClick(links: GetOverviewModel.Links?) {
                sheet.dismiss()
                val text = socialLinks?.shareText?.ifEmpty { null } ?: links?.shareText
                val app = links?.packageName ?: return CurrencyUtils.getInstance().shareText(this@OnlineBatchDetailActivity, text)
                try {
                    startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).setPackage(app))
                } catch (e: ActivityNotFoundException) {
                    CurrencyUtils.getInstance().shareText(this@OnlineBatchDetailActivity, text)
                }
            }
        })
        targets.setLinks(socialLinks?.links ?: arrayListOf(), socialLinks?.shareText)
        sheet.setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = targets
        })
        sheet.show()
    }

    override fun navigateBack() = finish()

    override fun finishScreen() = finish()

    // What the overview and the purchase presenter report that this screen shows nothing for.
    override fun showDuplicateMessage(message: String?) {}
    override fun showPosition(position: Int?) {}
    override fun setSwipeEnabled(status: Boolean) {}
    override fun onTabsOrderLoaded(model: BatchTabsOrderSettings?) {}
    override fun onTabsOrderSaved(model: BatchTabsOrderSettings?) {}
    override fun onEnrollmentRequested(criteriaResponse: String?, courseName: String?, courseType: Int?) {}
    override fun logFacebookEvent(event: String, courseViewed: Boolean) {}
    override fun setRecommendationAvailable(isAvailable: Boolean) {}
    override fun showError() {}
    override fun showSuccess() {}
    override fun showDiscount(discount: Int?) {}
    override fun showStates(status: GetOverviewModel.States?) {}
    override fun hideContent() {}
    override fun showPriceStatus(priceText: String?, isVisible: Boolean) {}
    override fun setPublished(isPublished: Boolean) {}
    override fun showTimer(noOfSeconds: Long) {}
    override fun setEnabled(isEnable: Boolean) {}
    override fun showMetaData(metaData: GetOverviewModel.MetaData?, overViewModel: GetOverviewModel.OverViewModel?) {}
    override fun showStatusMessage(statusMessage: String?, actionRequired: Boolean) {}

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        fun createIntent(context: Context, courseId: Int, courseName: String?): Intent =
            Intent(context, OnlineBatchDetailActivity::class.java)
                .putExtra(PARAM_COURSE_ID, courseId)
                .putExtra(PARAM_COURSE_NAME, courseName)
    }
}
