package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import co.valmera.app.ui.base.BaseActivity

/**
 * The coupon create discount type screen. The first commit holds only its injection (ActivityInjector.injectCouponCreateDiscountType),
 * so it shows nothing of its own.
 */
class CouponCreateDiscountType : BaseActivity()
