/*
 * Supplies ClassSchedulePresenter instances. The constructor or create holds providers for the
 * data manager, scheduler provider and CompositeDisposable. get resolves them in that order and
 * passes them through newInstance to the presenter constructor.
 */
package app.injection.tutorclass;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CreateClassPresenterFactory implements Provider<ClassSchedulePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Stores the providers without calling any of them.
     */
    public CreateClassPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Equivalent to the constructor, with no checks or caching.
     */
    public static CreateClassPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        return new CreateClassPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * The constructor order is data manager, scheduler, then CompositeDisposable.
     */
    public static ClassSchedulePresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new ClassSchedulePresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ClassSchedulePresenter get() {
        // Each call resolves all three providers again, in argument order, and returns a newly
        // built ClassSchedulePresenter.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
