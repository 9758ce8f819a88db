/*
 * Supplies StudentProfilePresenter objects from providers for the data manager, schedulers and a
 * CompositeDisposable, kept as public fields. Each get call resolves them in that order and passes
 * the values to newInstance, which runs the presenter constructor. create is a static wrapper
 * around the constructor.
 */
package studentprofile;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ProfilePresenterFactory implements Provider<StudentProfilePresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Storing the providers defers all resolution to get, so constructing the factory asks for no
     * dependency.
     */
    public ProfilePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static ProfilePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ProfilePresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Argument order must match the StudentProfilePresenter constructor: data manager, schedulers,
     * then CompositeDisposable.
     */
    public static StudentProfilePresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable mCompositeDisposable) {
        return new StudentProfilePresenter(dataManager, schedulerProvider, mCompositeDisposable);
    }

    @Override
    public StudentProfilePresenter get() {
        // Returns a new presenter every time; nothing here keeps or reuses an earlier one.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
