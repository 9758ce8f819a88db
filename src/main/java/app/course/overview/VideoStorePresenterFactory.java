package app.course.overview;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

/**
 * Builds a new VideoStorePresenter on every get(); no instance is cached here.
 */
public final class VideoStorePresenterFactory implements Provider<VideoStorePresenter> {
    public final Provider<DataManager> dataManagerProvider;

    /**
     * Despite its name, this provider supplies the a_2 value.
     */
    public final Provider<a_2> apiServiceProvider;

    /**
     * Despite its name, this provider supplies the SchedulerProvider.
     */
    public final Provider<SchedulerProvider> navigatorProvider;

    /**
     * Despite its name, this provider supplies the BaseView.
     */
    public final Provider<BaseView> schedulerProvider;

    public VideoStorePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<a_2> apiServiceProvider, Provider<SchedulerProvider> navigatorProvider, Provider<BaseView> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static VideoStorePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<a_2> apiServiceProvider, Provider<SchedulerProvider> navigatorProvider, Provider<BaseView> schedulerProvider) {
        return new VideoStorePresenterFactory(dataManagerProvider, apiServiceProvider, navigatorProvider, schedulerProvider);
    }

    /**
     * Argument order must match the VideoStorePresenter constructor: data manager, a_2,
     * schedulers, then view.
     */
    public static VideoStorePresenter newInstance(DataManager dataManager, a_2 apiService, SchedulerProvider schedulerProvider, BaseView baseView) {
        return new VideoStorePresenter(dataManager, apiService, schedulerProvider, baseView);
    }

    @Override
    public VideoStorePresenter get() {
        // Each call pulls fresh values from all four providers, in constructor order.
        return newInstance(dataManagerProvider.get(), apiServiceProvider.get(), navigatorProvider.get(), schedulerProvider.get());
    }
}
