/*
 * Builds CourseListPresenter instances for dependency injection from four providers. Each get call
 * asks every provider for one value and passes the values, in constructor order, to newInstance,
 * which calls the presenter's constructor. create is a static alias for the constructor.
 * newInstance also lets callers that already hold the four values build a presenter without
 * providers.
 */
package app.course.overview;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CourseListPresenterFactory implements Provider<CourseListPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<BaseView> baseViewProvider;

    /**
     * The providers are stored as given and read only later in get, so nothing is resolved when
     * the factory is constructed.
     */
    public CourseListPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
    }

    public static CourseListPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
        return new CourseListPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
    }

    /**
     * Argument order must match the CourseListPresenter constructor: data manager, CompositeDisposable,
     * schedulers, then view.
     */
    public static CourseListPresenter newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView) {
        return new CourseListPresenter(dataManager, compositeDisposable, schedulerProvider, baseView);
    }

    @Override
    public CourseListPresenter get() {
        // Providers are queried in constructor order on every call, and every call returns a new
        // presenter.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
    }
}
