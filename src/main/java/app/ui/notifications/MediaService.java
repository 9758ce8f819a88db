package app.ui.notifications;

import co.valmera.app.ui.base.BaseView2;

/**
 * What the notification details screen asks of its presenter: deleting the sent notification.
 */
public interface MediaService extends BaseView2 {

    void deleteNotification(String notificationId);
}
