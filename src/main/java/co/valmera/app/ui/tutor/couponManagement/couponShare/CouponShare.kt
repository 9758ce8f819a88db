package co.valmera.app.ui.tutor.couponManagement.couponShare

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon share screen. The first commit holds only its injection (ActivityInjector.injectCouponShare),
 * so it shows nothing of its own.
 */
class CouponShare : BaseActivity()
