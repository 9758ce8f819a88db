package app.coupon3;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;

/**
 * isCache marks data served from cache.
 */
public interface CouponStudentListView extends BaseView2 {

        void showCouponDetails(boolean isCache, CouponStudentBaseModel coupon);

        void showDialog();

        void hideDialog();

        void showError(String message);
}
