package app.schedule;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a new ClassSchedulePresenter on every get() call, so the schedule presenter is never
 * cached here.
 */
public final class BatchTimingsPresenterProvider implements Provider<ClassSchedulePresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> helperProvider;

    /**
     * Its value goes to the compositeDisposable parameter of the presenter.
     */
    public final Provider<zt.a_2> schedulersProvider;


    public BatchTimingsPresenterProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> helperProvider,
                                        Provider<zt.a_2> schedulersProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider;
        this.schedulersProvider = schedulersProvider;
    }


    @Override
    public ClassSchedulePresenter get() {
        // Calls each provider on every get(), in the order the constructor expects.
        return createPresenter(dataManagerProvider.get(), helperProvider.get(), schedulersProvider.get());
    }


    public static BatchTimingsPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> helperProvider, Provider<zt.a_2> schedulersProvider) {
        return new BatchTimingsPresenterProvider(
                dataManagerProvider, helperProvider, schedulersProvider);
    }


    /**
     * Static factory that passes its three arguments straight to ClassSchedulePresenter.
     */
    public static ClassSchedulePresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, zt.a_2 compositeDisposable) {


        return new ClassSchedulePresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
