package app.notification;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the notification landing screen: reports the tap on a push and answers
 * which type the current user is.
 */
public interface NotificationLandingView extends BaseView2 {

    boolean isStudent();

    boolean isTutor();

    boolean isParent();

    void trackNotificationClick(String notificationData);

}
