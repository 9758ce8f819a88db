/*
 * Builds GlobalFolderViewModel objects from five providers: the data manager, a
 * CompositeDisposable, schedulers, a view and the Android Application. Each get call resolves all
 * five in that order and passes them to newInstance, which calls the view model constructor.
 * create is a static way to build the factory, and newInstance can be called directly with ready
 * values.
 */
package app.renlerel;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LiveClassServiceFactory implements Provider<GlobalFolderViewModel> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<BaseView> baseViewProvider;

    /**
     * The Application provider is the fifth and last argument throughout: in the constructor, in
     * create, in newInstance and in the view model constructor.
     */
    public final Provider<Application> applicationProvider;

    public LiveClassServiceFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LiveClassServiceFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider, Provider<Application> applicationProvider) {
        return new LiveClassServiceFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider, applicationProvider);
    }

    /**
     * Argument order must match the GlobalFolderViewModel constructor: data manager, CompositeDisposable,
     * schedulers, view, then application.
     */
    public static GlobalFolderViewModel newInstance(DataManager dataManager, CompositeDisposable mCompositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView, Application application) {
        return new GlobalFolderViewModel(dataManager, mCompositeDisposable, schedulerProvider, baseView, application);
    }

    @Override
    public GlobalFolderViewModel get() {
        // Nothing is cached: every call returns a new view model built from whatever the five
        // providers hand back at that moment.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get(), applicationProvider.get());
    }
}
