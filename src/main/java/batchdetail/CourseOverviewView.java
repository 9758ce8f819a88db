/*
 * Callbacks for the course overview screen: results of loading the cart, payment gateways, coupons
 * and overview data, a signed payment payload, an enrollment request, plus a message and a loader.
 */
package batchdetail;

import co.valmera.app.data.model.bundlerecommendation.DataCart;
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse;
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData;
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.ui.base.BaseView2;

public interface CourseOverviewView extends BaseView2 {
    void onCartLoaded(DataCart dataCart);
    void onGatewaysLoaded(GatewaysPayloadResponse response);
    void showMessage(String message);
    void showLoader();
    void onCouponsLoaded(CourseCouponsModel model);
    void onPaymentSigned(SignedPayloadData data);
    /**
     * Receives the overview model with a separate GetOverviewModel.States value.
     */
    void onOverviewLoaded(GetOverviewModel.OverViewModel model, GetOverviewModel.States state);
    void onEnrollmentRequested(String criteriaResponse, String courseName, Integer courseType);
}
