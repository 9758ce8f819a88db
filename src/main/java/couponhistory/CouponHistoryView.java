package couponhistory;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel;

/**
 * The coupon history screen: the changes made to one coupon, or the error the server gave.
 */
public interface CouponHistoryView extends BaseView2 {
    void showHistory(CouponHistoryBaseModel couponHistory);

    void showError(String message);
}
