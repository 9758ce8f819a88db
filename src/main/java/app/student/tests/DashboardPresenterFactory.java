/*
 * Supplies StudentDashboardPresenter objects to dependency injection. The three providers held in
 * fields are resolved only when get() runs, not when the factory is made. Their values go to
 * newInstance in the order data manager, schedulers, disposable container. newInstance can also be
 * called directly with ready objects, which bypasses the providers.
 */
package app.student.tests;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class DashboardPresenterFactory implements Provider {

    public final javax.inject.Provider dataManagerProvider;
    public final javax.inject.Provider schedulerProvider;
    public final javax.inject.Provider compositeDisposableProvider;

    public DashboardPresenterFactory(javax.inject.Provider dataManagerProvider, javax.inject.Provider schedulerProvider, javax.inject.Provider compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static DashboardPresenterFactory create(javax.inject.Provider dataManagerProvider,
                                                     javax.inject.Provider schedulerProvider, javax.inject.Provider compositeDisposableProvider) {
        return new DashboardPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static StudentDashboardPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider,
                                                        CompositeDisposable compositeDisposable) {
        return new StudentDashboardPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public StudentDashboardPresenter get() {
        // Each call makes a new presenter. Whether the data manager, schedulers or disposable
        // container are shared between presenters depends on what the providers return. The casts
        // throw ClassCastException if a provider yields another type.
        return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) compositeDisposableProvider.get());
    }

}
