package app.notification;

import co.valmera.app.ui.base.BaseView2;

/**
 * View contract for the notification landing screen, reporting load, read and empty state.
 */
public interface NotificationLandingView extends BaseView2 {

    boolean isLoading();

    boolean isNotificationRead();

    boolean isEmptyState();

    void showNotificationTitle(String title);

}
