package app.notifications2;

import co.valmera.app.ui.base.BaseView2;

/**
 * Contract the notifications screen implements; updateStatus takes the last notification id seen.
 */
public interface NotificationView extends BaseView2 {

    int getCurrentUserType();

    void showEmptyState();

    boolean isLoading();

    boolean isEmpty();

    void updateStatus(boolean refresh, String lastNotificationId);

    void setRefreshing(boolean refreshing);

    void showMessage(String message);
}
