package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon course details screen. The first commit holds only its injection (ActivityInjector.injectCouponCourseDetails),
 * so it shows nothing of its own.
 */
class CouponCourseDetails : BaseActivity()
