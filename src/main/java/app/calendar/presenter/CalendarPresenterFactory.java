/*
 * Provider that builds a CalendarPresenter from three other providers. Its get method pulls a data
 * manager, a scheduler provider and a composite disposable from those providers. It passes them,
 * in that order, to the presenter constructor. The static methods let callers create the factory,
 * or a presenter, without going through an instance.
 */
package app.calendar.presenter;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class CalendarPresenterFactory implements Provider<CalendarPresenter> {
    /**
     * Supplies the DataManager passed first to the presenter.
     */
    public final Provider<DataManager> managerProvider;
    /**
     * Supplies the SchedulerProvider, passed second to the presenter.
     */
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the io.reactivex.disposables.CompositeDisposable value passed third to the presenter.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    public CalendarPresenterFactory(Provider<DataManager> managerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        this.managerProvider = managerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Same as the constructor; it only stores the three providers.
     */
    public static CalendarPresenterFactory newInstance(Provider<DataManager> managerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new CalendarPresenterFactory(managerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public CalendarPresenter get() {
        // Each call asks all three providers again and returns a new presenter; whether the
        // dependencies are shared depends on what the providers hand back.
        return provideInstance(managerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Argument order must match the CalendarPresenter constructor: data manager, scheduler
     * provider, then composite disposable.
     */
    public static CalendarPresenter provideInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new CalendarPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
