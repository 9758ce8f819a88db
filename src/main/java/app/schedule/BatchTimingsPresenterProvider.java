/*
 * Produces ClassSchedulePresenter objects for injection. get() reads one value from each stored
 * provider in field order and passes them to the static createPresenter, which constructs a new
 * presenter each time rather than reusing one. The static create returns a provider wrapping the
 * same three dependency providers.
 */
package app.schedule;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class BatchTimingsPresenterProvider implements Provider<ClassSchedulePresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;


    public BatchTimingsPresenterProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }


    @Override
    public ClassSchedulePresenter get() {
        // A null provider field throws NullPointerException here; the constructor accepts nulls
        // without checking.
        return createPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }


    public static BatchTimingsPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BatchTimingsPresenterProvider(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    /**
     * Builds a presenter directly from values, bypassing the stored providers; get() delegates
     * here.
     */
    public static ClassSchedulePresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {


        return new ClassSchedulePresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
