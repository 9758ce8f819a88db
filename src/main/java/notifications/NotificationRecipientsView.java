package notifications;

import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The screen listing every recipient of a notification.
 */
public interface NotificationRecipientsView extends BaseView2 {

    void showLoading();

    void hideLoading();

    void showRecipients(NotificationRecipientsModel model);
}
