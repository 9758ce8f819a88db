package studentprofile;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new StudentProfilePresenter on every get(); no instance is cached here.
 */
public final class ProfilePresenterFactory implements Provider<StudentProfilePresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> navigatorProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public ProfilePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> navigatorProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProfilePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> navigatorProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new ProfilePresenterFactory(dataManagerProvider, navigatorProvider, schedulerProvider);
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
        // Each call pulls fresh values from all three providers, in constructor order.
        return newInstance(dataManagerProvider.get(), navigatorProvider.get(), schedulerProvider.get());
    }
}
