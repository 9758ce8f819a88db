/*
 * Builds a NotificationsPresenter from three providers: the data manager, the scheduler provider
 * and the disposable container. Each get call pulls one value from every provider and passes them
 * to newInstance. So each call constructs a new presenter, while whether its dependencies are
 * shared is up to the providers.
 */
package app.notifications2;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Provider<NotificationsPresenter> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  public final Provider<schedulers.SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public NotificationPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // The arguments follow the presenter constructor's order: data manager, schedulers,
    // disposables.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only stores the providers and calls none of them.
   */
  public static NotificationPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new NotificationPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from values already in hand, skipping the providers.
   */
  public static NotificationsPresenter newInstance(
      co.valmera.app.data.DataManager dataManager, schedulers.SchedulerProvider schedulerProvider,
			io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new NotificationsPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
