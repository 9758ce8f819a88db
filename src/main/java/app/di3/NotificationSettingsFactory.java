package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsContract;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a FeeNotificationsPresenter to the FeeNotificationsContract returned by
 * AppComponent.provideFeeNotificationsPresenter.
 */
public final class NotificationSettingsFactory implements Provider<FeeNotificationsContract> {
    public final AppComponent component;
    public final Provider<FeeNotificationsPresenter> provider;

    public NotificationSettingsFactory(AppComponent appComponent, Provider<FeeNotificationsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static NotificationSettingsFactory create(AppComponent appComponent, Provider<FeeNotificationsPresenter> presenterProvider) {
        return new NotificationSettingsFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point taking the presenter directly, so no factory instance is needed; the
     * component's result passes through b_2.d before return.
     */
    public static FeeNotificationsContract provideNotificationSettings(AppComponent appComponent, FeeNotificationsPresenter feeNotificationsPresenter) {
        FeeNotificationsContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideFeeNotificationsPresenter(feeNotificationsPresenter));
        return instance;
    }

    @Override
    public FeeNotificationsContract get() {
        // Pulls the presenter from the provider on every call, so reuse is decided by that
        // provider.
        return provideNotificationSettings(this.component, (FeeNotificationsPresenter) this.provider.get());
    }
}
