package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import app.coupon3.CouponDetailsView
import co.valmera.app.ui.base.BaseActivity

/**
 * The screen of the students a coupon is given to: its presenter, set by
 * CouponStudentDetailsMembersInjector.
 */
class CouponStudentDetails : BaseActivity() {
    lateinit var presenter: CouponDetailsView
}
