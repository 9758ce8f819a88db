/*
 * Resolves FeeSettingsView on demand. Each get() asks the stored provider for a
 * FeeSettingsPresenter and passes it to the module method, whose result is checked for null before
 * it is returned.
 */
package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsView;
import co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a FeeSettingsPresenter into the FeeSettingsView from
 * ActivityModule.provideFeeSettingsPresenter.
 */
public final class FeeSettingsFactory implements Provider<FeeSettingsView> {
    public final ActivityModule component;
    /**
     * Queried once per get(); this class stores no presenter, so reuse between calls follows this
     * provider's own behaviour.
     */
    public final Provider<FeeSettingsPresenter> provider;

    public FeeSettingsFactory(ActivityModule appComponent, Provider<FeeSettingsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Equivalent to the constructor; no lookup happens at creation time.
     */
    public static FeeSettingsFactory create(ActivityModule appComponent, Provider<FeeSettingsPresenter> presenterProvider) {
        return new FeeSettingsFactory(appComponent, presenterProvider);
    }

    public static FeeSettingsView provideFeeSettings(ActivityModule appComponent, FeeSettingsPresenter feeSettingsPresenter) {
        // A null from ActivityModule fails fast with NullPointerException.
        FeeSettingsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideFeeSettingsPresenter(feeSettingsPresenter));
        return instance;
    }

    @Override
    public FeeSettingsView get() {
        return provideFeeSettings(this.component, this.provider.get());
    }
}
