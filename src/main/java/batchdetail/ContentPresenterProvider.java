package batchdetail;

import co.valmera.app.data.DataManager;
import app.coursecontent.ContentPresenter;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a new ContentPresenter on every get() call; the provider keeps only the dependency
 * providers.
 */
public final class ContentPresenterProvider implements Provider<ContentPresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> helperProvider;

    /**
     * Its value fills the compositeDisposable parameter of ContentPresenter.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> schedulersProvider;

    public ContentPresenterProvider(Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> helperProvider,
                                 Provider<io.reactivex.disposables.CompositeDisposable> schedulersProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider;
        this.schedulersProvider = schedulersProvider;
    }


    @Override
    public ContentPresenter get() {
        // The argument order must match createPresenter: data manager, scheduler provider, then
        // the io.reactivex.disposables.CompositeDisposable value.
        return createPresenter(dataManagerProvider.get(), helperProvider.get(), schedulersProvider.get());
    }


    public static ContentPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> helperProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulersProvider) {
        return new ContentPresenterProvider(
                dataManagerProvider, helperProvider, schedulersProvider);
    }


    /**
     * Static factory that builds the presenter straight from concrete dependencies.
     */
    public static ContentPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {


        return new ContentPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
