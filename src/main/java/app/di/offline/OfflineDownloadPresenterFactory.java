/*
 * Builds an OfflineCoursePresenter on every get() call. It reads a DataManager, a
 * SchedulerProvider and a CompositeDisposable from three raw providers stored at construction.
 * create is a static route to the constructor, and newInstance skips the providers entirely.
 */
package app.di.offline;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class OfflineDownloadPresenterFactory implements Provider<OfflineCoursePresenter> {

    public final Provider dataManagerProvider;

    /**
     * Yields the SchedulerProvider argument, cast in get().
     */
    public final Provider offlineServiceProvider;

    /**
     * Yields the CompositeDisposable argument, cast in get().
     */
    public final Provider contentServiceProvider;

    public OfflineDownloadPresenterFactory(Provider dataManagerProvider, Provider offlineServiceProvider, Provider contentServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.offlineServiceProvider = offlineServiceProvider;
        this.contentServiceProvider = contentServiceProvider;
    }

    @Override
    public OfflineCoursePresenter get() {
        // A provider returning another type throws ClassCastException. No presenter is cached, so
        // each call gets its own instance.
        return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) offlineServiceProvider.get(), (io.reactivex.disposables.CompositeDisposable) contentServiceProvider.get());
    }

    public static OfflineDownloadPresenterFactory create(final Provider dataManagerProvider , final Provider offlineServiceProvider , final Provider contentServiceProvider ) {
        return new OfflineDownloadPresenterFactory(dataManagerProvider, offlineServiceProvider, contentServiceProvider);
    }

    public static OfflineCoursePresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new OfflineCoursePresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
