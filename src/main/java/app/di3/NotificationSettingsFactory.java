/*
 * Resolves FeeNotificationsView. Creation only stores the module and presenter provider, and each
 * get() fetches a FeeNotificationsPresenter, passes it to the module method, and returns the
 * result once it has passed a null check.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsView;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.FeeNotificationsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a FeeNotificationsPresenter to the FeeNotificationsView returned by
 * ActivityModule.provideFeeNotificationsPresenter.
 */
public final class NotificationSettingsFactory implements Provider<FeeNotificationsView> {
    public final ActivityModule component;
    /**
     * This class caches nothing; every get() asks this provider for a presenter again.
     */
    public final Provider<FeeNotificationsPresenter> provider;

    public NotificationSettingsFactory(ActivityModule appComponent, Provider<FeeNotificationsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static NotificationSettingsFactory create(ActivityModule appComponent, Provider<FeeNotificationsPresenter> presenterProvider) {
        return new NotificationSettingsFactory(appComponent, presenterProvider);
    }

    /**
     * Can be called directly with an existing presenter when no factory instance is wanted.
     */
    public static FeeNotificationsView provideNotificationSettings(ActivityModule appComponent, FeeNotificationsPresenter feeNotificationsPresenter) {
        // A null return from ActivityModule is turned into NullPointerException, so it never
        // reaches the injection site.
        FeeNotificationsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideFeeNotificationsPresenter(feeNotificationsPresenter));
        return instance;
    }

    @Override
    public FeeNotificationsView get() {
        return provideNotificationSettings(this.component, this.provider.get());
    }
}
