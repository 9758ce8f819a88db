package app.coupon3;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;

/**
 * isCache marks data served from cache.
 */
public interface CouponStudentListView extends BaseView2 {

        /**
         * A page of the coupon's students; reset marks a first page that replaces the list.
         */
        void showCouponStudents(boolean reset, CouponStudentBaseModel coupon);

        void showDialog();

        void hideDialog();

        void showError(String message);
}
