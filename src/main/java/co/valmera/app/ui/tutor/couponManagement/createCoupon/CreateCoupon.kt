package co.valmera.app.ui.tutor.couponManagement.createCoupon

import co.valmera.app.ui.base.BaseActivity
import coupon2.CreateCouponView

/**
 * The coupon creation screen: its presenter, set by CreateCouponInjector.
 */
class CreateCoupon : BaseActivity() {
    lateinit var presenter: CreateCouponView
}
