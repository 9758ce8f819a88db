/*
 * Creates VideoStorePresenter objects on demand from four providers captured at construction.
 * Every get call pulls one value from each and forwards them to newInstance, which runs the
 * presenter constructor with the same argument order. create wraps the constructor, and
 * newInstance can be used directly when the dependencies are already at hand.
 */
package app.course.overview;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class VideoStorePresenterFactory implements Provider<VideoStorePresenter> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<BaseView> baseViewProvider;

    /**
     * The constructor and create take the same four providers in the same order: data manager,
     * disposable, schedulers, view.
     */
    public VideoStorePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseViewProvider = baseViewProvider;
    }

    public static VideoStorePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
        return new VideoStorePresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
    }

    /**
     * Argument order must match the VideoStorePresenter constructor: data manager, CompositeDisposable,
     * schedulers, then view.
     */
    public static VideoStorePresenter newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseView baseView) {
        return new VideoStorePresenter(dataManager, compositeDisposable, schedulerProvider, baseView);
    }

    @Override
    public VideoStorePresenter get() {
        // No caching happens here: each call yields a new presenter built from whatever the
        // providers return at that moment.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
    }
}
