package app.liveclass2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a LiveClassPresenter; field names are swapped relative to their types, so read the
 * declared generic type.
 */
public final class ContentPresenterFactory implements Provider<LiveClassPresenter> {
    public final Provider<DataManager> subscriptionProvider;
    public final Provider<SchedulerProvider> dataManagerProvider;
    public final Provider<CompositeDisposable> schedulerProvider;

    public ContentPresenterFactory(Provider<DataManager> subscriptionProvider, Provider<SchedulerProvider> commentListPresenterProvider, Provider<CompositeDisposable> mPresenterProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.dataManagerProvider = commentListPresenterProvider;
        this.schedulerProvider = mPresenterProvider;
    }

    public static ContentPresenterFactory create(Provider<DataManager> commentListProvider, Provider<SchedulerProvider> mDataManagerProvider, Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new ContentPresenterFactory(commentListProvider, mDataManagerProvider, mCompositeDisposableProvider);
    }

    public static LiveClassPresenter newInstance(DataManager commentListProvider, SchedulerProvider mDataManagerProvider, CompositeDisposable mCompositeDisposableProvider) {
        return new LiveClassPresenter(commentListProvider, mDataManagerProvider, mCompositeDisposableProvider);
    }

    @Override
    public LiveClassPresenter get() {
        // dataManagerProvider actually supplies the SchedulerProvider and schedulerProvider
        // supplies the CompositeDisposable; order here matches the constructor.
        return newInstance(subscriptionProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
    }
}
