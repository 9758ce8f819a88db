package app.coupon3;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for a coupon's students screen: loads the users of a coupon page by page.
 */
public interface CouponDetailsView extends BaseView2 {

    void loadCouponStudents(boolean reset, String couponCode);

    boolean isLoading();

    boolean getHasMore();

}
