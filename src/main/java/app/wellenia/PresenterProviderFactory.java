/*
 * Builds DynamicCardsPresenter instances for dependency injection from three providers:
 * DataManager, SchedulerProvider and CompositeDisposable. get reads each provider at call time and
 * hands the values to newInstance, which calls the presenter constructor. create only wraps the
 * providers.
 */
package app.wellenia;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class
PresenterProviderFactory implements Provider<DynamicCardsPresenter> {
    /**
     * Held as providers rather than values, so each get call asks them again.
     */
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProviderProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public PresenterProviderFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static PresenterProviderFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new PresenterProviderFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    public static DynamicCardsPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new DynamicCardsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Constructs a new presenter on every call. Whether its DataManager, schedulers or disposable
     * container are shared with other presenters depends on what the providers return.
     */
    @Override
    public DynamicCardsPresenter get() {
        return newInstance(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
    }
}
