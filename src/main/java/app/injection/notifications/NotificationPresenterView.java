package app.injection.notifications;

import co.valmera.app.ui.base.BaseView2;

import java.util.Calendar;

/**
 * Presenter contract for the create-notification screen: measures the SMS count of a text, creates
 * or edits the notification, and tells whether a picked send time is already past.
 */
public interface NotificationPresenterView extends BaseView2 {
    void createNotification(String notificationData);

    void fetchSmsCount(String message, String type);

    void editNotification(String notificationData, String notificationId);

    /**
     * True when the picked send time is already past.
     */
    boolean isPast(Calendar dateTimeCalendar);
}
