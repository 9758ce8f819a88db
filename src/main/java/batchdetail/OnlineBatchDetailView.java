/*
 * Callbacks for the online batch detail screen: cart, gateway and signed payment results, tab
 * order loaded or saved, enrollment requests, messages, loader control, swipe toggling, tab
 * refresh, and leaving the screen.
 */
package batchdetail;

import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.valmera.app.data.model.bundlerecommendation.DataCart;
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse;
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadData;
import co.valmera.app.ui.base.BaseView2;

public interface OnlineBatchDetailView extends BaseView2 {
    void onCartLoaded(DataCart dataCart);
    void onGatewaysLoaded(GatewaysPayloadResponse response);
    void showDuplicateMessage(String message);
    /**
     * Position given as a boxed Integer, so an implementation may receive null.
     */
    void showPosition(Integer position);
    void showMessage(String message);
    void showLoader();
    void hideLoader();
    /**
     * true enables swiping, false disables it.
     */
    void setSwipeEnabled(boolean status);
    void navigateBack();
    void onTabsOrderLoaded(BatchTabsOrderSettings model);
    void refreshTabs();
    void onPaymentSigned(SignedPayloadData data);
    void onEnrollmentRequested(String criteriaResponse, String courseName, Integer courseType);
    void onTabsOrderSaved(BatchTabsOrderSettings model);

    void finishScreen();
}
