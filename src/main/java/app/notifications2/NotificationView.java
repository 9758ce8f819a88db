package app.notifications2;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the notifications screen: loads the notifications of a type page by page
 * and marks them read.
 */
public interface NotificationView extends BaseView2 {

    int getCurrentUserType();

    void markAllAsRead();

    boolean hasMorePages();

    boolean isLoading();

    void loadNotifications(boolean refresh, String type);

    void setLoading(boolean loading);

    void markAsRead(String notificationId);
}
