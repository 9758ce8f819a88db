/*
 * Creates LiveClassPresenter instances. The data manager, scheduler and disposable providers given
 * to the constructor or to create are stored. Each get call resolves all three and forwards them
 * to newInstance, which invokes the presenter constructor in that same order.
 */
package app.renlerel;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LiveClassPresenterFactory implements Provider<LiveClassPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * This factory takes schedulers before the disposable, the reverse of
     * LiveClassDetailPresenterFactory in the same package.
     */
    public LiveClassPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static LiveClassPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new LiveClassPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Argument order must match the LiveClassPresenter constructor: data manager, schedulers, then
     * CompositeDisposable.
     */
    public static LiveClassPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable mCompositeDisposable) {
        return new LiveClassPresenter(dataManager, schedulerProvider, mCompositeDisposable);
    }

    @Override
    public LiveClassPresenter get() {
        // Returns a new presenter on every call; whether dependencies are shared between
        // presenters is decided by the providers alone.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
