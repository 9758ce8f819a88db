/*
 * Supplies FreeTestImportViewModel instances built from five providers: data manager,
 * CompositeDisposable, scheduler provider, base view and the Android Application. The constructor
 * and the static create() only keep the providers, and none of them is resolved before get() is
 * called. get() resolves each provider once per call, in field order, and passes the results to
 * createInstance, which calls the view model constructor directly. Callers that already hold the
 * five dependencies can call createInstance themselves and skip the providers.
 */
package app.presenter.di;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Declared against the raw Provider type, which lets get() return the concrete view model type
 * through a covariant override.
 */
public final class ChatListPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseView> baseViewProvider;
    public final Provider<Application> applicationProvider;

    public ChatListPresenterFactory(Provider<DataManager> dataManagerProvider,
                                    Provider<CompositeDisposable> compositeDisposableProvider,
                                    Provider<SchedulerProvider> schedulerProvider,
                                    Provider<BaseView> baseViewProvider,
                                    Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FreeTestImportViewModel get() {
        // Every call resolves all five providers again and builds a new view model, so this
        // factory never caches an instance.
        return createInstance(
                dataManagerProvider.get(),
                compositeDisposableProvider.get(),
                schedulerProvider.get(),
                baseViewProvider.get(),
                applicationProvider.get());
    }

    public static ChatListPresenterFactory create(Provider<DataManager> dataManagerProvider,
                                                  Provider<CompositeDisposable> compositeDisposableProvider,
                                                  Provider<SchedulerProvider> schedulerProvider,
                                                  Provider<BaseView> baseViewProvider,
                                                  Provider<Application> applicationProvider) {
        // Static counterpart of the constructor, so callers can obtain the factory without using
        // new.
        return new ChatListPresenterFactory(
                dataManagerProvider,
                compositeDisposableProvider,
                schedulerProvider,
                baseViewProvider,
                applicationProvider);
    }

    /**
     * Parameter order must match the FreeTestImportViewModel constructor: data manager, CompositeDisposable,
     * scheduler, base view, application.
     */
    public static FreeTestImportViewModel createInstance(
            DataManager dataManager,
            CompositeDisposable compositeDisposable,
            SchedulerProvider schedulerProvider,
            BaseView baseView,
            Application application) {
        return new FreeTestImportViewModel(
                dataManager,
                compositeDisposable,
                schedulerProvider,
                baseView,
                application);
    }
}
