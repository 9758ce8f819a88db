/*
 * Supplies a BatchSettingsView on each get by taking a BatchSettingsPresenter from the held
 * provider and passing it to ActivityModule.provideBatchSettingsPresenter. The static
 * provideBatchSettings makes the same module call for a presenter already in hand.
 */
package app.di3;

import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsView;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that maps a BatchSettingsPresenter to the BatchSettingsView given by
 * ActivityModule.provideBatchSettingsPresenter.
 */
public final class BatchSettingsFactory implements Provider<BatchSettingsView> {
    public final ActivityModule component;
    public final Provider<BatchSettingsPresenter> provider;

    public BatchSettingsFactory(ActivityModule appComponent, Provider<BatchSettingsPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static BatchSettingsFactory create(ActivityModule appComponent, Provider<BatchSettingsPresenter> presenterProvider) {
        return new BatchSettingsFactory(appComponent, presenterProvider);
    }

    public static BatchSettingsView provideBatchSettings(ActivityModule appComponent, BatchSettingsPresenter batchSettingsPresenter) {
        // A null from the module method fails here with a NullPointerException rather than
        // reaching the caller.
        BatchSettingsView instance = Preconditions.checkNotNullFromProvides(appComponent.provideBatchSettingsPresenter(batchSettingsPresenter));
        return instance;
    }

    @Override
    public BatchSettingsView get() {
        // The provider is asked for a presenter on every call, and no view is kept here.
        return provideBatchSettings(this.component, this.provider.get());
    }
}
