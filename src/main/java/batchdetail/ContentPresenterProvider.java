/*
 * Wires ContentPresenter into dependency injection. get() resolves the data manager, scheduler
 * provider and disposable through the stored providers and forwards them to the static
 * createPresenter, which holds the only constructor call. The static create mirrors the
 * constructor for code that builds the provider from three providers.
 */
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

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Its value fills the compositeDisposable parameter of ContentPresenter.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * Keeps the providers as given; a null one is not rejected here and surfaces as
     * NullPointerException on the first get().
     */
    public ContentPresenterProvider(Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> schedulerProvider,
                                 Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }


    @Override
    public ContentPresenter get() {
        // The argument order must match createPresenter: data manager, scheduler provider, then
        // the io.reactivex.disposables.CompositeDisposable value.
        return createPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }


    /**
     * Equivalent to the constructor; each call returns a new provider object.
     */
    public static ContentPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new ContentPresenterProvider(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    /**
     * Callable directly with concrete values, bypassing the providers, for example when a caller
     * already holds a DataManager and scheduler.
     */
    public static ContentPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {


        return new ContentPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
