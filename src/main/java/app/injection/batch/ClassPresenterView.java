package app.injection.batch;

import co.valmera.app.ui.base.BaseView2;

/**
 * Contract for the batch screen that can show a single text message.
 */
public interface ClassPresenterView extends BaseView2 {
    void showMessage(String message);
}
