package app.injection.onlinebatch;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the online batch settings screen: deletes a batch by its code.
 */
public interface OnlineBatchSettingsView extends BaseView2 {
    void deleteBatch(String batchCode);
}
