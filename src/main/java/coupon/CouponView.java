/*
 * Callbacks the coupon student presenter drives: each page of students with its firstPage flag,
 * the coupon once created or its users updated, the filters, progress and message text.
 */
package coupon;

import app.filters.GenericFiltersModel;
import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;

/**
 * The screen that picks the students of a coupon.
 */
public interface CouponView extends BaseView2 {
    void onStudentsLoaded(boolean firstPage, StudentListResponseModel response);

    void onCouponCreated(CouponBaseModel coupon);

    void onCouponUsersUpdated(CouponBaseModel coupon);

    void showFilters(GenericFiltersModel filters);

    void showProgress();

    void hideProgress();

    void showMessage(String message);
}
