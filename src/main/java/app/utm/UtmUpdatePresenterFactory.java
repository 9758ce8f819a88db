/*
 * A Provider that builds a new UtmPresenter on each get from a DataManager, SchedulerProvider and
 * CompositeDisposable drawn from its providers in that order. create only wraps the constructor,
 * and newInstance holds the one call to the presenter constructor.
 */
package app.utm;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class UtmUpdatePresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public UtmUpdatePresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static UtmUpdatePresenterFactory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        return new UtmUpdatePresenterFactory(
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider
        );
    }

    /**
     * Callable without a factory instance, building a UtmPresenter straight from already resolved
     * dependencies.
     */
    public static UtmPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new UtmPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public final UtmPresenter get() {
        // Providers are queried on every call and nothing is stored, so two calls return two
        // presenters.
        return newInstance(
                this.dataManagerProvider.get(),
                this.schedulerProvider.get(),
                this.compositeDisposableProvider.get()
        );
    }
}
