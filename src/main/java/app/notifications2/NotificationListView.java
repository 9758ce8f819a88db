/*
 * View side of the notification list: receives a response with the refresh flag of its request,
 * and stops refreshing or hides loading and progress.
 */
package app.notifications2;

import co.valmera.app.data.model.notifications.NotificationResponse;
import co.valmera.app.ui.base.BaseView2;

public interface NotificationListView extends BaseView2 {

    void showNotifications(boolean refresh, NotificationResponse response);

    void stopRefreshing();

    void showLoading();

    void hideLoading();

    void hideProgress();
}
