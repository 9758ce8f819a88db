package coupon2;

import co.valmera.app.ui.base.BaseView2;

/**
 * View contract for creating a coupon, reporting errors as text.
 */
public interface CreateCouponView extends BaseView2 {

    void showCouponError(String error);

}
