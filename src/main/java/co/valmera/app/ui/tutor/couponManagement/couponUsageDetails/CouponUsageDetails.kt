package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon usage details screen. The first commit holds only its injection (ActivityInjector.injectCouponUsageDetails),
 * so it shows nothing of its own.
 */
class CouponUsageDetails : BaseActivity()
