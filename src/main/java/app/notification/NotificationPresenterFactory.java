/*
 * Dagger Provider for NotificationTrackingPresenter, built on three stored providers. create wraps
 * them in a new factory. get pulls one value from each provider and hands them to newInstance,
 * which calls the presenter constructor, so each get call yields a new presenter. newInstance also
 * serves callers that already hold the three dependencies.
 */
package app.notification;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The fields are public and final: the constructor sets them once, and get reads them on every
 * call.
 */
public final class NotificationPresenterFactory implements Provider<NotificationTrackingPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public NotificationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static NotificationPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new NotificationPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Static, so it needs no factory instance, and it passes its arguments to the constructor
     * without checking them.
     */
    public static NotificationTrackingPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new NotificationTrackingPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public NotificationTrackingPresenter get() {
        // Argument order must match the presenter constructor: data manager, scheduler provider,
        // then the CompositeDisposable instance.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
