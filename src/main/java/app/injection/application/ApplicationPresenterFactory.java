/*
 * Builds BatchDetailViewModel instances from five javax.inject providers: data manager,
 * CompositeDisposable, scheduler provider, base view and Application. The constructor or the
 * static create stores the providers. get resolves each provider and hands the values to the
 * static newInstance, which is the single place that calls the view-model constructor. Code that
 * already holds the five values can call newInstance directly, without a factory.
 */
package app.injection.application;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ApplicationPresenterFactory implements Provider<BatchDetailViewModel> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Unlike the other factories, the field names here match their types, and CompositeDisposable comes second
     * rather than third.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseView> baseViewProvider;
    public final Provider<Application> applicationProvider;

    /**
     * Keeps the providers without calling them, so nothing is resolved until get runs.
     */
    public ApplicationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider, Provider<Application> applicationProvider){
        this.dataManagerProvider = dataManagerProvider ;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
        this.applicationProvider = applicationProvider;
    }
    public static ApplicationPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider, Provider<Application> applicationProvider){
        return new ApplicationPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider, applicationProvider);
    }
    /**
     * Order is data manager, CompositeDisposable, scheduler, base view, then application; it must match the
     * BatchDetailViewModel constructor exactly.
     */
    public static BatchDetailViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView, Application application){
        return new BatchDetailViewModel(dataManager, compositeDisposable, schedulerProvider, baseView, application);
    }

    @Override
    public BatchDetailViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in field order on
        // every call. Each call constructs a fresh BatchDetailViewModel, even when the providers
        // return the same objects.
        return newInstance(this.dataManagerProvider.get(), this.compositeDisposableProvider.get(), this.schedulerProvider.get(), this.baseViewProvider.get(), this.applicationProvider.get());
    }
}
