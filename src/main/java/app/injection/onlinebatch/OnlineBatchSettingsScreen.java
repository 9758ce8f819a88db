package app.injection.onlinebatch;

import co.valmera.app.ui.base.BaseView2;

/**
 * The online batch settings screen's view side: loading, and the outcome of a delete (a null
 * message when the batch was deleted, otherwise the server's refusal).
 */
public interface OnlineBatchSettingsScreen extends BaseView2 {
    void showDeleteResult(String errorMessage);

    void showLoading();

    void hideLoading();
}
