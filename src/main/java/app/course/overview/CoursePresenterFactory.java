/*
 * Supplies CourseOverviewPresenter objects. The three providers passed to the constructor or to
 * create are kept in public fields. get reads one value from each, in the order data manager,
 * schedulers, disposable, and hands them to newInstance, which invokes the presenter constructor.
 */
package app.course.overview;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CoursePresenterFactory implements Provider<CourseOverviewPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Parameter order here is data manager, schedulers, disposable, unlike
     * CourseListPresenterFactory, which takes the disposable second.
     */
    public CoursePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static CoursePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CoursePresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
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
        // Each call constructs a fresh presenter; whether the three dependencies are shared
        // between presenters depends only on what the providers return.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
