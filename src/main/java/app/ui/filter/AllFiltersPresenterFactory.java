/*
 * Builds a FilterPresenter for dependency injection from three providers. Each get() pulls a data
 * manager, a scheduler provider and a disposable container and passes them to newInstance. The
 * static create wraps the providers in a new factory.
 */
package app.ui.filter;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class AllFiltersPresenterFactory implements Provider<FilterPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public AllFiltersPresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
    }

    @Override
    public FilterPresenter get() {
        // The argument order must match newInstance, which takes the scheduler provider before the
        // disposable container.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }

    public static AllFiltersPresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3) {
        return new AllFiltersPresenterFactory(provider, provider2, provider3);
    }

    /**
     * Builds a new FilterPresenter from ready dependencies, bypassing the providers.
     */
    public static FilterPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new FilterPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
