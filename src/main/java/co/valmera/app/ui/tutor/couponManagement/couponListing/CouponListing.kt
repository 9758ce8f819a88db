package co.valmera.app.ui.tutor.couponManagement.couponListing

import co.valmera.app.ui.base.BaseActivity
import coupons.CouponFormView

/**
 * The tutor's coupon list screen: its presenter, set by CouponListingActivityInjector.
 */
class CouponListing : BaseActivity() {
    lateinit var presenter: CouponFormView
}
