package app.di3;

import batchtabs.BatchTabsSettingsPresenter;
import drasavex.BatchTabsSettingsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a BatchTabsSettingsPresenter to the BatchTabsSettingsView given by
 * AppComponent.provideBatchTabsSettingsPresenter.
 */
public final class DaoFactory implements Provider<BatchTabsSettingsView> {
    public final AppComponent component;
    public final Provider<BatchTabsSettingsPresenter> provider;

    public DaoFactory(AppComponent appComponent, Provider<BatchTabsSettingsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DaoFactory create(AppComponent appComponent, Provider<BatchTabsSettingsPresenter> presenterProvider) {
        return new DaoFactory(appComponent, presenterProvider);
    }

    /**
     * Static entry point usable without an instance; the component's result passes through b_2.d.
     */
    public static BatchTabsSettingsView provideDao(AppComponent appComponent, BatchTabsSettingsPresenter batchTabsSettingsPresenter) {
        BatchTabsSettingsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchTabsSettingsPresenter(batchTabsSettingsPresenter));
        return instance;
    }

    @Override
    public BatchTabsSettingsView get() {
        // A presenter is fetched on every call; reuse depends on the given provider.
        return provideDao(this.component, (BatchTabsSettingsPresenter) this.provider.get());
    }
}
