/*
 * Dagger members-injector helper that assigns the given NotificationLandingView presenter to a
 * NotificationLandingActivity's presenter field.
 */
package app.notification;

import co.valmera.app.ui.common.deeplink.NotificationLandingActivity;

import dagger.MembersInjector;

public abstract class NotificationLandingActivityInjector implements MembersInjector {
    public static void injectPresenter(NotificationLandingActivity activity, NotificationLandingView presenter) {
        activity.presenter = presenter;
    }
}
