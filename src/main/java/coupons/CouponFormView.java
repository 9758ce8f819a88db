package coupons;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the coupon list: loads the coupons page by page, turns one on or off and
 * deletes one.
 */
public interface CouponFormView extends BaseView2 {
    void updateActiveStatus(String couponCode, boolean isActive);
    void deleteCoupon(String couponCode);
    void loadCoupons(boolean reset, String search);
    boolean hasMorePages();
    boolean isLoading();
}
