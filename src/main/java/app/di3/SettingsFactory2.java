/*
 * Creation stores only references. Each get() fetches a batchinfo BatchPresenter and returns
 * whatever the module builds from it, after a null check.
 */
package app.di3;

import batchinfo.BatchPresenter;
import batchinfo.BatchDetailsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that turns a BatchPresenter into the BatchDetailsView given by
 * ActivityModule.provideBatchDetailsPresenter.
 */
public final class SettingsFactory2 implements Provider<BatchDetailsView> {
    public final ActivityModule component;
    /**
     * Asked once per get(); presenter reuse between calls is decided by this provider, not this
     * class.
     */
    public final Provider<BatchPresenter> provider;

    public SettingsFactory2(ActivityModule appComponent, Provider<BatchPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static SettingsFactory2 create(ActivityModule appComponent, Provider<BatchPresenter> presenterProvider) {
        return new SettingsFactory2(appComponent, presenterProvider);
    }

    /**
     * Callable directly with an existing presenter, bypassing the provider.
     */
    public static BatchDetailsView provideSettings(ActivityModule appComponent, BatchPresenter classDetailsPresenter) {
        // A null from the module raises NullPointerException rather than being injected.
        BatchDetailsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchDetailsPresenter(classDetailsPresenter));
        return instance;
    }

    @Override
    public BatchDetailsView get() {
        return provideSettings(this.component, this.provider.get());
    }
}
