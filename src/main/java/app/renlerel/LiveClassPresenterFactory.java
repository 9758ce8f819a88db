package app.renlerel;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new LiveClassPresenter on every get(); no instance is cached here.
 */
public final class LiveClassPresenterFactory implements Provider<LiveClassPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> apiServiceProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value, not schedulers.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public LiveClassPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static LiveClassPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new LiveClassPresenterFactory(dataManagerProvider, apiServiceProvider, schedulerProvider);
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
        // Each call pulls fresh values from all three providers, in constructor order.
        return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), schedulerProvider.get());
    }
}
