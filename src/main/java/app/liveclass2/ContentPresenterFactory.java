/*
 * Dagger Provider for LiveClassPresenter. It holds three providers, and each get call pulls one
 * DataManager, one SchedulerProvider and one CompositeDisposable from them, then passes them to
 * newInstance, which calls the presenter constructor. create is the static entry point that wraps
 * the three providers. newInstance can also be called directly with values already at hand,
 * bypassing the providers.
 */
package app.liveclass2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a LiveClassPresenter.
 */
public final class ContentPresenterFactory implements Provider<LiveClassPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public ContentPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static ContentPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ContentPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static LiveClassPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new LiveClassPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Every call constructs a new presenter, because this factory caches nothing.
     */
    @Override
    public LiveClassPresenter get() {
        // Order here matches the constructor.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
