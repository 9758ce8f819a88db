package co.valmera.app.ui.tutor.couponManagement.coupondetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon details screen. The first commit holds only its injection (ActivityInjector.injectCouponDetails),
 * so it shows nothing of its own.
 */
class CouponDetails : BaseActivity()
