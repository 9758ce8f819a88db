package app.course.overview;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new CourseListPresenter on every get(); no instance is cached here.
 */
public final class CourseListPresenterFactory implements Provider<CourseListPresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value.
     */
    public final Provider<CompositeDisposable> apiServiceProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Despite its name, this provider supplies the BaseView.
     */
    public final Provider<BaseView> navigatorProvider;

    public CourseListPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> navigatorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static CourseListPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> navigatorProvider) {
        return new CourseListPresenterFactory(dataManagerProvider, apiServiceProvider, schedulerProvider, navigatorProvider);
    }

    /**
     * Argument order must match the CourseListPresenter constructor: data manager, CompositeDisposable,
     * schedulers, then view.
     */
    public static CourseListPresenter newInstance(DataManager dataManager, CompositeDisposable apiService, SchedulerProvider schedulerProvider, BaseView baseView) {
        return new CourseListPresenter(dataManager, apiService, schedulerProvider, baseView);
    }

    @Override
    public CourseListPresenter get() {
        // Each call pulls fresh values from all four providers, in constructor order.
        return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), schedulerProvider.get(), navigatorProvider.get());
    }
}
