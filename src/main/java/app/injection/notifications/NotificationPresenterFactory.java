/*
 * Produces SmsNotificationPresenter instances. The constructor or create keeps providers for the
 * data manager, scheduler provider and CompositeDisposable. get resolves them in that order and
 * passes them through newInstance, the one call site of the presenter constructor.
 */
package app.injection.notifications;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class NotificationPresenterFactory implements Provider<SmsNotificationPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Yields the SchedulerProvider, which is passed second to the presenter.
     */
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Yields the CompositeDisposable value, which is passed third.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public NotificationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Same as calling the constructor; the providers are stored as given, with no null check.
     */
    public static NotificationPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider){
        return new NotificationPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Usable without a factory when the three values are already at hand.
     */
    public static SmsNotificationPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable){
        return new SmsNotificationPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SmsNotificationPresenter get() {
        // A new SmsNotificationPresenter is built on every call, after each provider has been
        // asked for its value, left to right.
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
