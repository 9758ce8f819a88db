/*
 * Supplies CoursePresenterContract instances for dependency injection. Each get call takes one
 * value from each of the three held providers, in the order data manager, scheduler provider,
 * disposable container, and passes them to newInstance. Whether those values are shared or new
 * depends on the providers given, not on this class.
 */
package app.injection;

import app.courses.CoursePresenter;
import app.courses.CoursePresenterContract;
import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider that builds a new CoursePresenter (the course detail CoursePresenterContract) on every get call. The instance is not cached.
 */
public final class CoursePresenter_Factory implements Provider<CoursePresenterContract> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * The constructor takes raw Provider types and stores them in typed fields. create is the
     * typed entry point to it.
     */
    public CoursePresenter_Factory(Provider dataManagerProvider, Provider schedulerProvider, Provider compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static CoursePresenter_Factory create(Provider<DataManager> dataManagerProvider,
                                                 Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CoursePresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * The argument order must match the constructor: data manager, scheduler provider, then the
     * CompositeDisposable value.
     */
    public static CoursePresenterContract newInstance(DataManager dataManager, SchedulerProvider schedulerProvider,
                                                     CompositeDisposable compositeDisposable) {
        return new CoursePresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public CoursePresenterContract get() {
        // Each call returns a new presenter and calls get once on each provider.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
