package co.valmera.app.ui.tutor.couponManagement.couponHelp

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon help screen. The first commit holds only its injection (ActivityInjector.injectCouponHelp),
 * so it shows nothing of its own.
 */
class CouponHelp : BaseActivity()
