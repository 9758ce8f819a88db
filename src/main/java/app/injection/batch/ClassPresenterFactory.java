/*
 * Supplies StoreTabsPresenter instances to injection. The constructor or create stores three
 * providers, for the data manager, scheduler provider and CompositeDisposable. get resolves them
 * in that order and passes the values through newInstance to the presenter constructor.
 */
package app.injection.batch;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class ClassPresenterFactory implements Provider<StoreTabsPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Supplies the SchedulerProvider, which becomes the presenter's second constructor argument.
     */
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable instance, which is passed as the third constructor argument.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public ClassPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no caching or checks.
     */
    public static ClassPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        return new ClassPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static StoreTabsPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new StoreTabsPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public StoreTabsPresenter get() {
        // Each call queries all three providers again and builds a new StoreTabsPresenter; whether
        // the arguments are shared objects depends only on those providers.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
