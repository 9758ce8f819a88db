/*
 * Callbacks of the coupon form presenter: the coupon, errors and the percentage limit state.
 */
package coupon3;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;

/**
 * The coupon form.
 */
public interface CouponView extends BaseView2 {
    void showCoupon(CouponBaseModel coupon);

    void showErrorMessage(String message);

    void showPercentageLimit(Boolean isReached);

    void showPercentageLimitError(String message);

    /**
     * Takes a string resource id, where showErrorMessage takes the text itself.
     */
    void showError(int messageRes);
}
