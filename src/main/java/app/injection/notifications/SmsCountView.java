/*
 * Callbacks a screen implements to show a measured SMS count, a success signal, a progress
 * indicator and text messages.
 */
package app.injection.notifications;

import co.valmera.app.data.model.sms.SmsCountDetailModel;
import co.valmera.app.ui.base.BaseView2;

public interface SmsCountView extends BaseView2 {
    void showSmsCount(SmsCountDetailModel userSmsCountModel);

    void onSuccess();

    void showProgress();

    void hideProgress();

    void showMessage(String message);
}
