/*
 * Builds LiveCourseListViewModel objects from four providers held in public fields. get reads one
 * value from each and passes them to newInstance, which calls the view model's constructor. create
 * is a static alternative to the constructor, and newInstance serves callers that already hold the
 * dependencies.
 */
package app.renlerel;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LiveClassDetailPresenterFactory implements Provider<LiveCourseListViewModel> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<BaseView> baseViewProvider;

    /**
     * Parameters follow the same order as newInstance and the view model constructor: data
     * manager, disposable, schedulers, then view.
     */
    public LiveClassDetailPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
    }

    /**
     * create adds nothing beyond the constructor; both leave provider resolution to get.
     */
    public static LiveClassDetailPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
        return new LiveClassDetailPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
    }

    /**
     * Order differs from the presenter factories: CompositeDisposable comes before the SchedulerProvider, matching
     * this constructor.
     */
    public static LiveCourseListViewModel newInstance(DataManager dataManager, CompositeDisposable mCompositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView) {
        // The BaseView handed to the view model is whatever baseViewProvider returned in get; the
        // factory has no other link to the screen.
        return new LiveCourseListViewModel(dataManager, mCompositeDisposable, schedulerProvider, baseView);
    }

    @Override
    public LiveCourseListViewModel get() {
        // Each call pulls fresh values from all four providers in constructor order; swapping the
        // CompositeDisposable and scheduler arguments would not compile.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
    }
}
