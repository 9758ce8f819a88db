/*
 * Supplies the three dependencies of CreditsPresenter. get draws a DataManager, SchedulerProvider
 * and CompositeDisposable from its providers in that order and passes them to the static
 * newInstance, the one call site of the presenter constructor. create only wraps the factory's own
 * constructor.
 */
package app.qualatro.inject;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider that builds a new CreditsPresenter on every get() call, nothing cached.
 */
public final class CreditsPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public CreditsPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static CreditsPresenterFactory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        return new CreditsPresenterFactory(
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider
        );
    }

    /**
     * Takes its arguments in the same order as the leaderboard and UTM factories: DataManager,
     * SchedulerProvider, CompositeDisposable.
     */
    public static CreditsPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CreditsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public final CreditsPresenter get() {
        // Each provider is asked anew per call, so whether presenters share a DataManager or
        // disposable container depends on the scope of those providers.
        return newInstance(
                this.dataManagerProvider.get(),
                this.schedulerProvider.get(),
                this.compositeDisposableProvider.get()
        );
    }
}
