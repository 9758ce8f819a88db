package app.injection.onlinebatch;

import co.valmera.app.ui.base.BaseView2;

/**
 * List-side view that confirms success using the affected batch's name.
 */
public interface OnlineBatchSettingsScreen extends BaseView2 {
    void showSuccess(String batchName);

    void showLoading();

    void hideLoading();
}
