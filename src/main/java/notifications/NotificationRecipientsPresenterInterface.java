package notifications;

import co.valmera.app.ui.base.BaseView2;

/**
 * What the recipients screen asks of its presenter.
 */
public interface NotificationRecipientsPresenterInterface extends BaseView2 {

    void loadNotificationRecipients();
}
