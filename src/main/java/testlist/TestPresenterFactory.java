/*
 * Supplies BatchTestsViewModel objects for dependency injection from four providers: data manager,
 * disposable container, schedulers and a BaseView. The disposable container comes before the
 * schedulers, and that order is kept through the constructor, create, newInstance and get. Because
 * the providers are raw types, mixing up the order still compiles but fails with
 * ClassCastException when get() casts.
 */
package testlist;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class TestPresenterFactory implements Provider {
    public final javax.inject.Provider dataManagerProvider;
    public final javax.inject.Provider compositeDisposableProvider;
    public final javax.inject.Provider schedulerProvider;
    /**
     * Provides the screen the view model is built with. Like the other three providers, it is
     * resolved on each get().
     */
    public final javax.inject.Provider baseViewProvider;

    public TestPresenterFactory(javax.inject.Provider dataManagerProvider, javax.inject.Provider compositeDisposableProvider,
                                javax.inject.Provider schedulerProvider, javax.inject.Provider baseViewProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
    }

    public static TestPresenterFactory create(javax.inject.Provider dataManagerProvider,
                                              javax.inject.Provider compositeDisposableProvider, javax.inject.Provider schedulerProvider,
                                              javax.inject.Provider baseViewProvider) {
        return new TestPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
    }

    public static BatchTestsViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable,
                                                            SchedulerProvider schedulerProvider, BaseView baseView) {
        return new BatchTestsViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
    }

    @Override
    public BatchTestsViewModel get() {
        // Resolves all four providers on every call and builds a new view model from them.
        return newInstance((DataManager) dataManagerProvider.get(), (CompositeDisposable) compositeDisposableProvider.get(), (SchedulerProvider) schedulerProvider.get(), (BaseView) baseViewProvider.get());
    }
}
