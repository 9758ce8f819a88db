package co.valmera.app.ui.tutor.couponManagement.couponHistory

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon history screen. The first commit holds only its injection (ActivityInjector.injectCouponHistory),
 * so it shows nothing of its own.
 */
class CouponHistory : BaseActivity()
