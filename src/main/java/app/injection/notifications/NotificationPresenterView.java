package app.injection.notifications;

import co.valmera.app.ui.base.BaseView2;

import java.util.Calendar;

/**
 * The create-notification screen reports title errors, shows results and confirmations, and
 * validates the chosen send date.
 */
public interface NotificationPresenterView extends BaseView2 {
    void showTitleError(String title);

    void showNotification(String title, String message);

    void showConfirmation(String title, String message);

    /**
     * The view decides whether the selected send date is acceptable.
     */
    boolean isValidDate(Calendar selectedSendDate);
}
