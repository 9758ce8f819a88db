package app.injection.notifications;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates a new SmsNotificationPresenter on every get(); any sharing of the presenter has to come
 * from whoever holds this provider.
 */
public final class NotificationPresenterFactory implements Provider<SmsNotificationPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Despite the name, this field yields the SchedulerProvider, which is passed second to the
     * presenter.
     */
    public final Provider<SchedulerProvider> baseViewProvider;
    /**
     * Despite the name, this field yields the CompositeDisposable value, which is passed third.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public NotificationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.baseViewProvider = baseViewProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static NotificationPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> baseViewProvider, Provider<CompositeDisposable> schedulerProvider){
        return new NotificationPresenterFactory(dataManagerProvider, baseViewProvider, schedulerProvider);
    }

    /**
     * Parameter order mirrors the SmsNotificationPresenter constructor, so changing one means
     * changing the other.
     */
    public static SmsNotificationPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new SmsNotificationPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SmsNotificationPresenter get() {
        // Dependencies are resolved lazily here, at the moment the presenter is built, not when
        // the factory is created.
        return newInstance(this.dataManagerProvider.get(), this.baseViewProvider.get(), this.schedulerProvider.get());
    }
}
