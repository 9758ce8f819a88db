package app.injection.onlinebatch;

import co.valmera.app.ui.base.BaseView2;

/**
 * Online batch settings screen; it reports results only through toast messages.
 */
public interface OnlineBatchSettingsView extends BaseView2 {
    void showToast(String message);
}
