package coupons;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse;

/**
 * Coupon listing callbacks for selection and update results.
 */
public interface CouponListingView extends BaseView2 {
    /**
     * selected is a boxed Boolean and may be null, unlike included.
     */
    void onCouponSelected(CouponEditResponse coupon, Boolean selected, boolean included);
    void onCouponUpdated(boolean updated, CouponListingBaseModel model,String couponId);

    /**
     * A coupon was deleted (deleted true) or switched on or off (active gives the new state).
     */
    void onCouponEdited(CouponEditResponse response, boolean deleted, boolean active);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
