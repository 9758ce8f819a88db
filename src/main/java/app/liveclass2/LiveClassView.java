/*
 * Screen-side contract that the live class list presenter drives. It shows one class's info, a
 * page of the class listing or a credits-exhausted message, can hide the list, and takes loader
 * and error calls.
 */
package app.liveclass2;

import co.valmera.app.data.model.renleRel.CreditsExhaustedMessage;
import co.valmera.app.data.model.renleRel.LiveClassInfoDataModel;
import co.valmera.app.data.model.renleRel.LiveClassListingResponse;
import co.valmera.app.ui.base.BaseView2;

public interface LiveClassView extends BaseView2 {
    void showLiveClassInfo(LiveClassInfoDataModel dataModel, boolean hasAccessId);

    void showLiveClassListing(LiveClassListingResponse dataModel, boolean paginationApplied);

    void showCreditsExhaustedMessage(CreditsExhaustedMessage msg);

    void hideLiveClassList();

    // The loader and error calls of the presenter (BaseFragment has each of them).
    void showLoading();

    void hideLoading();

    void showError(String message);
}
