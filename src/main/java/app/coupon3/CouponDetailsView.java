package app.coupon3;

import co.valmera.app.ui.base.BaseView2;

/**
 * Coupon status callbacks for the view.
 */
public interface CouponDetailsView extends BaseView2 {

    void showCouponStatus(boolean isActive, String status);

    boolean isCouponEditable();

    boolean isCouponActive();

}
