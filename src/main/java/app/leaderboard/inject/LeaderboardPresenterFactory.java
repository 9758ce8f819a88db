/*
 * A Provider that builds a fresh LeaderboardPresenter on each get, drawing a DataManager,
 * SchedulerProvider and CompositeDisposable from the injected providers in that order. create only
 * wraps the constructor. newInstance is the single place the presenter constructor is called, and
 * both get and any direct caller use it.
 */
package app.leaderboard.inject;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LeaderboardPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public LeaderboardPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static LeaderboardPresenterFactory create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        return new LeaderboardPresenterFactory(
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider
        );
    }

    /**
     * Parameter order is DataManager, SchedulerProvider, CompositeDisposable, and get supplies
     * them in that order.
     */
    public static LeaderboardPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new LeaderboardPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public final LeaderboardPresenter get() {
        // Nothing is cached, since each call asks every provider again, so sharing across
        // presenters depends on those providers' scopes.
        return newInstance(
                this.dataManagerProvider.get(),
                this.schedulerProvider.get(),
                this.compositeDisposableProvider.get()
        );
    }
}
