package app.ui.notifications;

import co.valmera.app.ui.base.BaseView2;

/**
 * The notification details screen, as the delete presenter reports to it.
 */
public interface NotificationsView extends BaseView2 {

    void showLoading();

    void hideLoading();

    /**
     * The notification is deleted: the list it came from must be loaded again.
     */
    void refreshNotifications();

    /**
     * The server answered that the notification was deleted before.
     */
    void showAlreadyDeleted();
}
