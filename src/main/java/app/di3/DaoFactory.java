/*
 * Resolves BatchTabsSettingsView. Construction, through create() or the constructor, only stores
 * references, and each get() fetches a BatchTabsPresenter and lets ActivityModule turn it into the
 * view.
 */
package app.di3;

import drasavex.BatchTabsPresenter;
import drasavex.BatchTabsSettingsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a BatchTabsPresenter to the BatchTabsSettingsView given by
 * ActivityModule.provideBatchTabsSettingsPresenter.
 */
public final class DaoFactory implements Provider<BatchTabsSettingsView> {
    public final ActivityModule component;
    /**
     * Asked once per get(); nothing is cached here between calls.
     */
    public final Provider<BatchTabsPresenter> provider;

    public DaoFactory(ActivityModule appComponent, Provider<BatchTabsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static DaoFactory create(ActivityModule appComponent, Provider<BatchTabsPresenter> presenterProvider) {
        return new DaoFactory(appComponent, presenterProvider);
    }

    public static BatchTabsSettingsView provideDao(ActivityModule appComponent, BatchTabsPresenter batchTabsSettingsPresenter) {
        // provideDao can be used without an instance of this class when a presenter is already at
        // hand; a null result from the module raises NullPointerException.
        BatchTabsSettingsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchTabsSettingsPresenter(batchTabsSettingsPresenter));
        return instance;
    }

    @Override
    public BatchTabsSettingsView get() {
        return provideDao(this.component, this.provider.get());
    }
}
