package app.di3;

import co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsContract;
import co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a FeeSettingsPresenter into the FeeSettingsContract from
 * AppComponent.provideFeeSettingsPresenter.
 */
public final class FeeSettingsFactory implements Provider<FeeSettingsContract> {
    public final AppComponent component;
    public final Provider<FeeSettingsPresenter> provider;

    public FeeSettingsFactory(AppComponent appComponent, Provider<FeeSettingsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static FeeSettingsFactory create(AppComponent appComponent, Provider<FeeSettingsPresenter> presenterProvider) {
        return new FeeSettingsFactory(appComponent, presenterProvider);
    }

    /**
     * Static so callers holding a presenter need no factory; the value passes through b_2.d before
     * return.
     */
    public static FeeSettingsContract provideFeeSettings(AppComponent appComponent, FeeSettingsPresenter feeSettingsPresenter) {
        FeeSettingsContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideFeeSettingsPresenter(feeSettingsPresenter));
        return instance;
    }

    @Override
    public FeeSettingsContract get() {
        // Requests the presenter on every call; scoping lives in the given provider.
        return provideFeeSettings(this.component, (FeeSettingsPresenter) this.provider.get());
    }
}
