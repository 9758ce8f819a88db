package app.course.overview;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new CourseOverviewPresenter on every get(); no instance is cached here.
 */
public final class CoursePresenterFactory implements Provider<CourseOverviewPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> navigatorProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public CoursePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> navigatorProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CoursePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> navigatorProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new CoursePresenterFactory(dataManagerProvider, navigatorProvider, schedulerProvider);
    }

    /**
     * Argument order must match the CourseOverviewPresenter constructor: data manager, schedulers,
     * then CompositeDisposable.
     */
    public static CourseOverviewPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable mCompositeDisposable) {
        return new CourseOverviewPresenter(dataManager, schedulerProvider, mCompositeDisposable);
    }

    @Override
    public CourseOverviewPresenter get() {
        // Each call pulls fresh values from all three providers, in constructor order.
        return newInstance(dataManagerProvider.get(), navigatorProvider.get(), schedulerProvider.get());
    }
}
