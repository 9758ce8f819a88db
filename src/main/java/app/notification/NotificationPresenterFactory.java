package app.notification;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a NotificationTrackingPresenter by pulling a fresh value from each provider on every get
 * call.
 */
public final class NotificationPresenterFactory implements Provider<NotificationTrackingPresenter> {
    public final Provider<DataManager> subscriptionProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> presenterProvider;

    /**
     * Constructor parameter names do not match the fields they fill; assignment order, not name,
     * decides which provider feeds which argument.
     */
    public NotificationPresenterFactory(Provider<DataManager> subscriptionProvider, Provider<SchedulerProvider> commentListPresenterProvider, Provider<CompositeDisposable> mPresenterProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.schedulerProvider = commentListPresenterProvider;
        this.presenterProvider = mPresenterProvider;
    }

    public static NotificationPresenterFactory create(Provider<DataManager> commentListProvider, Provider<SchedulerProvider> mDataManagerProvider, Provider<CompositeDisposable> mCompositeDisposableProvider) {
        return new NotificationPresenterFactory(commentListProvider, mDataManagerProvider, mCompositeDisposableProvider);
    }

    public static NotificationTrackingPresenter newInstance(DataManager commentListProvider, SchedulerProvider mDataManagerProvider, CompositeDisposable mCompositeDisposableProvider) {
        return new NotificationTrackingPresenter(commentListProvider, mDataManagerProvider, mCompositeDisposableProvider);
    }

    @Override
    public NotificationTrackingPresenter get() {
        // Argument order must match the presenter constructor: data manager, scheduler provider,
        // then the CompositeDisposable instance.
        return newInstance(subscriptionProvider.get(), schedulerProvider.get(), presenterProvider.get());
    }
}
