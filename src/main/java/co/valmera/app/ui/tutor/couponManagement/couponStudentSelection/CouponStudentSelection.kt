package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon student selection screen. The first commit holds only its injection (ActivityInjector.injectCouponStudentSelection),
 * so it shows nothing of its own.
 */
class CouponStudentSelection : BaseActivity()
