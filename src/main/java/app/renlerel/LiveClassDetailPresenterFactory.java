package app.renlerel;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new LiveCourseListViewModel on every get(); no instance is cached here.
 */
public final class LiveClassDetailPresenterFactory implements Provider<LiveCourseListViewModel> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> apiServiceProvider;

    public final Provider<BaseView> navigatorProvider;

    public LiveClassDetailPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<BaseView> navigatorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static LiveClassDetailPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> apiServiceProvider, Provider<BaseView> navigatorProvider) {
        return new LiveClassDetailPresenterFactory(dataManagerProvider, schedulerProvider, apiServiceProvider, navigatorProvider);
    }

    /**
     * Order differs from the presenter factories: CompositeDisposable comes before the SchedulerProvider, matching
     * this constructor.
     */
    public static LiveCourseListViewModel newInstance(DataManager dataManager, CompositeDisposable mCompositeDisposable, SchedulerProvider schedulerProvider, BaseView liveClassNavigator) {
        return new LiveCourseListViewModel(dataManager, mCompositeDisposable, schedulerProvider, liveClassNavigator);
    }

    @Override
    public LiveCourseListViewModel get() {
        // Each call pulls fresh values from all four providers in constructor order; swapping the
        // CompositeDisposable and scheduler arguments would not compile.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), navigatorProvider.get());
    }
}
