/*
 * Two types share the simple name NotificationRecipientsPresenter. The imported class is the
 * input, while the output is NotificationRecipientsContract.NotificationRecipientsPresenter,
 * written with its full name so the two do not clash. get() resolves the input from the stored
 * provider and passes it to ActivityModule.provideNotificationRecipientsPresenter.
 */
package app.di3;

import app.notifications.NotificationRecipientsPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a app.notifications.NotificationRecipientsContract.NotificationRecipientsPresenter that the component builds from a
 * NotificationRecipientsPresenter.
 */
public final class NotificationsFactory implements Provider<app.notifications.NotificationRecipientsContract.NotificationRecipientsPresenter> {
    public final ActivityModule appComponent;
    public final Provider<NotificationRecipientsPresenter> provider;

    public NotificationsFactory(ActivityModule appComponent, Provider<NotificationRecipientsPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static app.notifications.NotificationRecipientsContract.NotificationRecipientsPresenter provideNotificationRecipientsView(ActivityModule appComponent, NotificationRecipientsPresenter notificationRecipientsPresenter) {
        // Returns the NotificationRecipientsContract presenter type, not a view type. A null from
        // the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideNotificationRecipientsPresenter(notificationRecipientsPresenter));
    }

    public static NotificationsFactory create(ActivityModule appComponent, Provider<NotificationRecipientsPresenter> provider) {
        return new NotificationsFactory(appComponent, provider);
    }

    @Override
    public app.notifications.NotificationRecipientsContract.NotificationRecipientsPresenter get() {
        // The imported presenter is fetched from the provider on every call, before the module
        // runs.
        return NotificationsFactory.provideNotificationRecipientsView(this.appComponent, this.provider.get());
    }
}
