package app.di3;

import app.notifications.NotificationRecipientsPresenter;
import app.notifications.NotificationRecipientsView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a NotificationRecipientsView that the component builds from a
 * NotificationRecipientsPresenter.
 */
public final class NotificationsFactory implements Provider<NotificationRecipientsView> {
    public final AppComponent appComponent;
    public final Provider<NotificationRecipientsPresenter> provider;

    public NotificationsFactory(AppComponent appComponent, Provider<NotificationRecipientsPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static NotificationRecipientsView provideNotificationRecipientsView(AppComponent appComponent, NotificationRecipientsPresenter notificationRecipientsPresenter) {
        return (NotificationRecipientsView) Preconditions.checkNotNullFromProvides(appComponent.provideNotificationRecipientsView(notificationRecipientsPresenter));
    }

    public static NotificationsFactory create(AppComponent appComponent, Provider<NotificationRecipientsPresenter> provider) {
        return new NotificationsFactory(appComponent, provider);
    }

    @Override
    public NotificationRecipientsView get() {
        // The presenter is resolved lazily on every call, so reuse depends only on the injected
        // provider's scope.
        return NotificationsFactory.provideNotificationRecipientsView(this.appComponent, this.provider.get());
    }
}
