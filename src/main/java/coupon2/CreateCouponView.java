package coupon2;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for creating a coupon: looks up whether the entered code is already taken.
 */
public interface CreateCouponView extends BaseView2 {

    void checkCouponCode(String code);

}
