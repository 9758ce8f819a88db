package app.course.overview;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new VideoStorePresenter on every get(); no instance is cached here.
 */
public final class VideoStorePresenterFactory implements Provider<VideoStorePresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the CompositeDisposable value.
     */
    public final Provider<CompositeDisposable> apiServiceProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> navigatorProvider;

    /**
     * Despite its name, this provider supplies the BaseView.
     */
    public final Provider<BaseView> schedulerProvider;

    public VideoStorePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> apiServiceProvider, Provider<SchedulerProvider> navigatorProvider, Provider<BaseView> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static VideoStorePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> apiServiceProvider, Provider<SchedulerProvider> navigatorProvider, Provider<BaseView> schedulerProvider) {
        return new VideoStorePresenterFactory(dataManagerProvider, apiServiceProvider, navigatorProvider, schedulerProvider);
    }

    /**
     * Argument order must match the VideoStorePresenter constructor: data manager, CompositeDisposable,
     * schedulers, then view.
     */
    public static VideoStorePresenter newInstance(DataManager dataManager, CompositeDisposable apiService, SchedulerProvider schedulerProvider, BaseView baseView) {
        return new VideoStorePresenter(dataManager, apiService, schedulerProvider, baseView);
    }

    @Override
    public VideoStorePresenter get() {
        // Each call pulls fresh values from all four providers, in constructor order.
        return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), navigatorProvider.get(), schedulerProvider.get());
    }
}
