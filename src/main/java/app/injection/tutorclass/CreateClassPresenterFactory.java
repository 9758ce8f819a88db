package app.injection.tutorclass;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Produces a new ClassSchedulePresenter per get(); there is no scoping or caching in this class.
 */
public final class CreateClassPresenterFactory implements Provider<ClassSchedulePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * This field supplies the SchedulerProvider even though its name suggests a base view.
     */
    public final Provider<SchedulerProvider> baseViewProvider;
    /**
     * This field supplies CompositeDisposable even though its name suggests a scheduler.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public CreateClassPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.baseViewProvider = baseViewProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CreateClassPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        return new CreateClassPresenterFactory(dataManagerProvider, baseViewProvider, schedulerProvider);
    }

    /**
     * The constructor order is data manager, scheduler, then CompositeDisposable.
     */
    public static ClassSchedulePresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new ClassSchedulePresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ClassSchedulePresenter get() {
        // Fields are passed in declaration order to match newInstance.
        return newInstance(this.dataManagerProvider.get(), this.baseViewProvider.get(), this.schedulerProvider.get());
    }
}
