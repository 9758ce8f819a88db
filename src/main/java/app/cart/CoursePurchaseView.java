/*
 * Callbacks the bundle purchase presenter sends its screen: the default state, a fetched or empty
 * bundle, the course coupons, the new cart's order id and status, progress, and errors as text.
 */
package app.cart;

import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel;
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The bundle purchase screen.
 */
public interface CoursePurchaseView extends BaseView2 {
    void setDefaultState(GetOverviewModel.States state);

    void onBundleCourseFetched(BaseBundleModel bundle);

    void onBundleCourseEmpty();

    void onCourseCouponsFetched(CourseCouponsModel coupons);

    void onCartCreated(String orderId, Integer status);

    /** The order is recorded as paid for. */
    void onCourseSubscribed();

    void showLoading();

    void hideLoading();

    void showError(String message);
}
