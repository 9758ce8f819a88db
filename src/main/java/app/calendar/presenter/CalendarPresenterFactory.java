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
     * Despite its name this supplies the zt.a_2 value passed third to the presenter.
     */
    public final Provider<zt.a_2> schedulerProvider;

    public CalendarPresenterFactory(Provider<DataManager> managerProvider, Provider<SchedulerProvider> contractProvider, Provider<zt.a_2> schedulerProvider) {
        this.managerProvider = managerProvider;
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CalendarPresenterFactory newInstance(Provider<DataManager> managerProvider, Provider<SchedulerProvider> contractProvider, Provider<zt.a_2> schedulerProvider) {
        return new CalendarPresenterFactory(managerProvider, contractProvider, schedulerProvider);
    }

    @Override
    public CalendarPresenter get() {
        // Each dependency provider is asked once per call, in constructor order.
        return provideInstance(managerProvider.get(), contractProvider.get(), schedulerProvider.get());
    }

    public static CalendarPresenter provideInstance(DataManager dataManager, SchedulerProvider schedulerProvider, zt.a_2 compositeDisposable) {
        return new CalendarPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
