/*
 * Provides a DashboardPresenter for the dynamic screen. Each get() call pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from three raw providers, casts them and passes them
 * to newInstance.
 */
package app.di.dynamicscreen;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class DynamicScreenPresenterFactory implements Provider<DashboardPresenter> {

    public final Provider dataManagerProvider;

    /**
     * The value it yields is cast to SchedulerProvider in get().
     */
    public final Provider offlineServiceProvider;

    /**
     * The value it yields is cast to CompositeDisposable in get().
     */
    public final Provider contentServiceProvider;

    public DynamicScreenPresenterFactory(Provider dataManagerProvider, Provider offlineServiceProvider, Provider contentServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.offlineServiceProvider = offlineServiceProvider;
        this.contentServiceProvider = contentServiceProvider;
    }

    @Override
    public DashboardPresenter get() {
        // Argument order matters: DataManager, then SchedulerProvider, then CompositeDisposable. A
        // provider of the wrong type throws ClassCastException.
        return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) offlineServiceProvider.get(), (CompositeDisposable) contentServiceProvider.get());
    }

    public static DynamicScreenPresenterFactory create(final Provider dataManagerProvider , final Provider offlineServiceProvider , final Provider contentServiceProvider ) {
        return new DynamicScreenPresenterFactory(dataManagerProvider, offlineServiceProvider, contentServiceProvider);
    }

    public static DashboardPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new DashboardPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
