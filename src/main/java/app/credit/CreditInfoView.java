/*
 * Callbacks for the credit info screen: show credit data, show an empty state, or show and hide
 * loading.
 */
package app.credit;

import co.valmera.app.data.model.credit.CreditInfo;
import co.valmera.app.ui.base.BaseView2;

public interface CreditInfoView extends BaseView2 {
    void showCreditInfo(CreditInfo creditInfo);
    void showEmptyState();

    void showLoading();

    void hideLoading();
}
