package co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon selected courses screen. The first commit holds only its injection (ActivityInjector.injectCouponSelectedCourses),
 * so it shows nothing of its own.
 */
class CouponSelectedCourses : BaseActivity()
