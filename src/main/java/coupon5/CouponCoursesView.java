package coupon5;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;

/**
 * The screen of the courses a coupon covers.
 */
public interface CouponCoursesView extends BaseView2 {
    void onCoursesFetched(boolean reset, CouponStudentBaseModel model);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
