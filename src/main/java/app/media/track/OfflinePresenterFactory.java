/*
 * Builds an OnlineExoPlayerPresenter for dependency injection from four providers. Each get()
 * pulls one instance from every provider and hands them to newInstance. The static create wraps
 * the providers in a new factory, and newInstance builds a presenter directly from ready
 * dependencies.
 */
package app.media.track;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import loaders.SubscriberUpdater;
import schedulers.SchedulerProvider;

public final class OfflinePresenterFactory implements Provider<OnlineExoPlayerPresenter> {
    /**
     * Field order differs from parameter order; only the argument order in get() and newInstance
     * has to match the presenter constructor.
     */
    public final Provider<SubscriberUpdater> subscriberUpdaterProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public OfflinePresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3, Provider<SubscriberUpdater> provider4) {
        this.dataManagerProvider = provider;
        this.schedulerProvider = provider2;
        this.compositeDisposableProvider = provider3;
        this.subscriberUpdaterProvider = provider4;
    }

    @Override
    public OnlineExoPlayerPresenter get() {
        // Calls every provider on each invocation, so each get() builds a new presenter.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get(), this.subscriberUpdaterProvider.get());
    }

    public static OfflinePresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<io.reactivex.disposables.CompositeDisposable> provider3, Provider<SubscriberUpdater> provider4) {
        return new OfflinePresenterFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Argument order here is data manager, scheduler provider, disposable container, then
     * subscriber updater.
     */
    public static OnlineExoPlayerPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable, SubscriberUpdater subscriberUpdater) {
        return new OnlineExoPlayerPresenter(dataManager, schedulerProvider, compositeDisposable, subscriberUpdater);
    }
}
