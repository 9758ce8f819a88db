package coupon.presenter;

import co.valmera.app.ui.base.BaseView2;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse;

/**
 * The coupon details screen.
 */
public interface CouponDetailsView extends BaseView2 {
    void onCouponDetailsFetched(CouponDetailsModel details);

    /**
     * field: 0 the minimum order value, 1 the total usage limit, 2 the usage per student.
     */
    void onCouponFieldEdited(CouponEditResponse response, int field);

    /**
     * deleted true when the coupon was deleted; otherwise active is its new state.
     */
    void onCouponUpdated(CouponEditResponse response, boolean deleted, boolean active);

    void showError(String message);
}
