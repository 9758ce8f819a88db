/*
 * Screen-side contract for a coupon list: it shows one coupon, a coupon message or an error
 * message.
 */
package coupon2;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;

public interface CouponListView extends BaseView2 {

    void showCoupon(CouponBaseModel couponBaseModel);

    void showCouponMessage(String message);

    void showError(String message);

}
