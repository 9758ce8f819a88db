/*
 * Supplies CategoryOptionsPresenter instances from three stored providers. The constructor and
 * create only keep them. Each get() call reads a fresh value from every provider, casts it and
 * passes it through newInstance, so each call yields a new presenter.
 */
package app.options;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class CategoryPresenterFactory implements Provider {
    public final Provider dataManagerProvider;
    public final Provider schedulerProvider;
    public final Provider rxProvider;

    public CategoryPresenterFactory(Provider dataManagerProvider, Provider schedulerProvider, Provider rxProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.rxProvider = rxProvider;
    }

    public static CategoryPresenterFactory create(Provider dataManagerProvider,
                                                  Provider schedulerProvider,
                                                  Provider rxProvider) {
        return new CategoryPresenterFactory(dataManagerProvider, schedulerProvider, rxProvider);
    }

    /**
     * Argument order follows the CategoryOptionsPresenter constructor: data manager, scheduler
     * provider, then the CompositeDisposable.
     */
    public static CategoryOptionsPresenter newInstance(DataManager dataManager,
                                                       SchedulerProvider schedulerProvider,
                                                       io.reactivex.disposables.CompositeDisposable rxProvider) {
        return new CategoryOptionsPresenter(dataManager, schedulerProvider, rxProvider);
    }

    @Override
    public CategoryOptionsPresenter get() {
        // The casts fix what each provider must yield. A mismatch throws ClassCastException at
        // this point.
        return newInstance((DataManager) dataManagerProvider.get(),
                (SchedulerProvider) schedulerProvider.get(),
                (io.reactivex.disposables.CompositeDisposable) rxProvider.get());
    }
}
