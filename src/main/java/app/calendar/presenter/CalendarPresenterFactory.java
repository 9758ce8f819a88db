package app.calendar.presenter;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Provider that builds a new CalendarPresenter on every get call; nothing is cached.
 */
public final class CalendarPresenterFactory implements Provider<CalendarPresenter> {
    public final Provider<DataManager> managerProvider;
    /**
     * Despite its name this supplies the SchedulerProvider, passed second to the presenter.
     */
    public final Provider<SchedulerProvider> contractProvider;
    /**
     * Despite its name this supplies the io.reactivex.disposables.CompositeDisposable value passed third to the presenter.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public CalendarPresenterFactory(Provider<DataManager> managerProvider, Provider<SchedulerProvider> contractProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.managerProvider = managerProvider;
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CalendarPresenterFactory newInstance(Provider<DataManager> managerProvider, Provider<SchedulerProvider> contractProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new CalendarPresenterFactory(managerProvider, contractProvider, schedulerProvider);
    }

    @Override
    public CalendarPresenter get() {
        // Each dependency provider is asked once per call, in constructor order.
        return provideInstance(managerProvider.get(), contractProvider.get(), schedulerProvider.get());
    }

    public static CalendarPresenter provideInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new CalendarPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
