package app.course.overview

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

/**
 * The screen that hosts the course overview (its listener contract): what VideoStoreOverviewView
 * names, and the purchase, toolbar and content steps the overview hands to its screen.
 */
interface CourseOverviewListener : VideoStoreOverviewView {
    /** The course's price to pay (hundredths), as the content screens are told it. */
    fun getCourseAmount(): Long

    fun setAddressId(addressId: Int?)

    fun logFacebookEvent(event: String, courseViewed: Boolean)

    /** The coupon to buy with: [couponState] 1 when a coupon is applied, and its code. */
    fun setCouponDetails(couponState: Int, couponCode: String?)

    /** Starts the purchase (the payment method, then the gateway). */
    fun openPayment(source: String, isShowDiscountText: Boolean)

    fun showCourseContent()

    fun showLoading()

    fun setToolbarTitle(title: String?)

    fun setPayableAmount(amount: Long)

    fun setRecommendationAvailable(isAvailable: Boolean)

    fun setStateOfPurchase(state: GetOverviewModel.States)
}

/** The overview's host under the name its attach step checks. */
typealias OverviewPresenter = CourseOverviewListener

/** The instalment sheet of the overview. */
interface InstallmentHost {
    interface InstallmentListener
}

/** The coupon sheets of the overview. */
interface CouponSheetCallbacks {
    interface Listener {
        /** Loads the overview again (a coupon or address changed). */
        fun refreshOverview()
    }
}

/** The coupon list of the overview. */
interface CouponsCallbacks {
    interface Listener {
        fun stopRefreshing()
    }
}

/** The overview's content rows. */
interface ContentCallbacks {
    interface Listener {
        fun onContentSelected(contentBaseModel: ContentBaseModel, isOffline: Boolean)

        fun onContentSelected(contentBaseModel: ContentBaseModel)

        fun onContentSelected2(contentBaseModel: ContentBaseModel)
    }
}

/** The overview's price rows (coupon price details) under the names its pieces give them. */
typealias CouponCourseAdapter = CourseCouponAdapter
typealias PriceDetailsAdapter = CourseCouponAdapter
typealias BundleAdapter = BundlesAdapter

/** Content set up when the overview starts. */
interface PresenterContract {
    fun initialize()
}
