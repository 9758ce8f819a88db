package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.course.overview.CourseOverviewFragment
import app.course.overview.CourseOverviewListener

import app.ui.binding.OnlineBatchDetailBinding
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import dayselector.SectionPagerAdapter

/**
 * A course of the store (the deeplink COURSE_DETAILS: paramOne the course id, paramTwo its name):
 * the course overview (CourseOverviewFragment) in its pager, and this screen is the overview's host
 * (its listener contract, CourseOverviewListener): the toolbar title, the course's contents
 * (ContentActivity), the price to pay and the coupon and address chosen for the purchase.
 */
class OnlineBatchDetailActivity : BaseActivity(), CourseOverviewListener {

    /** Set by OnlineBatchDetailActivityInjector. */
    @JvmField
    var presenter: OnlineBatchDetailPresenter? = null

    private lateinit var binding: OnlineBatchDetailBinding
    private lateinit var overview: CourseOverviewFragment
    private var courseId = -1
    private var payableAmount = 0L
    private var addressId: Int? = null
    private var couponState = 0
    private var couponCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnlineBatchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        val name = intent.getStringExtra(PARAM_COURSE_NAME)
        binding.toolbar.title = name
        overview = CourseOverviewFragment.newInstance(courseId, false, name)
        val pages = SectionPagerAdapter(supportFragmentManager)
        pages.addFragmentWithTitle(overview, getString(R.string.overview))
        binding.viewPager.adapter = pages
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        supportFragmentManager.registerFragmentLifecycleCallbacks(loadOverview, false)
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

    override fun setToolbarTitle(title: String?) {
        binding.toolbar.title = title
    }

    override fun showTitle(name: String?) = setToolbarTitle(name)

    /** The course's contents from its root folder. */
    override fun showCourseContent() {
        startActivity(
            Intent(this, ContentActivity::class.java)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_FOLDER_ID", -1)
                .putExtra("PARAM_AMOUNT", payableAmount)
        )
    }

    override fun onRefresh() = overview.refreshOverview()

    override fun showLoader() = showLoading()

    override fun hideLoader() = hideLoading()

    // What the overview reports that this screen shows nothing for.
    override fun openPayment(source: String, isShowDiscountText: Boolean) {}
    override fun logFacebookEvent(event: String, courseViewed: Boolean) {}
    override fun setRecommendationAvailable(isAvailable: Boolean) {}
    override fun setStateOfPurchase(state: GetOverviewModel.States) {}
    override fun showError() {}
    override fun showSuccess() {}
    override fun showDiscount(discount: Int?) {}
    override fun showStates(status: GetOverviewModel.States?) {}
    override fun hideContent() {}
    override fun showSocialLinks(socialLinks: GetOverviewModel.SocialLinks?) {}
    override fun showPriceStatus(priceText: String?, isVisible: Boolean) {}
    override fun setPublished(isPublished: Boolean) {}
    override fun showTimer(noOfSeconds: Long) {}
    override fun setEnabled(isEnable: Boolean) {}
    override fun showMetaData(metaData: GetOverviewModel.MetaData?, overViewModel: GetOverviewModel.OverViewModel?) {}
    override fun showStatusMessage(statusMessage: String?, actionRequired: Boolean) {}
    override fun showCategory(categoryId: Int, categoryName: String?) {}
    override fun showDescription(description: String?) {}

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_COURSE_NAME = "PARAM_COURSE_NAME"

        fun createIntent(context: Context, courseId: Int, courseName: String?): Intent =
            Intent(context, OnlineBatchDetailActivity::class.java)
                .putExtra(PARAM_COURSE_ID, courseId)
                .putExtra(PARAM_COURSE_NAME, courseName)
    }
}
