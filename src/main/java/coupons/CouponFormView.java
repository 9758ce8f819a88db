package coupons;

import co.valmera.app.ui.base.BaseView2;

/**
 * Coupon form state: status display, errors, activation and validity checks.
 */
public interface CouponFormView extends BaseView2 {
    void showCouponStatus(String couponStatus, boolean showToast);
    void showCouponError(String message);
    void setCouponActive(boolean active, String couponStatus);
    boolean isCouponValid();
    boolean isCouponExpired();
}
