/*
 * Obtains a PresenterContract by passing a DataPresenter from the injected provider to
 * ActivityModule.provideDataPresenter. get() and the static providePresenterContract share one
 * path, which ends in a null check on the module's result.
 */
package app.di3;

import presenter.DataPresenter;
import presenter.PresenterContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PresenterRepositoryFactory implements Provider<PresenterContract> {
    public final ActivityModule appComponent;
    public final Provider<DataPresenter> provider;

    public PresenterRepositoryFactory(ActivityModule appComponent, Provider<DataPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static PresenterContract providePresenterContract(ActivityModule appComponent, DataPresenter dataPresenter) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideDataPresenter(dataPresenter));
    }

    public static PresenterRepositoryFactory create(ActivityModule appComponent, Provider<DataPresenter> provider) {
        return new PresenterRepositoryFactory(appComponent, provider);
    }

    @Override
    public PresenterContract get() {
        // The DataPresenter is requested before the module runs, on every call.
        return PresenterRepositoryFactory.providePresenterContract(this.appComponent, this.provider.get());
    }
}
