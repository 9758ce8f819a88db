/*
 * Stores the given NotificationPresenterView in CreateNotificationsActivity's presenter field,
 * replacing any earlier reference; a null argument is stored as null.
 */
package app.injection.notifications;

import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;

import dagger.MembersInjector;

public abstract class CreateNotificationsInjector implements MembersInjector {
    public static void injectPresenter(CreateNotificationsActivity activity, NotificationPresenterView presenter) {
        activity.presenter = presenter;
    }
}
