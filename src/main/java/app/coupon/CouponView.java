package app.coupon;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel;

/**
 * The coupon usage screen: a page of redemptions (reset true for the first page), or an error.
 */
public interface CouponView extends BaseView2 {
    void onCouponRedemptionsFetched(boolean reset, CouponRedemptionBaseModel model);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
